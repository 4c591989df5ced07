/*
 * Shows an organisation ranking by collection rate in a pull-to-refresh list, with two popups that
 * pick the ranking mode and the rate type. onCreateView builds the view once, fills both option
 * lists from string arrays and sends the first request. getRankingKey turns a chosen label into
 * the filterFlag or project parameter, and getRecoveryRate passes both to HomeRankingModel with
 * TAG. Results come back through the EventBus handler, which keys on what: 1 marks the start, 2 a
 * success and 3 a failure. The handler refills objectRankingList, which the adapter shares, and
 * finds the account's own organisation for the bottom bar.
 */
package com.module.home.ranking.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * @desc 按收缴率排名
 */

@Route(path = "/home/ranking/CollectionRateFragment")
public class CollectionRateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 请求标识
     */
    private static final String TAG = "CollectionRateFragment";
    /**
     * 本页面布局
     */
    private View mView;
    /**
     * Generated binding for the fragment layout, set once in onCreateView; the other views and
     * click listeners hang off it.
     */
    FragmentHomeRankingCollectionRecoveryRateBinding mBind;
    /**
     * Kept from onCreateView so initUI can inflate the list header and footer.
     */
    private LayoutInflater mInflater;
    /**
     * 排名方式弹窗
     */
    private PopupTopListDialog regionRankingDialog;
    /**
     * 收缴率对象
     */
    private RecoveryRateResp collectionRateResp = null;
    /**
     * 排名方式列表
     */
    private List<String> popCollectionRateLeftList = new ArrayList<>();
    /**
     * 收缴率类型列表
     */
    private List<String> popCollectionRateRightList = new ArrayList<>();
    /**
     * 当前选中的排名方式下标
     */
    private int collectionType = 0;
    /**
     * 当前选中的收缴率类型下标
     */
    private int collectionRightType = 0;
    /**
     * 按收缴率排名请求数据后的预设数据列表
     */
    private List<RecoveryRateResp> collectionRates = new ArrayList<>();
    /**
     * 列表展示对象
     */
    private List<Object> objectRankingList = new ArrayList<>();
    /**
     * 收缴率类型参数
     */
    private String filterFlag = "zhsjl";
    /**
     * 排名范围参数
     */
    private String project = "organ";
    /**
     * listview的适配器
     */
    private RankingAdapter rankingAdapter;
    /**
     * Header text showing how many entries took part; the success handler rewrites it after each
     * load.
     */
    private TextView mTxtRankingSum;
    /**
     * Footer text whose bottom margin and visibility are set from the result and the my-ranking
     * bar.
     */
    private TextView mTxtMoreHide;

    /**
     * Created in onCreateView before the first getRecoveryRate call, which needs it.
     */
    private HomeRankingModel rankingModel;

    private RelativeLayout mRlRankingNoData;
    private Button mBtnRefresh;
    public boolean isShowFragment = false;//true显示，false不显示
    /**
     * The isShowLoading argument of the latest getRecoveryRate call, read when the start event
     * arrives.
     */
    private boolean isShowLoading;
    /**
     * Loaded from preferences in initUI and again on refresh; it may be null.
     */
    private Account account;
    /**
     * Rate-type popup, built on the first click and then reused; it is closed together with the
     * mode popup.
     */
    private PopupTopListDialog comprehensiveRankingDialog;
    /**
     * Dialog items for the ranking modes, one per label and at the same index, so a popup position
     * also indexes popCollectionRateLeftList.
     */
    private List<BaseCommonListBean> organTypeRespList=new ArrayList<>();
    /**
     * Dialog items for the rate types, kept at the same index as popCollectionRateRightList.
     */
    private List<BaseCommonListBean> comprehensiveRespList=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and the first request sent only on the first call; later calls return
        // the cached root and only fire the page-entry event below.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_collection_recovery_rate, container, false);
            mView = mBind.getRoot();
            rankingModel = new HomeRankingModel(getActivity());
            // setOnClickListener marks the view clickable even with a null listener, so the root
            // consumes touches instead of letting them reach views underneath.
            mView.setOnClickListener(null);//防止点击穿透
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initUI();
            // The first load shows the loading dialog, unlike pull-to-refresh.
            getRecoveryRate(true,false);
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null));
        return mView;
    }

    private void initUI() {
         // Read from the main activity's preferences; the organType check below needs the first
         // organizing entry to exist.
         account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if(account!=null) {
            // Organ type "1" gets the recoveryRateLeft modes; every other type gets projectLeft.
            // When the account is null the left list stays empty, and the get(0) calls on it below
            // are skipped.
            if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
            } else {
                popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
            }
        }
        // Builds the dialog items in the same order as the labels, so a popup position and the
        // label list stay aligned.
        for (int i=0;i<popCollectionRateLeftList.size();i++){
            organTypeRespList.add(BaseCommonListBean.newData(popCollectionRateLeftList.get(i)));
        }
        popCollectionRateRightList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.collectionRateRight)));
        for (int i=0;i<popCollectionRateRightList.size();i++){
            comprehensiveRespList.add(BaseCommonListBean.newData(popCollectionRateRightList.get(i)));
        }
        // Reports the initial selections as analytics events; when the left list is empty the mode
        // event is sent with an empty object.
        JSONObject object = new JSONObject();
        try {
            if (!popCollectionRateLeftList.isEmpty()) {
                object.put("排名方式", popCollectionRateLeftList.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", object));
        JSONObject object1 = new JSONObject();
        try {
            // The rate-type list must not be empty; initUI reads its first entry here and below
            // without checking.
            object1.put("收缴率", popCollectionRateRightList.get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", object1));
        mBind.rlPopMonth.setOnClickListener(this);
        mBind.rlAuthority.setOnClickListener(this);
        mRlRankingNoData = mView.findViewById(R.id.rl_no_data);
        mBtnRefresh = mView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mBtnRefresh.setOnClickListener(this);
        mBind.layoutError.btnReset.setOnClickListener(this);

        if (!popCollectionRateLeftList.isEmpty()) {
            mBind.tvMonth.setText(popCollectionRateLeftList.get(0));
        }
        // The left label can only set project and the right label only filterFlag, so calling
        // getRankingKey for both leaves both parameters on the first choices.
        mBind.tvAuthority.setText(popCollectionRateRightList.get(0));
        if (!popCollectionRateLeftList.isEmpty()) {
            getRankingKey(popCollectionRateLeftList.get(0));
        }
        getRankingKey(popCollectionRateRightList.get(0));
        if (!organTypeRespList.isEmpty()) {
            organTypeRespList.get(0).setOpt(true);
        }
        // Marks the first item as chosen in each popup to match the labels just shown.
        comprehensiveRespList.get(0).setOpt(true);
        // Header and footer are inflated with no parent and attached to the list below.
        View headerView = mInflater.inflate(R.layout.layout_home_ranking_collection_recovery_header_view, null);
        mTxtRankingSum = headerView.findViewById(R.id.txt_ranking_sum);
        View footerView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = footerView.findViewById(R.id.txt_morehide);
        //设置排名头、排名尾
        rankingAdapter = new RankingAdapter(BeeFrameworkApp.getInstance().mainActivity, objectRankingList);
        mBind.rankView.addHeaderView(headerView);
        mBind.rankView.addFooterView(footerView);
        //设置排名适配器
        mBind.rankView.setAdapter(rankingAdapter);
        //禁用加载更多
        mBind.rankView.setPullLoadEnable(false);
        //设置可以下拉刷新
        mBind.rankView.setPullRefreshEnable(true);
        //初始化后，执行隐藏加载更多
        mBind.rankView.loadMoreHide();
        //下拉刷新时重新请求数据
        mBind.rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Pull-to-refresh repeats the request with the current filterFlag and project and
                // no loading dialog, because the list's own refresh header is shown.
                getRecoveryRate(false, false);
            }
            @Override
            public void onLoadMore(int id) {
            }
        }, 0);
    }

    /**
     * 准备我的排名数据
     *
     */
    private void prepareMyRankingData(Object data) {
        // A non-null value shows the my-ranking bar; null hides it.
        if (data != null) {
            mBind.rlMyRanking.setVisibility(View.VISIBLE);
            /* 为我的排名栏留出底部间距 */
            if (mTxtMoreHide != null) {
                // The cast needs the footer text's parent to be a RelativeLayout; a 50dp bottom
                // margin keeps the last row clear of the bar.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTxtMoreHide.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, UIUtil.dp2px(50));
                mTxtMoreHide.setLayoutParams(layoutParams);
            }
            if (data instanceof RecoveryRateResp) {
                RecoveryRateResp recoveryRateResp = (RecoveryRateResp) data;
                mBind.rankingView.setRanking(recoveryRateResp.getRank(), "");
                mBind.tvName.setText(recoveryRateResp.getName());
                // The rate is a fraction and is scaled before formatting, so 0.5 becomes 50.0 and
                // then gets "%" appended.
                mBind.tvRanking.setText(StringUtils.doubleToString(recoveryRateResp.getRate() * 100) + "%");
            }

        } else {
            mBind.rlMyRanking.setVisibility(View.GONE);
        }
    }

    /**
     * 作用:按收缴率排名请求数据
     */
    public void getRecoveryRate(boolean isShowLoading, boolean isRefresh) {
        // Stored rather than used here, because the loading dialog is shown only when the start
        // event comes back through onGetCollectionRateEvent.
        this.isShowLoading = isShowLoading;
        if (popCollectionRateLeftList != null && popCollectionRateRightList != null) {
            if (isRefresh) {
                // On refresh the mode list is rebuilt for the current account's organType; if no
                // account is stored, the old list is kept.
                account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                if(account!=null) {
                    popCollectionRateLeftList.clear();
                    if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                        popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
                    } else {
                        popCollectionRateLeftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
                    }
                }
                // Both selections go back to the first entry; collectionType decides the header
                // wording after the next success.
                collectionType = 0;
                collectionRightType = 0;
                // Only when both lists have entries are the parameters and labels reset; otherwise
                // filterFlag and project keep their previous values.
                if (popCollectionRateLeftList.size() > 0 && popCollectionRateRightList.size() > 0) {
                    getRankingKey(popCollectionRateLeftList.get(0));
                    getRankingKey(popCollectionRateRightList.get(0));
                    mBind.tvMonth.setText(popCollectionRateLeftList.get(0));
                    mBind.tvAuthority.setText(popCollectionRateRightList.get(0));
                }
                if(organTypeRespList!=null&&comprehensiveRespList!=null&&objectRankingList.size()>0&&comprehensiveRespList.size()>0) {
                    organTypeRespList.get(0).setOpt(true);
                    comprehensiveRespList.get(0).setOpt(true);
                }
            }
            // Asynchronous: the result arrives as a GetRecoverRateEvent tagged with TAG, handled
            // in onGetCollectionRateEvent.
            rankingModel.getRecoveryRate(filterFlag, project, TAG);
        }
    }

    /**
     * 根据左右选中值转换成接口的参数
     * @param key
     */
    private void getRankingKey(String key) {
        // One switch serves both lists: rate-type labels set filterFlag and mode labels set
        // project. For example, "区域内项目排名" sets project to "comm" and leaves filterFlag as it was;
        // a label that matches no case changes neither.
        switch (key) {
            case "综合收缴率":
                filterFlag = "zhsjl";
                break;
            case "综合追缴率":
                filterFlag = "zhzjl";
                break;
            case "应收未收收缴率":
                filterFlag = "yswssjl";
                break;
            case "应收未收追缴率":
                filterFlag = "yswszjl";
                break;
            case "已收楼收缴率":
                filterFlag = "yssjl";
                break;
            case "已收楼追缴率":
                filterFlag = "yszjl";
                break;
            case "空置房收缴率":
                filterFlag = "kzsjl";
                break;
            case "空置房追缴率":
                filterFlag = "kzzjl";
                break;
            case "区域排名":
                project = "organ";
                break;
            case "区域内项目排名":
                project = "comm";
                break;
        }
    }

    /**
     * Closes any open popup when the fragment is hidden, so it does not stay over another page.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissDialog();
        }
    }

    /**
     * Does the same for pager-style visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            dismissDialog();
        }
    }
    /**
     * Safe to call before either popup exists; each is dismissed only if created.
     */
    public void dismissDialog() {
        if (regionRankingDialog != null) {
            regionRankingDialog.dismiss();
        }
        if (comprehensiveRankingDialog != null) {
            comprehensiveRankingDialog.dismiss();
        }
    }
    /**
     * Any click first closes both popups, so at most one is open at a time.
     */
    @Override
    public void onClick(View v) {
        dismissDialog();
        switch (v.getId()) {
            case R.id.rlPopMonth:
                // Built once and reused; its items are organTypeRespList, so a selected position
                // indexes popCollectionRateLeftList directly.
                if (regionRankingDialog == null) {
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, organTypeRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Kept for the success handler, where 0 means the first mode; then the
                            // label is shown, mapped to project and the list reloaded with the
                            // loading dialog.
                            collectionType = position;
                            mBind.tvMonth.setText(popCollectionRateLeftList.get(position));
                            getRankingKey(popCollectionRateLeftList.get(position));
                            getRecoveryRate(true, false);
                            JSONObject object = new JSONObject();
                            try {
                                object.put("排名方式", popCollectionRateLeftList.get(position));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择排名方式", object));
                        }
                    });
                    // Clears the arrow's selected state when the popup closes, however it is
                    // closed.
                    regionRankingDialog.setOnDismissListener(() -> mBind.rlPopMonth.setSelected(false));
                }
                // Marked selected before showing so the dropdown appears open; the dismiss
                // listener undoes it.
                mBind.rlPopMonth.setSelected(true);
                regionRankingDialog.show();
                break;
            case R.id.rlAuthority:
                if (comprehensiveRankingDialog == null) {
                    comprehensiveRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, comprehensiveRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The rate type is mapped to filterFlag before the request, so the
                            // reload uses the new type; the label updates after the call.
                            collectionRightType = position;
                            JSONObject object = new JSONObject();
                            try {
                                object.put("收缴率", popCollectionRateRightList.get(position));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-收缴率-选择收缴率", object));
                            getRankingKey(popCollectionRateRightList.get(position));
                            getRecoveryRate(true, false);
                            mBind.tvAuthority.setText(popCollectionRateRightList.get(position));
                        }
                    });
                    // Clears the rate-type tab's selected state when its popup closes.
                    comprehensiveRankingDialog.setOnDismissListener(() -> mBind.rlAuthority.setSelected(false));
                }
                mBind.rlAuthority.setSelected(true);
                comprehensiveRankingDialog.show();
                break;
            // Both the no-data refresh button and the error reset button reload with the current
            // parameters and the loading dialog.
            case R.id.btn_refresh:
            case R.id.btnReset:
                getRecoveryRate(true, false);
                break;
        }
    }

    /**
     * 作用:接收请求接口数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCollectionRateEvent(GetRecoverRateEvent event) {
        // Only events carrying this fragment's tag are handled, so results meant for other
        // requesters are ignored.
        if (event.getRequestTag().equals(TAG)) {
            int arg1 = event.getWhat();
            switch (arg1) {
                case 1:
                    //开始请求
                    if (getUserVisibleHint()&&isVisible()&&isShowLoading) {
                        showLoading(getActivity());
                    }
                    break;
                case 2:
                    //请求成功
                    hideLoading();
                    mBind.rankView.stopRefresh();
                    mBind.rankView.stopLoadMore();
                    // The rows are cleared before the response is checked, so a null body or a
                    // missing account ends with an empty list and the no-data view.
                    objectRankingList.clear();
                    Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                    RecoveryRateListResp recoveryRateListResp = event.getArg3();
                    if (recoveryRateListResp != null) {
                            // collectionRates and collectionRateResp are reset on every success,
                            // so no earlier result carries over.
                            collectionRates.clear();
                            if (recoveryRateListResp.getDataArray() != null) {
                                collectionRates.addAll(recoveryRateListResp.getDataArray());
                            }
                            collectionRateResp = null;
                            // Without an account or organizing entry, collectionRates is filled
                            // but never copied to the visible rows, so the no-data view shows.
                            if(account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()>0) {
                                for (RecoveryRateResp recoveryRateResp : collectionRates) {
                                    // The first entry whose name matches the account's first organ
                                    // name, ignoring case, becomes the user's own ranking.
                                    if (recoveryRateResp.getName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                                        collectionRateResp = recoveryRateResp;
                                        break;
                                    }
                                }
                                if (collectionRateResp != null) {
                                    prepareMyRankingData(collectionRateResp);
                                    // Gives the adapter the matched name, used as its current
                                    // entry.
                                    rankingAdapter.setCurrent(collectionRateResp.getName());
                                    mBind.rlMyRanking.setVisibility(View.VISIBLE);
                                } else {
                                    mBind.rlMyRanking.setVisibility(View.GONE);
                                }
                                objectRankingList.addAll(collectionRates);
                                rankingAdapter.notifyDataSetChanged();
                                // Scrolls back to the top after each new result.
                                mBind.rankView.setSelection(0);
                                // The header depends on organType and mode: with type "1" and
                                // collectionType 0, 12 entries read "全国共12个区域参加排名"; any other mode
                                // or organType counts projects within the region.
                                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                                    if (collectionType == 0) {
                                        mTxtRankingSum.setText("全国共" + collectionRates.size() + "个区域参加排名");
                                    } else {
                                        mTxtRankingSum.setText("区域内共" + collectionRates.size() + "个项目参加排名");
                                    }
                                } else {
                                    mTxtRankingSum.setText("区域内共" + collectionRates.size() + "个项目参加排名");
                                }

                            }
                    }

                    // An empty result shows the no-data view and hides the footer text.
                    if (objectRankingList.size() == 0) {
                        mRlRankingNoData.setVisibility(View.VISIBLE);
                        mTxtMoreHide.setVisibility(View.GONE);
                    } else {
                        // The footer text appears only with five or more rows; four rows leave it
                        // hidden.
                        if (objectRankingList.size() >= 5) {
                            mTxtMoreHide.setVisibility(View.VISIBLE);
                        } else {
                            mTxtMoreHide.setVisibility(View.GONE);
                        }
                        mRlRankingNoData.setVisibility(View.GONE);
                    }
                    // A success always hides the error view left by an earlier failure.
                    mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                    break;
                case 3:
                    //请求失败
                    hideLoading();
                    mBind.rankView.stopRefresh();
                    // After a failure, rows from an earlier load stay on screen; the error view
                    // appears only when there is nothing to show.
                    if (objectRankingList.size() == 0) {
                        mRlRankingNoData.setVisibility(View.GONE);
                        mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                        mTxtMoreHide.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
