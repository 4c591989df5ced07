/*
 * Fragment with three tab panes that take turns inside one container. The first pane is a DWebView
 * showing the operating data page; a JavaScript bridge lets that page open native screens. The
 * second is a month calendar with a list of the selected day's schedules. The third is a paged,
 * pull-to-refresh task list with a status filter. onCreateView builds every view once and, for a
 * logged-in user, unifyHttp loads all three panes. Switching tabs swaps the container's child,
 * pauses or resumes the web view, and hands residence-time tracking over through
 * zhuGeiIoEventParams. Screens started for a result report back through onActivityResult, which
 * refreshes the affected list, the calendar marks, or both.
 */
package com.evlenor.propertybi.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.model.Constants;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.base.view.calendar.Utils;
import com.base.view.calendar.component.CalendarAttr;
import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.ralvotra.activity.AddTaskActivity;
import com.ralvotra.activity.KpiActivity;
import com.ralvotra.activity.OperatingDetailActivity;
import com.ralvotra.activity.ResourceMapActivity;
import com.ralvotra.activity.ScheduleAddActivity;
import com.ralvotra.activity.ScheduleDetailsActivity;
import com.ralvotra.activity.TaskDetailsActivity;
import com.ralvotra.adapter.ScheduleAdapter;
import com.ralvotra.adapter.TaskListAdapter;
import com.ralvotra.adapter.TaskSelectPopAdapter;
import com.ralvotra.entity.PublicJsNativeResp;
import com.ralvotra.entity.SchedulDateResp;
import com.ralvotra.entity.SchedulResp;
import com.ralvotra.entity.TaskPageResp;
import com.ralvotra.entity.TaskResp;
import com.ralvotra.model.SchedulModel;
import com.ralvotra.model.TaskModel;
import com.ralvotra.view.CustomDayView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.AccountH5Resp;
import com.user.entity.OrganizingsResp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class BusinessDataH5Fragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tab entries are added in a fixed order, and that order sets the indices 0, 1 and 2 that
     * every getCurrentTab() switch in this class relies on.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    private Button mAddProject;
    private View fake_status_bar;

    /**
     * Root view kept after the first onCreateView. Later calls return it as is, so the panes,
     * listeners and models are built only once per fragment instance.
     */
    private View mView;
    /**
     * Holds one pane view at a time: each tab selection calls removeAllViews() before adding its
     * own pane.
     */
    private ViewGroup mContainer;
    /**
     * Saved in onCreateView because prepareView inflates the three pane layouts with it.
     */
    private LayoutInflater mInflater;
    /**
     * Error overlay of the web pane. showErrorPage shows it; the refresh button and any progress
     * below 100 hide it again.
     */
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private RelativeLayout mRlChoiceData;
    private TextView mTextTile;
    // year and month of the selected date
    private TextView mTxtYear, mTxtMonth;
    private ProgressBar mProgessBar;
    private Button mBtnRefresh;
    /**
     * The three pane views are inflated once in prepareView. After that they are only detached
     * from and reattached to mContainer, so their state survives tab switches.
     */
    View mEliminateTaskView;
    View mManageDataView;
    private View mScheduleView;


    /**
     * Web view of the first tab. The JsApi bridge is registered on it in prepareManageView, and
     * unifyHttp and reLoadWeb load into it.
     */
    private DWebView mWebviewOperating;
    private TextView mTxtTaskContent;
    private ImageView mImgType;
    private RelativeLayout mRlTaskPop;
    /**
     * Two empty states of the task pane: mRlNoData is used when a filter other than the first is
     * active, and mRlGuideAddTask (with its create button) when the first filter has no tasks.
     */
    private RelativeLayout mRlNoData, mRlGuideAddTask;
    private TextView mTxtGuideContentTask;

    private CoordinatorLayout content;
    /**
     * Filter labels in display order. A label's index is used both as currentType and as the
     * status sent to the task request.
     */
    private List<String> typePopResps;
    private TaskModel taskModel;
    private RecyclerView rvToDoList;

    /**
     * Schedule management
     */
    private ScheduleAdapter scheduleAdapter;
    /**
     * Replaced with calendarAdapter.getPagers() on each page selection and indexed modulo its
     * size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private MonthPager monthPager;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Selected day. Its year, month and day are joined without zero padding into the date sent
     * with the schedule request and to the add-schedule screen.
     */
    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Same list object that is handed to ScheduleAdapter. Item positions reported by the adapter
     * index into it.
     */
    private List<SchedulResp> schedulResps;
    /**
     * Last month page reported by onPageSelected. It starts at the pager's current-day index.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private SchedulModel schedulModel;
    /**
     * Dates that have schedules, keyed in the unpadded yyyy-M-d pattern with the value "0". The
     * map is passed to the calendar adapter so those days get marked.
     */
    private HashMap<String, String> markData;
    /**
     * Set to true by refreshMonthPager once it has run on the schedule tab.
     */
    public boolean initiated = false;
    /**
     * Schedule item tapped last. It is the object removed from schedulResps when its details
     * screen returns RESULT_OK.
     */
    private SchedulResp mSchedulResp;
    /**
     * Task management
     */
    private TaskSelectPopAdapter taskSelectPopAdapter;
    private PopupWindow popuTypeWindow;
    private View view_backdrop;
    private Button mBtnGuideAddTask;
    private ImageView mImgGuideAddTask;
    /**
     * Set by showErrorPage and cleared before each reload. While it is set, onPageFinished does
     * not reveal the web view or unblock its images.
     */
    private boolean isError = false;
    /**
     * True between onPageStarted and onPageFinished of the web view.
     */
    private boolean webViewisLoading = false;
    private XListView xListView;
    // selected task filter, an index into typePopResps
    private int currentType = 0;
    /**
     * Status code sent with the task request. Choosing a filter copies currentType into it, so 0
     * means the first filter. It also decides which empty state getTaskList shows.
     */
    private int status = 0;
    private TaskResp taskResp;
    /**
     * One-based page of the task list. It is reset to 1 by pull-to-refresh, filter changes and
     * returns from task screens, and incremented by load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list of taskListAdapter. A page-1 response replaces its contents, and later pages
     * append to it.
     */
    private List<TaskResp> taskList;
    private TaskListAdapter taskListAdapter;


    /**
     * Request code for details opened from the schedule list; task details opened from that list
     * reuse it as well.
     */
    private static final int INTENT_SCHEDULEDETAILS = 1;

    private static final int INTENT_ADDTASK = 2;
    private static final int INTENT_TASK_DETAILS = 3;
    private static final int INTENT_ADD_SCHEDUL = 4;

    // tab whose residence time is currently being tracked
    private int zhuGeiIoTimeIndex;

    /**
     * Builds the panes only on the first call, in a set order. prepareView comes first because it
     * inflates the pane views the other prepare methods search. prepareScheduleView creates
     * schedulModel and prepareTaskData creates xListView and taskList, and the load callbacks
     * started by unifyHttp need all of these. The two statistic events at the end run on every
     * call, including when the cached view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.business_data_fragment, null);
            // Passing a null listener still marks the root clickable, so touches on empty areas
            // are consumed here and do not reach views behind the fragment.
            mView.setOnClickListener(null);
            prepareView();
            prepareScheduleView();
            prepareManageView();
            prepareTaskData();
            // Data loads only for a logged-in user; otherwise the panes stay empty until unifyHttp
            // is called from outside.
            if (SharePreferenceHelper.IsLogin(getActivity())) {
                unifyHttp(true);
            }
            StatusBarAdapter.updateStatusHeight(getActivity(), fake_status_bar, null);
            changeBar();
        }

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null));
        // Starts residence timing for the first tab's event. zhuGeiIoEventParams later stops it
        // because zhuGeiIoTimeIndex begins at 0.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "start");


        return mView;
    }

    private void prepareView() {
        fake_status_bar = (View) mView.findViewById(R.id.fake_status_bar);
        mAddProject = (Button) mView.findViewById(R.id.btn_add_project);
        mAddProject.setOnClickListener(this);
        mTabLayout = (CommonTabLayout) mView.findViewById(R.id.tabs);
        // Clearing first keeps the three tab entries from being added a second time if prepareView
        // runs again.
        mTitleList.clear();
        mTitleList.add(new TabEntity("\u8fd0\u8425\u6570\u636e"));
        mTitleList.add(new TabEntity("\u65e5\u7a0b\u7ba1\u7406"));
        mTitleList.add(new TabEntity("\u9500\u9879\u7ba1\u7406"));
        mTextTile = (TextView) mView.findViewById(R.id.text_title);

        mTextTile.setText("\u8fd0\u8425\u6570\u636e");
        // The add button is hidden on the operating data tab and shown by the schedule and task
        // cases below.
        mAddProject.setVisibility(View.GONE);

        mRlChoiceData = (RelativeLayout) mView.findViewById(R.id.rl_choice_data);
        mTxtYear = (TextView) mView.findViewById(R.id.txt_year);
        mTxtMonth = (TextView) mView.findViewById(R.id.txt_month);

        mTabLayout.setTabData(mTitleList);
        mContainer = (ViewGroup) mView.findViewById(R.id.rlout_view);

        mScheduleView = mInflater.inflate(R.layout.schedule_view, null);
        mEliminateTaskView = mInflater.inflate(R.layout.eliminate_task_view, null);
        mManageDataView = mInflater.inflate(R.layout.manage_data_h5_view, null);
        // The web pane is the initial content, matching tab 0.
        mContainer.addView(mManageDataView);
        // Each case reports a screenshot entry and a click event, swaps the pane and adjusts the
        // header. The web view is resumed only when its own tab is shown and paused when either
        // other tab is selected. The schedule case resets currentDate through
        // initCurrentDate(false, false) without issuing a request.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:// operating data
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "\u8fd0\u8425");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mManageDataView);
                        mWebviewOperating.onResume();
                        mTextTile.setText("\u8fd0\u8425\u6570\u636e");
                        mTextTile.setVisibility(View.VISIBLE);
                        mRlChoiceData.setVisibility(View.GONE);
                        mAddProject.setVisibility(View.GONE);
                        break;
                    case 1:// schedule management
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "\u65e5\u7a0b");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mScheduleView);
                        initCurrentDate(false, false);
                        mTextTile.setVisibility(View.GONE);
                        mRlChoiceData.setVisibility(View.VISIBLE);
                        mAddProject.setVisibility(View.VISIBLE);
                        mWebviewOperating.onPause();
                        break;
                    case 2:// task management
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "\u9500\u9879\u7ba1\u7406");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mEliminateTaskView);
                        mTextTile.setText("\u9500\u9879\u7ba1\u7406");
                        mTextTile.setVisibility(View.VISIBLE);
                        mRlChoiceData.setVisibility(View.GONE);
                        mAddProject.setVisibility(View.VISIBLE);
                        mWebviewOperating.onPause();
                        break;
                }

                // Runs after the switch, so getCurrentTab() already returns the newly selected tab
                // and timing moves from zhuGeiIoTimeIndex to it.
                zhuGeiIoEventParams();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    /**
     * Calls the tracker while the current tab equals zhuGeiIoTimeIndex, so only the else branch
     * runs. For example, pausing on tab 1 sends just the "stop" for tab 1's event.
     */
    @Override
    public void onPause() {
        super.onPause();

        zhuGeiIoEventParams();

    }

    /**
     * Moves residence timing from the previously tracked tab to the current one. For example,
     * going from tab 0 to tab 2 finds zhuGeiIoTimeIndex 0 in case 2, starts tab 2's event, stops
     * tab 0's event and sets the index to 2. If both are the same tab, only a "stop" for that tab
     * is sent.
     */
    private void zhuGeiIoEventParams() {
        int i = mTabLayout.getCurrentTab();
        switch (i) {
            case 0:
                if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "stop");
                }
                zhuGeiIoTimeIndex = 0;
                break;
            case 1:
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null), "stop");
                }
                zhuGeiIoTimeIndex = 1;
                break;
            case 2:
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u8fd0\u8425\u6570\u636e\u9875\u9762", null), "stop");
                } else if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u65e5\u7a0b\u7ba1\u7406\u9875\u9762", null), "stop");
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fdb\u5165\u9500\u9879\u7ba1\u7406\u9875\u9762", null), "stop");
                }
                zhuGeiIoTimeIndex = 2;
                break;
        }
    }


    /**
     * Reloads every pane. initCurrentDate(true, …) resets currentDate and fetches its schedules,
     * initMarkData refreshes the calendar marks, and the web view loads Constants.operating_url if
     * it exists. Only the task and schedule requests can show the loading dialog.
     */
    public void unifyHttp(boolean isShowDialog) {
        getTaskList(isShowDialog);
        initCurrentDate(true, isShowDialog);
        initMarkData();
        if (mWebviewOperating != null) {
            mWebviewOperating.loadUrl(Constants.operating_url);
        }
    }

    public void reLoadWeb() {
        if (mWebviewOperating != null) {
            // Cleared first so that onPageFinished can make the web view visible again after an
            // earlier failure.
            isError = false;
            mWebviewOperating.reload();
        }
    }

    /**
     * Loads the current page of the task list.
     *
     * @param isShowDialog
     */
    private void getTaskList(final boolean isShowDialog) {
        // The request is sent before its listener is registered, and a new listener is registered
        // on every call. The response is merged into taskList according to the page field as it is
        // when the callback runs.
        if (taskModel == null) {
            taskModel = new TaskModel(getActivity());
        }
        if (isShowDialog) {
            showLoading(getActivity());
        }
        taskModel.getTaskList(status, page, pageSize);
        taskModel.getTaskListLisnener(new OnSuccessDataListener<TaskPageResp>() {
            @Override
            public void onSuccessData(int code, String msg, TaskPageResp data) {
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (code == 0) {
                    // Page 1 replaces the list. Other pages append to what earlier responses
                    // loaded.
                    if (page == 1) {
                        taskList.clear();
                    }
                    if (data != null) {
                        taskList.addAll(data.getData());
                        // Load-more is turned off on the last page. For example, with getPages()
                        // 3, responses for pages 1 and 2 keep it on and the response for page 3
                        // turns it off.
                        if (page >= data.getPages()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    taskListAdapter.notifyDataSetChanged();
                }

                // Runs for both success and failure codes. A filtered view (status not 0) shows
                // the plain empty view, while the first filter shows the create-task guide
                // instead, so the two never appear together.
                if (status != 0) {
                    mRlGuideAddTask.setVisibility(View.GONE);
                    if (taskList.size() > 0) {
                        mRlNoData.setVisibility(View.GONE);
                    } else {
                        mRlNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlNoData.setVisibility(View.GONE);
                    if (taskList.size() > 0) {
                        mRlGuideAddTask.setVisibility(View.GONE);
                    } else {
                        mRlGuideAddTask.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    private void prepareScheduleView() {

        content = (CoordinatorLayout) mScheduleView.findViewById(R.id.content);
        monthPager = (MonthPager) mScheduleView.findViewById(R.id.calendar_view);
        // Fixes the calendar height at 270 dp, converted to pixels for this display.
        monthPager.setViewHeight(Utils.dpi2px(getActivity(), 270));
        rvToDoList = (RecyclerView) mScheduleView.findViewById(R.id.list);
        rvToDoList.setHasFixedSize(true);
        // the list always holds at least one entry; a null entry stands for "no schedule"

        schedulResps = new ArrayList<>();
        // Placeholder entry; item clicks ignore it because mSchedulResp is null for it.
        schedulResps.add(null);
        markData = new HashMap<>();
        initCalendarView();
        Log.e("ldf", "OnCreated");
        scheduleAdapter = new ScheduleAdapter(getActivity(), schedulResps);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvToDoList.setLayoutManager(linearLayoutManager);
        rvToDoList.setAdapter(scheduleAdapter);
        // The adapter's header opens the same add-schedule flow as the add button on this tab.
        scheduleAdapter.headerItemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                IntentAddSchedel();
            }
        });
        // code is the clicked position in schedulResps. A null placeholder does nothing.
        scheduleAdapter.itemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                mSchedulResp = schedulResps.get(code);
                if (mSchedulResp != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("\u65e5\u7a0b\u540d\u79f0", mSchedulResp.getScheduleContent());
                        // substring(11, 16) takes characters 11 to 15. For a value laid out as
                        // yyyy-MM-dd HH:mm:ss this is HH:mm, so the event property reads like
                        // HH:mm-HH:mm.
                        jsonObject.put("\u65e5\u7a0b\u65f6\u95f4", mSchedulResp.getBeginDate().substring(11, 16) + "-" + mSchedulResp.getEndDate().substring(11, 16));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u65e5\u7a0b\u7ba1\u7406-\u70b9\u51fb\u5df2\u521b\u5efa\u65e5\u7a0b", jsonObject));

                    // Type 1 opens schedule details with the extra "eventid", and type 2 opens
                    // task details with "taskId". Both use INTENT_SCHEDULEDETAILS. Any other type
                    // records the click but opens nothing.
                    if (mSchedulResp.getType() == 1) {
                        Intent intent = new Intent(getActivity(), ScheduleDetailsActivity.class);
                        intent.putExtra("eventid", mSchedulResp.getId());
                        startActivityForResult(intent, INTENT_SCHEDULEDETAILS);
                    } else if (mSchedulResp.getType() == 2) {
                        Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                        intent.putExtra("taskId", mSchedulResp.getId());
                        startActivityForResult(intent, INTENT_SCHEDULEDETAILS);
                    }
                }

            }
        });
        // Created here so that initMarkData, which uses schedulModel without a check, can run from
        // unifyHttp.
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());


    }


    /**
     * Opens the page for adding a schedule on the selected date.
     */
    private void IntentAddSchedel() {
        // The date is built from currentDate without zero padding. For example, year Y, month 3,
        // day 5 gives "Y-3-5", both for the event property and for the "benginDate" extra.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("\u65e5\u671f", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u65e5\u7a0b\u7ba1\u7406-\u70b9\u51fb\u521b\u5efa\u65e5\u7a0b", jsonObject));
        // The add screen opens only when getApplyStatus returns false; the click event is recorded
        // either way.
        if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
            Intent intent = new Intent(getActivity(), ScheduleAddActivity.class);
            intent.putExtra("benginDate", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
            startActivityForResult(intent, INTENT_ADD_SCHEDUL);
        }

    }

    /**
     * Loads the schedules of the selected date.
     */
    private void getShedulList(boolean isShowDialog) {
        // The schedule request goes out before its listener is set, as in getTaskList. The
        // callback rebuilds schedulResps in place: it clears the list, adds the results only when
        // code is 0 and the data is not null, and puts back the null placeholder when nothing was
        // added. A failed request therefore also shows the empty entry.
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());
        if (isShowDialog) {
            showLoading(getActivity());
        }
        schedulModel.getScheulList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());
        schedulModel.onSuccessDataListener(new OnSuccessDataListener<List<SchedulResp>>() {
            @Override
            public void onSuccessData(int code, String msg, List<SchedulResp> data) {
                hideLoading();
                schedulResps.clear();
                List<SchedulResp> resultEntities = data;
                if (resultEntities != null && code == 0) {
                    schedulResps.addAll(resultEntities);
                }
                if (schedulResps.size() == 0) {
                    schedulResps.add(null);
                }
                scheduleAdapter.refreshData(schedulResps);

            }
        });

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // Opens the task filter popup anchored under the filter row.
            case R.id.rl_pop:
                popuTypeWindow(mRlTaskPop);
                break;
            // Both buttons share this branch. On tab 2 they open the add-task screen (subject to
            // getApplyStatus), on tab 1 they open add-schedule, and on tab 0 they do nothing.
            case R.id.btn_add_project:
            case R.id.btn_guide_add:
                if (mTabLayout.getCurrentTab() == 2) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u9500\u9879\u7ba1\u7406-\u70b9\u51fb\u521b\u5efa\u4efb\u52a1", null));
                    if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) {
                        Intent intent = new Intent(getActivity(), AddTaskActivity.class);
                        startActivityForResult(intent, INTENT_ADDTASK);
                    }
                } else if (mTabLayout.getCurrentTab() == 1) {
                    IntentAddSchedel();
                }
                break;
            case R.id.rl_map_next:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u70b9\u51fb\u63a5\u7ba1\u89c4\u6a21\u66f4\u591a", null));
                Intent intent = new Intent(getActivity(), ResourceMapActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_refresh:
                // Hides the error overlay and clears isError before reloading, so a successful
                // load can show the web view again.
                mRlNodataView.setVisibility(View.GONE);
                isError = false;
                mWebviewOperating.reload();
                break;
        }
    }


    /**
     * Replaces currentDate with a fresh CalendarDate. The year and month labels are written only
     * while the schedule tab is showing, since the date header is hidden on the other tabs. The
     * schedule request is sent only when isUnifyHttp is true.
     */
    private void initCurrentDate(boolean isUnifyHttp, boolean isShowDialog) {
        currentDate = new CalendarDate();
        if (mTabLayout.getCurrentTab() == 1) {
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
        }
        if (isUnifyHttp) {
            getShedulList(isShowDialog);
        }
    }

    /**
     * Sets up the calendar view.
     */
    private void initCalendarView() {
        // Must run before the adapter is constructed, because onSelectDateListener is passed to
        // the CalendarViewAdapter constructor and is still null until initListener sets it.
        initListener();
        CustomDayView customDayView = new CustomDayView(getActivity(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getActivity(),
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView
        );

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Returns the schedule list to its top when the calendar switches between layouts.
                rvToDoList.scrollToPosition(0);
            }
        });
        // The adapter receives the markData map object, which initMarkData later clears and
        // refills.
        calendarAdapter.setMarkData(markData);
    }

    /**
     * Loads the dates that have schedules and marks them in the calendar.
     */
    private void initMarkData() {
        // Requires schedulModel, which prepareScheduleView creates. Marks are replaced only when
        // code is 0 and the data is not null.
        schedulModel.getEventsDateByUserId();
        schedulModel.EventsDateByListener(new OnSuccessDataListener<List<SchedulDateResp>>() {
            @Override
            public void onSuccessData(int code, String msg, List<SchedulDateResp> data) {
                if (code == 0) {
                    markData.clear();
                    if (data != null) {
                        List<SchedulDateResp> resultEntity = data;
                        for (SchedulDateResp resp : resultEntity) {
                            // Parses each date with yyyy-MM-dd and reformats it as yyyy-M-d, which
                            // drops leading zeros so the key matches the unpadded format. For
                            // example, a month written 03 and a day written 05 become 3 and 5 in
                            // the key.
                            String date = DateUtils.phpToString(DateUtils.phpToStemp(resp.getDate() + "", "yyyy-MM-dd") + "", "yyyy-M-d");
                            markData.put(date, "0");
                        }
                        calendarAdapter.setMarkData(markData);
                    }
                }
                // The first response, whatever its code, attaches the adapter to the month pager
                // through initMonthPager. Until that response arrives, the pager has no adapter.
                // Later responses redraw the calendar only when there is at least one mark.
                if (!isUpdateSchend) {
                    initMonthPager();
                    isUpdateSchend = true;
                } else {
                    if (markData != null && markData.size() > 0) {
                        calendarAdapter.notifyDataChanged();
                    }
                }

            }
        });
    }

    /**
     * False until initMarkData's first response has set up the month pager.
     */
    private boolean isUpdateSchend = false;

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Tapping a day makes it the selected date and reloads its schedules.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // a date of another month was tapped
                monthPager.selectOtherMonth(offset);
            }
        };
    }


    /**
     * Unlike a page swipe, a tap also fetches the list for the new date, without the loading
     * dialog.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        if (mTabLayout.getCurrentTab() == 1) {
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
        }
        getShedulList(false);

    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts on the pager's current-day index, matching the initial value of mCurrentPage.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring months by the square root of the remaining overlap. For
                // example, position 0 gives alpha 1, and position 0.75 gives sqrt(0.25) = 0.5.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can exceed the number of pager views, so it is reduced modulo
                // their count. For example, with three pagers position 1000 maps to index 1. The
                // seed date of that pager becomes currentDate, but no schedule request is made
                // here.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    if (mTabLayout.getCurrentTab() == 1) {
                        mTxtMonth.setText("" + currentDate.getMonth());
                        mTxtYear.setText("" + currentDate.getYear());
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Refreshes the calendar to today.
     */
    public void refreshMonthPager() {
        // Acts only on the schedule tab. It moves the adapter to a fresh CalendarDate, rewrites
        // the header from currentDate and sets initiated.
        if (mTabLayout.getCurrentTab() == 1) {
            CalendarDate calendarDate = new CalendarDate();
            calendarAdapter.notifyDataChanged(calendarDate);
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
            initiated = true;
        }
    }

    /**
     * Sets up the operating data web page.
     */
    private void prepareManageView() {
        mRlNodataView = (RelativeLayout) mManageDataView.findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) mManageDataView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("\u9875\u9762\u52a0\u8f7d\u5931\u8d25");
        mImageNoData = (ImageView) mManageDataView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnRefresh = (Button) mManageDataView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mProgessBar = (ProgressBar) mManageDataView.findViewById(R.id.progress_bar);
        mWebviewOperating = (DWebView) mManageDataView.findViewById(R.id.webview_operating);
        mWebviewOperating.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view's default long-press
                // handling does not run.
                return true;
            }
        });

        // Exposes the JsApi methods to the page under an empty namespace.
        mWebviewOperating.addJavascriptObject(new JsApi(), "");
        // Network images stay blocked while the page loads. onPageFinished unblocks them only if
        // no error was recorded.
        mWebviewOperating.getSettings().setBlockNetworkImage(true);
        mWebviewOperating.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webViewisLoading = true;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The older error callback acts only below API 23. From API 23 on, the
                // request-based overload handles errors instead, so each failure shows the error
                // page once.
                if (Build.VERSION.SDK_INT < 23) {
                    showErrorPage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main-frame load shows the error page; failures of sub-resources
                // are ignored.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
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
                // A page whose title contains "404" is treated as a failed load.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible and hides the error overlay while loading, and disappears
                // at 100. The overlay can still return through showErrorPage.
                if (newProgress == 100) {
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }
        });


    }

    private void showErrorPage() {
        // isError stays true until a reload clears it, which keeps onPageFinished from making the
        // web view visible again.
        isError = true;
        mRlNodataView.setVisibility(View.VISIBLE);
        mWebviewOperating.setVisibility(View.GONE);

    }


    /**
     * Sets up the task management view.
     */
    private void prepareTaskData() {
        view_backdrop = mEliminateTaskView.findViewById(R.id.view_backdrop);

        mTxtTaskContent = (TextView) mEliminateTaskView.findViewById(R.id.txt_task_content);
        mImgType = (ImageView) mEliminateTaskView.findViewById(R.id.img_type);
        mRlTaskPop = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_pop);
        // Tapping the filter row opens the popup from onClick.
        mRlTaskPop.setOnClickListener(this);
        // filter options of the task list
        typePopResps = new ArrayList<>();
        typePopResps.add("\u672a\u5b8c\u6210");
        typePopResps.add("\u5df2\u5b8c\u6210");
        typePopResps.add("\u5df2\u53d6\u6d88");

        mRlNoData = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_no_data);
        mRlGuideAddTask = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_guide_add);
        mBtnGuideAddTask = (Button) mEliminateTaskView.findViewById(R.id.btn_guide_add);
        mBtnGuideAddTask.setOnClickListener(this);
        mBtnGuideAddTask.setText("\u521b\u5efa\u4efb\u52a1");
        mTxtGuideContentTask = (TextView) mEliminateTaskView.findViewById(R.id.txt_guide_content);
        mTxtGuideContentTask.setText("\u63d0\u5347\u56e2\u961f\u6548\u7387\u548c\u6267\u884c\u529b");
        mImgGuideAddTask = (ImageView) mEliminateTaskView.findViewById(R.id.img_guide_add);
        mImgGuideAddTask.setImageResource(R.mipmap.img_guido_add_task);
        taskModel = new TaskModel(getActivity());
        taskList = new ArrayList<>();
        // The adapter is given taskList itself, so getTaskList only has to mutate the list and
        // call notifyDataSetChanged.
        taskListAdapter = new TaskListAdapter(getActivity(), taskList);
        xListView = (XListView) mEliminateTaskView.findViewById(R.id.xlistview);
        // Load-more starts enabled, and each response turns it on or off from the page count.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(taskListAdapter);
        // Pull-to-refresh resets page to 1 and reloads, and load-more asks for the next page.
        // Neither shows the loading dialog.
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getTaskList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getTaskList(false);
            }
        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the list view by position, and a null item is skipped.
                taskResp = (TaskResp) (xListView.getItemAtPosition(position));
                if (taskResp != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("\u4efb\u52a1\u540d\u79f0", taskResp.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u9500\u9879\u7ba1\u7406-\u70b9\u51fb\u5df2\u521b\u5efa\u4efb\u52a1", jsonObject));
                    Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                    intent.putExtra("taskId", taskResp.getTaskId());
                    startActivityForResult(intent, INTENT_TASK_DETAILS);
                }
            }
        });
    }

    private void popuTypeWindow(View parent) {
        // The popup is built once and reused. Later calls only move the highlight in the adapter
        // to currentType.
        if (popuTypeWindow == null) {
            WindowManager windowManager = (WindowManager) getActivity()
                    .getSystemService(getActivity().WINDOW_SERVICE);

            LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

            final View popWindow = layoutInflater.inflate(R.layout.listview,
                    null);
            taskSelectPopAdapter = new TaskSelectPopAdapter(getActivity(), typePopResps);
            taskSelectPopAdapter.setCurrentSelect(currentType);
            ListView poptype_list = (ListView) popWindow.findViewById(R.id.listview);
            poptype_list.setAdapter(taskSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing a filter sets currentType and status to the same index, resets page
                    // to 1 and reloads the task list.
                    currentType = position;
                    mTxtTaskContent.setText(typePopResps.get(currentType));
                    view_backdrop.setVisibility(View.GONE);
                    popuTypeWindow.dismiss();
                    mImgType.setSelected(false);
                    mTxtTaskContent.setSelected(false);
                    page = 1;
                    status = currentType;
                    getTaskList(false);
                }
            });
            View listItem = taskSelectPopAdapter.getView(0, null, poptype_list);
            // measure(0, 0) measures the row with unconstrained specs. The height is (row height +
            // 1) times the number of options, for example (120 + 1) × 3 = 363 px.
            listItem.measure(0, 0);
            int totalHeight = (listItem.getMeasuredHeight() + 1) * typePopResps.size();
            popuTypeWindow = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, totalHeight, true);
            popuTypeWindow.setFocusable(true);
            popuTypeWindow.setOutsideTouchable(true);
            popuTypeWindow.setAnimationStyle(R.style.popmenu_animation);
            // Dismissing by any route clears the selected styling and hides the backdrop that was
            // shown when the popup opened.
            popuTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgType.setSelected(false);
                    mTxtTaskContent.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            popuTypeWindow.showAsDropDown(parent, 0,
                    dip2px(getActivity(), 0));

        } else {
            // Refreshes the highlighted option on the existing popup before it is shown again.
            taskSelectPopAdapter.setCurrentSelect(currentType);
            taskSelectPopAdapter.notifyDataSetChanged();
        }

        // Marks the filter row as selected and shows the backdrop behind the popup.
        mImgType.setSelected(true);
        mTxtTaskContent.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popuTypeWindow.setFocusable(true);
        popuTypeWindow.setOutsideTouchable(true);
        popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popuTypeWindow.showAsDropDown(parent, 0,
                dip2px(getActivity(), 0));
    }

    /**
     * Converts dp to pixels with rounding. For example, 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                // Removes the tapped item without a new request, restores the placeholder if the
                // list is now empty, and reloads the calendar marks.
                schedulResps.remove(mSchedulResp);
                if (schedulResps.size() == 0) {
                    schedulResps.add(null);
                }
                scheduleAdapter.refreshData(schedulResps);
                initMarkData();
            } else if (requestCode == INTENT_ADDTASK) {
                // After a task is created the filter goes back to the first option at page 1, so
                // the new task appears in the reloaded list.
                page = 1;
                status = 0;
                currentType = 0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
            } else if (requestCode == INTENT_TASK_DETAILS) {
                page = 1;
                status = 0;
                currentType = 0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
            } else if (requestCode == INTENT_ADD_SCHEDUL) {
                // A new schedule can mark a new day, so the marks are reloaded together with the
                // selected day's list.
                initMarkData();
                getShedulList(false);
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Even a cancelled details screen reloads the selected day's schedules.
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                getShedulList(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the translucent, light status bar each time the fragment becomes visible
        // again.
        if (!hidden) {
            changeBar();
        }
        super.onHiddenChanged(hidden);
    }

    private void changeBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    public void onDestroy() {
        if (mWebviewOperating != null) {
            // The web view's children are removed and the view destroyed before super.onDestroy().
            mWebviewOperating.removeAllViews();
            mWebviewOperating.destroy();
        }
        super.onDestroy();
    }


    /* Methods called from the H5 page */

    class JsApi {
        /**
         * Opens the takeover scale page.
         */
        @JavascriptInterface
        public void popToTakeoverViewController(Object msg,
                                                CompletionHandler<String> handler) {

            // Each navigation method of the bridge records its click event first. It returns
            // without completing the handler when getApplyStatus is true; otherwise it opens the
            // screen and completes the handler with the message plus a suffix.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u70b9\u51fb\u63a5\u7ba1\u89c4\u6a21\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), ResourceMapActivity.class);
            startActivity(intent);

            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Opens the operating index page.
         */
        @JavascriptInterface
        public void popToOperatingIndexViewController(Object msg,
                                                      CompletionHandler<String> handler) {

            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u70b9\u51fb\u7ecf\u8425\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            // The title is the organization name of the first organization in the stored account.
            intent.putExtra("organName", ((OrganizingsResp) SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0)).getOrganName());
            intent.putExtra("url", Constants.operatingIndex_url);

            startActivity(intent);
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Opens the repair order index page.
         */
        @JavascriptInterface
        public void popToQualityIndexViewController(Object msg,
                                                    CompletionHandler<String> handler) {

            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u70b9\u51fb\u62a5\u4fee\u5de5\u5355\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            intent.putExtra("organName", ((OrganizingsResp) SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0)).getOrganName());
            intent.putExtra("url", Constants.qualityIndex_url);
            startActivity(intent);
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Opens the satisfaction index page.
         */
        @JavascriptInterface
        public void popToSatisfactionIndexViewController(Object msg,
                                                         CompletionHandler<String> handler) {

            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u70b9\u51fb\u6ee1\u610f\u5ea6\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            intent.putExtra("organName", ((OrganizingsResp) SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0)).getOrganName());
            intent.putExtra("url", Constants.satisfactionIndex_url);
            startActivity(intent);
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Opens the complaint order page.
         */
        @JavascriptInterface
        public void popToOrderIndexViewController(Object msg,
                                                  CompletionHandler<String> handler) {

            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-\u6295\u8bc9\u5de5\u5355-\u70b9\u51fb\u6295\u8bc9\u5de5\u5355\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            // Unlike the other index pages, this one uses a fixed title instead of an organization
            // name.
            intent.putExtra("organName", "\u6295\u8bc9\u5de5\u5355");
            intent.putExtra("url", Constants.orderIndex_url);
            startActivity(intent);
            handler.complete(msg + " [ asyn call]");
        }


        /**
         * Opens the KPI page.
         */
        @JavascriptInterface
        public void popToKpiIndexViewController(Object msg,
                                                CompletionHandler<String> handler) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("\u8fd0\u8425-\u8fd0\u8425\u6570\u636e-KPI\u8003\u6838-\u70b9\u51fbKPI\u8003\u6838\u66f4\u591a", null));

            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;
            Intent intent = new Intent(getActivity(), KpiActivity.class);
            startActivity(intent);
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Records a tracking event named by the page.
         * @param msg   event name
         * @param handler
         */
        @JavascriptInterface
        public void addTrackEvent(Object msg, CompletionHandler<String> handler) {
            // The page supplies the event name as msg, and its text becomes the event name without
            // any properties.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
            handler.complete(msg + " [ asyn call]");

        }

        /**
         * Opens an operating data detail page described by a JSON message.
         * @param msg   JSON with title, module and an optional trackContent
         * @param handler
         */
        @JavascriptInterface
        public void popToOperatingDataDetailViewController(Object msg, CompletionHandler<String> handler)
        {
            // When getApplyStatus is true, the method returns before parsing and the handler is
            // not completed.
            if (BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(getActivity(), false)) return;

            PublicJsNativeResp resultEntity = null;
            String zhuGeIOKey = null;
            // An empty message opens nothing.
            if (StringUtils.isNotEmpty(msg.toString())) {
                Type infoType = new TypeToken<PublicJsNativeResp>() {
                }.getType();
                // The same text is parsed twice: once by Gson into the title and module, and once
                // as a JSONObject to read the optional trackContent.
                resultEntity = new Gson().fromJson(msg.toString(), infoType);
                try {
                    JSONObject jsonObject = new JSONObject(msg.toString());
                    // The key is looked for in the raw text before optString reads it. Without the
                    // key, zhuGeIOKey stays null.
                    if(msg.toString().contains("trackContent")){
                        zhuGeIOKey = jsonObject.optString("trackContent");
                        Log.i("------------>>",zhuGeIOKey+"");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
            if (resultEntity != null) {
                intent.putExtra("organName", resultEntity.getTitle());
                // The module value is appended directly to Constants.H5_SERVER_ADDRESS to form the
                // detail page URL.
                intent.putExtra("url", Constants.H5_SERVER_ADDRESS + resultEntity.getModule());
                intent.putExtra("zhuGeIOKey", zhuGeIOKey);
                startActivity(intent);
            }
            // The handler is completed even when nothing was parsed and no screen was opened.
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * The only bridge method that takes no handler: it returns its JSON string straight to the
         * page. The string is built from the stored account's user fields, including its token,
         * and its organizations, serialized with Gson.
         */
        @JavascriptInterface
        public String getUserInfo(Object msg) {

            Account account = SharePreferenceHelper.GetAccount(getActivity());
            AccountH5Resp  accountH5Resp   = new AccountH5Resp();
            accountH5Resp.setAccount(account.getUserResp().getAccount());
            accountH5Resp.setAccountId(account.getUserResp().getAccountId());
            accountH5Resp.setCooperation(account.getUserResp().getCooperation());
            accountH5Resp.setCreatedAt(account.getUserResp().getCreatedAt());
            accountH5Resp.setDeleted(account.getUserResp().isDeleted());
            accountH5Resp.setEmail(account.getUserResp().getEmail());
            accountH5Resp.setEnabled(account.getUserResp().isEnabled());
            accountH5Resp.setGender(account.getUserResp().isGender());
            accountH5Resp.setId(account.getUserResp().getId());
            accountH5Resp.setMobile(account.getUserResp().getMobile());
            accountH5Resp.setName(account.getUserResp().getName());
            accountH5Resp.setWechatOpenId(account.getUserResp().getWechatOpenId());
            accountH5Resp.setWechatUnionId(account.getUserResp().getWechatUnionId());
            accountH5Resp.setOrganizings(account.getOrganizings());
            accountH5Resp.setToken(account.getUserResp().getToken());

            return new Gson().toJson(accountH5Resp);
        }

    }
}
