/*
 * Shows a ranked list of collection rates fetched through HomeRankingModel, with a "my ranking"
 * card for the signed-in account's own organisation and two dropdown filters above the list.
 * prepareView builds the option lists from the account's first organisation type, binds the views
 * and registers the result listener; getRecoveryRate then sends a request, and the listener
 * rebuilds the list, the card and the header text. Choosing an option in either popup stores its
 * index, turns the label into filterFlag or project through getRankingKey, and requests again. The
 * listener must be registered before the first request, because results arrive only through it.
 */
package com.home.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.Utils;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.home.adapter.HomeSelectPopAdapter;
import com.home.adapter.RankingAdapter;
import com.home.entry.RecoveryRateListResp;
import com.home.entry.RecoveryRateResp;
import com.home.model.HomeRankingModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on the two filter headers itself through onClick, and builds each popup on demand.
 */
public class CollectionRateFragment extends BaseFragment implements View.OnClickListener {

    private View mView;
    private LayoutInflater mInflater;

    private XListView rankView;
    private RankingAdapter rankingAdapter;

    private HomeRankingModel rankingModel;

    /**
     * The same list instance is handed to RankingAdapter, so it must be cleared and refilled in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<Object> objectRankingList;//排名列表数据
    /**
     * Rows from the latest successful response; the listener copies them into objectRankingList
     * and uses their count in the header text.
     */
    private List<RecoveryRateResp> collectionRates;//收缴率集合
    /**
     * The response row whose name matches the account's first organisation name, or null when none
     * matches; it feeds the "my ranking" card.
     */
    private RecoveryRateResp collectionRateResp = null;

    private TextView mTxtMorehide;

    private TextView mTxtMonth;
    private RelativeLayout mRlPopMonth;
    private ImageView mImgMonthType;

    private PopupWindow popuMonthsWindow;
    private HomeSelectPopAdapter leftSelectPopAdapter;
    /**
     * Index of the chosen ranking-scope option; the result listener reads it when the response
     * arrives, and 0 selects the first header title for area accounts.
     */
    private int collectionType = 0;
    /**
     * Index of the chosen rate option, used to highlight that entry when the rate popup opens.
     */
    private int collectionRightType = 0;
    private List<String> popCollectionRateLeftList;

    private TextView mTxtAuthority;
    private RelativeLayout mRlAuthority;
    private ImageView mImgAuthorityType;

    private HomeSelectPopAdapter rightSelectPopAdapter;
    private PopupWindow popAuthorityWindow;
    private View view_backdrop;

    private List<String> popCollectionRateRightList;
    /**
     * Both defaults are overwritten in prepareView by getRankingKey for the first option of each
     * list, and stay unchanged only if those labels match no case there.
     */
    private String filterFlag = "zhsjl";
    private String project = "organ";

    private SimpleDraweeView mImgHead;
    private TextView mTxtRankingPro;
    private TextView mTxtName;
    private TextView mTxtRanking;
    private TextView mTxtRankingSubtract;
    private ImageView mImgRankingSubtractPro;
    private RelativeLayout mRlMyRanking;
    private RelativeLayout mRlRankingNodata;

    private TextView mTxtRankingTitle;
    private TextView mTxtRankingSum;


    private Account account;

    /**
     * Set to true when the view is first built; nothing in this class resets it.
     */
    public boolean isShowFragment = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so setup and the first load run once per fragment
        // instance, while the statistics event below fires on every call.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mView = inflater.inflate(R.layout.ranking_item_view, null);
            // Setting any click listener, even null, makes the root clickable, so taps on its
            // empty areas are consumed and do not reach views underneath.
            mView.setOnClickListener(null);
            prepareView();
            // Shows the loading dialog and keeps the current filters; the result comes back
            // through the listener that prepareView has just registered.
            getRecoveryRate(true, false);
        }
        //统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null));
        return mView;
    }


    /**
     * Order matters: the option lists are filled before getRankingKey and the label texts read
     * their first entries, and the model listener is set before onCreateView sends the first
     * request.
     */
    private void prepareView() {
        account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        popCollectionRateLeftList = new ArrayList<String>();
        popCollectionRateRightList = new ArrayList<String>();
        collectionRates = new ArrayList<RecoveryRateResp>();
        objectRankingList = new ArrayList<Object>();

        if (account != null) {
            // Accounts whose first organisation has type "1" get the area ranking choices; all
            // others get the project-level choices. If account is null the project-level choices
            // are used.
            if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {//区域类型
                popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
            } else {
                popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
            }
        } else {
            popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
        }
        // The rate options are the same for every account type.
        popCollectionRateRightList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.collectionRateRight)));
        //统计排名方式
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("排名方式", popCollectionRateLeftList.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", jsonObject));
        //统计收缴率
        JSONObject object = new JSONObject();
        try {
            object.put("收缴率", popCollectionRateRightList.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", object));
        mRlPopMonth = (RelativeLayout) mView.findViewById(R.id.rl_pop_month);
        mRlPopMonth.setOnClickListener(this);
        mRlAuthority = (RelativeLayout) mView.findViewById(R.id.rl_authority);
        mRlAuthority.setOnClickListener(this);
        view_backdrop = mView.findViewById(R.id.view_backdrop);
        mImgHead = (SimpleDraweeView) mView.findViewById(R.id.img_head);
        mTxtRankingPro = (TextView) mView.findViewById(R.id.txt_ranking_pro);
        mTxtName = (TextView) mView.findViewById(R.id.txt_name);
        mTxtRanking = (TextView) mView.findViewById(R.id.txt_ranking);
        mTxtRankingSubtract = (TextView) mView.findViewById(R.id.txt_rankingSubtract);
        mImgRankingSubtractPro = (ImageView) mView.findViewById(R.id.img_rankingSubtract_pro);
        mRlMyRanking = (RelativeLayout) mView.findViewById(R.id.rl_my_ranking);
        mRlRankingNodata = (RelativeLayout) mView.findViewById(R.id.rl_no_data);
        //排名方式筛选
        mTxtMonth = (TextView) mView.findViewById(R.id.txt_month);
        mImgMonthType = (ImageView) mView.findViewById(R.id.img_month_type);
        //收缴率筛选
        mTxtAuthority = (TextView) mView.findViewById(R.id.txt_authority);
        mImgAuthorityType = (ImageView) mView.findViewById(R.id.img_authority_type);
        // Each label changes only one of filterFlag and project, so both first entries are passed
        // through getRankingKey to set the initial request parameters.
        mTxtMonth.setText(popCollectionRateLeftList.get(0));
        mTxtAuthority.setText(popCollectionRateRightList.get(0));
        getRankingKey(popCollectionRateLeftList.get(0));
        getRankingKey(popCollectionRateRightList.get(0));
        // The header shows the ranking title and participant count; the footer holds mTxtMorehide,
        // which the listener shows or hides by row count.
        View headerView = mInflater.inflate(R.layout.ranking_header_view, null);
        mTxtRankingTitle = (TextView) headerView.findViewById(R.id.txt_ranking_title);
        mTxtRankingSum = (TextView) headerView.findViewById(R.id.txt_ranking_sum);
        View view = mInflater.inflate(R.layout.list_morehode_view, null);
        mTxtMorehide = (TextView) view.findViewById(R.id.txt_morehide);
        rankingAdapter = new RankingAdapter(BeeFrameworkApp.getInstance().mainActivity, objectRankingList);
        rankView = (XListView) mView.findViewById(R.id.rankView);
        rankView.addHeaderView(headerView);
        rankView.addFooterView(view);
        rankView.setAdapter(rankingAdapter);
        // Only pull-to-refresh is enabled; a refresh repeats the request with the current filters
        // and no loading dialog.
        rankView.setPullLoadEnable(false);
        rankView.setPullRefreshEnable(true);
        rankView.loadMoreHide();
        rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                getRecoveryRate(false, false);
            }

            @Override
            public void onLoadMore(int id) {
            }
        }, 0);
        rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        // Any status other than 0 only stops the loading and refresh indicators, leaving the
        // previous rows, card and header on screen.
        rankingModel.getRecoveryRateListListener(new OnSuccessDataListener<RecoveryRateListResp>() {
            @Override
            public void onSuccessData(int status, String successMsg, RecoveryRateListResp responseBody) {
                hideLoading();
                rankView.stopRefresh();
                rankView.stopLoadMore();
                if (status == 0) {
                    // Clearing first means a null body leaves the list empty, which the check
                    // below turns into the no-data view.
                    objectRankingList.clear();//必须先清空已有数据
                    // The account is read again from preferences here, so the match uses the
                    // stored account at response time rather than the field.
                    Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                    if (responseBody != null) {
                        collectionRates.clear();
                        if (responseBody.getDataArray() != null) {
                            collectionRates.addAll(responseBody.getDataArray());
                        }
                        collectionRateResp = null;
                        // Picks the first row whose name equals the organisation name, ignoring
                        // case; for example, rows named "East" and "North" with organisation
                        // "north" select the second row.
                        for (RecoveryRateResp collectionRate : collectionRates) {
                            if (collectionRate.getName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                                collectionRateResp = collectionRate;
                                break;
                            }
                        }
                        if (collectionRateResp != null) {
                            prepareMyRankingData(collectionRateResp);
                            mRlMyRanking.setVisibility(View.VISIBLE);
                        } else {
                            mRlMyRanking.setVisibility(View.GONE);
                        }
                        // Every row, including the one shown in the card, also goes into the list.
                        objectRankingList.addAll(collectionRates);
                        rankingAdapter.notifyDataSetChanged();
                        //根据组织类型显示排名标题
                        if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                            if (collectionType == 0) {
                                mTxtRankingTitle.setText("全国排名");
                                mTxtRankingSum.setText("共" + collectionRates.size() + "个区域参加排名");
                            } else {
                                mTxtRankingTitle.setText("区域内项目排名");
                                mTxtRankingSum.setText("共" + collectionRates.size() + "个项目参加排名");
                            }
                        } else {
                            mTxtRankingTitle.setText("区域内项目排名");
                            mTxtRankingSum.setText("共" + collectionRates.size() + "个项目参加排名");
                        }
                    }
                    // The footer text shows only when there are at least 5 rows: 4 rows hide it, 5
                    // rows show it, and no rows show the no-data view instead.
                    if (objectRankingList.size() == 0) {
                        mRlRankingNodata.setVisibility(View.VISIBLE);
                        mTxtMorehide.setVisibility(View.GONE);
                    } else {
                        if (objectRankingList.size() >= 5) {
                            mTxtMorehide.setVisibility(View.VISIBLE);
                        } else {
                            mTxtMorehide.setVisibility(View.GONE);
                        }
                        mRlRankingNodata.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Fills the card only for RecoveryRateResp; any other non-null object makes the card visible
     * but leaves its contents unchanged, and null hides it.
     */
    private void prepareMyRankingData(Object itemResp) {
        if (itemResp != null) {
            mRlMyRanking.setVisibility(View.VISIBLE);
            if (itemResp instanceof RecoveryRateResp) {
                RecoveryRateResp recoveryRateResp = (RecoveryRateResp) itemResp;
                // Ranks 1 to 3 show an image background with empty text; any other rank clears the
                // background to transparent and shows the number, so a reused card does not keep
                // an old image.
                if (recoveryRateResp.getRank() == 1) {
                    mTxtRankingPro.setText("");
                    mTxtRankingPro.setBackgroundResource(R.mipmap.img_ranking_first);
                } else if (recoveryRateResp.getRank() == 2) {
                    mTxtRankingPro.setText("");
                    mTxtRankingPro.setBackgroundResource(R.mipmap.img_ranking_twe);
                } else if (recoveryRateResp.getRank() == 3) {
                    mTxtRankingPro.setText("");
                    mTxtRankingPro.setBackgroundResource(R.mipmap.img_ranking_three);
                } else {
                    mTxtRankingPro.setBackgroundColor(ContextCompat.getColor(BeeFrameworkApp.getInstance().mainActivity, R.color.transparent));
                    mTxtRankingPro.setText("" + recoveryRateResp.getRank());
                }
                // An empty photo still goes through the image loader, with an empty address, so
                // the old picture is replaced rather than kept.
                if (!StringUtils.isEmpty(recoveryRateResp.getPhoto())) {
                    BeeFrameworkApp.getInstance().lodingImage(recoveryRateResp.getPhoto(), mImgHead);
                } else {
                    BeeFrameworkApp.getInstance().lodingImage("", mImgHead);
                }
                mTxtName.setText(recoveryRateResp.getName());
                // The rate is stored as a fraction and scaled before formatting, so 0.875 becomes
                // 87.5 and then gets a "%" suffix.
                mTxtRanking.setText(StringUtils.doubleToString(recoveryRateResp.getRate() * 100) + "%");
                // The rank-change views are always hidden on this card.
                mImgRankingSubtractPro.setVisibility(View.GONE);
                mTxtRankingSubtract.setVisibility(View.GONE);
            }
        } else {
            mRlMyRanking.setVisibility(View.GONE);
        }
    }

/*************************************************对外公开接口*************************************************************/

    public void getRecoveryRate(boolean isShowLoading, boolean reload) {
        // Returns without a request until prepareView has created the option lists.
        if (popCollectionRateLeftList == null || popCollectionRateRightList == null) return;//数据尚未准备
        if (rankingModel == null) {
            rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        }

        // Only the first load passes true here; refreshes and filter changes reload silently.
        if (isShowLoading) {
            showLoading(BeeFrameworkApp.getInstance().mainActivity);
        }
        //对账号信息修改重新刷新数据
        if (reload) {
            account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
            if (account != null) {
                popCollectionRateLeftList.clear();
                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {//区域类型
                    popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
                } else {
                    popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
                }
            }
            collectionType = 0;
            collectionRightType = 0;
            getRankingKey(popCollectionRateLeftList.get(0));
            getRankingKey(popCollectionRateRightList.get(0));
            mTxtMonth.setText(popCollectionRateLeftList.get(0));
            mTxtAuthority.setText(popCollectionRateRightList.get(0));
        }
        // The response is handled by the listener registered in prepareView, not returned here.
        rankingModel.getRecoveryRate(filterFlag, project);
    }

/*************************************************下拉选择窗口*************************************************************/


    /**
     * 收缴率选择弹窗
     */
    private void popAuthorityWindow(View parent) {
        // Dropping the old reference means a new popup and adapter are built on every open, so the
        // current selection is highlighted.
        if (popAuthorityWindow != null) {
            popAuthorityWindow = null;
        }
        if (popAuthorityWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater lay = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = lay.inflate(com.zhihu.matisse.R.layout.listview, null);

            // Highlights the stored rate index in the option list.
            rightSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, popCollectionRateRightList);
            rightSelectPopAdapter.setCurrentSelect(collectionRightType);
            ListView poptype_list = (ListView) v.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(rightSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the index, logs the choice, derives filterFlag, reloads, then updates
                    // the label and closes the popup.
                    collectionRightType = position;
                    //统计选择收缴率
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("收缴率", popCollectionRateRightList.get(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", jsonObject));
                    getRankingKey(popCollectionRateRightList.get(collectionRightType));
                    getRecoveryRate(false, false);
                    mTxtAuthority.setText(popCollectionRateRightList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popAuthorityWindow.dismiss();
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthority.setSelected(false);
                }
            });
            /*********************************以下是宽高处理********************************************************/
            int with;
            int height;
            // Sizes the popup from the first row measured with unspecified constraints, showing at
            // most 5 rows: with 48 px rows, 8 options give 240 px and 3 options give 144 px.
            View listItem = rightSelectPopAdapter.getView(0, null, poptype_list);
            listItem.measure(0, 0);
            if (popCollectionRateRightList.size() > 5) {
                height = listItem.getMeasuredHeight() * 5;
            } else {
                height = listItem.getMeasuredHeight() * popCollectionRateRightList.size();
            }

            with = ViewGroup.LayoutParams.MATCH_PARENT;

            // A focusable popup with outside touch and a background drawable closes when the user
            // taps outside it.
            popAuthorityWindow = new PopupWindow(v, with, height, true);
            popAuthorityWindow.setFocusable(true);
            popAuthorityWindow.setOutsideTouchable(true);
            popAuthorityWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            // Runs however the popup closes, by a choice or an outside tap, so the header
            // highlight and backdrop always clear.
            popAuthorityWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthority.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            /*********************************以上是宽高处理********************************************************/
            popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
            popAuthorityWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            rightSelectPopAdapter.setCurrentSelect(collectionRightType);
            rightSelectPopAdapter.notifyDataSetChanged();
        }
        // Highlights the header and shows the dimming backdrop while the popup is open.
        mImgAuthorityType.setSelected(true);
        mTxtAuthority.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popAuthorityWindow.setFocusable(true);
        popAuthorityWindow.setOutsideTouchable(true);
        popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
        popAuthorityWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }


    /**
     * 排名方式选择弹窗
     */
    private void popuTypeWindow(View parent) {
        // Rebuilt on every open, like the rate popup, with the stored scope index highlighted.
        if (popuMonthsWindow != null) {
            popuMonthsWindow = null;
        }
        if (popuMonthsWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater lay = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = lay.inflate(com.zhihu.matisse.R.layout.listview, null);

            leftSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, popCollectionRateLeftList);
            leftSelectPopAdapter.setCurrentSelect(collectionType);
            ListView poptype_list = (ListView) v.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(leftSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    //统计选择排名方式
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("排名方式", popCollectionRateLeftList.get(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", jsonObject));

                    // The index must be stored before the request, because the result listener
                    // reads it to choose the header title.
                    collectionType = position;
                    mTxtMonth.setText(popCollectionRateLeftList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popuMonthsWindow.dismiss();
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);
                    // Scope labels change project, so this switches between organisation-level and
                    // project-level rows before reloading.
                    getRankingKey(popCollectionRateLeftList.get(position));
                    getRecoveryRate(false, false);
                    mTxtMonth.setText(popCollectionRateLeftList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popuMonthsWindow.dismiss();
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);
                }
            });
            /*********************************以下是宽高处理********************************************************/
            int with;
            int height;
            // Same sizing rule as the rate popup: first-row height times the option count, at most
            // 5.
            View listItem = leftSelectPopAdapter.getView(0, null, poptype_list);
            listItem.measure(0, 0);
            if (popCollectionRateLeftList.size() > 5) {
                height = listItem.getMeasuredHeight() * 5;
            } else {
                height = listItem.getMeasuredHeight() * popCollectionRateLeftList.size();
            }

            with = ViewGroup.LayoutParams.MATCH_PARENT;

            popuMonthsWindow = new PopupWindow(v, with, height, true);
            popuMonthsWindow.setFocusable(true);
            popuMonthsWindow.setOutsideTouchable(true);
            popuMonthsWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            // Clears the scope header highlight and the backdrop on any dismissal.
            popuMonthsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            /*********************************以上是宽高处理********************************************************/
            popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
            popuMonthsWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            leftSelectPopAdapter.setCurrentSelect(collectionType);
            leftSelectPopAdapter.notifyDataSetChanged();
        }
        mImgMonthType.setSelected(true);
        mTxtMonth.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popuMonthsWindow.setFocusable(true);
        popuMonthsWindow.setOutsideTouchable(true);
        popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
        popuMonthsWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }


    //排名Key
    private void getRankingKey(String keyName) {
        // Rate labels set filterFlag and scope labels set project; a label matching no case leaves
        // both unchanged, and a null label throws, because a Java string switch calls hashCode on
        // it.
        switch (keyName) {
            case "综合追缴率":
                filterFlag = "zhzjl";
                break;
            case "应收未收追缴率":
                filterFlag = "yswszjl";
                break;
            case "已收楼追缴率":
                filterFlag = "yszjl";
                break;
            case "空置房追缴率":
                filterFlag = "kzzjl";
                break;
            case "综合收缴率":
                filterFlag = "zhsjl";
                break;
            case "应收未收收缴率":
                filterFlag = "yswssjl";
                break;
            case "已收楼收缴率":
                filterFlag = "yssjl";
                break;
            case "空置房收缴率":
                filterFlag = "kzsjl";
                break;
            // These two labels are the only ones that change project, to "organ" or "comm".
            case "区域排名":
                project = "organ";
                break;
            case "区域内项目排名":
                project = "comm";
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each header opens its own popup anchored under that header.
        switch (v.getId()) {
            case R.id.rl_pop_month:
                popuTypeWindow(mRlPopMonth);
                break;
            case R.id.rl_authority:
                popAuthorityWindow(mRlAuthority);
                break;
        }
    }
}
