/*
 * Shows a ranked list of collection and recovery rates for regions or projects, with two drop-down
 * filters above it. onCreateView builds the view once and calls prepareView. prepareView fills
 * both option lists from string resources, maps the default labels onto filterFlag and project
 * through getRankingKey, and registers the one result listener on HomeRankingModel.
 * getRecoveryRate sends filterFlag and project to the model, and the listener refills the shared
 * list, finds the user's own row and sets the header texts. Each popup choice updates its index,
 * remaps its label and requests again, so prepareView must run before any request.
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
 * 收缴率排名
 */
public class RecoveryRateRateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached root view. While it is non-null, onCreateView neither inflates again nor requests
     * again, so the same views, lists and filter choices are reused.
     */
    private View mView;
    private LayoutInflater mInflater;
    // 默认是0
    private int recoveryType = 0, recoveryRightType = 0;
    /**
     * The two request parameters passed to rankingModel.getRecoveryRate. Their defaults match the
     * labels "综合追缴率" and "区域排名" in getRankingKey, so they stay valid even when no shown label maps
     * to a key.
     */
    private String filterFlag = "zhzjl", project = "organ";
    //筛选弹出框
    private PopupWindow popuMonthsWindow, popAuthorityWindow;
    private HomeSelectPopAdapter leftSelectPopAdapter, rightSelectPopAdapter;
    /**
     * Ranking-mode labels. They come from the recoveryRateLeft or projectLeft array, depending on
     * the organization type.
     */
    private List<String> popRecoveryRateLeftList;
    /**
     * Rate-type labels from the recoveryRateRight array, filled the same way for every account.
     */
    private List<String> popRecoveryRateRightList;
    //排名
    private List<RecoveryRateResp> recoveryRateResps;
    /**
     * The list instance handed to RankingAdapter. It is cleared and refilled in place on each
     * successful response so the adapter keeps seeing the same list.
     */
    private List<Object> objectRankingList;
    private RankingAdapter rankingAdapter;
    private Account account;
    private HomeRankingModel rankingModel;

    /**
     * The row whose name matches the user's first organization in the latest response, or null
     * when no row matches.
     */
    private RecoveryRateResp recoveryRateResp = null;
    private SimpleDraweeView mImgHead;
    private TextView mTxtRankingPro, mTxtName, mTxtRanking, mTxtRankingSubtract, mTxtMorehide, mTxtRankingTitle, mTxtRankingSum, mTxtMonth, mTxtAuthority;
    private ImageView mImgRankingSubtractPro, mImgMonthType, mImgAuthorityType;
    private RelativeLayout mRlMyRanking, mRlRankingNodata, mRlPopMonth, mRlAuthority;
    private View view_backdrop;

    private XListView rankView;//排名列表

    /**
     * Set to true the first time the view is built.
     */
    public boolean isShowFragment = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and starts a request with the loading dialog. Later calls
        // return the cached view as it is.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mView = inflater.inflate(R.layout.ranking_item_view, null);
            // Setting even a null click listener makes the root clickable, so taps on empty areas
            // are consumed by this view instead of reaching views below it.
            mView.setOnClickListener(null);
            // Must come before getRecoveryRate: that method's guard needs the lists created here,
            // and its result only reaches the screen through the listener registered here.
            prepareView();
            //为了每次只调用一次
            // 收缴率排名
            getRecoveryRate(true, false);
        }
        // Runs on every call, including when the cached view is reused, so each entry to the page
        // is counted.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null));
        return mView;
    }

    private void prepareView() {
        // The stored account decides which left options appear and, later, which response row
        // counts as the user's own.
        account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        popRecoveryRateLeftList = new ArrayList<>();
        popRecoveryRateRightList = new ArrayList<>();

        recoveryRateResps = new ArrayList<>();
        objectRankingList = new ArrayList<>();

        // The left options depend on the first organization's type. Type "1" gets the
        // recoveryRateLeft array and every other type gets projectLeft. With no account the left
        // list stays empty, and the reads of its first entry below are skipped.
        if (account != null) {
            // Only the first organization of the account is considered.
            if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
            } else {
                popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
            }
        }
        popRecoveryRateRightList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateRight)));

        if (!popRecoveryRateLeftList.isEmpty()) {
            // Records the default ranking mode as a statistics event before the user makes any
            // choice.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("排名方式", popRecoveryRateLeftList.get(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", jsonObject));
        }

        JSONObject jsonObject1 = new JSONObject();
        try {
            // Assumes the recoveryRateRight array has at least one entry; the first entry is the
            // default rate type.
            jsonObject1.put("追缴率", popRecoveryRateRightList.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", jsonObject1));


        // 初始化view
        mRlPopMonth = (RelativeLayout) mView.findViewById(R.id.rl_pop_month);
        mRlPopMonth.setOnClickListener(this);
        mRlAuthority = (RelativeLayout) mView.findViewById(R.id.rl_authority);
        mRlAuthority.setOnClickListener(this);
        view_backdrop = (View) mView.findViewById(R.id.view_backdrop);

        mImgHead = (SimpleDraweeView) mView.findViewById(R.id.img_head);
        mTxtRankingPro = (TextView) mView.findViewById(R.id.txt_ranking_pro);
        mTxtName = (TextView) mView.findViewById(R.id.txt_name);
        mTxtRanking = (TextView) mView.findViewById(R.id.txt_ranking);
        mTxtRankingSubtract = (TextView) mView.findViewById(R.id.txt_rankingSubtract);
        mImgRankingSubtractPro = (ImageView) mView.findViewById(R.id.img_rankingSubtract_pro);
        mRlMyRanking = (RelativeLayout) mView.findViewById(R.id.rl_my_ranking);
        mRlRankingNodata = (RelativeLayout) mView.findViewById(R.id.rl_no_data);

        mTxtMonth = (TextView) mView.findViewById(R.id.txt_month);
        mImgMonthType = (ImageView) mView.findViewById(R.id.img_month_type);
        mTxtAuthority = (TextView) mView.findViewById(R.id.txt_authority);
        mImgAuthorityType = (ImageView) mView.findViewById(R.id.img_authority_type);


        // 筛选
        if (!popRecoveryRateLeftList.isEmpty()) {
            mTxtMonth.setText(popRecoveryRateLeftList.get(0));
        }
        mTxtAuthority.setText(popRecoveryRateRightList.get(0));
        if (!popRecoveryRateLeftList.isEmpty()) {
            getRankingKey(popRecoveryRateLeftList.get(0));
        }
        getRankingKey(popRecoveryRateRightList.get(0));

        // 排名引进
        View headerView = mInflater.inflate(R.layout.ranking_header_view, null);
        mTxtRankingTitle = (TextView) headerView.findViewById(R.id.txt_ranking_title);
        mTxtRankingSum = (TextView) headerView.findViewById(R.id.txt_ranking_sum);
        View footerView = mInflater.inflate(R.layout.list_morehode_view, null);
        mTxtMorehide = (TextView) footerView.findViewById(R.id.txt_morehide);

        rankingAdapter = new RankingAdapter(BeeFrameworkApp.getInstance().mainActivity, objectRankingList);
        rankView = (XListView) mView.findViewById(R.id.rankView);
        rankView.addHeaderView(headerView);
        rankView.addFooterView(footerView);
        rankView.setAdapter(rankingAdapter);
        // Pull-up loading is disabled. Pull-down refresh requests again with the current filters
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

        // The listener is registered once here, and every later rankingModel.getRecoveryRate call
        // delivers its result through it.
        rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        // 收缴率排名
        rankingModel.getRecoveryRateListListener(new OnSuccessDataListener<RecoveryRateListResp>() {
            @Override
            public void onSuccessData(int code, String message, RecoveryRateListResp data) {
                // Loading and refresh indicators stop for every response. When the code is
                // non-zero, the list and views keep their previous state.
                hideLoading();
                rankView.stopRefresh();
                rankView.stopLoadMore();
                if (code == 0) {
                    // Cleared before the data check, so a successful response with null data
                    // leaves the list empty and the no-data view appears.
                    objectRankingList.clear();
                    Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                    if (data != null) {
                        recoveryRateResps.clear();
                        if (data.getDataArray() != null) {
                            recoveryRateResps.addAll(data.getDataArray());
                        }
                        recoveryRateResp = null;
                        // The first row whose name equals the first organization's name, ignoring
                        // case, becomes the user's row. Without a match the "my ranking" block is
                        // hidden.
                        for (RecoveryRateResp recoveryRateResp1 : recoveryRateResps) {
                            if (recoveryRateResp1.getName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                                recoveryRateResp = recoveryRateResp1;
                                break;
                            }
                        }
                        if (recoveryRateResp != null) {
                            prepareMyRankingData(recoveryRateResp);
                            mRlMyRanking.setVisibility(View.VISIBLE);
                        } else {
                            mRlMyRanking.setVisibility(View.GONE);
                        }
                        objectRankingList.addAll(recoveryRateResps);
                        rankingAdapter.notifyDataSetChanged();
                        //设置排名title
                        if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                            if (recoveryType == 0) {
                                mTxtRankingTitle.setText("全国排名");
                                mTxtRankingSum.setText("共" + recoveryRateResps.size() + "个区域参加排名");
                            } else {
                                mTxtRankingTitle.setText("区域内项目排名");
                                mTxtRankingSum.setText("共" + recoveryRateResps.size() + "个项目参加排名");
                            }
                        } else {
                            mTxtRankingTitle.setText("区域内项目排名");
                            mTxtRankingSum.setText("共" + recoveryRateResps.size() + "个项目参加排名");
                        }
                    }
                    if (objectRankingList.size() == 0) {
                        mRlRankingNodata.setVisibility(View.VISIBLE);
                        mTxtMorehide.setVisibility(View.GONE);
                    } else {
                        // The footer needs at least five rows: four rows hide it and five show it.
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
     * 准备我的排名数据
     */
    private void prepareMyRankingData(Object obj) {
        // Any non-null object makes the block visible, but only a RecoveryRateResp fills its
        // contents. A null hides the block.
        if (obj != null) {
            mRlMyRanking.setVisibility(View.VISIBLE);
            if (obj instanceof RecoveryRateResp) {
                RecoveryRateResp recoveryRateResp = (RecoveryRateResp) obj;
                // Ranks 1 to 3 show a medal image with the text cleared. Any other rank shows its
                // number on a transparent background, which replaces any medal left from an
                // earlier response.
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
                    mTxtRankingPro.setText(recoveryRateResp.getRank() + "");
                }
                if (!StringUtils.isEmpty(recoveryRateResp.getPhoto())) {
                    BeeFrameworkApp.getInstance().lodingImage(recoveryRateResp.getPhoto(), mImgHead);
                } else {
                    // An empty photo still goes through lodingImage, with an empty string, so the
                    // head image is reset instead of keeping an earlier picture.
                    BeeFrameworkApp.getInstance().lodingImage("", mImgHead);
                }
                mTxtName.setText(recoveryRateResp.getName());
                // The rate is treated as a fraction: 0.873 becomes 87.3 before
                // StringUtils.doubleToString formats it and "%" is appended.
                mTxtRanking.setText(StringUtils.doubleToString(recoveryRateResp.getRate() * 100) + "%");
                // The rank-change views are always hidden for this ranking.
                mImgRankingSubtractPro.setVisibility(View.GONE);
                mTxtRankingSubtract.setVisibility(View.GONE);

            }
        } else {
            mRlMyRanking.setVisibility(View.GONE);
        }
    }

    /**
     * 收缴率排名
     */
    public void getRecoveryRate(boolean isShowLoding, boolean isUpdate) {
        // The lists are only created in prepareView, so a call made before the view exists does
        // nothing.
        if (popRecoveryRateLeftList != null && popRecoveryRateRightList != null && objectRankingList != null && recoveryRateResps != null) {
            if (isShowLoding) {
                showLoading(BeeFrameworkApp.getInstance().mainActivity);
            }
            // An update reloads the account, rebuilds the left options for its organization type,
            // resets both indexes to the first option and reapplies those labels to the request
            // keys and bar texts.
            if (isUpdate) {
                account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                if (account != null) {
                    if (popRecoveryRateLeftList != null) {
                        popRecoveryRateLeftList.clear();
                    }
                    if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                        popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
                    } else {
                        popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
                    }
                }
                recoveryType = 0;
                recoveryRightType = 0;
                getRankingKey(popRecoveryRateLeftList.get(0));
                getRankingKey(popRecoveryRateRightList.get(0));
                mTxtMonth.setText(popRecoveryRateLeftList.get(0));
                mTxtAuthority.setText(popRecoveryRateRightList.get(0));
            }
            // Creates the model if it is still missing before sending the request.
            if (rankingModel == null) {
                rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
            }
            // The response arrives through the listener registered in prepareView, not as a return
            // value.
            rankingModel.getRecoveryRate(filterFlag, project);
        }
    }


    /**
     * 筛选收缴率
     */
    private void popAuthorityWindow(View view) {
        // The reference is dropped on every open, so a new window and adapter are built each time
        // from the current right list and recoveryRightType.
        if (popAuthorityWindow != null) {
            popAuthorityWindow = null;
        }
        if (popAuthorityWindow == null) {
            WindowManager windowManager = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            rightSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, popRecoveryRateRightList);
            rightSelectPopAdapter.setCurrentSelect(recoveryRightType);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(rightSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A choice stores its index, records it, maps the label to filterFlag and
                    // requests again without a loading dialog. The label and highlight are updated
                    // right away, and the list changes when the response arrives.
                    recoveryRightType = position;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("追缴率", popRecoveryRateRightList.get(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", jsonObject));

                    getRankingKey(popRecoveryRateRightList.get(recoveryRightType));
                    getRecoveryRate(false, false);
                    mTxtAuthority.setText(popRecoveryRateRightList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popAuthorityWindow.dismiss();
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthority.setSelected(false);

                }
            });
            // The window height comes from the first row's measured height and is capped at five
            // rows. With 48px rows, 8 options give 240px and 3 options give 144px; longer lists
            // scroll inside the window.
            View v = rightSelectPopAdapter.getView(0, null, poptype_list);
            v.measure(0, 0);
            int height;
            if (popRecoveryRateRightList.size() > 5) {
                height = (v.getMeasuredHeight()) * 5;
            } else {
                height = (v.getMeasuredHeight()) * popRecoveryRateRightList.size();
            }

            popAuthorityWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popAuthorityWindow.setFocusable(true);
            popAuthorityWindow.setOutsideTouchable(true);
            popAuthorityWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            // Also runs when the window closes by an outside touch or back press, so the highlight
            // and backdrop are reset either way.
            popAuthorityWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthority.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            // Outside touches can dismiss a PopupWindow only when it has a background, so an empty
            // drawable is set.
            popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
            popAuthorityWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            rightSelectPopAdapter.setCurrentSelect(recoveryRightType);
            rightSelectPopAdapter.notifyDataSetChanged();
        }
        // While the window is open, the arrow and label are highlighted and the backdrop dims the
        // content below.
        mImgAuthorityType.setSelected(true);
        mTxtAuthority.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popAuthorityWindow.setFocusable(true);
        popAuthorityWindow.setOutsideTouchable(true);

        popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
        popAuthorityWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }


    /**
     * 筛选排名方式
     */
    private void popuTypeWindow(View view) {
        // Works the same way as popAuthorityWindow, but for the ranking-mode list: the window is
        // rebuilt on each open from popRecoveryRateLeftList and recoveryType.
        if (popuMonthsWindow != null) {
            popuMonthsWindow = null;
        }
        if (popuMonthsWindow == null) {
            WindowManager windowManager = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            leftSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, popRecoveryRateLeftList);
            leftSelectPopAdapter.setCurrentSelect(recoveryType);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(leftSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The new index also decides which header title the listener sets once the
                    // response arrives.
                    recoveryType = position;
                    mTxtMonth.setText(popRecoveryRateLeftList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popuMonthsWindow.dismiss();
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("排名方式", popRecoveryRateLeftList.get(position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", jsonObject));

                    // A ranking-mode label changes project, not filterFlag, so the current rate
                    // type is kept in the new request.
                    getRankingKey(popRecoveryRateLeftList.get(position));
                    getRecoveryRate(false, false);
                    mTxtMonth.setText(popRecoveryRateLeftList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popuMonthsWindow.dismiss();
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);
                }
            });
            View v = leftSelectPopAdapter.getView(0, null, poptype_list);
            v.measure(0, 0);
            int height;
            // Same height rule as the rate popup: the first row's height times the option count,
            // at most five rows.
            if (popRecoveryRateLeftList.size() > 5) {
                height = (v.getMeasuredHeight()) * 5;
            } else {
                height = (v.getMeasuredHeight()) * popRecoveryRateLeftList.size();
            }

            popuMonthsWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            popuMonthsWindow.setFocusable(true);
            popuMonthsWindow.setOutsideTouchable(true);
            popuMonthsWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popuMonthsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgMonthType.setSelected(false);
                    mTxtMonth.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
            popuMonthsWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            leftSelectPopAdapter.setCurrentSelect(recoveryType);
            leftSelectPopAdapter.notifyDataSetChanged();
        }

        mImgMonthType.setSelected(true);
        mTxtMonth.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popuMonthsWindow.setFocusable(true);
        popuMonthsWindow.setOutsideTouchable(true);

        popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
        popuMonthsWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }

    /**
     * 获取排名key
     */
    private void getRankingKey(String str) {
        // Rate-type labels set filterFlag and ranking-mode labels set project. Any other label
        // changes neither field. For example, "已收楼收缴率" sets filterFlag to "yssjl" and leaves
        // project as it was.
        switch (str) {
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
            case "区域排名":
                project = "organ";
                break;
            case "区域内项目排名":
                project = "comm";
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each filter bar opens its popup with itself as the anchor, so the list drops down
        // directly below the bar that was tapped.
        switch (v.getId()) {
            case R.id.rl_authority:
                popAuthorityWindow(mRlAuthority);
                break;
            case R.id.rl_pop_month:
                popuTypeWindow(mRlPopMonth);
                break;
        }
    }
}
