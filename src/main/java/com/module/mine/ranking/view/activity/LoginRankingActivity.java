/*
 * Shows a three-tab login ranking (weekly, monthly, accumulative) with paged lists, a bottom bar
 * holding the user's own rank, and a summary header. Requests go through LoginRankingModel, and
 * the results return as EventBus events handled on the main thread by the onGet… methods. The
 * shared fields type and page hold the tab and page for the next request. Per-tab page counters,
 * lists and cached self-rank records keep each tab's state when the user switches tabs. Tapping a
 * row's remind button opens a confirm dialog, and its answer event refreshes the adapter of the
 * tab being shown.
 */
package com.module.mine.ranking.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.UIUtil;
import com.base.util.Utils;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineLoginRankingBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.main.bean.TabEntity;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.event.GetMultiOrganizingsListEvent;
import com.module.mine.area.model.AreaModel;
import com.module.mine.login.bean.Account;
import com.module.mine.medal.view.widget.MultiOrganizationDialog;
import com.module.mine.ranking.bean.LoginRankingBriefResp;
import com.module.mine.ranking.bean.LoginRankingListResp;
import com.module.mine.ranking.bean.LoginRankingResp;
import com.module.mine.ranking.event.GetLoginRankingBriefEvent;
import com.module.mine.ranking.event.GetLoginRankingListEvent;
import com.module.mine.ranking.event.GetLoginRankingSelfEvent;
import com.module.mine.ranking.event.PutSelfRankingRemindEvent;
import com.module.mine.ranking.model.LoginRankingModel;
import com.module.mine.ranking.view.adapter.LoginRankingAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/ranking/LoginRankingActivity")
public class LoginRankingActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Sent as the request tag for organization lookups, so onGetMedalRankingListEvent can drop
     * events that carry another tag.
     */
    private static final String TAG = LoginRankingActivity.class.getSimpleName();
    /**
     * Request code for the one-key remind screen; onActivityResult acts only when this code comes
     * back with RESULT_OK.
     */
    private static final int INTENT_ALL_REMIND = 1;

    Account account;

    ActivityMineLoginRankingBinding mBind;
    private View fake_status_bar;
    private ImageView mBack;
    private TextView mTitle;
    private LayoutInflater mInflater;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private List<LoginRankingResp> mWeeklyList = new ArrayList<>();
    private List<LoginRankingResp> mMonthlyList = new ArrayList<>();
    private List<LoginRankingResp> mAccumulativeList = new ArrayList<>();
    private LoginRankingAdapter mWeeklyAdapter;
    private LoginRankingAdapter mMonthlyAdapter;
    private LoginRankingAdapter mAccumulativeAdapter;
    private LoginRankingResp mWeeklyLoginRankingResp;
    private LoginRankingResp mMonthlyLoginRankingResp;
    private LoginRankingResp mAccumulativeLoginRankingResp;
    private XListView mWeeklyListView;
    private XListView mMonthlyListView;
    private XListView mAccumulativeListView;
    private View mWeeklyView;
    private View mMonthlyView;
    private View mAccumulativeView;
    private TextView mWeeklyTxtMorehide;
    private TextView mMonthlyTxtMorehide;
    private TextView mAccumulativeTxtMorehide;


    /**
     * Selected tab: 0 is weekly, 1 is monthly and 2 is accumulative, as set in onTabSelect. Each
     * list and self-rank request uses the value held at call time.
     */
    private int type = 0;
    /**
     * Page sent with the next list request. It is copied from the per-tab counters below, which
     * keep their own values across tab switches.
     */
    private int page = 1;
    private int pagesize = 10;
    private int mWeeklyPage = 1;
    private int mMonthlyPage = 1;
    private int mAccumulativePage = 1;
    /**
     * Set to false when a list request starts and to true when its answer or failure arrives. The
     * accumulative load-more gate reads it.
     */
    private boolean isHttpLoading = false;
    private LoginRankingModel loginRankingModel;
    /**
     * The row whose remind button was last tapped. onPutSelfRankingRemindEvent clears its remind
     * flag after the reminder succeeds.
     */
    private LoginRankingResp loginRankingResp;
    private EditDialog mEditDialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a Context that is not an
     * Activity.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, LoginRankingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding without a parent and handed to the toolbar
        // base class as its center content.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_login_ranking, null, false);
        screenHotTitle = "登录排行榜";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // The model gets the application context, so the model does not hold on to this activity.
        loginRankingModel = new LoginRankingModel(mContext.getApplicationContext());
        // The views and adapters must exist before any request runs, because the answers write
        // straight into them. initData then asks for the brief and self rank, and the first weekly
        // page loads with the loading indicator.
        initUI();
        initData();
        getLoginRankingList(true);
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页",null));
    }


    private void initUI() {
        mInflater = LayoutInflater.from(this);
        // The own-rank bar and the one-key remind button start hidden. The self-rank and brief
        // answers decide later whether to show them.
        mBind.rlMyRanking.setVisibility(View.GONE);
        mBind.ivRemind.setOnClickListener(this);
        mBind.tvOnekeyRemind.setOnClickListener(this);
        mBind.tvOnekeyRemind.setVisibility(View.GONE);
        // Tab order must match the type values used everywhere else: index 0 is weekly, 1 is
        // monthly and 2 is accumulative.
        mTitleList.add(new TabEntity("周榜"));
        mTitleList.add(new TabEntity("月榜"));
        mTitleList.add(new TabEntity("累计"));
        mBind.tabs.setTabData(mTitleList);

        // Each tab gets its own copy of the same list layout, so the three lists can be swapped in
        // and out of rlContainer on their own.
        mWeeklyView = mInflater.inflate(R.layout.layout_mine_ranking_xlistview, null);
        mMonthlyView = mInflater.inflate(R.layout.layout_mine_ranking_xlistview, null);
        mAccumulativeView = mInflater.inflate(R.layout.layout_mine_ranking_xlistview, null);

        View weeklyMorehideView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        View monthlyMorehideView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);
        View accumulativeMorehideView = mInflater.inflate(R.layout.layout_common_list_morehode_view, null);

        mWeeklyTxtMorehide = (TextView) weeklyMorehideView.findViewById(R.id.txt_morehide);
        mMonthlyTxtMorehide = (TextView) monthlyMorehideView.findViewById(R.id.txt_morehide);
        mAccumulativeTxtMorehide = (TextView) accumulativeMorehideView.findViewById(R.id.txt_morehide);
        // The cast requires the footer text's parent in that layout to be a RelativeLayout. The
        // 50dp bottom margin lifts the text above the bottom edge of the list.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWeeklyTxtMorehide.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, UIUtil.dp2px(50.0F));
        mWeeklyTxtMorehide.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mMonthlyTxtMorehide.getLayoutParams();
        layoutParams1.setMargins(0, 0, 0, UIUtil.dp2px(50.0F));
        mMonthlyTxtMorehide.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mAccumulativeTxtMorehide.getLayoutParams();
        layoutParams2.setMargins(0, 0, 0, UIUtil.dp2px(50.0F));
        mAccumulativeTxtMorehide.setLayoutParams(layoutParams2);

        mWeeklyAdapter = new LoginRankingAdapter(this, mWeeklyList);
        mMonthlyAdapter = new LoginRankingAdapter(this, mMonthlyList);
        mAccumulativeAdapter = new LoginRankingAdapter(this, mAccumulativeList);

        // The adapter reports row index i, and the row is read back from the list view at i + 1,
        // since the list's positions include rows ahead of the adapter's own. A null result skips
        // the reminder.
        mWeeklyAdapter.getItemClickListener((i) -> {
            loginRankingResp = (LoginRankingResp) mWeeklyListView.getItemAtPosition(i + 1);//点击标签对应对象
            if (loginRankingResp != null) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮",null));
                putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
            }
        });
        mMonthlyAdapter.getItemClickListener((i) -> {
            loginRankingResp = (LoginRankingResp) mMonthlyListView.getItemAtPosition(i + 1);//点击标签对应对象
            if (loginRankingResp != null) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮",null));
                putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
            }
        });
        mAccumulativeAdapter.getItemClickListener((i) -> {
            loginRankingResp = (LoginRankingResp) mAccumulativeListView.getItemAtPosition(i + 1);//点击标签对应对象
            if (loginRankingResp != null) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮",null));
                putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
            }
        });

        // Pull-to-refresh and load-more are both turned on here; the list answer later turns
        // load-more off once the last page arrives. The footer is added before the adapter is set.
        mWeeklyListView = (XListView) mWeeklyView.findViewById(R.id.xlistview);
        mWeeklyListView.setPullLoadEnable(true);
        mWeeklyListView.setPullRefreshEnable(true);
        mWeeklyListView.loadMoreHide();
        mWeeklyListView.addFooterView(weeklyMorehideView);
        mWeeklyListView.setAdapter(mWeeklyAdapter);
        mWeeklyListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh resets both the shared page and this tab's counter to 1, so the list
                // answer sees page 1 and clears the old rows before it adds new ones.
                page = 1;
                mWeeklyPage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Load-more moves this tab's counter forward and copies it into page. Example:
                // weekly at page 2 sends type 0, page 3, size 10.
                mWeeklyPage++;
                page = mWeeklyPage;
                getLoginRankingList(false);
            }
        }, 0);

        mMonthlyListView = (XListView) mMonthlyView.findViewById(R.id.xlistview);
        mMonthlyListView.setPullLoadEnable(true);
        mMonthlyListView.setPullRefreshEnable(true);
        mMonthlyListView.loadMoreHide();
        mMonthlyListView.addFooterView(monthlyMorehideView);
        mMonthlyListView.setAdapter(mWeeklyAdapter);
        mMonthlyListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                mMonthlyPage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                mMonthlyPage++;
                page = mMonthlyPage;
                getLoginRankingList(false);
            }
        }, 0);

        mAccumulativeListView = (XListView) mAccumulativeView.findViewById(R.id.xlistview);
        mAccumulativeListView.setPullLoadEnable(true);
        mAccumulativeListView.setPullRefreshEnable(true);
        mAccumulativeListView.loadMoreHide();
        mAccumulativeListView.addFooterView(accumulativeMorehideView);
        mAccumulativeListView.setAdapter(mWeeklyAdapter);
        mAccumulativeListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                mAccumulativePage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Accumulative load-more runs only after the previous list request has answered or
                // failed, because isHttpLoading is false while a request is pending.
                if (isHttpLoading) {
                    mAccumulativePage++;
                    page = mAccumulativePage;
                    getLoginRankingList(false);
                }
            }
        }, 0);

        // This is where each list gets its own tab's adapter. The monthly and accumulative lists
        // were bound to the weekly adapter earlier, and these calls replace that.
        mWeeklyListView.setAdapter(mWeeklyAdapter);
        mMonthlyListView.setAdapter(mMonthlyAdapter);
        mAccumulativeListView.setAdapter(mAccumulativeAdapter);

        // The weekly list is shown first, matching the starting type of 0.
        mBind.rlContainer.addView(mWeeklyView);
        mBind.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("=======", "onTabSelect = " + position);
                // Each case sets type and page from that tab's saved counter before any request.
                // The first visit to a tab, when its list is empty, loads the list with the
                // loading indicator and asks for the user's own rank. Later visits reuse the
                // cached self-rank record for the bottom bar.
                switch (position) {
                    case 0:
                        type = 0;
                        page = mWeeklyPage;
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击周榜",null));
                        if (mWeeklyList.size() == 0) {
                            getLoginRankingList(true);
                            loginRankingModel.getSelfLoginRanking(type);
                        } else {
                            if (mWeeklyLoginRankingResp != null)
                                setMyBottomRankingData(mWeeklyLoginRankingResp);
                        }
                        // Only one tab's list view sits in the container at a time, so the old one
                        // is removed before the new one is added.
                        mBind.rlContainer.removeAllViews();
                        mBind.rlContainer.addView(mWeeklyView);
                        break;
                    case 1:
                        type = 1;
                        page = mMonthlyPage;
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击月榜",null));
                        if (mMonthlyList.size() == 0) {
                            getLoginRankingList(true);
                            loginRankingModel.getSelfLoginRanking(type);
                        } else {
                            if (mMonthlyLoginRankingResp != null)
                                setMyBottomRankingData(mMonthlyLoginRankingResp);
                        }
                        mBind.rlContainer.removeAllViews();
                        mBind.rlContainer.addView(mMonthlyView);
                        break;
                    case 2:
                        type = 2;
                        page = mAccumulativePage;
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击累计榜",null));
                        if (mAccumulativeList.size() == 0) {
                            getLoginRankingList(true);
                            loginRankingModel.getSelfLoginRanking(type);
                        } else {
                            if (mAccumulativeLoginRankingResp != null)
                                setMyBottomRankingData(mAccumulativeLoginRankingResp);
                        }
                        mBind.rlContainer.removeAllViews();
                        mBind.rlContainer.addView(mAccumulativeView);
                        break;

                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


    }


    private void initData() {
        // The saved account is read here. The brief answer later reads the organization type of
        // its first organizing.
        account = SharePreferenceHelper.GetAccount(mContext);
        // The brief is requested once with argument 2, whatever tab is shown. The self rank uses
        // the current type, which is 0 at this point.
        loginRankingModel.getLoginRankingBrief(2);
        loginRankingModel.getSelfLoginRanking(type);
    }

    /**
     * flag decides whether the loading indicator shows. It is true for first loads and false for
     * pull gestures, which show their own progress. The request uses whatever type and page hold
     * at call time.
     */
    private void getLoginRankingList(boolean flag) {
        if (flag) {
            showLoading();
        }
        isHttpLoading = false;
        loginRankingModel.getLoginRankingList(type, page, pagesize);
    }


    private void setMyBottomRankingData(LoginRankingResp loginRankingResp) {
        // The bar hides when the record is null or its organization name is empty. Otherwise it
        // shows rank, name, "organization·job" and the count.
        if (loginRankingResp == null || !StringUtils.isNotEmpty(loginRankingResp.getOrganName())) {
            mBind.rlMyRanking.setVisibility(View.GONE);
        } else {
            mBind.rlMyRanking.setVisibility(View.VISIBLE);
            mBind.tvRankingSum.setText(loginRankingResp.getRank());
            mBind.tvName.setText(loginRankingResp.getName());
            mBind.tvJob.setText(loginRankingResp.getOrganName() + "·" + loginRankingResp.getJobName());
            mBind.tvRankingSubtract.setText(loginRankingResp.getCount());

            // An empty photo string is still passed to the image loader, so the header view is
            // reset instead of keeping an earlier picture.
            if (StringUtils.isNotEmpty(loginRankingResp.getPhoto())){
                BeeFrameworkApp.getInstance().lodingImage(loginRankingResp.getPhoto(), mBind.ivHeader);
            }else {
                BeeFrameworkApp.getInstance().lodingImage("", mBind.ivHeader);
            }
            // The rank is compared as text. Only "1", "2" and "3" get a medal image, their own
            // name color and a 20 size for the rank. Any other rank hides the medal, uses the
            // default text color and size 13.
            if (loginRankingResp.getRank().equalsIgnoreCase("1")) {
                mBind.ivHeadPro.setVisibility(View.VISIBLE);
                mBind.ivHeadPro.setImageResource(R.mipmap.mine_medal_loginranking_first);
                mBind.tvName.setTextColor(ContextCompat.getColor(this, R.color.c_FF5262));
                mBind.tvRankingSum.setTextSize(20);
            } else if (loginRankingResp.getRank().equalsIgnoreCase("2")) {
                mBind.ivHeadPro.setVisibility(View.VISIBLE);
                mBind.ivHeadPro.setImageResource(R.mipmap.mine_medal_loginranking_second);
                mBind.tvName.setTextColor(ContextCompat.getColor(this, R.color.c_FFC100));
                mBind.tvRankingSum.setTextSize(20);
            } else if (loginRankingResp.getRank().equalsIgnoreCase("3")) {
                mBind.ivHeadPro.setVisibility(View.VISIBLE);
                mBind.ivHeadPro.setImageResource(R.mipmap.mine_medal_loginranking_three);
                mBind.tvName.setTextColor(ContextCompat.getColor(this, R.color.c_009BFF));
                mBind.tvRankingSum.setTextSize(20);
            } else {
                mBind.ivHeadPro.setVisibility(View.GONE);
                mBind.tvName.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
                mBind.tvRankingSum.setTextSize(13);
            }
        }
    }

    /**
     * 个人提醒
     *
     * @param name
     */
    private void putPersonalRemind(String userId, String name) {
        // One dialog is created and reused. Its listeners and text are set again on every call, so
        // confirm always sends the userId of the latest tap.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("确定要提醒" + name + "吗？");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮-确认提醒",null));
                // Confirming sends the reminder request and closes the dialog. The result comes
                // back through onPutSelfRankingRemindEvent.
                loginRankingModel.putSelfRankingRemind(userId);
                mEditDialog.dismiss();
            }
        });
    }


    private AreaModel areaModel;

    /**
     * The AreaModel is created on first use. The request carries TAG, so the answer event can be
     * matched to this screen.
     */
    public void getMultiOrganizingsList(String organizingsId) {
        if (areaModel == null) {
            areaModel = new AreaModel(mContext.getApplicationContext());
        }
        areaModel.getMultiOrganizingsList(organizingsId, TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRemind:
                startActivity(LoginRemindActivity.makeIntent(mContext));
                break;
            case R.id.tvOnekeyRemind:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-一键提醒按钮",null));
                // Started for a result, so a successful one-key remind can refresh the medal entry
                // when the screen returns.
                startActivityForResult(new Intent(mContext, LoginOneKeyRemindActivity.class), INTENT_ALL_REMIND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the one-key remind request refreshes the main activity's
        // medal entry with argument 1.
        if (requestCode == INTENT_ALL_REMIND && resultCode == Activity.RESULT_OK) {
            BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
        }
    }

    /*****************************************EventBus 通信************************************************/
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalRankingListEvent(GetMultiOrganizingsListEvent event) {
        // Events tagged for other screens are ignored. In this handler, what 1 shows the loader, 2
        // carries the result and 3 only hides the loader.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        MultiOrganzationListResp multiOrganzationListResp = event.getArg3();
                        // The organization dialog opens only when the answer holds at least one
                        // organizing. Its cancel image just dismisses it.
                        if (multiOrganzationListResp.getOrganizings() != null && multiOrganzationListResp.getOrganizings().size() > 0) {
                            MultiOrganizationDialog multiOrganizationDialog = new MultiOrganizationDialog(this, multiOrganzationListResp);
                            multiOrganizationDialog.show();
                            multiOrganizationDialog.img_cancel.setOnClickListener(view -> {
                                multiOrganizationDialog.dismiss();
                            });
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    break;
            }

        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutSelfRankingRemindEvent(PutSelfRankingRemindEvent putSelfRankingRemindEvent) {
        // Only what 2 changes state, and what 3 only hides the loader.
        switch (putSelfRankingRemindEvent.getWhat()) {
            case 1:

                break;
            case 2:
                hideLoading();
                // The flag is cleared on the row last tapped, and only the adapter of the tab
                // being shown is refreshed. The medal entry is then refreshed and the server
                // message is shown in a toast.
                loginRankingResp.setRemindFlag(0);
                if (type == 0) {
                    mWeeklyAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    mMonthlyAdapter.notifyDataSetChanged();
                } else {
                    mAccumulativeAdapter.notifyDataSetChanged();
                }
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
                ToastUtils.showLong(mContext, putSelfRankingRemindEvent.getMessage());
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLoginRankingSelfEvent(GetLoginRankingSelfEvent getLoginRankingSelfEvent) {
        switch (getLoginRankingSelfEvent.getWhat()) {
            case 1:

                break;
            case 2:
                hideLoading();
                // arg1 carries the tab the self rank was asked for. The record is cached for that
                // tab, and the bottom bar updates only if that tab is still shown. Otherwise
                // onTabSelect uses the cache later.
                int selfType = getLoginRankingSelfEvent.getArg1();
                if (getLoginRankingSelfEvent.getArg3() != null) {
                    if (selfType == 0) {
                        mWeeklyLoginRankingResp = getLoginRankingSelfEvent.getArg3();
                        if (selfType == type) setMyBottomRankingData(mWeeklyLoginRankingResp);
                    } else if (selfType == 1) {
                        mMonthlyLoginRankingResp = getLoginRankingSelfEvent.getArg3();
                        if (selfType == type) setMyBottomRankingData(mMonthlyLoginRankingResp);
                    } else {
                        mAccumulativeLoginRankingResp = getLoginRankingSelfEvent.getArg3();
                        if (selfType == type) setMyBottomRankingData(mAccumulativeLoginRankingResp);
                    }
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLoginRankingBriefEvent(GetLoginRankingBriefEvent getLoginRankingBriefEvent) {
        switch (getLoginRankingBriefEvent.getWhat()) {
            case 1:

                break;
            case 2:
                hideLoading();
                if (getLoginRankingBriefEvent.getArg3() != null) {
                    LoginRankingBriefResp briefResp = getLoginRankingBriefEvent.getArg3();
                    // A remind-all privilege of 0 hides the one-key button, and any other value
                    // shows it.
                    if (briefResp.getRemindAllPrivilege() == 0) {
                        mBind.tvOnekeyRemind.setVisibility(View.GONE);
                    } else {
                        mBind.tvOnekeyRemind.setVisibility(View.VISIBLE);
                    }
                    // The first organizing's type picks the wording. Type "3" uses the
                    // headquarters title and text, and any other type uses the regional ones. Both
                    // put the rank and the percent from the brief into the sentence.
                    if (!account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("3")) {
                        mBind.tvRankingTitle.setText("区域排行榜");
                        mBind.tvRankingPro.setText("区域排名第" + briefResp.getRank() + "，超越了" + briefResp.getRate() + "%的伙伴");
                    } else {
                        mBind.tvRankingTitle.setText("总部排行榜");
                        mBind.tvRankingPro.setText("总部排名第" + briefResp.getRank() + "，超越了" + briefResp.getRate() + "%的伙伴");
                    }
                    // Each character of the count string gets its own inflated cell with a 1dp
                    // right margin. Example: a count of "125" adds three cells showing "1", "2"
                    // and "5" to llDayIndex.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = Utils.dp2px(mInflater.getContext(), 1.0F);
                    for (char mchar : briefResp.getCount().toCharArray()) {
                        View subview = mInflater.inflate(R.layout.layout_mine_ranking_day_text, null);
                        TextView mDayIndex = (TextView) subview.findViewById(R.id.txt_day_index);
                        mDayIndex.setText(String.valueOf(mchar));
                        if (briefResp.getCount().toCharArray().length == 0) {
                            mBind.llDayIndex.addView(subview);
                        } else {
                            mBind.llDayIndex.addView(subview, layoutParams);
                        }
                    }


                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLoginRankingListEvent(GetLoginRankingListEvent getLoginRankingListEvent) {
        switch (getLoginRankingListEvent.getWhat()) {
            case 1:

                break;
            case 2:
                hideLoading();
                isHttpLoading = true;
                // type is set to the tab recorded in the response's arg1 while this case runs, and
                // the shown tab is restored at the end. That way the
                // stop-refresh calls, list updates and adapter refresh below target the tab that
                // made the request, not whichever tab is showing now.
                int shownType = type;
                type = getLoginRankingListEvent.getArg1();
                // The page compared below comes from the answering tab's own counter, not from the
                // shared page field. Another tab may have changed page since the request was sent.
                int listPage = type == 0 ? mWeeklyPage : (type == 1 ? mMonthlyPage : mAccumulativePage);
                if (type == 0) {
                    mWeeklyListView.stopRefresh();
                    mWeeklyListView.stopLoadMore();
                } else if (type == 1) {
                    mMonthlyListView.stopRefresh();
                    mMonthlyListView.stopLoadMore();
                } else {
                    mAccumulativeListView.stopRefresh();
                    mAccumulativeListView.stopLoadMore();
                }
                // Rows change only when the code is 0. The stop-refresh calls above and the
                // restoring of type below run for any code.
                if (getLoginRankingListEvent.getCode() == 0) {
//                    arg1标记是哪一个tab页调用的接口
                    if (listPage == 1) {
                        if (type == 0) {
                            mWeeklyList.clear();
                        } else if (type == 1) {
                            mMonthlyList.clear();
                        } else {
                            mAccumulativeList.clear();
                        }
                    }
                    if (getLoginRankingListEvent.getArg3() != null) {
                        LoginRankingListResp listResp = getLoginRankingListEvent.getArg3();
                        if (type == 0) {
                            mWeeklyList.addAll(listResp.getData());
                        } else if (type == 1) {
                            mMonthlyList.addAll(listResp.getData());
                        } else {
                            mAccumulativeList.addAll(listResp.getData());
                        }
                        // Load-more stays on only while pages remain. Example: with 3 pages,
                        // answers for pages 1 and 2 keep it on, and the answer for page 3 turns it
                        // off.
                        if (listPage >= listResp.getPages()) {
                            if (type == 0) {
                                mWeeklyListView.setPullLoadEnable(false);
                            } else if (type == 1) {
                                mMonthlyListView.setPullLoadEnable(false);
                            } else {
                                mAccumulativeListView.setPullLoadEnable(false);
                            }
                        } else {
                            if (type == 0) {
                                mWeeklyListView.setPullLoadEnable(true);
                            } else if (type == 1) {
                                mMonthlyListView.setPullLoadEnable(true);
                            } else {
                                mAccumulativeListView.setPullLoadEnable(true);
                            }
                        }
                    }
                    if (type == 0) {
                        mWeeklyAdapter.notifyDataSetChanged();
                    } else if (type == 1) {
                        mMonthlyAdapter.notifyDataSetChanged();
                    } else {
                        mAccumulativeAdapter.notifyDataSetChanged();
                    }

                    // When the last page is in, or no data came back, each tab's footer text shows
                    // only if that tab has at least 5 rows. Example: 7 rows shows it, and 3 or 0
                    // rows hide it. While more pages remain, all three footers are hidden.
                    if (getLoginRankingListEvent.getArg3() == null || listPage >= getLoginRankingListEvent.getArg3().getPages()) {
                        if (mWeeklyList.size() == 0) {
                            mWeeklyTxtMorehide.setVisibility(View.GONE);
                        } else if (mWeeklyList.size() >= 5) {
                            mWeeklyTxtMorehide.setVisibility(View.VISIBLE);
                        } else {
                            mWeeklyTxtMorehide.setVisibility(View.GONE);
                        }
                        if (mMonthlyList.size() == 0) {
                            mMonthlyTxtMorehide.setVisibility(View.GONE);
                        } else if (mMonthlyList.size() >= 5) {
                            mMonthlyTxtMorehide.setVisibility(View.VISIBLE);
                        } else {
                            mMonthlyTxtMorehide.setVisibility(View.GONE);
                        }
                        if (mAccumulativeList.size() == 0) {
                            mAccumulativeTxtMorehide.setVisibility(View.GONE);
                        } else if (mAccumulativeList.size() >= 5) {
                            mAccumulativeTxtMorehide.setVisibility(View.VISIBLE);
                        } else {
                            mAccumulativeTxtMorehide.setVisibility(View.GONE);
                        }
                    } else {
                        mWeeklyTxtMorehide.setVisibility(View.GONE);
                        mMonthlyTxtMorehide.setVisibility(View.GONE);
                        mAccumulativeTxtMorehide.setVisibility(View.GONE);
                    }

                }
                // Puts back the tab being shown, so later requests and adapter picks follow what
                // the user sees.
                type = shownType;
                break;
            case 3:
                hideLoading();
                // A failure does not say which tab it came from, so all three lists stop their
                // refresh and load-more spinners. isHttpLoading is reopened so a later load-more
                // can run.
                isHttpLoading = true;
                mWeeklyListView.stopRefresh();
                mWeeklyListView.stopLoadMore();
                mMonthlyListView.stopRefresh();
                mMonthlyListView.stopLoadMore();
                mAccumulativeListView.stopRefresh();
                mAccumulativeListView.stopLoadMore();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with the "stop" call in onStop to time how long the screen stays visible. A
        // start is sent on each resume.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页", null), "stop");
    }
}
