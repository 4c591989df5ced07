/*
 * Shows a paged ranking of online service results for regions or projects, filtered by a date
 * range, a rate-type key and an organ code taken from the logged-in account. The view is built
 * once: default dates and organ options are filled in, then rate types are requested, and that
 * reply picks the first type and starts the first ranking load. Requests go through
 * HomeRankingModel, and replies come back as EventBus events whose what code marks a loading stage
 * (1), a result (2) or a failure (3). The handlers update the shared row list, the header count,
 * the user's own card and the empty and error views. UI handlers set page, key, the date strings,
 * satisaxtionRightType and isShowLoading, and the request and reply handlers read them.
 */
package com.module.home.ranking.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingServiceOnlineViewBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.ranking.bean.BaseCommonListBean;
import com.module.home.ranking.bean.ServiceOnlineListResp;
import com.module.home.ranking.bean.ServiceOnlineResp;
import com.module.home.ranking.bean.ServiceRateTypesResp;
import com.module.home.ranking.event.EbusServiceOnlineDate;
import com.module.home.ranking.event.GetServiceOnlineRankingListEvent;
import com.module.home.ranking.event.GetServiceRateTypesEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.activity.ServiceOnlineH5Activity;
import com.module.home.ranking.view.adapter.HomeSelectPopAdapter;
import com.module.home.ranking.view.adapter.ServiceOnlineAdapter;
import com.module.home.ranking.view.adapter.SeviceOnlineRightPopAdapter;
import com.module.home.ranking.view.dialog.PopupTopDateDialog;
import com.module.home.ranking.view.dialog.PopupTopListDialog;
import com.module.mine.login.bean.Account;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线上服务
 */
@Route(path = "/home/ranking/ServiceOnlineFragment")
public class ServiceOnlineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Binding for the inflated layout. Most views are reached through it, and the no-data view and
     * refresh button are looked up by id.
     */
    FragmentHomeRankingServiceOnlineViewBinding mBind;
    /**
     * Set to true when the view is first built in onCreateView.
     */
    public boolean isShowFragment = false;

    /**
     * mTxtRankingSum lives in the list header view. The two date texts point at the binding's own
     * text views.
     */
    private TextView mTxtRankingSum, mTxtStartData, mTxtEndData;
    private Button mBtnRefresh;
    private RelativeLayout mRltNoData;
    /**
     * Drop-down windows, rebuilt on each call of popuTypeWindow and popAuthorityWindow.
     */
    private PopupWindow popuMonthsWindow, popAuthorityWindow;
    /**
     * Created on the first click of their header cell and then reused. dismissDialog closes them.
     */
    private PopupTopListDialog regionRankingDialog, comprehensiveRankingDialog;
    private HomeRankingModel homeRankingModel;
    /**
     * Kept from onCreateView so prepareView can inflate the list header.
     */
    private LayoutInflater mInflater;
    private View headerView, mView;
    /**
     * satisaxtionRightType 0 means region ranking, which sends an empty organ code and counts
     * regions in the header. Any other value means project ranking. rightType is the index of the
     * chosen rate type in rightList.
     */
    private int satisaxtionRightType = 0, rightType = 0;
    private HomeSelectPopAdapter leftSelectPopAdapter;
    private SeviceOnlineRightPopAdapter rightSelectPopAdapter;
    private ServiceOnlineAdapter onlineAdapter;
    /**
     * Labels of the organ options. initData replaces them according to the account's job type.
     */
    private List<String> leftList = new ArrayList<>();
    /**
     * Rate types from the server. They are refilled in place when the types arrive, and the first
     * entry is chosen.
     */
    private List<ServiceRateTypesResp> rightList = new ArrayList<>();
    /**
     * Backing list shared with onlineAdapter. It is cleared and appended to in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<ServiceOnlineResp> serviceOnlineResps = new ArrayList<>();
    /**
     * One-based page. Refresh resets it to 1, load-more raises it before the request, and a failed
     * load steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * key is the rate-type key sent with each request. The dates are display strings that are
     * parsed before sending. organCode is worked out again on each request.
     */
    private String key, beginDate, endDate, organCode;
    /**
     * Option beans for the region dialog. The opt flag marks the chosen entry.
     */
    private List<BaseCommonListBean> organTypeRespList = new ArrayList<>();
    /**
     * Built on first use with a range setting of 3 and kept for later picks.
     */
    private PopupTopDateDialog endDateDialog, startDateDialog;
    /**
     * Remembered from the last request call so the loading event (what 1) can decide whether to
     * show a loading indicator.
     */
    private boolean isShowLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so later calls return the same view and the setup and first load run
        // only once.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_service_online_view, container, false);
            mView = mBind.getRoot();
            homeRankingModel = new HomeRankingModel(getActivity());
            // Setting a listener, even a null one, makes the root clickable, so touches stop here
            // and do not reach views behind the fragment.
            mView.setOnClickListener(null);
            // prepareView must run before initData, because initData writes to mTxtStartData and
            // mTxtEndData, which prepareView assigns.
            prepareView();
            initData();
            // Comes last. The rate-types reply starts the first ranking load, and this call's
            // organ-type check overrides the type that initData chose.
            getServiceRateTypes(true);
        }
        return mView;
    }

    private void prepareView() {
        mBind.rlOrgan.setOnClickListener(this);
        mBind.rlPopTvClassification.setOnClickListener(this);
        mRltNoData = (RelativeLayout) mView.findViewById(R.id.rl_no_data);
        mBtnRefresh = (Button) mView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mBtnRefresh.setOnClickListener(this);
        mBind.layoutError.btnReset.setOnClickListener(this);

        // A first fill from recoveryRateLeft. initData clears and refills both lists right after,
        // so this fill remains only when the account has no organizings.
        leftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
        for (int i = 0; i < leftList.size(); i++) {
            organTypeRespList.add(BaseCommonListBean.newData(leftList.get(i)));
            if (i == 0) {
                organTypeRespList.get(i).setOpt(true);
            }
        }
        // Inflated with no parent. The header holds the participant-count text that the result
        // handler fills.
        headerView = mInflater.inflate(R.layout.layout_home_ranking_service_online_header_view, null);
        mTxtRankingSum = (TextView) headerView.findViewById(R.id.txt_ranking_sum);

        mTxtStartData = mBind.txtStartData;
        mTxtEndData = mBind.txtEndData;
        mBind.rlStartData.setOnClickListener(this);
        mBind.rlEndData.setOnClickListener(this);

        // The adapter gets the same list instance that the event handler mutates.
        onlineAdapter = new ServiceOnlineAdapter(getActivity(), serviceOnlineResps);
        mBind.rankView.addHeaderView(headerView);
        mBind.rankView.setAdapter(onlineAdapter);

        // Load-more starts off. The result handler turns it on only while more pages remain.
        mBind.rankView.setPullLoadEnable(false);
        mBind.rankView.setPullRefreshEnable(true);
        mBind.rankView.loadMoreHide();
        mBind.rankView.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int id) {
                // Pull-to-refresh goes back to the first page without a loading indicator, because
                // the list shows its own refresh state.
                page = 1;
                getRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is advanced before the request. A failure event steps it back so the
                // same page is asked for again.
                page++;
                getRankingList(false);
            }
        }, 0);
        mBind.rankView.setOnItemClickListener(((parent, view, position, id) -> {
            ServiceOnlineResp rankingListResponse = (ServiceOnlineResp) mBind.rankView.getItemAtPosition(position);
            // Rows with no ServiceOnlineResp behind them, such as header rows, give null here and
            // end the click.
            if (rankingListResponse == null) {
                return;
            }
            // Rows with no organ code cannot open the detail screen.
            if (StringUtils.isEmpty(rankingListResponse.getOrganCode())) {
                return;

            }

            Account account = SharePreferenceHelper.GetAccount(getActivity());
            // Only the user's own row opens the detail. Job type "1" compares the row's organ code
            // with the first organizing's organId, and job type "2" compares the row's commId with
            // it. Any other job type leaves isOrgan false.
            boolean isOrgan = false;
                if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
                    isOrgan = rankingListResponse.getOrganCode().equals( account.getOrganizings().get(0).getOrganId());
                } else if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")) {
                    isOrgan = rankingListResponse.getCommId().equals( account.getOrganizings().get(0).getOrganId());
                }
            if (isOrgan) {
                // The detail screen gets the row's name and codes plus the current begin and end
                // date strings.
                Intent intent=new Intent(getActivity(), ServiceOnlineH5Activity.class);
                intent.putExtra("commName",rankingListResponse.getName());
                intent.putExtra("organCode",rankingListResponse.getOrganCode());
                intent.putExtra("commId",rankingListResponse.getCommId());
                intent.putExtra("beginDate",beginDate);
                intent.putExtra("endDate",endDate);
                startActivity(intent);
            }
        }));
    }

    /**
     * Sets the default date range and the organ options from the stored account. Without an
     * account or organizings it returns first, leaving both dates null.
     */
    public void initData() {
        Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0) {
            return;
        }
        Calendar cal_0 = Calendar.getInstance();//获取当前日期
        // Adding zero months keeps today. Setting the day to 1 then gives the first of this month,
        // so on day 17 the range runs from day 1 to day 17 of the same month.
        cal_0.add(Calendar.MONTH, 0);
        cal_0.set(Calendar.DAY_OF_MONTH, 1);
        beginDate = DateUtils.getStringDate(cal_0.getTime(), DateUtils.DATE_FORMAT_CHINADAY3);

        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        // Adding zero days keeps today's date as the end.
        cal_1.add(Calendar.DAY_OF_MONTH, 0);
        endDate = DateUtils.getStringDate(cal_1.getTime(), DateUtils.DATE_FORMAT_CHINADAY3);
        mTxtStartData.setText(beginDate);
        mTxtEndData.setText(endDate);

        if (leftList == null) {
            return;
        }
        leftList.clear();
        // The left options depend on the first organizing's job type. Job type "1" gets region
        // options and job type "2" gets project options. Any other job type leaves the list empty,
        // and the organ text as it was.
        if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
            // This choice holds until getServiceRateTypes, which onCreateView calls next,
            // overwrites it from the organ type.
            satisaxtionRightType = 0;
            leftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
        } else if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")) {
            satisaxtionRightType = 1;
            leftList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.projectLeft)));
        }
        // The list dialog offers the same options, the first one chosen.
        organTypeRespList.clear();
        for (int i = 0; i < leftList.size(); i++) {
            organTypeRespList.add(BaseCommonListBean.newData(leftList.get(i)));
        }
        if (!leftList.isEmpty()) {
            mBind.tvOrgan.setText(leftList.get(0));
            organTypeRespList.get(0).setOpt(true);
        }
    }

    /**
     * Builds and sends one ranking request for the current page, key and dates. The reply arrives
     * as GetServiceOnlineRankingListEvent.
     */
    private void getRankingList(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        Account account = SharePreferenceHelper.GetAccount(getActivity());
        if (account == null) {
            return;
        }
        // The region type sends an empty organ code. For the project type, job type "1" sends the
        // organId and job type "2" sends the parentId. With no organizings or another job type,
        // the previous organCode is kept.
        if (satisaxtionRightType == 0) {//区域
            this.organCode = "";
        } else {
            if (account.getOrganizings() != null && account.getOrganizings().size() > 0) {
                if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
                    this.organCode = account.getOrganizings().get(0).getOrganId();
                } else if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")) {
                    this.organCode = account.getOrganizings().get(0).getParentId();
                }
            }
        }
        // Stored dates are parsed with DATE_FORMAT_CHINADAY and sent in DATE_FORMAT_DAY.
        SimpleDateFormat formatDay = new SimpleDateFormat(DateUtils.DATE_FORMAT_DAY);
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.DATE_FORMAT_CHINADAY);
        String beginDateSend = "", endDateSend = "";
        try {
            Date begin = format.parse(beginDate);
            beginDateSend = formatDay.format(begin);
            Date end = format.parse(endDate);
            endDateSend = formatDay.format(end);
            // The check is strict, so equal begin and end dates are allowed. A later begin shows a
            // toast and sends nothing.
            if (begin.getTime() > end.getTime()) {
                ToastUtil.toastShow(getContext(), "开始时间不能大于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.e("=========", "organCode= " + organCode);
        // Sends the current page with a page size of 10.
        homeRankingModel.getServiceOnlineRankingList(organCode, beginDateSend, endDateSend, key, page, pageSize);
    }

    /**
     * Chooses the ranking type from the first organizing's organ type: "1" means region, anything
     * else project. It then requests the rate types.
     */
    public void getServiceRateTypes(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        Account account = SharePreferenceHelper.GetAccount(getActivity());
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0) {
            return;
        }
        if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
            satisaxtionRightType = 0;
        } else {
            satisaxtionRightType = 1;
        }
        // Paging restarts, because the rate-types reply triggers a fresh first-page load.
        page = 1;
        homeRankingModel.getServiceRateTypes();
    }

    //顶部左边
    private void popuTypeWindow(View view) {
        // The field is cleared first, so the branch below builds a new window each time.
        if (popuMonthsWindow != null) {
            popuMonthsWindow = null;
        }
        // With one option or none there is nothing to choose, and no window is shown.
        if (leftList == null || leftList.size() <= 1) {
            return;
        }
        if (popuMonthsWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);

            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupWindow_view = inflater.inflate(R.layout.layout_common_listview, null);
            leftSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, leftList);
            leftSelectPopAdapter.setCurrentSelect(satisaxtionRightType);
            ListView mListView = (ListView) popupWindow_view.findViewById(com.zhihu.matisse.R.id.listview);
            mListView.setAdapter(leftSelectPopAdapter);
            // Here the type is the clicked position itself. Picking an option reloads with a
            // loading indicator and closes the window.
            mListView.setOnItemClickListener((parent, view1, position, id) -> {
                page = 1;
                satisaxtionRightType = position;
                mBind.tvOrgan.setText(leftList.get(satisaxtionRightType));
                mBind.ivOrganType.setSelected(false);
                mBind.tvOrgan.setSelected(false);
                getRankingList(true);
                popuMonthsWindow.dismiss();
            });
            //计算popupWindow的高度
            View view1 = leftSelectPopAdapter.getView(0, null, mListView);
            // A zero measure spec means unspecified, so the first row is measured at its natural
            // height.
            view1.measure(0, 0);
            int height = 0;
            // The height is one row height times the option count, capped at five rows. For
            // example, 7 options give 5 rows and the rest scroll, and 3 options give 3 rows.
            if (leftList.size() > 5) {
                height = view1.getMeasuredHeight() * 5;
            } else {
                height = view1.getMeasuredHeight() * leftList.size();
            }
            popuMonthsWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            // 设置popWindow的显示和消失动画
            popuMonthsWindow.setFocusable(true);
            popuMonthsWindow.setOutsideTouchable(true);
            popuMonthsWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            // Clears the header highlight however the window is closed.
            popuMonthsWindow.setOnDismissListener(() -> {
                mBind.ivOrganType.setSelected(false);
                mBind.tvOrgan.setSelected(false);
            });

            popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
            popuMonthsWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            leftSelectPopAdapter.setCurrentSelect(satisaxtionRightType);
            leftSelectPopAdapter.notifyDataSetChanged();
        }
        // Highlights the header while the window is open.
        mBind.ivOrganType.setSelected(true);
        mBind.tvOrgan.setSelected(true);

        // 设置好参数之后再show
        popuMonthsWindow.setFocusable(true);
        popuMonthsWindow.setOutsideTouchable(true);
        popuMonthsWindow.setBackgroundDrawable(new BitmapDrawable());
        popuMonthsWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }

    //顶部右边
    private void popAuthorityWindow(View view) {
        // As with the left window, the field is cleared so a new window is built each time.
        if (popAuthorityWindow != null) {
            popAuthorityWindow = null;
        }
        if (popAuthorityWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);

            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupWindow_view = inflater.inflate(R.layout.layout_common_listview, null);
            rightSelectPopAdapter = new SeviceOnlineRightPopAdapter(BeeFrameworkApp.getInstance().mainActivity, rightList);
            rightSelectPopAdapter.setCurrentSelect(rightType);
            ListView mListView = (ListView) popupWindow_view.findViewById(com.zhihu.matisse.R.id.listview);
            mListView.setAdapter(rightSelectPopAdapter);
            // Picking a rate type sets rightType and key, reloads the first page with a loading
            // indicator, updates the label and closes the window.
            mListView.setOnItemClickListener((parent, view1, position, id) -> {
                rightType = position;
                page = 1;
                key = rightList.get(rightType).getKey();
                getRankingList(true);
                mBind.tvClassification.setText(rightList.get(position).getValue());
                popAuthorityWindow.dismiss();
                mBind.ivClassificationType.setSelected(false);
                mBind.tvClassification.setSelected(false);
            });
            //计算popupWindow的高度
            View view1 = rightSelectPopAdapter.getView(0, null, mListView);
            view1.measure(0, 0);
            int height = 0;
            // Same height rule as the left window: rows shown for up to five types, capped at
            // five.
            if (rightList.size() > 5) {
                height = view1.getMeasuredHeight() * 5;
            } else {
                height = view1.getMeasuredHeight() * rightList.size();
            }
            popAuthorityWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            // 设置popWindow的显示和消失动画
            popAuthorityWindow.setFocusable(true);
            popAuthorityWindow.setOutsideTouchable(true);
            popAuthorityWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popAuthorityWindow.setOnDismissListener(() -> {
                mBind.ivClassificationType.setSelected(false);
                mBind.tvClassification.setSelected(false);
            });

            popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
            popAuthorityWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
        } else {
            rightSelectPopAdapter.setCurrentSelect(rightType);
            rightSelectPopAdapter.notifyDataSetChanged();
        }
        mBind.ivClassificationType.setSelected(true);
        mBind.tvClassification.setSelected(true);

        // 设置好参数之后再show
        popAuthorityWindow.setFocusable(true);
        popAuthorityWindow.setOutsideTouchable(true);
        popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
        popAuthorityWindow.showAsDropDown(view, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0));
    }

    @Override
    public void onClick(View v) {
        // Every dialog is closed first, so at most one is open after a click.
        dismissDialog();
        switch (v.getId()) {
            case R.id.rlOrgan://区域或者项目
                if (regionRankingDialog == null) {
                    // The dialog is created once and kept. It shows organTypeRespList, the list
                    // that initData refills.
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, organTypeRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Picking an option restarts paging. indexOf gives -1 for a label that
                            // is not in recoveryRateLeft, and -1 is not 0, so that choice then
                            // counts as project type.
                            page = 1;
                            // The type is the option's place among all the options (recoveryRateLeft).
                            satisaxtionRightType = Arrays.asList(getResources().getStringArray(R.array.recoveryRateLeft)).indexOf(leftList.get(position));
                            mBind.tvOrgan.setText(leftList.get(position));
                            getRankingList(true);
                        }
                    });
                    regionRankingDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Clears the header cell's highlight when the dialog closes.
                            mBind.rlOrgan.setSelected(false);
                        }
                    });
                }
                mBind.rlOrgan.setSelected(true);
                regionRankingDialog.show();
                break;
            case R.id.rlPopTvClassification:
                if (comprehensiveRankingDialog == null) {
                    // Shows the rightList instance that the rate-types reply refills in place.
                    comprehensiveRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, rightList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Same effect as the rate-type drop-down: new index and key, first
                            // page, and a reload with a loading indicator.
                            rightType = position;
                            page = 1;
                            key = rightList.get(rightType).getKey();
                            getRankingList(true);
                            mBind.tvClassification.setText(rightList.get(position).getValue());
                        }
                    });
                    comprehensiveRankingDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBind.rlPopTvClassification.setSelected(false);
                        }
                    });
                }
                mBind.rlPopTvClassification.setSelected(true);
                comprehensiveRankingDialog.show();
                break;
            case R.id.btn_refresh:
            // Both retry buttons reload the current page with the current filters and show a
            // loading indicator.
            case R.id.btnReset:
                getRankingList(true);
                break;
            case R.id.rl_startData:
                showStartDataTimeDialog();
                break;
            case R.id.rl_endData:
                showEndDataTimeDialog();
                break;
        }
    }

    //选择开始时间
    public void showStartDataTimeDialog() {
        if (startDateDialog == null) {
            startDateDialog = PopupTopDateDialog.newDialog(getContext(), mBind.llPop)
                    .setDateFormat(true, true, true)
                    .setDateRange(3)
                    .build();
            startDateDialog.setOnDismissListener(() -> {
                mBind.rlStartData.setSelected(false);
            });
        }
        startDateDialog.show(new PopupTopDateDialog.OnDate() {
            @Override
            public void callback(Integer year, Integer month, Integer day) {
                // The picked date becomes text without zero padding, as year年month月day日. The text
                // is shown before the reload, so a begin date later than the end date stays on
                // screen while getRankingList refuses to send.
                String startData = year + "年" + month + "月" + day + "日";
                beginDate = startData;
                mBind.txtStartData.setText(startData);
                getRankingList(true);
            }
        });
        // The cell is highlighted while the picker is open, and the dismiss listener clears it.
        mBind.rlStartData.setSelected(true);
    }

    public void showEndDataTimeDialog() {
        if (endDateDialog == null) {
            endDateDialog = PopupTopDateDialog.newDialog(getContext(), mBind.llPop)
                    .setDateFormat(true, true, true)
                    .setDateRange(3)
                    .build();
            endDateDialog.setOnDismissListener(() -> {
                mBind.rlEndData.setSelected(false);
            });
        }
        endDateDialog.show(new PopupTopDateDialog.OnDate() {
            @Override
            public void callback(Integer year, Integer month, Integer day) {
                // Built the same way as the begin date. A pick earlier than the begin date is
                // shown but not sent.
                String endData = year + "年" + month + "月" + day + "日";
                endDate = endData;
                mBind.txtEndData.setText(endData);
                getRankingList(true);
            }
        });
        mBind.rlEndData.setSelected(true);
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Closes the four dialogs. The drop-down popup windows are not touched here.
        if (regionRankingDialog != null) {
            regionRankingDialog.dismiss();
        }
        if (comprehensiveRankingDialog != null) {
            comprehensiveRankingDialog.dismiss();
        }
        if (startDateDialog!=null){
            startDateDialog.dismiss();
        }
        if (endDateDialog!=null){
            endDateDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("=========", "线上服务 hidden = " + hidden);
        // Hiding the fragment closes any open dialog, so none stays over another page.
        if (hidden) {
            dismissDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same clean-up runs when a pager marks the fragment as not visible to the user.
        if (!isVisibleToUser) {
            dismissDialog();
        }
    }

    @Subscribe
    public void getServiceOnlineDate(EbusServiceOnlineDate ebbus) {
        if (ebbus == null) {
            return;
        }
        if (ebbus.getType() == 0) {
            beginDate = ebbus.getBeginDate();
            endDate = ebbus.getEndDefaltDate();
            mTxtStartData.setText(beginDate);
            mTxtEndData.setText(endDate);
            getRankingList(false);
        }
    }

    /**
     * Finds the first row whose name matches the user's organ name, ignoring case. It marks that
     * row in the adapter and fills the "mine" card with its rank, name, counts and rate followed
     * by "%".
     */
    private void setMyOrganData() {
        // With no rows the card's visibility is left as it was.
        if (serviceOnlineResps == null || serviceOnlineResps.size() == 0) {
            return;
        }
        Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        ServiceOnlineResp rankingListResponse = null;
        for (ServiceOnlineResp data : serviceOnlineResps) {
            if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0) {
                if (data.getName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())) {
                    if (onlineAdapter != null) {
                        onlineAdapter.setCurrent(data.getName());
                    }
                    rankingListResponse = data;
                    break;
                }
            }
        }
        try {
            if (rankingListResponse != null) {
                mBind.llMine.setVisibility(View.VISIBLE);
                mBind.rankingView.setRanking(rankingListResponse.getRank(), "");
                mBind.tvName.setText(rankingListResponse.getName());
                mBind.tvChargeRate.setText(rankingListResponse.getTotalCount());
                mBind.tvChargeRateCly.setText(rankingListResponse.getCount());
                mBind.tvCompletionRate.setText(rankingListResponse.getRate() + "%");
            } else {
                // With no matching row the card is hidden. Any exception while filling it also
                // hides it.
                mBind.llMine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mBind.llMine.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetServiceOnlineRankingListEvent(GetServiceOnlineRankingListEvent event) {
        switch (event.getWhat()) {
            default:
                break;
            case 1:
                // The loading indicator appears only when the fragment is shown to the user and
                // the request asked for one.
                if (getUserVisibleHint() && isVisible() && isShowLoading) {
                    showLoading(getActivity());
                }

                break;
            case 2:
                hideLoading();
                mBind.rankView.stopRefresh();
                mBind.rankView.stopLoadMore();
                // The first page replaces the rows and later pages append, so a refresh drops rows
                // from earlier loads.
                if (page == 1) {
                    serviceOnlineResps.clear();
                }
                ServiceOnlineListResp reponse = event.getArg3();
                if (reponse != null) {
                    if (reponse.getData() != null && reponse.getData().size() > 0) {
                        serviceOnlineResps.addAll(reponse.getData());
                        // Load-more stays on while pages remain. With 4 pages, page 2 keeps it on
                        // and page 4 turns it off. A reply with no rows leaves the setting as it
                        // was.
                        if (page >= reponse.getPages()) {
                            mBind.rankView.setPullLoadEnable(false);
                        } else {
                            mBind.rankView.setPullLoadEnable(true);
                        }
                    }
                    // The header count names regions for type 0 and projects otherwise.
                    if (satisaxtionRightType == 0) {
                        mTxtRankingSum.setText("全国共" + reponse.getRankCount() + "个区域参加排名");
                    } else {
                        mTxtRankingSum.setText("全国共" + reponse.getRankCount() + "个项目参加排名");

                    }
                }
                setMyOrganData();
                onlineAdapter.notifyDataSetChanged();

                // An empty result shows the no-data view and hides the header. Any result hides
                // the error view.
                if (serviceOnlineResps == null || serviceOnlineResps.size() == 0) {
                    mRltNoData.setVisibility(View.VISIBLE);
                    headerView.setVisibility(View.GONE);
                } else {
                    mRltNoData.setVisibility(View.GONE);
                    headerView.setVisibility(View.VISIBLE);
                }

                mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                break;
            // On failure, the error view replaces the list only when there are no rows. Rows from
            // earlier loads stay on screen, and a failed load-more is asked for again next time.
            case 3:
                hideLoading();
                mBind.rankView.stopRefresh();
                mBind.rankView.stopLoadMore();
                if (page > 1) {
                    page--;
                }
                onlineAdapter.notifyDataSetChanged();
                if (serviceOnlineResps == null || serviceOnlineResps.size() == 0) {
                    mRltNoData.setVisibility(View.GONE);
                    headerView.setVisibility(View.GONE);
                    mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                } else {
                    mRltNoData.setVisibility(View.GONE);
                    headerView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetServiceRateTypesEvent(GetServiceRateTypesEvent event) {
        switch (event.getWhat()) {
            default:
                break;
            case 1:
                // Unlike the ranking event, this checks only the user-visible hint and the request
                // flag.
                if (getUserVisibleHint() && isShowLoading) {
                    showLoading(getActivity());
                }
                break;
            case 2:
                hideLoading();
                List<ServiceRateTypesResp> responses = event.getArg3();
                if (responses != null) {
                    // A non-empty reply shows the type selector, chooses the first type and its
                    // key, and starts the first ranking load with a loading indicator. This is
                    // what completes the load that onCreateView begins.
                    if (responses.size() > 0) {
                        mBind.rlPopTvClassification.setVisibility(View.VISIBLE);
                        rightList.clear();
                        rightList.addAll(responses);
                        key = rightList.get(0).getKey();
                        rightList.get(0).setOpt(true);
                        mBind.tvClassification.setText(rightList.get(0).getValue());
                        rightType = 0;
                        getRankingList(true);
                    } else {
                        // An empty reply hides the selector and starts no ranking load, and a null
                        // reply changes nothing.
                        mBind.rlPopTvClassification.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // A failed type request only hides the loading indicator and starts no ranking
                // load.
                hideLoading();
                break;
        }
    }
}
