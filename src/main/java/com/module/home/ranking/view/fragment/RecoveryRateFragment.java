/*
 * Shows a ranking of collection and recovery rates, with the caller's own organization pinned in a
 * separate bar. The view is built once, and initUI fills two option lists from string resources;
 * which left-hand list is used depends on the organ type of the stored account's first
 * organization. getRankingKey turns the selected labels into the filterFlag and project request
 * parameters. getRecoveryRate then asks HomeRankingModel for data, tagged with TAG. Results come
 * back as GetRecoverRateEvent on the main thread: stage 1 may show a loading dialog, stage 2
 * rebuilds the list and header, and stage 3 handles failure. The two popup pickers change the
 * parameters and request again, and they are closed whenever the fragment is hidden or any click
 * arrives.
 */
package com.module.home.ranking.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.UIUtil;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingCollectionRecoveryRateBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.ranking.bean.BaseCommonListBean;
import com.module.home.ranking.bean.RecoveryRateListResp;
import com.module.home.ranking.bean.RecoveryRateResp;
import com.module.home.ranking.event.GetRecoverRateEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.RankingAdapter;
import com.module.home.ranking.view.dialog.PopupTopListDialog;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排名 - 回收率
 */
@Route(path = "/home/ranking/RecoveryRateFragment")
public class RecoveryRateFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "RecoveryRateFragment";
    /**
     * Created once in onCreateView together with mView; every UI update below goes through it.
     */
    FragmentHomeRankingCollectionRecoveryRateBinding mBind;
    private RankingAdapter rankingAdapter;
    private TextView mTxtRankingSum;//参加排名总数
    private TextView mTxtMoreHide;//更多
    /**
     * Entry from the last successful response whose name matches the account's first organization
     * name, or null when none matched.
     */
    private RecoveryRateResp recoveryRateResp = null;
    private Button mBtnRefresh;
    private RelativeLayout mRlRankingNoData;//无数据

    private HomeRankingModel rankingModel;
    /**
     * Labels shown in the left picker (ranking scope); index 0 is the default selection and is
     * used to derive project.
     */
    private List<String> popRecoveryRateLeftList = new ArrayList<>();
    /**
     * Labels shown in the right picker (rate kind); index 0 is the default and is used to derive
     * filterFlag.
     */
    private List<String> popRecoveryRateRightList = new ArrayList<>();
    /**
     * Both dialogs are created lazily on the first tap and reused after that, so they keep the
     * list instances passed at creation; those lists are therefore refilled in place rather than
     * reassigned.
     */
    private PopupTopListDialog regionRankingDialog;
    private PopupTopListDialog comprehensiveRankingDialog;
    /**
     * Index of the selected left option; stage 2 of the event handler reads it to word the
     * participant count.
     */
    private int recoveryType = 0;
    private int recoveryRightType = 0;
    /**
     * Holds the entries of the latest successful response.
     */
    private List<RecoveryRateResp> recoveryRateResps = new ArrayList<>();
    /**
     * The same list instance is handed to RankingAdapter, so it must only be cleared and refilled,
     * never replaced.
     */
    private List<Object> objectRankingList = new ArrayList<>();
    private Account account;
    /**
     * Defaults match the keys of the first labels in getRankingKey; both are overwritten whenever
     * a label is selected.
     */
    private String filterFlag = "zhzjl";
    private String project = "organ";
    private View mView;
    private LayoutInflater mInflater;
    public boolean isShowFragment = false;
    private List<BaseCommonListBean> organTypeRespList = new ArrayList<>();
    private List<BaseCommonListBean> comprehensiveRespList = new ArrayList<>();
    /**
     * Remembers whether the latest request wanted a loading dialog; it is read when the stage 1
     * event arrives.
     */
    private boolean isShowLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so initUI and the first request run only on the first call;
        // later calls return the same view.
        if (mView == null) {
            isShowFragment = true;
            this.mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_collection_recovery_rate, container, false);
            mView = mBind.getRoot();
            rankingModel = new HomeRankingModel(getActivity());
            // Setting any click listener makes the root clickable, so touches on empty areas are
            // consumed here instead of reaching views underneath.
            mView.setOnClickListener(null);
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initUI();
            getRecoveryRate(true, false);
        }
        // Sent on every onCreateView call, including calls that return the cached view.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null));
        return mView;
    }

    private void initUI() {
        // If no account is stored, the left list stays empty, and the get(0) calls on it below
        // are skipped.
        account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if (account != null) {
            if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) { // 区域
                popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
            } else {
                popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
            }
        }
        // Mirrors each label into a BaseCommonListBean, the item type the popup dialog displays
        // and marks as selected.
        for (int i = 0; i < popRecoveryRateLeftList.size(); i++) {
            organTypeRespList.add(BaseCommonListBean.newData(popRecoveryRateLeftList.get(i)));
        }

        popRecoveryRateRightList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateRight)));
        for (int i = 0; i < popRecoveryRateRightList.size(); i++) {
            comprehensiveRespList.add(BaseCommonListBean.newData(popRecoveryRateRightList.get(i)));
        }

        // Logs the default selections as analytics events, using the same event names that the
        // picker click handlers use later.
        JSONObject meteorJSONTwoObject = new JSONObject();
        try {
            if (!popRecoveryRateLeftList.isEmpty()) {
                meteorJSONTwoObject.put("排名方式", popRecoveryRateLeftList.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", meteorJSONTwoObject));

        JSONObject meteorJSONObject = new JSONObject();
        try {
            // Assumes the recoveryRateRight resource array is not empty; the same get(0) also
            // appears at 145, 149 and 153.
            meteorJSONObject.put("追缴率", popRecoveryRateRightList.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", meteorJSONObject));

        mBind.rlPopMonth.setOnClickListener(this);
        mBind.rlAuthority.setOnClickListener(this);

        mRlRankingNoData = mView.findViewById(R.id.rl_no_data);
        mBtnRefresh = mView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mBtnRefresh.setOnClickListener(this);
        mBind.layoutError.btnReset.setOnClickListener(this);

        if (!popRecoveryRateLeftList.isEmpty()) {
            mBind.tvMonth.setText(popRecoveryRateLeftList.get(0));
        }
        mBind.tvAuthority.setText(popRecoveryRateRightList.get(0));
        if (!popRecoveryRateLeftList.isEmpty()) {
            // The left label sets project and the right label sets filterFlag, so mapping both
            // defaults fills both request parameters.
            getRankingKey(popRecoveryRateLeftList.get(0));
        }
        getRankingKey(popRecoveryRateRightList.get(0));
        if (!organTypeRespList.isEmpty()) {
            organTypeRespList.get(0).setOpt(true);
        }
        comprehensiveRespList.get(0).setOpt(true);

        // The header holds the participant count and the footer holds the "more" hint; both are
        // shown or hidden by the event handler.
        View headerView = mInflater.inflate(R.layout.layout_home_ranking_collection_recovery_header_view, null);
        mTxtRankingSum = headerView.findViewById(R.id.txt_ranking_sum);
        View moreHideView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = moreHideView.findViewById(R.id.txt_morehide);
        rankingAdapter = new RankingAdapter(BeeFrameworkApp.getInstance().mainActivity, objectRankingList);
        mBind.rankView.addHeaderView(headerView);
        mBind.rankView.addFooterView(moreHideView);
        mBind.rankView.setAdapter(rankingAdapter);
        // Only pull-to-refresh is enabled. A refresh requests with isLoading false, so no loading
        // dialog appears on top of the list's own refresh state.
        mBind.rankView.setPullLoadEnable(false);
        mBind.rankView.setPullRefreshEnable(true);
        mBind.rankView.loadMoreHide();
        mBind.rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                getRecoveryRate(false, false);
            }

            @Override
            public void onLoadMore(int id) {
            }
        }, 0);

    }

    /**
     * Shows the pinned bar for a non-null entry and hides it for null. While the bar is visible,
     * the footer gets a 50dp bottom margin.
     */
    private void prepareMyRankingData(Object o) {
        if (o != null) {
            mBind.rlMyRanking.setVisibility(View.VISIBLE);
            if (mTxtMoreHide != null) {
                RelativeLayout.LayoutParams mTxtParams = (RelativeLayout.LayoutParams) mTxtMoreHide.getLayoutParams();
                mTxtParams.setMargins(0, 0, 0, UIUtil.dp2px(50));
                mTxtMoreHide.setLayoutParams(mTxtParams);
            }
            if (o instanceof RecoveryRateResp) {
                RecoveryRateResp recoveryRateResp = (RecoveryRateResp) o;
                mBind.rankingView.setRanking(recoveryRateResp.getRank(), "");
                mBind.tvName.setText(recoveryRateResp.getName());
                // The rate is multiplied by 100 before formatting; for example, 0.85 becomes 85
                // and is shown with a trailing "%".
                mBind.tvRanking.setText(StringUtils.doubleToString(recoveryRateResp.getRate() * 100) + "%");
            }
        } else {
            mBind.rlMyRanking.setVisibility(View.GONE);
        }

    }

    /**
     * isLoading controls the loading dialog on the start event. isChange rebuilds the left options
     * from the currently stored account and resets both pickers to their first option before
     * sending the request.
     */
    public void getRecoveryRate(boolean isLoading, boolean isChange) {
        isShowLoading = isLoading;
        if (popRecoveryRateLeftList == null || popRecoveryRateRightList == null || objectRankingList == null || recoveryRateResps == null) {
            return;
        }
        if (isChange) {
            account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
            if (account != null) {
                if (popRecoveryRateLeftList != null) {
                    popRecoveryRateLeftList.clear();
                }
                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) { // 区域
                    popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
                } else {
                    popRecoveryRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
                }
                organTypeRespList.clear();
                for (int i = 0; i < popRecoveryRateLeftList.size(); i++) {
                    organTypeRespList.add(BaseCommonListBean.newData(popRecoveryRateLeftList.get(i)));
                }
            }
            // Resetting the indices keeps the header wording in step with the left picker, which
            // is reset to option 0 on the lines below.
            recoveryType = 0;
            recoveryRightType = 0;
            getRankingKey(popRecoveryRateLeftList.get(0));
            getRankingKey(popRecoveryRateRightList.get(0));
            mBind.tvMonth.setText(popRecoveryRateLeftList.get(0));
            mBind.tvAuthority.setText(popRecoveryRateRightList.get(0));
            organTypeRespList.get(0).setOpt(true);
            comprehensiveRespList.get(0).setOpt(true);
        }
        // The tag lets onGetRecoverRateEvent ignore responses meant for other requesters.
        rankingModel.getRecoveryRate(filterFlag, project, TAG);
    }

    /**
     * Maps a displayed label to one request parameter: the eight rate labels set filterFlag, and
     * the two scope labels set project. Any other label changes nothing. For example, "区域内项目排名"
     * sets project to "comm" and leaves filterFlag as it was.
     */
    private void getRankingKey(String key) {
        switch (key) {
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
        }
    }


    @Override
    public void onClick(View v) {
        // Any click first closes both popups, so opening one picker closes the other.
        dismissDialog();
        switch (v.getId()) {
            case R.id.rlPopMonth:
                if (regionRankingDialog == null) {
                    // Picking a left option stores its index, updates the label, maps it to
                    // project and requests again with a loading dialog.
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, organTypeRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            recoveryType = position;
                            mBind.tvMonth.setText(popRecoveryRateLeftList.get(position));
                            getRankingKey(popRecoveryRateLeftList.get(position));
                            getRecoveryRate(true, false);

                            JSONObject meteorJSONObject = new JSONObject();
                            try {
                                meteorJSONObject.put("排名方式", popRecoveryRateLeftList.get(position));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", meteorJSONObject));
                        }
                    });
                    // The bar stays in the selected state while its popup is open; dismissal
                    // clears that state.
                    regionRankingDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBind.rlPopMonth.setSelected(false);
                        }
                    });
                }
                mBind.rlPopMonth.setSelected(true);
                regionRankingDialog.show();
                break;
            case R.id.rlAuthority:
                if (comprehensiveRankingDialog == null) {
                    comprehensiveRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, comprehensiveRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            recoveryRightType = position;

                            JSONObject meteorJSONObject = new JSONObject();
                            try {
                                meteorJSONObject.put("追缴率", popRecoveryRateRightList.get(position));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", meteorJSONObject));

                            getRankingKey(popRecoveryRateRightList.get(recoveryRightType));
                            getRecoveryRate(true, false);
                            mBind.tvAuthority.setText(popRecoveryRateRightList.get(position));
                        }
                    });
                    comprehensiveRankingDialog.setOnDismissListener(() -> {
                        mBind.rlAuthority.setSelected(false);
                    });
                }
                mBind.rlAuthority.setSelected(true);
                comprehensiveRankingDialog.show();
                break;
            // The error layout's reset button and the no-data refresh button both repeat the
            // current request.
            case R.id.btnReset:
            case R.id.btn_refresh:
                getRecoveryRate(true, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes open popups when the fragment is hidden.
        if (hidden) {
            dismissDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Closes open popups when the fragment stops being the page visible to the user.
        if (!isVisibleToUser) {
            dismissDialog();
        }
    }

    public void dismissDialog() {
        if (regionRankingDialog != null) {
            regionRankingDialog.dismiss();
        }
        if (comprehensiveRankingDialog != null) {
            comprehensiveRankingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecoverRateEvent(GetRecoverRateEvent event) {
        // Events carrying another tag belong to a different requester and are ignored.
        if (event.getRequestTag().equals(TAG)) {
            // 1: 开始请求, 2: 成功, 3: 失败
            switch (event.getWhat()) {
                case 1:
                    // The dialog appears only if the fragment is actually on screen and the
                    // request asked for it.
                    if (getUserVisibleHint() && isVisible() && isShowLoading) {
                        showLoading(getActivity());
                    }
                    break;
                case 2:
                    hideLoading();
                    mBind.rankView.stopRefresh();
                    mBind.rankView.stopLoadMore();
                    // The list is cleared before the result is checked, so a success event without
                    // a result leaves it empty and the no-data view is shown.
                    objectRankingList.clear();

                    // The account is read again here so that the match uses whatever account is
                    // currently stored.
                    Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                    RecoveryRateListResp result = event.getArg3();
                    if (result != null) {
                        recoveryRateResps.clear();
                        if (result.getDataArray() != null) {
                            recoveryRateResps.addAll(result.getDataArray());
                        }

                        recoveryRateResp = null;
                        // Matches the own organization by case-insensitive name against the
                        // account's first organization; the first match wins and is highlighted by
                        // the adapter.
                        for (RecoveryRateResp resp : recoveryRateResps) {
                            if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0 && resp.getName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                                recoveryRateResp = resp;
                                rankingAdapter.setCurrent(resp.getName());
                                break;
                            }
                        }

                        if (recoveryRateResp != null) {
                            prepareMyRankingData(recoveryRateResp);
                            mBind.rlMyRanking.setVisibility(View.VISIBLE);
                        } else {
                            mBind.rlMyRanking.setVisibility(View.GONE);
                        }
                        objectRankingList.addAll(recoveryRateResps);
                        rankingAdapter.notifyDataSetChanged();
                        mBind.rankView.setSelection(0);
                        // A regional account with left index 0 counts regions nationwide; every
                        // other case counts projects in the region. For example, 12 entries with
                        // index 0 give "全国共12个区域参加排名".
                        if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0) {
                            if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) { // 区域
                                if (recoveryType == 0) {
                                    mTxtRankingSum.setText("全国共" + recoveryRateResps.size() + "个区域参加排名");
                                } else {
                                    mTxtRankingSum.setText("区域内共" + recoveryRateResps.size() + "个项目参加排名");
                                }
                            } else {
                                mTxtRankingSum.setText("区域内共" + recoveryRateResps.size() + "个项目参加排名");
                            }
                        }
                    }

                    if (objectRankingList.size() == 0) {
                        mRlRankingNoData.setVisibility(View.VISIBLE);
                        mTxtMoreHide.setVisibility(View.GONE);
                    } else {
                        // With 0 entries only the no-data view shows; with 1 to 4 entries the hint
                        // stays hidden; with 5 or more entries the hint is shown.
                        if (objectRankingList.size() >= 5) { // 数据达到5条时显示更多提示
                            mTxtMoreHide.setVisibility(View.VISIBLE);
                        } else {
                            mTxtMoreHide.setVisibility(View.GONE);
                        }
                        mRlRankingNoData.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // On failure the previous list is kept and redrawn; the no-data view appears
                    // only if that list is empty.
                    hideLoading();
                    mBind.rankView.stopRefresh();
                    rankingAdapter.notifyDataSetChanged();
                    mBind.rankView.setSelection(0);
                    if (objectRankingList.size() == 0) {
                        mRlRankingNoData.setVisibility(View.VISIBLE);
                        mTxtMoreHide.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
