/*
 * Shows a ranking list of charge rates that can be filtered by region, by department and by
 * year-month, plus a row for the current user's own entry. onCreateView builds the view once.
 * initData then requests the region list and the department list through HomeRankingModel and
 * picks the default month. Replies come back through the @Subscribe handlers on the main thread,
 * each keyed by a getWhat() code. The department reply triggers the first list load, and each
 * successful list load triggers the current-rate request that fills the own-entry row. The popups
 * change the shared organType, rankType and month fields and reload the list with them.
 */
package com.module.home.ranking.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.base.util.DateUtils;
import com.base.util.UIUtil;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingChargeRateBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.ranking.bean.ChargeListResp;
import com.module.home.ranking.bean.ChargeOrganTypeResp;
import com.module.home.ranking.bean.ChargeRankTypeResp;
import com.module.home.ranking.bean.ChargeRateResp;
import com.module.home.ranking.event.GetChagreRateOrganTypeEvent;
import com.module.home.ranking.event.GetChagreRateRankTypeEvent;
import com.module.home.ranking.event.GetChagreRateRankingListEvent;
import com.module.home.ranking.event.GetCurrentChargeRateEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.ChargeAdapter;
import com.module.home.ranking.view.dialog.PopupTopDateDialog;
import com.module.home.ranking.view.dialog.PopupTopListDialog;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/ranking/ChargeRateFragment")
public class ChargeRateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag constant; the handlers below log under their own literal tags instead.
     */
    private static final String TAG = "ChargeRateFragment";
    private View mView;
    private LayoutInflater mInflater;

    private PopupWindow popuMonthsWindow;

    private HomeRankingModel rankingModel;
    private RelativeLayout mRlRankingNoData;
    private TextView mTxtMoreHide;
    private Button mBtnRefresh;

    private PopupTopListDialog regionRankingDialog;
    private PopupTopListDialog rateRankingDialog;
    private PopupTopDateDialog dateDialog;

    private List<ChargeOrganTypeResp> organTypeRespList = new ArrayList<>();//区域列表
    private List<ChargeRankTypeResp> rankTypeRespList = new ArrayList<>();//部门列表
    private List<ChargeRateResp> chargeRateRespList = new ArrayList<>();//追缴率列表
    private List<Object> rankingList = new ArrayList<>();//列表
    List<String> dateSelect = new ArrayList<>();

    private Account account;

    FragmentHomeRankingChargeRateBinding mBind;

    public boolean isShowFragment = false;

    /**
     * Stays at 1 and is never advanced; with load-more disabled, each request fetches the whole
     * ranking in one page of up to 999 rows.
     */
    private int page = 1;//当前页
    private int pageSize = 999;//每页数量

    int organType;
    int rankType;
    String month;//年份 月份
    /**
     * Set by every loadChargeRateList call and read when the list event with code 1 arrives, to
     * decide whether the loading dialog appears.
     */
    private boolean isShowLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later call reuses it and skips UI and data setup. The
        // statistics event below still fires on every call.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_charge_rate, container, false);
            mView = mBind.getRoot();
            rankingModel = new HomeRankingModel(getActivity());
            // Passing null still makes the root clickable, so taps on empty areas are consumed by
            // this view rather than reaching views beneath it.
            mView.setOnClickListener(null);
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initUI();
            initData();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null));
        return mView;
    }

    private void initUI() {
        mBind.rlAuthority.setOnClickListener(this);
        mBind.rlData.setOnClickListener(this);
        mBind.llRanking.setOnClickListener(this);
        mBind.layoutError.btnReset.setOnClickListener(this);
        mRlRankingNoData = (RelativeLayout) mView.findViewById(R.id.rl_no_data);
        mBtnRefresh = (Button) mView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mBtnRefresh.setOnClickListener(this);

        // The footer is inflated without a parent. The text's layout params come from its own
        // RelativeLayout parent inside that layout, which is why the cast below holds.
        View moreHideView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        mTxtMoreHide = (TextView) moreHideView.findViewById(R.id.txt_morehide);

        RelativeLayout.LayoutParams hideLayoutParams = (RelativeLayout.LayoutParams) mTxtMoreHide.getLayoutParams();
        // Starts with a 75dp bottom margin; the list success handler raises it to 110dp once rows
        // exist.
        hideLayoutParams.setMargins(0, 0, 0, UIUtil.dp2px(75));

        mTxtMoreHide.setLayoutParams(hideLayoutParams);

        // The adapter keeps this same rankingList object. The list handler clears and refills it
        // in place, so notifyDataSetChanged is enough to show new rows.
        chargeAdapter = new ChargeAdapter(getContext(), rankingList);
        mBind.rankView.addFooterView(moreHideView);
        mBind.rankView.setAdapter(chargeAdapter);
        mBind.rankView.setPullLoadEnable(false);//LoadMoreEnabled
        mBind.rankView.setPullRefreshEnable(true);//REFRESH
        mBind.rankView.loadMoreHide();
        // Pull-to-refresh reloads without the loading dialog, since the list shows its own refresh
        // header. onLoadMore does nothing because load-more is disabled above.
        mBind.rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                loadChargeRateList(false);
            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);
    }

    /**
     * 初始数据
     */
    public void initData() {
        // Region and department requests run independently. Only the department reply starts the
        // list load, so if the region reply arrives later, the first list request still carries
        // organType's default 0.
        loadChargeRateOrganType();//区域列表
        loadChargeRateRankType();//部门列表
        loadChargeRateTime();//年月

    }

    /**
     * 区域列表
     */
    private void loadChargeRateOrganType() {
        rankingModel.getChargeRateOrganType();
    }

    /**
     * 部门列表
     */
    private void loadChargeRateRankType() {
        rankingModel.getChargeRateRankType();
    }

    /**
     * 当前年月
     */
    private void loadChargeRateTime() {
        // After the reverse, element 0 is used as the default month. That month string is passed
        // to the server unchanged, dash form included.
        dateSelect = DateUtils.getBetweenTime(3);
        Collections.reverse(dateSelect);
        if (dateSelect != null && dateSelect.size() > 0) {
            month = dateSelect.get(0);
            // Only the label is reformatted. A value like "yyyy-05" becomes "yyyy年05月", and the
            // parse-and-format with pattern "yyyy年M月" turns it into "yyyy年5月". If parsing fails,
            // the unformatted text is shown.
            String currentTime = month.replace("-", "年") + "月";
            try {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年M月");

                Date date1 = sdf1.parse(currentTime);
                currentTime = sdf1.format(date1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBind.tvData.setText(currentTime);
        }

    }

    /**
     * 追缴率排名列表
     */
    private void loadChargeRateList(boolean isShowLoading) {
        // Pull-to-refresh passes false; filter changes, retry buttons and the first load pass
        // true.
        this.isShowLoading = isShowLoading;
        // The result does not come back here; it arrives as a GetChagreRateRankingListEvent
        // handled by onGetChagreRateRankingListEvent.
        rankingModel.getChargeRateRankingList(organType, rankType, month, page, pageSize);
    }


    /**
     * 当前追缴率
     */
    private void loadCurrentChargeRate() {
        // Sends the same filters as the list, so the own-entry row matches the ranking on screen.
        rankingModel.getCurrentChargeRate(organType, rankType, month);
    }

    ChargeAdapter chargeAdapter;

    @Override
    public void onClick(View v) {
        // Any click first closes every open popup, so at most one is open. The popup that was
        // clicked is shown again below.
        dismissDialog();
        switch (v.getId()) {
            case R.id.llRanking://区域排名
            {
                // Each popup is built once, on first use, and kept afterwards. The item listener
                // reads organTypeRespList at click time by position.
                if (regionRankingDialog == null) {
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, organTypeRespList,
                            new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    ChargeOrganTypeResp organTypeResp = organTypeRespList.get(position);
                                    organType = organTypeResp.getOrganType();
                                    loadChargeRateList(true);
                                    mBind.tvRanking.setText(organTypeResp.getName());
                                }
                            });
                    // Clears the selected state set just before show(), so the trigger row is
                    // highlighted only while its popup is open.
                    regionRankingDialog.setOnDismissListener(() -> mBind.llRanking.setSelected(false));
                }
                mBind.llRanking.setSelected(true);
                regionRankingDialog.show();
                break;
            }
            case R.id.rlAuthority://部门排名
                if (rateRankingDialog == null) {
                    rateRankingDialog = PopupTopListDialog.newDialog(getContext(), mBind.llPop, rankTypeRespList,
                            new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    rankType = rankTypeRespList.get(position).getRankType();
                                    loadChargeRateList(true);
                                    mBind.tvAuthority.setText(rankTypeRespList.get(position).getName());
                                }
                            });
                    rateRankingDialog.setOnDismissListener(() -> mBind.rlAuthority.setSelected(false));

                }
                mBind.rlAuthority.setSelected(true);
                rateRankingDialog.show();
                break;
            case R.id.rlData://年月
            {
                if (dateDialog == null) {
                    // Configured to pick year and month only, limited to a 3-month range, matching
                    // the range used for the default month.
                    dateDialog = PopupTopDateDialog.newDialog(getContext(), mBind.llPop)
                            .setDateFormat(true, true, false)
                            .setDateRange(3)
                            .build();
                    dateDialog.setOnDismissListener(() -> mBind.rlData.setSelected(false));
                }
                mBind.rlData.setSelected(true);
                dateDialog.show(new PopupTopDateDialog.OnDate() {
                    @Override
                    public void callback(Integer year, Integer month, Integer day) {
                        // The callback's month parameter shadows the field, hence the qualified
                        // name. The parse-and-format step zero-pads the month: year Y with month 5
                        // gives "Y-5", which becomes "Y-05". If parsing fails, the unpadded text
                        // is kept.
                        ChargeRateFragment.this.month = year + "-" + month;
                        try {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");

                            Date date1 = sdf1.parse(ChargeRateFragment.this.month);
                            ChargeRateFragment.this.month = sdf1.format(date1);
                            Log.e("=============", "month= " + ChargeRateFragment.this.month);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The label uses the unpadded callback values, e.g. "Y年5月", while the
                        // request uses the padded field.
                        String date = year + "年" + month + "月";
                        mBind.tvData.setText(date);
                        mBind.tvData.setSelected(false);
                        loadChargeRateList(true);
                    }
                });
            }
            break;
            // The retry button in the error view and the refresh button in the no-data view both
            // reload with the current filters and the loading dialog.
            case R.id.btnReset:
            case R.id.btn_refresh:
                loadChargeRateList(true);
                break;


        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closes any popup when the fragment is hidden, so it cannot linger over another page.
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Same clean-up when the fragment stops being the visible page, e.g. in a pager.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            dismissDialog();
        }
    }

    public void dismissDialog() {
        if (regionRankingDialog != null) {
            regionRankingDialog.dismiss();
        }
        if (rateRankingDialog != null) {
            rateRankingDialog.dismiss();
        }
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
    }

    /**
     * Only code 2 is acted on; it replaces the region list with the reply's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChagreRateOrganTypeEvent(GetChagreRateOrganTypeEvent event) {
        int nResult = event.getWhat();
        switch (nResult) {
            case 1:
                break;
            case 2:
                organTypeRespList = event.getArg3();
                refreshOrganUI(organTypeRespList);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the first region as the default filter and marks it with setOpt(true) so the popup
     * shows it as chosen. The region selector is made visible only when at least one entry exists.
     * The region label text is not changed here.
     */
    private void refreshOrganUI(List<ChargeOrganTypeResp> organTypeRespList) {
        if (organTypeRespList.size() > 0) {
            mBind.llRanking.setVisibility(View.VISIBLE);
            organType = organTypeRespList.get(0).getOrganType();
            organTypeRespList.get(0).setOpt(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChagreRateRankTypeEvent(GetChagreRateRankTypeEvent event) {
        int nResult = event.getWhat();
        switch (nResult) {
            case 1:
                break;
            case 2:
                rankTypeRespList = event.getArg3();
                refreshRankUI(rankTypeRespList);
                break;
            default:
                break;
        }
    }

    /**
     * The caller passes the field itself, so this.rankTypeRespList and the parameter are the same
     * list. The list load runs even when the list is empty; it then uses whatever rankType already
     * holds, 0 at first.
     */
    private void refreshRankUI(List<ChargeRankTypeResp> rankTypeRespList) {
        if (this.rankTypeRespList != null && this.rankTypeRespList.size() > 0) {
            mBind.tvAuthority.setText(this.rankTypeRespList.get(0).getName());
            rankType = rankTypeRespList.get(0).getRankType();
            rankTypeRespList.get(0).setOpt(true);
        }
        loadChargeRateList(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetChagreRateRankingListEvent(GetChagreRateRankingListEvent event) {

        int nResult = event.getWhat();
        switch (nResult) {
            case 1: {
                // Code 1 shows the loading dialog, 2 delivers the data and 3 shows the error view.
                Log.e("========", "isVisible() = " + isVisible());
                Log.e("========", "getUserVisibleHint() = " + getUserVisibleHint());
                // The dialog appears only when the request asked for it and the fragment is both
                // the user-visible page and currently shown, so background pages stay quiet.
                if ((getUserVisibleHint() && isShowLoading) && isVisible()) {
                    showLoading(getActivity());
                }
            }
            break;
            case 2: {
                // Stops the dialog and both list header/footer animations whichever way the load
                // was started.
                hideLoading();
                mBind.rankView.stopRefresh();
                mBind.rankView.stopLoadMore();
                ChargeListResp listResp = event.getArg3();

                // A null response or null data leaves chargeRateRespList as it was, so the
                // previous rows are shown again.
                if (listResp != null && listResp.getData() != null) {
                    chargeRateRespList = listResp.getData();
                }
                rankingList.clear();
                rankingList.addAll(chargeRateRespList);
                // The adapter is told the organType in effect for these rows before it redraws.
                chargeAdapter.setOrganType(organType);
                chargeAdapter.notifyDataSetChanged();
                // Scrolls back to the first row after each reload, so a filter change always
                // starts at the top.
                mBind.rankView.setSelection(0);
                mBind.layoutError.lltErrorView.setVisibility(View.GONE);
                // An empty result shows the no-data view and hides the footer. Otherwise the
                // footer appears with its margin raised to 110dp.
                if (chargeRateRespList.size() == 0) {
                    mRlRankingNoData.setVisibility(View.VISIBLE);
                    mTxtMoreHide.setVisibility(View.GONE);
                } else {
                    mRlRankingNoData.setVisibility(View.GONE);
                    mTxtMoreHide.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams hideLayoutParams = (RelativeLayout.LayoutParams) mTxtMoreHide.getLayoutParams();
                    hideLayoutParams.setMargins(0, 0, 0, UIUtil.dp2px(110));
                    mTxtMoreHide.setLayoutParams(hideLayoutParams);
                }
                // The current-rate request is chained after a successful list load only, so a
                // failed load leaves the own-entry row as it was.
                loadCurrentChargeRate();

            }
            break;
            case 3: {
                // On failure the error view replaces both the no-data view and the footer. The
                // rows already in the adapter are not cleared.
                mRlRankingNoData.setVisibility(View.GONE);
                mBind.layoutError.lltErrorView.setVisibility(View.VISIBLE);
                mTxtMoreHide.setVisibility(View.GONE);
                hideLoading();
                mBind.rankView.stopRefresh();
            }
            break;
            default:
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCurrentChargeRateEvent(GetCurrentChargeRateEvent event) {
        // Only code 2 is acted on; codes 1 and others are ignored.
        int nResult = event.getWhat();
        switch (nResult) {
            case 1:
                break;
            case 2:
                ChargeRateResp chargeRateResp = event.getArg3();
                if (chargeRateResp != null) {
                    mBind.llMine.setVisibility(View.VISIBLE);
                    // Shows the server's rank index with a trailing "." in the dark text colour.
                    mBind.rankingView.setRanking(chargeRateResp.getIndex(), ".");
                    mBind.rankingView.setRankingTextColor(getContext().getResources().getColor(R.color.color_131313));
                    // For an index above 3 the ranking icon is hidden, so only positions 1 to 3
                    // keep it.
                    if (chargeRateResp.getIndex() > 3) {
                        mBind.rankingView.getIvRanking().setVisibility(View.GONE);
                    }
                    mBind.tvName.setText(chargeRateResp.getName());
                    mBind.tvChargeRate.setText(chargeRateResp.getChargeRate() + "%");
                    mBind.tvChargeRateCly.setText(chargeRateResp.getChargeRateCly() + "%");
                    mBind.tvCompletionRate.setText(chargeRateResp.getCompletionRate() + "%");
                    // Passes the index to the adapter so it can mark that row; -1 in the else
                    // branch clears the mark when there is no own entry.
                    chargeAdapter.setCurrent(chargeRateResp.getIndex());
                    chargeAdapter.notifyDataSetChanged();
                } else {
                    mBind.llMine.setVisibility(View.GONE);
                    chargeAdapter.setCurrent(-1);
                    chargeAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
