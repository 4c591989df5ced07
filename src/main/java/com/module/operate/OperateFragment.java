/*
 * Builds the app's operating screen. A top tab bar swaps one container between three pages: a web
 * page of operating data driven through a JavaScript bridge, a month calendar with the selected
 * day's schedule list, and a pager of six task lists. The first organization of the stored account
 * sets the mode: type "3" drops the web page tab, so the tab indexes used by tabChangeSelect,
 * onClick, zhuGeiIoEventParams and isScheduleTabSelected all shift down by one. currentDate is
 * shared state: day taps, month swipes and resets write it, and list requests and the add-schedule
 * screen read it as a year-month-day string. Requests go through ScheduleModel and come back as
 * EventBus events on the main thread, filtered by TAG, while the web page calls back into the app
 * through JsApi.
 */
package com.module.operate;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.adapter.MyPagerAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.entity.PublicJsNativeResp;
import com.base.model.Constants;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.UIUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.calendar.Utils;
import com.base.view.calendar.component.CalendarAttr;
import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentOperateMainBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.main.bean.TabEntity;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.module.operate.operation.view.activity.OperatingDetailActivity;
import com.module.operate.operation.view.activity.ResourceMapActivity;
import com.module.operate.schedule.bean.SchedulDateResp;
import com.module.operate.schedule.bean.SchedulResp;
import com.module.operate.schedule.event.GetEventsDateByUserIdEvent;
import com.module.operate.schedule.event.GetScheduleListEvent;
import com.module.operate.schedule.model.ScheduleModel;
import com.module.operate.schedule.view.activity.ScheduleAddActivity;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.schedule.view.adapter.ScheduleAdapter;
import com.module.operate.task.view.activity.TaskAddActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.operate.task.view.fragment.TaskCancelFragment;
import com.module.operate.task.view.fragment.TaskFinishedFragment;
import com.module.operate.task.view.fragment.TaskFollowFragment;
import com.module.operate.task.view.fragment.TaskImplementFragment;
import com.module.operate.task.view.fragment.TaskMyCreateFragment;
import com.module.operate.task.view.fragment.TaskNotFinishedFragment;
import com.module.operate.task.view.widget.CustomDayView;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Registered under a router path so it can be looked up by that path. It implements
 * OnClickListener so the refresh button and both add buttons share one onClick.
 */
@Route(path = "/operate/OperateFragment")
public class OperateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Serves as the log tag and as the request tag passed to ScheduleModel. Both event handlers
     * ignore any event whose request tag differs.
     */
    private static final String TAG = "OperateFragment";
    /**
     * One request code serves both the schedule-detail and task-detail screens, so
     * onActivityResult treats their results the same way.
     */
    private static final int INTENT_SCHEDULEDETAILS = 1;
    /**
     * Request code for the add-schedule screen. An OK result reloads both the marked dates and the
     * day's list.
     */
    private static final int INTENT_ADD_SCHEDUL = 4;
    /**
     * Binding for the main layout. It holds the tab bar, the title, the month and year labels, the
     * add button, and the container whose single child is swapped for each tab.
     */
    FragmentOperateMainBinding mBind;
    /**
     * Stored account, read once in initUI. Its first organization sets the mode there, and onClick
     * checks it again.
     */
    Account account;
    private LayoutInflater mInflater;
    /**
     * Root view cached across onCreateView calls, so the view tree is built and wired only on the
     * first call.
     */
    private View mView;
    /**
     * Top tab titles: two entries in department mode and three otherwise. initTabItem builds one
     * tab per entry.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<CustomTabEntity>();
    /**
     * Page that holds the operating-data web view, its progress bar and the load-error layout.
     */
    private View mManageDataView;
    /**
     * Bridge web view. It is set up even in department mode, where its page is never shown, so
     * tabChangeSelect can always pause it.
     */
    private DWebView mWebviewOperating;

    //无数据布局
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnRefresh;
    private ProgressBar mProgessBar;
    /**
     * Page that holds the task tab strip and its ViewPager.
     */
    private View mEliminateTaskView;
    private CoordinatorLayout content;
    private MonthPager monthPager;
    private MyPagerAdapter mPageAdapter;
    /**
     * Calendars the month adapter currently pages through. The list is refreshed on every page
     * change.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Index of the last selected month page. It starts at the pager's index for today.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Rows of the day's schedule list. A single null entry stands for "no rows": it is added at
     * start-up and again whenever a refresh or removal empties the list, and the item click skips
     * it.
     */
    private List<SchedulResp> schedulResps = new ArrayList<>();
    private ScheduleAdapter scheduleAdapter;
    private ScheduleModel scheduleModel;
    /**
     * Marked calendar days, keyed as unpadded yyyy-M-d strings, each with the value "0". The same
     * map is handed to the calendar adapter and refilled by the marked-dates handler.
     */
    private HashMap<String, String> markData = new HashMap<>();
    /**
     * Selected day. initCurrentDate resets it to a new CalendarDate, and day taps and month swipes
     * replace it. List requests and the add-schedule screen read it.
     */
    private CalendarDate currentDate;
    /**
     * Set to true only by refreshMonthPager, and only when that method runs on the schedule tab.
     */
    public boolean initiated = false;
    private RecyclerView rvToDoList;
    /**
     * Set by showErrorPage and cleared before each reload. While it is true, onPageFinished keeps
     * the web view hidden.
     */
    private boolean isError = false;
    /**
     * True between onPageStarted and onPageFinished of the data page.
     */
    private boolean webViewisLoading = false;
    private SlidingTabLayout mTaskTabLayout;
    private List<String> mTaskTitleList = new ArrayList<>();
    private TaskMyCreateFragment mTaskMyCreateFragment;
    private TaskFollowFragment mTaskFollowFragment;
    private TaskFinishedFragment mTaskFinishedFragment;
    private TaskCancelFragment mTaskCancelFragment;
    private TaskNotFinishedFragment mTaskNotFinishedFragment;
    private TaskImplementFragment mTaskImplementFragment;
    private ViewPager mViewPagerRanking;
    /**
     * Task pages in the same order as mTaskTitleList. The pager adapter pairs pages and titles by
     * index.
     */
    private ArrayList<Fragment> mTaskFragments = new ArrayList<>();
    private View mScheduleView;
    /**
     * Row last clicked in the schedule list. After an OK result, onActivityResult removes this row
     * from the list.
     */
    private SchedulResp mSchedulResp;

    /**
     * False until the first successful marked-dates reply. That reply rebuilds the month pager
     * once; later replies only redraw it.
     */
    private boolean isUpdateSchend = false;
    /**
     * True when the first organization's type is "3". The tab bar then has no operating-data tab.
     */
    boolean isFromDepart = false;
    /**
     * Tab position whose stay timer was started last (0, 1 or 2). It starts at 0 and is updated
     * only by zhuGeiIoEventParams.
     */
    private int zhuGeiIoTimeIndex;

    /**
     * Builds everything on the first call only, in the order the helpers need: initUI inflates the
     * three pages, and only then can initManageView, initScheduleView and initTaskData look up
     * views inside them. Data is fetched only for a logged-in user. The enter event and the start
     * of the data page's stay timer are sent on every call, including calls that reuse the cached
     * view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            this.mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_operate_main, container, false);
            StatusBarAdapter.updateStatusHeight(getActivity(), mBind.fakeStatusBar, null);
            mView = mBind.getRoot();
            // The model must exist before unifyHttp runs, because unifyHttp sends both schedule
            // requests through it.
            scheduleModel = new ScheduleModel(getActivity());
            initUI();
            initManageView();
            initScheduleView();
            initTaskData();
            if (SharePreferenceHelper.IsLogin(getActivity())) {
                unifyHttp(true);
            }
            changeBar();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null));
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "start");
        return mView;
    }

    /**
     * Inflates the three pages, picks the mode and builds the top tabs. The first tab's page is
     * added to the container directly here. The tab listener is attached only after initTabItem,
     * so the automatic selection of the first added tab never reaches tabChangeSelect.
     */
    private void initUI() {
        mBind.btnAddProject.setOnClickListener(this);
        mTitleList.clear();
        mManageDataView = mInflater.inflate(R.layout.layout_operate_manage_data_h5_view, null);
        mScheduleView = mInflater.inflate(R.layout.layout_operaate_schedule_view, null);
        mEliminateTaskView = mInflater.inflate(R.layout.layout_operate_ranking_view, null);
        account = SharePreferenceHelper.GetAccount(getActivity().getApplicationContext());
        List<OrganizingsResp> organizings = account.getOrganizings();
        // Only the first organization of the account decides the mode.
        OrganizingsResp organizingsResp = organizings.get(0);
        // Type "3", compared ignoring case: the schedule page is shown first and the add button
        // keeps its layout visibility. Otherwise the data page comes first and the add button is
        // hidden, because that page has nothing to add.
        if (organizingsResp.getOrganType().equalsIgnoreCase("3")) {
            isFromDepart = true;
            mBind.tvTitle.setText("日程管理");
            mBind.rlContainer.addView(mScheduleView);
        } else {
            isFromDepart = false;
            mTitleList.add(new TabEntity("运营数据"));
            mBind.tvTitle.setText("运营数据");
            mBind.rlContainer.addView(mManageDataView);
            mBind.btnAddProject.setVisibility(View.GONE);
        }
        // Both modes end with the schedule and task tabs, which gives two tabs in department mode
        // and three otherwise.
        mTitleList.add(new TabEntity("日程管理"));
        mTitleList.add(new TabEntity("销项管理"));
        initTabItem();

        // The tab text is restyled by hand because each tab uses a custom TextView: the selected
        // tab gets 18 sp dark text, unselected tabs 14 sp grey. After the page swap, the stay
        // timers are updated for the new tab.
        mBind.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on initTabItem giving every tab a TextView as its custom view.
                TextView tabSelected = (TextView) tab.getCustomView();
                tabSelected.setTextColor(0xff131313);
                tabSelected.setTextSize(18);
                tabChangeSelect(tab.getPosition());
                zhuGeiIoEventParams();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabUnSelected = (TextView) tab.getCustomView();
                tabUnSelected.setTextSize(14);
                tabUnSelected.setTextColor(0xff6A7388);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void changeBar() {
        //在透明状态栏的模式下改变statusbar的黑白模式
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        StatusBarUtil.setLightMode(getActivity());
    }

    /**
     * Leaving the fragment runs the timer update while the same tab is still selected. The stored
     * index then equals the tab, so only that tab's timer is stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        zhuGeiIoEventParams();
    }

    /**
     * Clears the tab bar and adds one tab per title. Each tab uses a bottom-aligned TextView
     * padded 10 dp from the bottom. Tab 0 gets the selected style here because the listener that
     * normally applies it is not attached yet.
     */
    private void initTabItem() {
        mBind.tabs.removeAllTabs();
        for (int i = 0; i < mTitleList.size(); i++) {
            TabLayout.Tab tab = mBind.tabs.newTab();
            TextView tabbTextView = new TextView(getContext());
            tabbTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabbTextView.setText(mTitleList.get(i).getTabTitle());
            tabbTextView.setTextSize(14);
            tabbTextView.setTextColor(getResources().getColor(R.color.color_6A7388));
            tabbTextView.setGravity(Gravity.BOTTOM);
            tabbTextView.setPadding(0, 0, 0, UIUtil.dp2px(10));
            if (i == 0) {
                tabbTextView.setTextSize(18);
                tabbTextView.setTextColor(getResources().getColor(R.color.color_131313));

            }
            tab.setCustomView(tabbTextView);
            mBind.tabs.addTab(tab);
        }
    }

    /**
     * Swaps the container's only child to the page of the chosen tab and sets the title, date
     * header and add button to match. Every branch first reports a screen-shot entry and a click
     * event. Leaving the data page pauses the web view and returning to it resumes it. Opening the
     * schedule page resets the day and header without fetching the list again.
     */
    private void tabChangeSelect(int selectedTabPosition) {
        // Department mode: tab 0 is the schedule page and tab 1 the task page. The return keeps
        // the three-tab switch below from running.
        if (isFromDepart) {
            switch (selectedTabPosition) {
                case 0:
                    BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "日程");
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null));
                    mBind.rlContainer.removeAllViews();
                    mBind.rlContainer.addView(mScheduleView);
                    initCurrentDate(false, false);
                    mBind.tvTitle.setVisibility(View.GONE);
                    mBind.rlChoiceData.setVisibility(View.VISIBLE);
                    mBind.btnAddProject.setVisibility(View.VISIBLE);
                    mWebviewOperating.onPause();
                    break;
                case 1:
                    BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "销项管理");
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null));
                    mBind.rlContainer.removeAllViews();
                    mBind.rlContainer.addView(mEliminateTaskView);
                    mBind.tvTitle.setText("销项管理");
                    mBind.tvTitle.setVisibility(View.VISIBLE);
                    mBind.rlChoiceData.setVisibility(View.GONE);
                    mBind.btnAddProject.setVisibility(View.VISIBLE);
                    mWebviewOperating.onPause();
                    break;
            }
            return;
        }
        switch (selectedTabPosition) {
            case 0:
                BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "运营");
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null));
                mBind.rlContainer.removeAllViews();
                mBind.rlContainer.addView(mManageDataView);
                mWebviewOperating.onResume();
                mBind.tvTitle.setText("运营数据");
                mBind.tvTitle.setVisibility(View.VISIBLE);
                mBind.rlChoiceData.setVisibility(View.GONE);
                mBind.btnAddProject.setVisibility(View.GONE);
                break;
            case 1:
                BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "日程");
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null));
                mBind.rlContainer.removeAllViews();
                mBind.rlContainer.addView(mScheduleView);
                initCurrentDate(false, false);
                mBind.tvTitle.setVisibility(View.GONE);
                mBind.rlChoiceData.setVisibility(View.VISIBLE);
                mBind.btnAddProject.setVisibility(View.VISIBLE);
                mWebviewOperating.onPause();
                break;
            case 2:
                BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "销项管理");
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null));
                mBind.rlContainer.removeAllViews();
                mBind.rlContainer.addView(mEliminateTaskView);
                mBind.tvTitle.setText("销项管理");
                mBind.tvTitle.setVisibility(View.VISIBLE);
                mBind.rlChoiceData.setVisibility(View.GONE);
                mBind.btnAddProject.setVisibility(View.VISIBLE);
                mWebviewOperating.onPause();
                break;
        }
    }

    /**
     * Updates the stay timers from the selected tab and zhuGeiIoTimeIndex, then stores the tab
     * position. When the stored index differs from the tab, it sends a start for one label and a
     * stop for a label chosen by the old index. When they match, it sends only a stop. Example in
     * three-tab mode: going from tab 0 to tab 2 starts the label tabChangeSelect sends for tab 2,
     * stops the label it sends for tab 0, and stores 2.
     */
    private void zhuGeiIoEventParams() {
        int selectedTabPosition = mBind.tabs.getSelectedTabPosition();
        if (isFromDepart) {
            if (selectedTabPosition == 0) {
                if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 0;
            } else if (selectedTabPosition == 1) {
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 1;
            }
        } else {
            if (selectedTabPosition == 0) {
                if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 0;
            } else if (selectedTabPosition == 1) {
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 1;
            } else if (selectedTabPosition == 2) {
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 2;
            }
        }

    }


    /**
     * Full refresh. It resets the day, reloads that day's list, reloads the marked dates and loads
     * the data page's URL from the start. isShowLoading only controls the dialog for the list
     * request.
     */
    public void unifyHttp(boolean isShowLoading) {
        initCurrentDate(true, isShowLoading);
        scheduleModel.getEventsDateByUserId(TAG);
        if (mWebviewOperating != null) {
            mWebviewOperating.loadUrl(Constants.operating_url);
        }
    }

    /**
     * Clears isError before the reload, so onPageFinished can show the web view again if the page
     * now loads.
     */
    public void reLoadWeb() {
        if (mWebviewOperating != null) {
            isError = false;
            mWebviewOperating.reload();
        }

    }


    /**
     * Creates the six task pages and their titles in matching order and binds them to the task
     * pager and its tab strip.
     */
    private void initTaskData() {
        mTaskNotFinishedFragment = new TaskNotFinishedFragment();
        mTaskFinishedFragment = new TaskFinishedFragment();
        mTaskCancelFragment = new TaskCancelFragment();
        mTaskMyCreateFragment = new TaskMyCreateFragment();
        mTaskImplementFragment = new TaskImplementFragment();
        mTaskFollowFragment = new TaskFollowFragment();
        mTaskFragments.add(mTaskNotFinishedFragment);
        mTaskFragments.add(mTaskFinishedFragment);
        mTaskFragments.add(mTaskCancelFragment);
        mTaskFragments.add(mTaskMyCreateFragment);
        mTaskFragments.add(mTaskImplementFragment);
        mTaskFragments.add(mTaskFollowFragment);
        mTaskTitleList.add("未完成");
        mTaskTitleList.add("已完成");
        mTaskTitleList.add("已取消");
        mTaskTitleList.add("我发出的");
        mTaskTitleList.add("我执行的");
        mTaskTitleList.add("我关注的");
        mViewPagerRanking = (ViewPager) mEliminateTaskView.findViewById(R.id.viewpager_ranking);
        // A limit of 6 covers the largest distance between any two of the six pages (5), so every
        // task page stays alive once it has been created.
        mViewPagerRanking.setOffscreenPageLimit(6);
        // The child fragment manager makes the task pages belong to this fragment.
        mPageAdapter = new MyPagerAdapter(getChildFragmentManager(),
                mTaskFragments, mTaskTitleList);
        mViewPagerRanking.setAdapter(mPageAdapter);
        mTaskTabLayout = (SlidingTabLayout) mEliminateTaskView.findViewById(R.id.ranking_tabs);
        mTaskTabLayout.setTabSpaceEqual(false);
        mTaskTabLayout.setViewPager(mViewPagerRanking);
        // Only reports which task page was chosen. The tab strip already switches the pager
        // itself.
        mTaskTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskNotFinishedFragment", "未完成");
                        break;
                    case 1:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskFinishedFragment", "已完成");
                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskCancelFragment", "已取消");
                        break;
                    case 3:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskMyCreateFragment", "我发出的");
                        break;
                    case 4:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskImplementFragment", "我执行的");
                        break;
                    case 5:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("TaskFollowFragment", "我关注的");
                        break;
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Finds the calendar and list views, seeds the list with its null placeholder, builds the
     * calendar adapter, wires the list and its clicks, and sets up the month pager last.
     * initCalendarView must come before initMonthPager, which hands calendarAdapter to the pager.
     */
    private void initScheduleView() {
        content = (CoordinatorLayout) mScheduleView.findViewById(com.evlenor.router.R.id.content);
        monthPager = (MonthPager) mScheduleView.findViewById(R.id.calendar_view);
        // The month view is fixed at 270 dp, converted to pixels for this screen.
        monthPager.setViewHeight(Utils.dpi2px(getActivity(), 270));
        rvToDoList = (RecyclerView) mScheduleView.findViewById(R.id.list);
        rvToDoList.setHasFixedSize(true);

        // The null placeholder goes in before the adapter is built, so the adapter never starts
        // with an empty list.
        schedulResps.add(null);
        initCalendarView();
        Log.e("ldf", "OnCreated");
        scheduleAdapter = new ScheduleAdapter(getActivity(), schedulResps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvToDoList.setLayoutManager(layoutManager);
        rvToDoList.setAdapter(scheduleAdapter);

        // The header row opens the add-schedule flow; the position is ignored.
        scheduleAdapter.headerItemClick(position -> IntentAddSchedule());
        scheduleAdapter.itemClick(position -> {
            mSchedulResp = schedulResps.get(position);
            // The null placeholder row has no data, so clicking it does nothing.
            if (mSchedulResp != null) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("日程名称", mSchedulResp.getScheduleContent());
                    // For a value laid out as yyyy-MM-dd HH:mm:ss, substring(11, 16) takes
                    // characters 11 to 15, which is the HH:mm part.
                    String startTime = mSchedulResp.getBeginDate().substring(11, 16);
                    String endTime = mSchedulResp.getEndDate().substring(11, 16);
                    jsonObject.put("日程时间", startTime + "-" + endTime);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // 运营-日程管理-点击已创建日程
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击已创建日程", jsonObject));

                // Type 1 opens schedule details keyed by eventid, and type 2 opens task details
                // keyed by taskId. Any other type opens nothing. Both screens use the same request
                // code.
                if (mSchedulResp.getType() == 1) {
                    Intent intent = new Intent(getActivity(), ScheduleDetailsActivity.class);
                    intent.putExtra("eventid", mSchedulResp.getId());
                    startActivityForResult(intent, INTENT_SCHEDULEDETAILS);
                } else if (mSchedulResp.getType() == 2) {
                    Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                    intent.putExtra("taskId", mSchedulResp.getId());
                    startActivityForResult(intent, INTENT_SCHEDULEDETAILS);
                }

            }

        });
        initMonthPager();
    }

    /*
     *跳转添加日程页面
     */
    private void IntentAddSchedule() {
        // The click is logged before the getApplyStatus check, so it is recorded even when that
        // check returns true and nothing opens.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("日期", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // 运营-日程管理-点击创建日程
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击创建日程", jsonObject));
        if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
            return;
        }
        Intent intent = new Intent(getActivity(), ScheduleAddActivity.class);
        // The begin date is passed as unpadded year-month-day; for example, month 3 and day 7 end
        // in -3-7.
        intent.putExtra("benginDate", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        startActivityForResult(intent, INTENT_ADD_SCHEDUL);
    }


    /**
     * Requests the list for currentDate in unpadded year-month-day form. The reply arrives in
     * onGetScheduleListEvent, which also hides the dialog shown here.
     */
    private void getScheduleList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading(getActivity());
        }
        String startTime = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        scheduleModel.getScheduleList(startTime, TAG);
    }


    /**
     * btn_refresh hides the error layout, clears isError and reloads the web page. Both add
     * buttons act on the selected tab: the schedule tab opens the add-schedule flow, the task tab
     * opens task creation, and any other tab does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                mRlNodataView.setVisibility(View.GONE);
                isError = false;
                mWebviewOperating.reload();
                break;
            case R.id.btnAddProject:
            case R.id.btn_guide_add:
                // The mode is read again from the first organization instead of from isFromDepart.
                OrganizingsResp organizingsResp = account.getOrganizings().get(0);
                if (organizingsResp.getOrganType().equals("3")) {
                    if (mBind.tabs.getSelectedTabPosition() == 0) {
                        IntentAddSchedule();
                    } else if (mBind.tabs.getSelectedTabPosition() == 1) {
                        startActivity(new Intent(getActivity(), TaskAddActivity.class));
                    }
                } else {
                    if (mBind.tabs.getSelectedTabPosition() == 1) {
                        IntentAddSchedule();
                    } else if (mBind.tabs.getSelectedTabPosition() == 2) {
                        startActivity(new Intent(getActivity(), TaskAddActivity.class));
                    }
                }

                break;

        }
    }


    /** The schedule tab is tab 0 in department mode, which has no data tab, and tab 1 otherwise. */
    private boolean isScheduleTabSelected() {
        return mBind.tabs.getSelectedTabPosition() == (isFromDepart ? 0 : 1);
    }

    /**
     * Resets the selection to today. The header labels are written only when the schedule tab is
     * selected.
     */
    private void initCurrentDate(boolean isgetScheduleList, boolean isShowLoading) {
        currentDate = new CalendarDate();
        if (isScheduleTabSelected()) {
            mBind.tvMonth.setText(currentDate.getMonth() + "");
            mBind.tvYear.setText(currentDate.getYear() + "");
        }
        // Tab switches pass false, so only the day and labels are reset. unifyHttp passes true so
        // the list is fetched as well.
        if (isgetScheduleList) {
            getScheduleList(isShowLoading);
        }
    }

    /**
     * initListener must run first, because the adapter receives onSelectDateListener when it is
     * constructed. Weeks start on Sunday and each cell uses a custom day view. A change of
     * calendar type scrolls the list back to its first row. markData is attached here and refilled
     * by the marked-dates handler.
     */
    private void initCalendarView() {
        initListener();
        CustomDayView customDayView = new CustomDayView(getActivity(), R.layout.layout_operate_operation_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getActivity(), onSelectDateListener, CalendarAttr.CalendarType.MONTH
                , CalendarAttr.WeekArrayType.Sunday, customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                rvToDoList.scrollToPosition(0);
            }
        });
        calendarAdapter.setMarkData(markData);
    }

    /**
     * Tapping a day selects it and reloads its list. Tapping a day that belongs to another month
     * moves the pager by the given offset.
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);

            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        // Labels are updated only on the schedule tab, as in initCurrentDate. The list is always
        // fetched again, without the loading dialog.
        if (isScheduleTabSelected()) {
            mBind.tvMonth.setText(currentDate.getMonth() + "");
            mBind.tvYear.setText(currentDate.getYear() + "");
        }
        getScheduleList(false);
    }

    /**
     * Attaches the calendar adapter, jumps to today's page and fades pages as they slide. Alpha is
     * sqrt(1 - |position|): the centred page (0) is opaque, a half-shifted page (0.5) is about
     * 0.71, and a page one full width away (1) is invisible. It runs again on the first
     * marked-dates reply, which attaches the adapter anew.
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, (page, position) -> page.setAlpha((float) Math.sqrt(1 - Math.abs(position))));
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is mapped onto the adapter's calendars with a modulo; with three
                // calendars, page 7 uses 7 % 3 = 1. That calendar's seed date becomes currentDate,
                // but the list is not fetched until a day is tapped.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(
                            position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    if (isScheduleTabSelected()) {
                        mBind.tvMonth.setText(currentDate.getMonth() + "");
                        mBind.tvYear.setText(currentDate.getYear() + "");
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * On the schedule tab, redraws the calendar around a new CalendarDate and sets initiated. The
     * labels show currentDate, which this method leaves unchanged.
     */
    public void refreshMonthPager() {
        if (isScheduleTabSelected()) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            mBind.tvMonth.setText(currentDate.getMonth() + "");
            mBind.tvYear.setText(currentDate.getYear() + "");
            initiated = true;
        }
    }

    /**
     * Sets up the data page: the load-error layout with its refresh button, and the bridge web
     * view. Network images stay blocked until a page finishes without an error, so images do not
     * hold back the page text. JsApi is registered so the page can call into the app.
     */
    private void initManageView() {
        //无数据布局
        mRlNodataView = (RelativeLayout) mManageDataView.findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) mManageDataView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("页面加载失败");
        mImageNoData = (ImageView) mManageDataView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        mBtnRefresh = (Button) mManageDataView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mProgessBar = (ProgressBar) mManageDataView.findViewById(R.id.progress_bar);
        mWebviewOperating = (DWebView) mManageDataView.findViewById(R.id.webview_operating);
        // Returning true consumes every long press, so the web view's own long-press handling
        // never runs.
        mWebviewOperating.setOnLongClickListener(view -> true);
        mWebviewOperating.addJavascriptObject(new JsApi(), "");
        mWebviewOperating.getSettings().setBlockNetworkImage(true);
        mWebviewOperating.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webViewisLoading = true;
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 接收 Web 页面的错误信息
             * @param view WebView
             * @param errorCode 错误代码
             * @param description 错误描述
             * @param failingUrl 失败 Url
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API level M the request-based overload below also fires. Returning here
                // leaves error handling to that overload, which ignores subresource failures.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorPage();
            }

            /**
             *
             * 系统版本 >=6.0 处理WebView 请求的错误页面
             * @param view
             * @param request
             * @param error
             */

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) { // 判断是否是主页面的请求
                    showErrorPage();
                }
            }

            /**
             * 页面加载完成
             * @param view view
             * @param url url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Images are unblocked and the view is shown only when no error was flagged during
                // this load. After an error, the view stays hidden behind the error layout.
                webViewisLoading = false;
                if (!isError) {
                    mWebviewOperating.getSettings().setBlockNetworkImage(false);
                    mWebviewOperating.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);

            }
        });
        mWebviewOperating.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //判断网页出现的错误及显示
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

            /**
             * 页面加载进度
             * @param view view
             * @param newProgress newProgress
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden. Any lower value shows the bar and hides the error
                // layout, so a reload clears the error view as soon as progress is reported.
                if (newProgress == 100) {
                    // 网页加载完毕
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            /**
             * 接收 Console 消息，相当于接收 JS 中的 console.log 方法
             * @param message 消息内容
             * @param lineNumber 行号
             * @param sourceID 来源
             */
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.d("webview", message + " -- From line " + lineNumber + " of " + sourceID);
            }


        });
    }

    /**
     * 显示加载错误页面
     * 这里通过隐藏WebView，显示加载错误的布局
     */

    private void showErrorPage() {

        // isError also stops onPageFinished from showing the web view again for this load.
        isError = true;
        mRlNodataView.setVisibility(View.VISIBLE);
        mWebviewOperating.setVisibility(View.GONE);
    }

    /**
     * Only the two request codes are handled. An OK from a detail screen removes the clicked row
     * locally instead of reloading the list, puts the placeholder back if the list empties, and
     * reloads the marks. An OK from the add screen reloads the marks and the list and calls
     * getMedalEntry(1). A cancel from a detail screen reloads the day's list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                // remove drops the first entry equal to the clicked row.
                schedulResps.remove(mSchedulResp);
                if (schedulResps.size() == 0) {
                    schedulResps.add(null);
                }
                scheduleAdapter.refreshData(schedulResps);
                scheduleModel.getEventsDateByUserId(TAG);
            } else if (requestCode == INTENT_ADD_SCHEDUL) {
                scheduleModel.getEventsDateByUserId(TAG);
                getScheduleList(false);
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                getScheduleList(false);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * The web view's child views are removed and the web view destroyed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (null != mWebviewOperating) {
            mWebviewOperating.removeAllViews();
            mWebviewOperating.destroy();
        }
        super.onDestroy();


    }

    /**
     * Handles list replies that carry TAG. what 1 shows the dialog, 2 replaces the rows with the
     * reply, and 3 shows the error text in a toast. A null or empty reply leaves only the
     * placeholder, so the adapter always has at least one entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetScheduleListEvent(GetScheduleListEvent event) {

        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading(getActivity());
                    break;
                case 2:
                    hideLoading();
                    schedulResps.clear();
                    List<SchedulResp> scheduleResps = event.getArg3();
                    if (scheduleResps != null) {
                        schedulResps.addAll(scheduleResps);
                    }
                    if (schedulResps.size() == 0) {
                        schedulResps.add(null);
                    }
                    scheduleAdapter.refreshData(schedulResps);
                    break;
                case 3:
                    hideLoading();
                    CharSequence errorMessage = event.getArg4();
                    ToastUtils.showLong(getActivity(), errorMessage);
                    break;

            }
        }
    }

    /**
     * Handles marked-date replies that carry TAG. what 1 and 3 behave as in the list handler, and
     * 2 rebuilds markData and redraws the calendar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventsDateByUserIdEvent(GetEventsDateByUserIdEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading(getActivity());
                    break;
                case 2:
                    hideLoading();

                    markData.clear();
                    List<SchedulDateResp> schedulDateResps = event.getArg3();
                    if (schedulDateResps != null) {
                        for (SchedulDateResp schedulDateResp : schedulDateResps) {
                            // Each date is parsed as yyyy-MM-dd and written again as yyyy-M-d to
                            // match the unpadded key form; month 03 and day 07 become -3-7.
                            String date = DateUtils.phpToString("" + DateUtils.phpToStemp("" + schedulDateResp.getDate(), "yyyy-MM-dd"), "yyyy-M-d");
                            markData.put(date, "0");

                        }
                        calendarAdapter.setMarkData(markData);
                    }
                    // The first successful reply rebuilds the month pager. Later replies redraw it
                    // only when at least one day is marked.
                    if (!isUpdateSchend) {
                        initMonthPager();
                        isUpdateSchend = true;
                    } else {
                        if (markData != null && markData.size() > 0) {
                            calendarAdapter.notifyDataChanged();
                        }

                    }


                    break;
                case 3:
                    hideLoading();
                    CharSequence errorMessage = event.getArg4();
                    ToastUtils.showLong(getActivity(), errorMessage);
                    break;

            }
        }
    }


    /**
     * Methods the web page calls through the bridge. The asynchronous ones finish by completing
     * the handler with the message text plus a fixed suffix. Where getApplyStatus returns true,
     * they return early and never complete the handler.
     */
    class JsApi {

        @JavascriptInterface
        public void popToTakeoverViewController(Object msg, CompletionHandler<String> handler) {
            // The click is logged before the getApplyStatus check; when the check passes, the
            // resource map screen opens.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击接管规模更多", null));
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                return;
            }
            startActivity(ResourceMapActivity.makeIntent(getActivity()));
            handler.complete(msg + " [ asyn call]");
        }

        //上报埋点
        @JavascriptInterface
        public void addTrackEvent(Object msg, CompletionHandler<String> handler) {
            // 上报事件名称
            String trackContent = msg.toString();
            // The page sends the whole event name as the message, and it is logged with no
            // properties.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(trackContent, null));
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Opens the detail screen described by a JSON message. Gson reads the title and module,
         * and a JSONObject pass reads trackContent and extraParameters only when those key names
         * appear in the raw text. The URL is H5_SERVER_ADDRESS, then the module, then
         * ?extraParameters= and the value; if the value is absent, string concatenation writes the
         * text null.
         */
        @JavascriptInterface
        public void popToOperatingDataDetailViewController(Object msg, CompletionHandler<String> handler) {
            Log.i("----------111-->>", msg.toString());
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                return;
            }

            String trackContent = null, extraParameters = null;
            PublicJsNativeResp publicJsNativeResp = null;
            if (StringUtils.isNotEmpty(msg.toString())) {
                Type listType = new TypeToken<PublicJsNativeResp>() {
                }.getType();
                publicJsNativeResp = new Gson().fromJson(msg.toString(), listType);
                // A JSONException skips only the two optional values; the Gson result is still
                // used.
                try {
                    JSONObject jsonObject = new JSONObject(msg.toString());
                    if (msg.toString().contains("trackContent")) {
                        trackContent = jsonObject.optString("trackContent");
                    }
                    if (msg.toString().contains("extraParameters")) {
                        extraParameters = jsonObject.optString("extraParameters");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            if (publicJsNativeResp != null) {
                intent.putExtra("navTitle", publicJsNativeResp.getTitle());
                intent.putExtra("url", Constants.H5_SERVER_ADDRESS + publicJsNativeResp.getModule() + "?extraParameters=" + extraParameters);
                intent.putExtra("zhuGeIOKey", trackContent);
            }

            // An empty message gives no page, so nothing is opened.
            if (publicJsNativeResp != null) {
                startActivity(intent);
            }

            handler.complete(msg + " [ asyn call]");
        }


        //H5获取用户信息
        @JavascriptInterface
        public String getUserInfo(Object msg) {
            // Synchronous call: the return value goes straight back to the page as JSON. The
            // stored account's user fields and organizations are copied one by one into an
            // AccountH5Resp.
            Account account = SharePreferenceHelper.GetAccount(getActivity());
            AccountH5Resp userReps = new AccountH5Resp();
            userReps.setAccount(account.getUserResp().getAccount());
            userReps.setAccountId(account.getUserResp().getAccountId());
            userReps.setCooperation(account.getUserResp().getCooperation());
            userReps.setCreatedAt(account.getUserResp().getCreatedAt());
            userReps.setDeleted(account.getUserResp().isDeleted());
            userReps.setEmail(account.getUserResp().getEmail());
            userReps.setEnabled(account.getUserResp().isEnabled());
            userReps.setGender(account.getUserResp().isGender());
            userReps.setId(account.getUserResp().getId());
            userReps.setMobile(account.getUserResp().getMobile());
            userReps.setName(account.getUserResp().getName());
            userReps.setWechatOpenId(account.getUserResp().getWechatOpenId());
            userReps.setWechatUnionId(account.getUserResp().getWechatUnionId());
            userReps.setOrganizings(account.getOrganizings());
            userReps.setToken(account.getUserResp().getToken());
            return new Gson().toJson(userReps);
        }

    }
}
