/*
 * Shows a ranking of organizations or communities by owner satisfaction, with filters for vision,
 * a second-level type and a period. Creating the view asks HomeRankingModel for the available
 * periods. onGetAvaliableMonthsEvent then fills the period and option lists, sets the default
 * filters and requests the ranking. onGetRankingListEvent fills the shared list, the header
 * averages and the user's own organization row. Every filter control writes the shared fields
 * satisaxtionRightType, type, period and monthText before calling getRankingList, so a ranking
 * query depends on the periods response having arrived first.
 */
package com.module.home.ranking.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.UIUtil;
import com.base.util.Utils;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingOwerSatisfactionBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.ranking.bean.BaseCommonListBean;
import com.module.home.ranking.bean.OwerDataResp;
import com.module.home.ranking.bean.RankingParentResp;
import com.module.home.ranking.bean.RankingResp;
import com.module.home.ranking.event.GetAvaliableMonthsEvent;
import com.module.home.ranking.event.GetRankingListEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.HomeSelectPopAdapter;
import com.module.home.ranking.view.adapter.OwerSatisfactionAdapter;
import com.module.home.ranking.view.dialog.PopupTopDateDialog;
import com.module.home.ranking.view.dialog.PopupTopListDialog;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小业主满意度排名
 */
@Route(path = "/home/ranking/OwnerSatisfactionFragment")
public class OwnerSatisfactionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view; onCreateView reuses it, so initUI and the first period request run once
     * per fragment instance even when the view is requested again.
     */
    private View mView;
    public boolean isShowFragment = false;
    FragmentHomeRankingOwerSatisfactionBinding mBind;
    private LayoutInflater mInflater;
    private HomeRankingModel homeRankingModel;
    private HomeSelectPopAdapter mAuthorityTypeSelectPopAdapter, mDateTypeSelectPopAdapter, mDateSelectPopAdapter;
    private OwerSatisfactionAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter sees
     * new rows after notifyDataSetChanged without being recreated.
     */
    private List<RankingResp> rankingResps = new ArrayList<>();
    /**
     * Vision labels from the recoveryRateLeft array, indexed by satisaxtionRightType when the
     * periods response sets the vision label.
     */
    private List<String> authorityList = new ArrayList<>();

    /**
     * One bean per vision label, with the first pre-selected; this is the data shown by the region
     * ranking dialog.
     */
    private List<BaseCommonListBean> organTypeRespList = new ArrayList<>();
    /**
     * Used as the second-level options (rightList) when vision is 0; authorityPeriodsList, from
     * the secondType array, is used for any other vision.
     */
    private List<String> authorityTypeList = new ArrayList<>();
    private List<String> authorityPeriodsList = new ArrayList<>();

    /**
     * Second-level options currently offered; `type` is an index into it, and with fewer than two
     * entries the option popup does not open.
     */
    private List<String> rightList = new ArrayList<>();

    View footorView;
    View headerView;

    private List<String> dateTypeList = new ArrayList<>();
    /**
     * Periods currently offered; an empty list means the periods are not loaded yet, which makes
     * getRankingList and the date control reload them instead of querying.
     */
    private List<String> dateList = new ArrayList<>();
    //默认是月
    private List<String> dateMonthList = new ArrayList<>();
    private List<String> dateQuarterList = new ArrayList<>();

    /**
     * 0 queries rank type "organ" and labels the header average as national; any other value
     * queries "comm" and labels it regional.
     */
    private int satisaxtionRightType = 0; // 显示的type
    private int type = 0; // 权限
    private int periodType = 0; //日期 0:月  1:季度
    /**
     * Index of the selected entry in dateList, used as the initial selection of the option picker.
     */
    private int period = 0;

    /**
     * Read by the ranking event's loading state to decide whether a loading indicator is shown for
     * this request.
     */
    private boolean isShowLoading;
    /**
     * page stays 1 and pageSize 999 in this class, so one request fetches the whole ranking;
     * load-more is disabled in initUI.
     */
    private int page = 1;
    private int pageSize = 999;
    private TextView mTxtSatisfaction;
    private TextView mTxtAllSatisfaction;
    private TextView mTxtScore;
    private TextView mTxtMoreHide;
    private Button mBtnRefresh;
    private RelativeLayout rl_no_data;
    /**
     * Period string sent to the server: a zero-padded "yyyy-MM" month, or the raw quarter value on
     * the quarter path.
     */
    private String monthText;
    private PopupWindow popuDateTypeWindow;
    private PopupWindow popuDateWindow;
    private PopupTopDateDialog dateDialog;
    private PopupTopListDialog regionRankingDialog;
    private PopupWindow popAuthorityTypeWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view, model and list only on the first call; later calls return the cached
        // root.
        if (mView == null) {
            mInflater = inflater;
            isShowFragment = true;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_ower_satisfaction, container, false);
            mView = mBind.getRoot();
            homeRankingModel = new HomeRankingModel(getActivity());
            // Setting a listener, even null, makes the root clickable, so touches on empty areas
            // are consumed by this view.
            mView.setOnClickListener(null);
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initUI();
            // Starts the load chain without a loading dialog; the result comes back through
            // onGetAvaliableMonthsEvent.
            getRankingData(false);
        }
        // The statistics click event is recorded on every onCreateView call, including when the
        // cached view is reused.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null));
        return mView;
    }

    private void initUI() {
        // String arrays are read through the application's main activity rather than this
        // fragment's context.
        authorityList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));

        for (int i = 0; i < authorityList.size(); i++) {
            organTypeRespList.add(BaseCommonListBean.newData(authorityList.get(i)));
            if (i == 0) {
                organTypeRespList.get(0).setOpt(true);
            }
        }
        authorityPeriodsList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.secondType)));

        authorityTypeList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.authorityType)));
        dateTypeList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.dateType)));
        mBind.rlAuthority.setOnClickListener(this);
        mBind.rlPopOrganType.setOnClickListener(this);
        mBind.rlData.setOnClickListener(this);

        // The header holds the average satisfaction and score and stays hidden until a successful
        // response has at least one ranked row.
        headerView = mInflater.inflate(R.layout.layout_home_ranking_ower_satisfaction_header, null);
        headerView.setVisibility(View.GONE);
        footorView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = footorView.findViewById(R.id.txt_morehide);
        mTxtSatisfaction = headerView.findViewById(R.id.txt_satisfaction);
        mTxtAllSatisfaction = headerView.findViewById(R.id.txt_all_satisfaction);
        mTxtScore = headerView.findViewById(R.id.txt_score);
        rl_no_data = mView.findViewById(R.id.rl_no_data);
        mBtnRefresh = mView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mBtnRefresh.setOnClickListener(this);
        mBind.layoutError.btnReset.setOnClickListener(this);

        adapter = new OwerSatisfactionAdapter(BeeFrameworkApp.getInstance().mainActivity, rankingResps);
        mBind.rankView.addHeaderView(headerView);
        mBind.rankView.addFooterView(footorView);
        mBind.rankView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the load-more listener below is therefore left empty.
        mBind.rankView.setPullLoadEnable(false);
        mBind.rankView.setPullRefreshEnable(true);
        mBind.rankView.loadMoreHide();
        mBind.rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh re-queries with the current filters and no loading dialog, since the
                // list shows its own refresh indicator.
                getRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);


    }

    /**
     * 获取数据
     */
    private void getRankingList(boolean show) {
        // Stored before the request so the asynchronous loading event can tell whether this call
        // wanted a loading dialog.
        isShowLoading = show;
        if (dateList == null) {
            hideLoading();
            return;
        }
        // The rank type is derived from the vision, e.g. satisaxtionRightType 1 sends "comm".
        String rankType = satisaxtionRightType == 0 ? "organ" : "comm";
        // Without periods no ranking can be queried, so the refresh animation is stopped and the
        // periods are reloaded with a loading dialog, which also resets the filters.
        if (dateList == null || dateList.size() == 0) {
            mBind.rankView.stopRefresh();
            mBind.rankView.stopLoadMore();
            getRankingData(true);
        } else {
            homeRankingModel.getRankingList(type, periodType, monthText, page, pageSize, rankType);
        }
    }

    /**
     * Only the header label depends on the vision; the values come from the ranking response.
     */
    private void prepareData() {
        if (satisaxtionRightType == 0) {
            mTxtAllSatisfaction.setText("全国均值");
        } else {
            mTxtAllSatisfaction.setText("区域均值");
        }
    }

    public void getRankingData(boolean show) {
        if (show)
            showLoading(getActivity());
        // Filters are reset to the first month and vision 0 before the request; `type` is not
        // reset here but is overwritten when the periods response succeeds.
        period = 0;
        periodType = 0;
        satisaxtionRightType = 0; // 显示的type
        homeRankingModel.getAvaliableMonths(periodType);
    }

    /**
     * 职权显示分类显示窗口
     */
    private void popAuthorityTypeWindow(final View view) {
        // With zero or one option there is nothing to choose, so no popup is shown; this also
        // happens after a vision change clears rightList.
        if (rightList == null || rightList.size() == 0 || rightList.size() == 1) {
            return;
        }
        if (popAuthorityTypeWindow != null) {
            popAuthorityTypeWindow = null;
        }
        if (popAuthorityTypeWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view1 = inflater.inflate(R.layout.layout_common_listview, null);
            mAuthorityTypeSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, rightList);
            // Highlights the current `type` as the selected row.
            mAuthorityTypeSelectPopAdapter.setCurrentSelect(type);
            ListView listView = view1.findViewById(R.id.listview);
            listView.setAdapter(mAuthorityTypeSelectPopAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick stores the new index, updates the label and re-queries with a loading
                    // dialog before closing the popup.
                    type = position;
                    mBind.tvOrganType.setText(rightList.get(position));
                    prepareData();
                    getRankingList(true);
                    mBind.viewBackdrop.setVisibility(View.GONE);
                    popAuthorityTypeWindow.dismiss();
                    mBind.ivMonthType.setSelected(false);
                    mBind.tvOrganType.setSelected(false);
                }
            });
            // The popup height comes from the first row measured with unspecified specs, capped at
            // five rows: with 40px rows, 8 options give 200px and 3 options give 120px.
            View listItem = mAuthorityTypeSelectPopAdapter.getView(0, null, listView);
            listItem.measure(0, 0); // 计算宽高
            int h = 0;
            if (rightList.size() > 5) {
                h = listItem.getMeasuredHeight() * 5;
            } else {
                h = listItem.getMeasuredHeight() * rightList.size();
            }
            popAuthorityTypeWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, h, true);
            popAuthorityTypeWindow.setFocusable(true);
            popAuthorityTypeWindow.setOutsideTouchable(true);
            popAuthorityTypeWindow.setAnimationStyle(R.style.popmenu_animation);
            // Dismissal by any route clears the highlighted states and hides the backdrop.
            popAuthorityTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    mBind.ivMonthType.setSelected(false);
                    mBind.tvOrganType.setSelected(false);
                    mBind.viewBackdrop.setVisibility(View.GONE);
                    mBind.rlPopOrganType.setSelected(false);
                }
            });
            // A background drawable lets the PopupWindow respond to outside touches and dismiss on
            // them.
            popAuthorityTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            int offsetY = Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0);
            popAuthorityTypeWindow.showAsDropDown(view, 0, offsetY);
        } else {
            mAuthorityTypeSelectPopAdapter.setCurrentSelect(type);
            mAuthorityTypeSelectPopAdapter.notifyDataSetChanged();
        }
        // Marks the trigger and label as selected and shows the dimming backdrop while the popup
        // is open.
        mBind.ivMonthType.setSelected(true);
        mBind.tvOrganType.setSelected(true);
        mBind.viewBackdrop.setVisibility(View.VISIBLE);
        popAuthorityTypeWindow.setFocusable(true);
        popAuthorityTypeWindow.setOutsideTouchable(true);
        popAuthorityTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        int offsetY = Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0);
        popAuthorityTypeWindow.showAsDropDown(view, 0, offsetY);
        mBind.rlPopOrganType.setSelected(true);
    }

    private void popuDateWindow() {
        // The picker opens only when there are at least two periods to choose from.
        if (dateList != null && dateList.size() != 0 && dateList.size() != 1) {
            OptionPicker picker = new OptionPicker(getActivity(), dateList);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.text_login), 1);
            picker.setSelectedIndex(period);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setLineSpaceMultiplier(3);
            picker.setOffset(3);
            picker.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_login));
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // A pick records the index and label and then re-queries with a loading
                    // dialog.
                    period = index;
                    mBind.tvData.setText(item);
                    getRankingList(true);
                    mBind.tvData.setSelected(false);
                }
            });
            picker.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Any click first closes both top dialogs, so opening one control never leaves another top
        // dialog showing.
        dismissDialog();
        switch (view.getId()) {
            case R.id.btn_refresh:
            // Both the refresh button and the error view's reset button re-run the current query
            // with a loading dialog.
            case R.id.btnReset:
                getRankingList(true);
                break;

            case R.id.rlAuthority:
                // The vision dialog is created once and reused; its item callback runs on every
                // later selection.
                if (regionRankingDialog == null) {
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, organTypeRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The selected position becomes both the vision and the `type` index,
                            // and rightList is emptied, so the second-level popup stays closed
                            // until the periods are reloaded.
                            satisaxtionRightType = position;
                            rightList.clear();
                            type = position;
                            prepareData();
                            getRankingList(true);
                            mBind.tvAuthority.setText(organTypeRespList.get(position).getName());
                        }
                    });
                    regionRankingDialog.setOnDismissListener(() -> mBind.rlAuthority.setSelected(false));
                }
                mBind.rlAuthority.setSelected(true);
                regionRankingDialog.show();
                break;

            // 数据时间
            case R.id.rlData: {
                // With no periods loaded, the click reloads them and shows a loading dialog
                // instead of opening the date dialog.
                if (dateList == null || dateList.size() == 0) {
                    //重新加载数据
                    getRankingData(false);
                    showLoading(getActivity());
                    return;
                }
                // Built once from dateList with year and month enabled and day disabled, then
                // reused on later clicks.
                if (dateDialog == null) {
                    dateDialog = PopupTopDateDialog.newDialog(getContext(), mBind.llPop)
                            .setDateFormat(true, true, false)
                            .setDateRange(dateList).build();
                    dateDialog.setOnDismissListener(() -> mBind.rlData.setSelected(false));
                }
                mBind.rlData.setSelected(true);
                dateDialog.show(new PopupTopDateDialog.OnDate() {
                    @Override
                    public void callback(Integer y, Integer month, Integer day) {
                        // The picked month is first joined unpadded, e.g. 2017 and 5 give
                        // "2017-5"; parsing with "yyyy-MM" and formatting back pads it to
                        // "2017-05". If parsing fails, the unpadded text is kept.
                        monthText = y + "-" + month;
                        String date = y + "年" + month + "月";
                        mBind.tvData.setText(date);
                        try {
                            // 2017-05
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            Date date1 = format.parse(monthText);
                            monthText = format.format(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        getRankingList(true);
                        mBind.tvData.setSelected(false);
                    }
                });
                break;
            }

            case R.id.rlPopOrganType:
                popAuthorityTypeWindow(mBind.rlPopOrganType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            dismissDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            dismissDialog();
    }

    public void dismissDialog() {
        if (dateDialog != null)
            dateDialog.dismiss();
        if (regionRankingDialog != null)
            regionRankingDialog.dismiss();
    }

    private void setMyOrganData() {
        // With no rows the method returns without touching the own-ranking row, which keeps
        // whatever visibility it had.
        if (rankingResps == null || rankingResps.size() == 0)
            return;
        // The user's organization is the first organizing entry of the stored account; the first
        // row whose name matches it case-insensitively is highlighted in the adapter and used
        // below.
        Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        RankingResp myOrgan = null;
        for (RankingResp bean : rankingResps) { // 本组织
            if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0 && bean.getOrganName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                adapter.setCurrent(bean.getOrganName());
                myOrgan = bean;
                break;
            }
        }
        // Integer.parseInt on the rank can throw NumberFormatException; any exception here hides
        // the own-ranking row instead of failing.
        try {
            if (myOrgan != null) {
                mBind.rlMyRanking.setVisibility(View.VISIBLE);
                mBind.rankingView.setRanking(Integer.parseInt(myOrgan.getRankInCountry()), "");
                mBind.tvName.setText(myOrgan.getOrganName());
                mBind.tvRanking.setText(myOrgan.getScore() + "%");

                // While the own-ranking row is shown, the footer text gets a 50dp bottom margin.
                if (mTxtMoreHide != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTxtMoreHide.getLayoutParams();
                    params.setMargins(0, 0, 0, UIUtil.dp2px(50));
                    mTxtMoreHide.setLayoutParams(params);
                }
            } else {
                mBind.rlMyRanking.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            mBind.rlMyRanking.setVisibility(View.GONE);
        }
    }

    /**
     * 排名列表监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRankingListEvent(GetRankingListEvent event) {
        // Event states: 1 loading, 2 success, 3 failure.
        final int what = event.getWhat();
        switch (what) {
            case 1: // 加载中
                // A loading dialog appears only when the fragment is visible and the request asked
                // for one through isShowLoading.
                if (getUserVisibleHint() && isVisible() && isShowLoading) {
                    showLoading(getActivity());
                }
                break;
            case 2: // 成功
                hideLoading();
                mBind.rankView.stopRefresh();
                mBind.rankView.stopLoadMore();
                // Rows are cleared before the response is read, so a null response leaves an empty
                // list and shows the no-data view.
                rankingResps.clear();
                RankingParentResp resp = event.getArg3();
                if (resp != null) {
                    // This local list shadows the field of the same name; the response list is the
                    // one modified below.
                    List<RankingResp> rankingResps = resp.getData();
                    if (rankingResps != null && rankingResps.size() > 0) {
                        // The first element carries the averages for the header, not a ranked
                        // entry; it is removed so only ranked rows are listed, e.g. 11 items give
                        // header values from item 0 and 10 rows.
                        mTxtSatisfaction.setText(rankingResps.get(0).getScore() + "%");
                        mTxtScore.setText(rankingResps.get(0).getSimulatedScore());
                        rankingResps.remove(0); // 删除第一个平均分数，构造list
                        this.rankingResps.addAll(rankingResps);
                    } else {
                        mTxtSatisfaction.setText("--");
                        mTxtScore.setText("--");
                    }
                }
                // Runs after the list is refilled so the user's organization is searched among the
                // new rows.
                setMyOrganData();
                adapter.notifyDataSetChanged();
                mBind.rankView.setSelection(0);
                if (this.rankingResps.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    headerView.setVisibility(View.VISIBLE);
                    mTxtMoreHide.setVisibility(View.GONE);
                    // The footer text shows only when more than five rows were returned.
                    if (this.rankingResps.size() > 5) {
                        mTxtMoreHide.setVisibility(View.VISIBLE);
                    } else {
                        mTxtMoreHide.setVisibility(View.GONE);
                    }
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    headerView.setVisibility(View.GONE);
                    mTxtMoreHide.setVisibility(View.GONE);
                }
                mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                break;
            // Failure keeps the previous rows; if there are none, the error view replaces the
            // no-data view.
            case 3: // 失败
                hideLoading();
                mTxtSatisfaction.setText("--");
                mTxtScore.setText("--");
                adapter.notifyDataSetChanged();
                mBind.rankView.setSelection(0);
                mBind.rankView.stopRefresh();
                mBind.rankView.stopLoadMore();
                // With earlier rows still present, the header stays visible and the footer follows
                // the same five-row threshold as on success.
                if (rankingResps.size() > 0) {
                    headerView.setVisibility(View.VISIBLE);
                    if (rankingResps.size() > 5) {
                        mTxtMoreHide.setVisibility(View.VISIBLE);
                    } else {
                        mTxtMoreHide.setVisibility(View.GONE);
                    }
                } else {
                    rl_no_data.setVisibility(View.GONE);
                    mTxtMoreHide.setVisibility(View.GONE);
                    mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询时间监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAvaliableMonthsEvent(GetAvaliableMonthsEvent event) {
        final int what = event.getWhat();
        switch (what) {
            case 1: // 加载中
                // Unlike the ranking event, this shows the loading dialog whenever the fragment is
                // visible.
                if (getUserVisibleHint() && isVisible()) {
                    showLoading(getActivity());
                }
                break;
            case 2: // 成功
                OwerDataResp aboutDataBean = event.getArg3();
                if (aboutDataBean != null) {
                    // All lists are cleared before refilling, so a repeated response does not
                    // duplicate periods or options.
                    dateList.clear();
                    dateMonthList.clear();
                    dateQuarterList.clear();
                    rightList.clear();
                    periodType = aboutDataBean.getDefaultPeriodType();
                    // 初始化权限
                    satisaxtionRightType = aboutDataBean.getVision();
                    // The vision from the server indexes authorityList directly, so it must be
                    // within the range of that array.
                    mBind.tvAuthority.setText(authorityList.get(satisaxtionRightType));
                    // 权限 和 维度
                    try {
                        if (aboutDataBean.getPeriods().getMonth() != null && aboutDataBean.getPeriods().getMonth().getValue() != null) {
                            dateMonthList.addAll(aboutDataBean.getPeriods().getMonth().getValue());
                        }

                        // Vision 0 offers authorityTypeList with the server's type; any other
                        // vision offers authorityPeriodsList with its secondType.
                        if (aboutDataBean.getVision() == 0) {
                            rightList.addAll(authorityTypeList);
                            type = aboutDataBean.getType();
                        } else {
                            rightList.addAll(authorityPeriodsList);
                            type = aboutDataBean.getSecondType();
                        }
                        mBind.tvOrganType.setText(rightList.get(type));
                        // On the month path the first month value is the default, reformatted for
                        // display, e.g. "2017-05" becomes "2017年5月". If parsing fails, the
                        // fallback replaces "-" with "年" and appends "月", giving "2017年05月", while
                        // monthText keeps the raw value.
                        if (aboutDataBean.getDefaultPeriodType() == 0) {// 0:月  1:季度
                            dateList.addAll(dateMonthList);
                            String qrt = aboutDataBean.getPeriods().getMonth().getValue().get(0);
                            try {
                                // 2017-05
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                                Date date = format.parse(qrt);
                                // 2017年6月
                                SimpleDateFormat format2 = new SimpleDateFormat("yyyy年M月");
                                qrt = format2.format(date);
                                mBind.tvData.setText(qrt);
                            } catch (Exception e) {
                                e.printStackTrace();
                                qrt = qrt.replace("-", "年");
                                qrt += "月";
                                mBind.tvData.setText(qrt);
                            }
                            monthText = dateMonthList.get(0);
                        } else {
                            // On the quarter path the periods come from the quarter values, and
                            // the first one is the default.
                            dateQuarterList.addAll(aboutDataBean.getPeriods().getQuarter().getValue());
                            dateList.addAll(dateQuarterList);
                            String qrt = aboutDataBean.getPeriods().getQuarter().getValue().get(0);
                            mBind.tvData.setText(qrt);
                            monthText = qrt;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    prepareData();
                    // The ranking is requested only when periods exist; otherwise the loading
                    // dialog is hidden and the list keeps its previous content.
                    if (dateList.size() > 0) {
                        getRankingList(true);
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                }
                break;
            case 3: // 失败
                hideLoading();
                break;
            default:
                break;
        }
    }
}
