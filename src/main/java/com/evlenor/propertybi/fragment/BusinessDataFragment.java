/*
 * Builds a three-tab operations screen that shares one container view. The operating-data tab
 * shows a bridged WebView page, a fixed AMap map of resource points and summary figures; the
 * schedule tab shows a month calendar with marked dates over a list for the chosen day; the task
 * tab shows a paged, status-filtered pull-to-refresh list. onCreateView inflates and wires
 * everything once, then, when a login is stored, unifyHttp sends the task, schedule, mark-date,
 * resource and web-page requests. Switching tabs swaps the view in the container and pauses or
 * resumes the WebView. Results from started activities come back through onActivityResult and
 * refresh the affected list, and zhuGeiIoTimeIndex tracks which tab's residence timer is running.
 */
package com.evlenor.propertybi.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.model.Constants;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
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
import com.ralvotra.entity.ResourceInfoDetailsResp;
import com.ralvotra.entity.ResourceInfoResp;
import com.ralvotra.entity.SchedulDateResp;
import com.ralvotra.entity.SchedulResp;
import com.ralvotra.entity.TaskPageResp;
import com.ralvotra.entity.TaskResp;
import com.ralvotra.model.ResourceInfoModel;
import com.ralvotra.model.SchedulModel;
import com.ralvotra.model.TaskModel;
import com.ralvotra.view.CustomDayView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.AccountH5Resp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 运营数据页面
 */
public class BusinessDataFragment extends BaseFragment implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    /**
     * Cached root of the whole fragment; while it is non-null, onCreateView returns the same
     * hierarchy and skips both the setup and the initial network requests.
     */
    private View mView;
    private View fake_status_bar;
    /**
     * Tab order matters: index 0, 1 and 2 must match the switch cases in onTabSelect and
     * zhuGeiIoEventParams and the getCurrentTab() checks in onClick, initCurrentDate and the
     * calendar callbacks.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    private Button mAddProject;
    private TextView mTxtYear;
    private TextView mTxtMonth;
    private RelativeLayout mRlChoiceData;
    /**
     * Holds exactly one of the three tab views at a time, because every tab selection calls
     * removeAllViews before adding the chosen view.
     */
    private ViewGroup mContainer;
    private TextView mTextTile;

    /**
     * Kept only so prepareManageView can hand it to mapView.onCreate, which runs after
     * onCreateView has returned from its own parameter scope.
     */
    private Bundle savedInstanceState;
    private LayoutInflater mInflater;
    /**
     * The three tab bodies are inflated once in prepareView and then only swapped in and out of
     * mContainer, so their state (scroll position, loaded page) survives tab switches.
     */
    private View mScheduleView;
    View mEliminateTaskView;
    View mManageDataView;

    private TextView mTxtTaskContent;
    private ImageView mImgType;
    private RelativeLayout mRlNoData;

    // 创建任务引导
    private RelativeLayout mRlGuideAddTask;
    private Button mBtnGuideAddTask;
    private TextView mTxtGuideContentTask;
    private ImageView mImgGuideAddTask;

    // 刷新布局
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnRefresh;

    /**
     * Request codes matched in onActivityResult. INTENT_SCHEDULEDETAILS is used both for schedule
     * details and for task details opened from the schedule list, so both come back down the same
     * branch.
     */
    private static final int INTENT_SCHEDULEDETAILS = 1;
    private static final int INTENT_ADDTASK = 2;
    private static final int INTENT_TASK_DETAILS = 3;
    private static final int INTENT_ADD_SCHEDUL = 4;


    /***
     * popup window 任务类型
     **/
    private RelativeLayout mRlTaskPop;
    private View view_backdrop;// 选择类型的阴影布局
    /**
     * Row order in the popup doubles as the status code: position 0, 1 or 2 is copied straight
     * into currentType and status.
     */
    private List<String> typePopResps;// 弹出框的类型
    private PopupWindow popuTypeWindow;// 任务类型的弹出框
    private TaskSelectPopAdapter taskSelectPopAdapter;

    // 调用calendar
    private CalendarViewAdapter calendarAdapter;
    private MonthPager monthPager;
    private OnSelectDateListener onSelectDateListener;
    private CoordinatorLayout content;
    /**
     * Refreshed from calendarAdapter.getPagers() on every page change and indexed by the page
     * position modulo its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate currentDate;
    /**
     * Keys are unpadded "year-month-day" strings built in initMarkData, with "0" as the value; the
     * same map instance is handed to calendarAdapter, so clearing and refilling it changes what
     * the calendar marks.
     */
    private HashMap<String, String> markData;
    private ScheduleAdapter scheduleAdapter;

    private RecyclerView rvToDoList;
    /**
     * Set to true only by refreshMonthPager, and only when the schedule tab is showing.
     */
    public boolean initiated = false;
    /**
     * Never left empty: whenever it has no entries a single null is added, and the click handler
     * skips null entries.
     */
    private List<SchedulResp> schedulResps;

    /**
     * Selected row of the status popup; it is copied into status when a row is picked and reset to
     * 0 after adding or viewing a task.
     */
    private int currentType = 0;// 类型0=未完成;1=已完成;2=已取消
    private SchedulModel schedulModel;

    private SchedulResp mSchedulResp;
    private TaskListAdapter taskListAdapter;
    private XListView xListView;
    private RelativeLayout mRlMapNext;
    private TaskModel taskModel;
    private List<TaskResp> taskList;
    private TaskResp taskResp;

    /**
     * Status filter sent with every task-list request, using the same codes as currentType.
     */
    private int status = 0;// 类型0=未完成;1=已完成;2=已取消
    /**
     * 1-based page index: pull-to-refresh and filter changes reset it to 1, load-more increments
     * it before requesting.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * False until the first mark-date response arrives; that first response installs the adapter
     * in monthPager, and later ones only notify the adapter.
     */
    private boolean isUpdateSchend = false;

    // 地图
    private MapView mapView;
    private AMap aMap;
    private ResourceInfoModel resourceInfoModel;
    /**
     * Resource points received for the map; each successful detail response is appended here and
     * setMapMarker draws every entry in the list.
     */
    private List<ResourceInfoDetailsResp> mapMarkers;
    private ResourceInfoResp resourceInfoResp;
    private UiSettings mUiSettings;

    // 管理数据
    private TextView mTxtProject;
    private TextView mTxtAllArea;
    private TextView mTxtMonthArea;
    private TextView mTxtAllOwner;
    private TextView mTxtMonthOwner;

    // 运营数据
    private DWebView mWebviewOperating;
    /**
     * Set by showErrorPage and cleared only by the refresh button; while true, onPageFinished
     * keeps the WebView hidden and images blocked.
     */
    private boolean isError=false;
    /**
     * Set true in onPageStarted and false in onPageFinished.
     */
    private boolean webViewisLoading=false;

    //在线统计
    private int zhuGeiIoTimeIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything below runs only on the first call; later calls (for example after the
        // fragment's view is recreated) reuse mView and only fire the analytics events.
        if (mView == null) {
            mInflater = inflater;
            this.savedInstanceState = savedInstanceState;

            // Inflated without a parent, so the layout's root layout parameters are not applied
            // from a container here.
            mView = inflater.inflate(R.layout.business_data_fragment, null);
            // Setting even a null click listener makes the root view clickable, so taps on empty
            // areas are consumed by this fragment instead of reaching views behind it.
            mView.setOnClickListener(null);
            // Order is required: prepareView inflates the three tab views that the next three
            // methods look up children in, prepareManageView creates mWebviewOperating and the
            // map, and prepareTaskData creates taskList and xListView, all of which unifyHttp's
            // callbacks use.
            prepareView();
            prepareScheduleView();
            prepareManageView();
            prepareTaskData();
            // Without a stored login no data is requested here; unifyHttp is public so the
            // requests can be issued later.
            if (SharePreferenceHelper.IsLogin(getActivity()))
                unifyHttp(true);
            StatusBarAdapter.updateStatusHeight(getActivity(), fake_status_bar, null);
            changeBar();
        }

        // These run on every onCreateView, including when the cached view is reused, and start the
        // operating-data timer that zhuGeiIoEventParams later stops.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null));
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null), "start");
        return mView;
    }

    /**
     * 设置页面
     */
    private void prepareView() {
        fake_status_bar = mView.findViewById(R.id.fake_status_bar);
        mAddProject = (Button) mView.findViewById(R.id.btn_add_project);
        mAddProject.setOnClickListener(this);
        mTabLayout = (CommonTabLayout) mView.findViewById(R.id.tabs);
        // Cleared first so the three titles are never appended twice to the field-initialised
        // list.
        mTitleList.clear();
        mTitleList.add(new TabEntity("运营数据"));
        mTitleList.add(new TabEntity("日程管理"));
        mTitleList.add(new TabEntity("销项管理"));
        mTextTile = (TextView) mView.findViewById(R.id.text_title);
        mTextTile.setText("运营数据");
        // Initial header state matches tab 0: title "运营数据" visible and the add button hidden.
        mAddProject.setVisibility(View.GONE);

        mRlChoiceData = (RelativeLayout) mView.findViewById(R.id.rl_choice_data);
        mTxtYear = (TextView) mView.findViewById(R.id.txt_year);
        mTxtMonth = (TextView) mView.findViewById(R.id.txt_month);


        mTabLayout.setTabData(mTitleList);
        mContainer = (ViewGroup) mView.findViewById(R.id.rlout_view);
        mScheduleView = mInflater.inflate(R.layout.schedule_view, null);
        mEliminateTaskView = mInflater.inflate(R.layout.eliminate_task_view, null);
        mManageDataView = mInflater.inflate(R.layout.manage_data_view, null);

        // The operating-data view is shown first, matching the default selected tab 0.
        mContainer.addView(mManageDataView);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each case swaps the container's content and sets the header: tab 1 hides the
                // title and shows the year/month chooser and add button, tab 2 shows the title and
                // add button, and only tab 0 resumes the WebView while the others pause it.
                switch (position) {
                    case 0:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "运营");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入运营数据页面", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mManageDataView);
                        mWebviewOperating.onResume();
                        mTextTile.setText("运营数据");
                        mTextTile.setVisibility(View.VISIBLE);
                        mRlChoiceData.setVisibility(View.GONE);
                        mAddProject.setVisibility(View.GONE);
                        break;
                    case 1:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "日程");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入日程管理页面", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mScheduleView);
                        // Resets currentDate to a freshly constructed CalendarDate and updates the
                        // year/month labels when the schedule tab is current; the false flag means
                        // no schedule request is made here.
                        initCurrentDate(false, false);
                        mTextTile.setVisibility(View.GONE);
                        mRlChoiceData.setVisibility(View.VISIBLE);
                        mAddProject.setVisibility(View.VISIBLE);
                        mWebviewOperating.onPause();
                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("BusinessDataFragment", "销项管理");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-进入销项管理页面", null));
                        mContainer.removeAllViews();
                        mContainer.addView(mEliminateTaskView);
                        mTextTile.setText("销项管理");
                        mTextTile.setVisibility(View.VISIBLE);
                        mRlChoiceData.setVisibility(View.GONE);
                        mAddProject.setVisibility(View.VISIBLE);
                        mWebviewOperating.onPause();
                        break;
                }

                // Runs after the switch so getCurrentTab() already reports the newly selected tab
                // when the timers are moved from the old tab to the new one.
                zhuGeiIoEventParams();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    public void onPause() {
        // On pause the current tab equals zhuGeiIoTimeIndex, so zhuGeiIoEventParams takes its else
        // branch and stops the current tab's timer.
        super.onPause();
        zhuGeiIoEventParams();

    }

    /**
     * Compares the current tab with zhuGeiIoTimeIndex: if they differ it starts the new tab's
     * timer and stops the old one, otherwise it only stops the current one; then it records the
     * current tab. Example: index 0 and the user picks tab 2, so "销项管理" starts, "运营数据" stops and
     * the index becomes 2; a later pause on tab 2 stops "销项管理".
     */
    private void zhuGeiIoEventParams() {
        int tabIndex = mTabLayout.getCurrentTab();
        switch (tabIndex) {
            case 0:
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

                break;
            case 1:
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

                break;
            case 2:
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
                break;
        }
    }

    /**
     * Fires the task list, today's schedule list, the calendar marks, the resource summary and map
     * points, and the web page; each loader handles its own response.
     */
    public void unifyHttp(boolean isShowDialog) {
        getTaskList(isShowDialog);
        initCurrentDate(true, isShowDialog);
        initMarkData();
        getResourceInfo();
        if (mWebviewOperating != null)
            mWebviewOperating.loadUrl(Constants.operating_url);
    }

    //任务列表
    private void getTaskList(boolean isShowDialog) {
        // Lazily created, though prepareTaskData normally creates it first.
        if (taskModel == null)
            taskModel = new TaskModel(getActivity());
        if (isShowDialog)
            showLoading(getActivity());
        taskModel.getTaskList(status, page, pageSize);
        taskModel.getTaskListLisnener(new OnSuccessDataListener<TaskPageResp>() {
            @Override
            public void onSuccessData(int code, String message, TaskPageResp data) {
                // The loading dialog and both pull indicators are stopped for every response code,
                // so a failed request does not leave the list spinning.
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (code == 0) {
                    // Page 1 replaces the list and later pages append to it. Example: page 3
                    // arrives with getPages() returning 3, so 3 >= 3 and pull-to-load is turned
                    // off; page 2 of 3 keeps it on.
                    if (page == 1) {
                        taskList.clear();
                    }

                    if (data != null) {
                        taskList.addAll(data.getData());
                        if (page >= data.getPages()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                    taskListAdapter.notifyDataSetChanged();
                }
                // Picks the empty state: for status 0 (unfinished) an empty list shows the
                // create-task guide, for status 1 or 2 it shows the plain no-data view; in each
                // branch the other view is hidden.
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
        // The calendar pager is fixed at 270 dp converted to pixels for the device.
        monthPager.setViewHeight(Utils.dpi2px(getActivity(), 270));
        rvToDoList = (RecyclerView) mScheduleView.findViewById(R.id.list);
        rvToDoList.setHasFixedSize(true);

        schedulResps = new ArrayList<>();
        // The single null placeholder keeps the list non-empty before any schedule has loaded;
        // getShedulList and onActivityResult apply the same rule.
        schedulResps.add(null);


        markData = new HashMap<>();

        // initCalendarView must run before the schedule adapter is built, because it creates
        // onSelectDateListener and the calendar adapter that initMarkData and initMonthPager use
        // later.
        initCalendarView();
        Log.e("ldf", "OnCreated");

        scheduleAdapter = new ScheduleAdapter(getActivity(), schedulResps);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvToDoList.setLayoutManager(layoutManager);
        rvToDoList.setAdapter(scheduleAdapter);

        // The header row opens the create-schedule screen for the currently selected day.
        scheduleAdapter.headerItemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {

                IntentAddSchedel();
            }
        });
        scheduleAdapter.itemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                // code is the clicked position in schedulResps; the null placeholder is ignored so
                // tapping the empty row does nothing.
                mSchedulResp = schedulResps.get(code);
                if (mSchedulResp != null) {
                    // 统计点击的日程
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("日程名称", mSchedulResp.getScheduleContent());
                        // substring(11, 16) takes the hour:minute part of a "yyyy-MM-dd HH:mm..."
                        // string, so both dates need at least 16 characters or substring throws.
                        jsonObject.put("日程时间", mSchedulResp.getBeginDate().substring(11, 16) + "-" + mSchedulResp.getEndDate().substring(11, 16));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击已创建日程", jsonObject));
                    // Type 1 opens schedule details and type 2 opens task details, both under
                    // INTENT_SCHEDULEDETAILS; any other type only records the click.
                    if (mSchedulResp.getType() == 1) {
                        // 日程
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
        // Created here so initMarkData, which uses schedulModel without a null check, has a model
        // when unifyHttp runs.
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());
    }

    /**
     * 跳转创建日程
     */
    private void IntentAddSchedel() {
        // 点击创建计划
        JSONObject jsonObject = new JSONObject();
        try {
            // currentDate must already be set by initCurrentDate or a calendar selection; the date
            // is formatted as unpadded year-month-day.
            jsonObject.put("日期", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击创建日程", jsonObject));
        Intent intent = new Intent(getActivity(), ScheduleAddActivity.class);
        // The start date is passed in the same unpadded year-month-day format used for the
        // schedule request and the mark keys.
        intent.putExtra("benginDate", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        startActivityForResult(intent, INTENT_ADD_SCHEDUL);
    }

    /**
     * 日程列表
     */
    private void getShedulList(boolean isShowDialog) {
        // Requests the schedules for currentDate, which must be non-null; the listener is attached
        // after the request call.
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());
        if (isShowDialog)
            showLoading(getActivity());
        schedulModel.getScheulList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        if (schedulModel == null)
            schedulModel = new SchedulModel(getActivity());
        schedulModel.onSuccessDataListener(new OnSuccessDataListener<List<SchedulResp>>() {

            @Override
            public void onSuccessData(int code, String message, List<SchedulResp> data) {
                hideLoading();
                // The list is cleared for every response, so an error or a null body leaves only
                // the null placeholder and the list shows as empty.
                schedulResps.clear();
                if (data != null) {
                    if (code == 0) {
                        schedulResps.addAll(data);
                    }
                }
                if (schedulResps.size() == 0)
                    schedulResps.add(null);
                scheduleAdapter.refreshData(schedulResps);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // btn_add_project and the guide button share one handler that routes by the current tab:
        // tab 2 opens task creation, tab 1 opens schedule creation, and tab 0 does nothing.
        switch (view.getId()) {
            // 点击选择类型
            case R.id.rl_pop:
                popuTypeWindow(mRlTaskPop);
                break;
            // 添加任务,创建日程
            case R.id.btn_add_project:
            case R.id.btn_guide_add:
                if (mTabLayout.getCurrentTab() == 2) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-点击创建任务", null));
                    Intent intent = new Intent(getActivity(), AddTaskActivity.class);
                    startActivityForResult(intent, INTENT_ADDTASK);
                    return;
                }

                if (mTabLayout.getCurrentTab() == 1) {
                    IntentAddSchedel();
                    return;
                }

                break;
            // 跳转资源地图
            case R.id.rl_map_next:
                // Opens the resource map without the summary extra, unlike onMapClick, which
                // passes resourceInfoResp.
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击接管规模更多", null));
                Intent intent = new Intent(getActivity(), ResourceMapActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_refresh:
                // isError is cleared before reload so that onPageFinished can make the WebView
                // visible again if the reload succeeds.
                isError = false;
                mRlNodataView.setVisibility(View.GONE);
                mWebviewOperating.reload();
                break;

        }
    }

    /**
     * 初始化时间
     */
    private void initCurrentDate(boolean flag, boolean isShowDialog) {
        // The labels are updated only while the schedule tab is shown; flag decides whether the
        // day's schedule list is also requested.
        currentDate = new CalendarDate();
        if (mTabLayout.getCurrentTab() == 1) {
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
        }
        if (flag) {
            getShedulList(isShowDialog);
        }
    }

    private void initCalendarView() {
        // Must come first: the listener it creates is passed into the CalendarViewAdapter
        // constructor below.
        initListener();

        CustomDayView customDayView = new CustomDayView(getActivity(), R.layout.custom_day);

        // A Sunday-first month calendar whose day cells are drawn by CustomDayView from the
        // custom_day layout.
        calendarAdapter = new CalendarViewAdapter(
                getActivity(),
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        // When the calendar switches between month and week layout, the schedule list scrolls back
        // to its first row.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                rvToDoList.scrollToPosition(0);
            }
        });
        // The adapter receives the shared markData map, which is still empty here and is filled by
        // initMarkData.
        calendarAdapter.setMarkData(markData);
    }

    /**
     * 获取标记
     */
    private void initMarkData() {
        // Uses schedulModel without a null check, so prepareScheduleView must have run; the
        // listener is attached after the request call.
        schedulModel.getEventsDateByUserId();
        schedulModel.EventsDateByListener(new OnSuccessDataListener<List<SchedulDateResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<SchedulDateResp> data) {
                if (code == 0) {
                    markData.clear();
                    if (data != null) {
                        List<SchedulDateResp> resultEntity = data;
                        for (SchedulDateResp entity : resultEntity) {
                            // Each date is reparsed from yyyy-MM-dd and reformatted as yyyy-M-d,
                            // so a month of 03 and a day of 07 become 3 and 7, matching the
                            // unpadded keys the calendar looks up.
                            String date = DateUtils.phpToString("" + DateUtils.phpToStemp("" + entity.getDate(), "yyyy-MM-dd"), "yyyy-M-d");
                            markData.put(date, "0");
                        }
                        calendarAdapter.setMarkData(markData);
                    }

                }
                // The first response, whatever its code, installs the adapter in the pager; later
                // responses only notify the adapter, and only when there is at least one mark.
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

    private void initListener() {
        // Tapping a day loads its schedules; tapping a day from a neighbouring month asks the
        // pager to move by that offset.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        // A tapped day becomes currentDate and its schedule list is fetched without the loading
        // dialog.
        currentDate = date;
        if (mTabLayout.getCurrentTab() == 1) {
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
        }
        getShedulList(false);
    }

    private void initMonthPager() {
        // The pager gets its adapter only here, after the first mark-date response, so the
        // calendar shows no months before that response.
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is sqrt(1 - |position|): the centred page (0) is fully opaque, a page half
                // off screen (0.5) is about 0.71 and a page fully off (1) is transparent.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter keeps a small ring of Calendar views, so the page position is
                // reduced modulo the ring size; with 3 views, position 1000 maps to index 1000 % 3
                // = 1.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The page's seed date becomes currentDate, but the schedule list is not reloaded
                // on a swipe, only when a day is tapped.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 刷新日历到当天
     */
    public void refreshMonthPager() {
        // Only acts on the schedule tab: the adapter is refreshed with a new CalendarDate, while
        // the labels show currentDate, which this method does not change.
        if (mTabLayout.getCurrentTab() == 1) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            mTxtMonth.setText("" + currentDate.getMonth());
            mTxtYear.setText("" + currentDate.getYear());
            initiated = true;
        }
    }

    /**
     * 管理数据界面
     */
    private void prepareManageView() {
        // All views looked up here belong to mManageDataView, which prepareView has already
        // inflated.
        mTxtProject = (TextView) mManageDataView.findViewById(R.id.txt_project);
        mTxtAllArea = (TextView) mManageDataView.findViewById(R.id.txt_all_area);
        mTxtMonthArea = (TextView) mManageDataView.findViewById(R.id.txt_month_area);
        mTxtAllOwner = (TextView) mManageDataView.findViewById(R.id.txt_all_owner);
        mTxtMonthOwner = (TextView) mManageDataView.findViewById(R.id.txt_month_owner);
        mRlNodataView = (RelativeLayout) mManageDataView.findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) mManageDataView.findViewById(R.id.txt_no_data);
        // The no-data view in this tab is used as the WebView's load-failure page, with a retry
        // button.
        mTxtNoData.setText("页面加载失败");
        mImageNoData = (ImageView) mManageDataView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnRefresh = (Button) mManageDataView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mapMarkers = new ArrayList<>();
        mapView = (MapView) mManageDataView.findViewById(R.id.mapview);
        // MapView needs onCreate with the saved state before use; its onResume, onDestroy and
        // onSaveInstanceState are forwarded from the fragment's matching callbacks.
        mapView.onCreate(savedInstanceState);
        mRlMapNext = (RelativeLayout) mManageDataView.findViewById(R.id.rl_map_next);
        mRlMapNext.setOnClickListener(this);
        // The map object is fetched once and kept for markers, listeners and camera moves.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        mUiSettings = aMap.getUiSettings();
        // With zoom controls and both pan and zoom gestures off, the map stays fixed and a tap
        // reaches onMapClick, which opens the full resource map.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScrollGesturesEnabled(false);
        mUiSettings.setZoomGesturesEnabled(false);

        mWebviewOperating = (DWebView) mManageDataView.findViewById(R.id.webview_operating);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebviewOperating.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // JsApi is registered under an empty namespace, so the page's script calls its methods by
        // their bare names through the DSBridge bridge.
        mWebviewOperating.addJavascriptObject(new JsApi(), "");
        // Network images stay blocked while the page loads; onPageFinished unblocks them only when
        // no error was recorded.
        mWebviewOperating.getSettings().setBlockNetworkImage(true);
        mWebviewOperating.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so only URLs whose scheme, host and port
                // match Constants.operating_url load inside the WebView; any other link is dropped
                // and not opened elsewhere.
                return !isOperatingOrigin(url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start shows the loading dialog, and onPageFinished hides it.
                webViewisLoading = true;
                showLoading(getActivity());
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older overload only acts below Android M; from M on the WebResourceRequest
                // overload handles errors instead, so one failure does not trigger the error page
                // twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showErrorPage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the main document show the error page; a failing image or
                // script inside the page is ignored.
                super.onReceivedError(view, request, error);
                //6.0才执行
                if (request.isForMainFrame()) {
                    showErrorPage();
                }

            }

            public void onPageFinished(WebView view, String url) {
                // The loading dialog is hidden whether the load succeeded or failed.
                webViewisLoading = false;
                hideLoading();
                // After an error the WebView stays hidden behind the error view until the refresh
                // button clears isError.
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
                // A page title containing "404" is treated as a failed load even when no network
                // error was reported.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });

    }

    private static boolean isOperatingOrigin(String url) {
        // A null URL or a null configured base never matches, so such navigations are cancelled.
        if (url == null || Constants.operating_url == null) {
            return false;
        }
        // Both URLs are parsed with android.net.Uri; scheme and host are compared
        // case-insensitively, and paths and queries are ignored.
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Constants.operating_url);
        // Uri.getPort returns -1 when no port is written, so a URL that spells out the default
        // port does not match a base that omits it, and the reverse.
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    private void showErrorPage() {
        // Shows the retry view and hides the WebView; isError then keeps onPageFinished from
        // showing the WebView again.
        isError=true;
        mRlNodataView.setVisibility(View.VISIBLE);
        mWebviewOperating.setVisibility(View.GONE);
    }

    private void getResourceInfo() {
        // Two requests share one model: the summary figures first, then the list of resource
        // points for the map.
        if (resourceInfoModel == null)
            resourceInfoModel = new ResourceInfoModel(getActivity());
        // The listener for each request is attached after the request call.
        resourceInfoModel.getResourceInfo();
        resourceInfoModel.getResourceInfoListener(new OnSuccessDataListener<ResourceInfoResp>() {
            @Override
            public void onSuccessData(int code, String message, ResourceInfoResp data) {
                if (code == 0) {
                    resourceInfoResp = data;
                    if (data != null) {
                        // Figures are shown as received with fixed units; for example an area of
                        // 12.5 is shown as "共12.5万㎡" and a monthly increase of 3 clients as
                        // "本月+3户".
                        mTxtProject.setText("共" + data.getCommnum() + "个项目");
                        mTxtAllArea.setText("共" + data.getArea() + "万㎡");
                        mTxtMonthArea.setText("本月+" + data.getNewarea() + "万㎡");
                        mTxtAllOwner.setText("共" + data.getClientnum() + "户");
                        mTxtMonthOwner.setText("本月+" + data.getNewclients() + "户");
                    }
                }
            }
        });
        // The point list is drawn on the small map in this tab; errors and null bodies are ignored
        // and leave the map unchanged.
        resourceInfoModel.getResourceInfoList();
        resourceInfoModel.getResourceDetailsListener(new OnSuccessDataListener<List<ResourceInfoDetailsResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<ResourceInfoDetailsResp> data) {
                // New points are appended and setMapMarker then draws every entry held in
                // mapMarkers.
                if (code == 0 && data != null) {
                    mapMarkers.addAll(data);
                    setMapMarker();
                }
            }
        });

    }

    /**
     * 设置图标
     */
    private void setMapMarker() {
        // 为每个资源点添加文字和图标标记
        List<LatLng> markers = new ArrayList<>();
        // For every point an empty text label and a building icon marker are added at its latitude
        // and longitude, and the position is collected for the camera bounds.
        for (ResourceInfoDetailsResp resp : mapMarkers) {
            LatLng latLng = new LatLng(resp.getLat(), resp.getLng());
            // The text is empty and the background transparent (0x00000000), with a 40 px font and
            // z-index 1.
            TextOptions textOptions = new TextOptions().position(latLng)
                    .text("")
                    .fontColor(ContextCompat.getColor(getActivity(), R.color.text_login))//文字颜色
                    .fontSize(40)//文字像素大小
                    .backgroundColor(0x00000000)
                    .align(4, 4)
                    .zIndex(1.f)
                    .typeface(Typeface.DEFAULT);
            aMap.addText(textOptions);

            // The icon bitmap is decoded from resources again for each point.
            Marker marker = aMap.addMarker(new MarkerOptions().snippet("")
                    .visible(true)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_map_build)))
                    .draggable(true));
            marker.setVisible(true);
            markers.add(latLng);

        }
        // With no points the camera is left where it is.
        if (markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng ll : markers) {
            builder = builder.include(ll);
        }
        // Moves the camera to fit every point with 10 px padding. LatLngBounds.Builder.build()
        // needs at least one included point, so an empty result list returns before this.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 10));


    }

    @Override
    public void onResume() {
        // Only the map's lifecycle is forwarded here; the WebView is paused and resumed by the tab
        // switches.
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //地图绑定
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on the fixed map opens the full resource map.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击接管规模更多", null));
        Intent intent = new Intent(getActivity(), ResourceMapActivity.class);
        // resourceInfoResp stays null until the summary request succeeds, so a tap before then
        // sends a null extra.
        intent.putExtra("resp", resourceInfoResp);
        startActivity(intent);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the marker tap, so the map's default handling does not run; the
        // info window is hidden explicitly.
        marker.hideInfoWindow();
        return true;
    }

    //销项任务
    private void prepareTaskData() {
        // All views here live in mEliminateTaskView, the task tab body.
        view_backdrop = mEliminateTaskView.findViewById(R.id.view_backdrop);

        mTxtTaskContent = (TextView) mEliminateTaskView.findViewById(R.id.txt_task_content);
        mImgType = (ImageView) mEliminateTaskView.findViewById(R.id.img_type);
        mRlTaskPop = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_pop);
        mRlTaskPop.setOnClickListener(this);
        // The three labels are in status-code order: 0 unfinished, 1 completed, 2 cancelled.
        typePopResps = new ArrayList<>();
        typePopResps.add("未完成");
        typePopResps.add("已完成");
        typePopResps.add("已取消");

        mRlNoData = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_no_data);

        // 创建任务布局
        mRlGuideAddTask = (RelativeLayout) mEliminateTaskView.findViewById(R.id.rl_guide_add);
        mBtnGuideAddTask = (Button) mEliminateTaskView.findViewById(R.id.btn_guide_add);
        mBtnGuideAddTask.setOnClickListener(this);
        mBtnGuideAddTask.setText("创建任务");
        mTxtGuideContentTask = (TextView) mEliminateTaskView.findViewById(R.id.txt_guide_content);
        mTxtGuideContentTask.setText("提升团队效率和执行力");
        mImgGuideAddTask = (ImageView) mEliminateTaskView.findViewById(R.id.img_guide_add);
        mImgGuideAddTask.setImageResource(R.mipmap.img_guido_add_task);
        // Model and backing list are created before the adapter, which holds the same taskList
        // that getTaskList fills.
        taskModel = new TaskModel(getActivity());
        taskList = new ArrayList<>();
        taskListAdapter = new TaskListAdapter(getActivity(), taskList);
        xListView = (XListView) mEliminateTaskView.findViewById(R.id.xlistview);
        // Both pull directions start enabled; getTaskList turns load-more off when the last page
        // has arrived.
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(taskListAdapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh always restarts from page 1, so the response replaces the list.
                page = 1;
                getTaskList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is advanced before the request, and the response for it is appended to
                // the list.
                page++;
                getTaskList(false);
            }
        }, 0);

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items are read through the list view, and a null item is ignored.
                taskResp = (TaskResp) xListView.getItemAtPosition(i);
                if (taskResp != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("任务名称", taskResp.getContent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-点击已创建任务", jsonObject));
                    Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                    intent.putExtra("taskId", taskResp.getTaskId());
                    startActivityForResult(intent, INTENT_TASK_DETAILS);

                }

            }
        });

    }

    /**
     * info: 任务类型弹出框
     */
    private void popuTypeWindow(View parent) {


        // The popup is built once and reused; later calls only mark the current status in the
        // adapter before it is shown again.
        if (popuTypeWindow == null) {
            WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater popLayout = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View popWindowView = popLayout.inflate(R.layout.listview, null);

            taskSelectPopAdapter = new TaskSelectPopAdapter(getActivity(), typePopResps);
            // The row matching currentType is marked as selected when the popup is first built.
            taskSelectPopAdapter.setCurrentSelect(currentType);
            final ListView poptype_list = (ListView) popWindowView.findViewById(R.id.listview);

            poptype_list.setAdapter(taskSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a row sets both currentType and status to its position, closes the
                    // popup, restarts from page 1 and reloads the list for that status.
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

            // 按单项高度计算弹出框总高度
            View view = taskSelectPopAdapter.getView(0, null, poptype_list);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides, so the first row
            // reports its natural height.
            view.measure(0, 0);
            // The popup height is the row height plus one pixel, times the row count; for a 44 px
            // row and three rows that is (44 + 1) * 3 = 135 px.
            int totalHeight = (view.getMeasuredHeight() + 1) * typePopResps.size();
            // Full width, the computed height, and focusable so the popup takes key and touch
            // focus while open.
            popuTypeWindow = new PopupWindow(popWindowView, LinearLayout.LayoutParams.FILL_PARENT, totalHeight, true);

            popuTypeWindow.setFocusable(true);
            popuTypeWindow.setOutsideTouchable(true);
            popuTypeWindow.setAnimationStyle(R.style.popmenu_animation);
            popuTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgType.setSelected(false);
                    mTxtTaskContent.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            // A background drawable is set so that touches outside the popup dismiss it.
            popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置Pop显示的位置以控件左下角为准
            popuTypeWindow.showAsDropDown(parent, 0, dip2px(getActivity(), 0.0f));

        } else {
            // The existing popup is only re-synced with currentType, which onActivityResult can
            // reset to 0 after a task is added or viewed.
            taskSelectPopAdapter.setCurrentSelect(currentType);
            taskSelectPopAdapter.notifyDataSetChanged();
        }
        // The arrow and label switch to their selected look and the shaded backdrop appears; the
        // dismiss listener reverses all three.
        mImgType.setSelected(true);
        mTxtTaskContent.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        popuTypeWindow.setFocusable(true);
        popuTypeWindow.setOutsideTouchable(true);
        popuTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popuTypeWindow.showAsDropDown(parent, 0, dip2px(getActivity(), 0.0f));


    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and rounds half up; at density 2.75, 10 dp gives 27.5 +
        // 0.5 = 28 px, and 0 dp always gives 0.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 页面跳转返回回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                // After a schedule or task opened from the schedule list returns OK, the clicked
                // item is removed locally instead of refetching the list, then the calendar marks
                // are reloaded.
                schedulResps.remove(mSchedulResp);
                if (schedulResps.size() == 0)
                    schedulResps.add(null);
                scheduleAdapter.refreshData(schedulResps);
                initMarkData();
            } else if (requestCode == INTENT_ADDTASK) {
                // Adding a task and returning from task details both reset the filter to
                // unfinished, page 1, and reload the task list.
                page = 1;
                status = 0;
                currentType = 0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
            } else if (requestCode == INTENT_TASK_DETAILS) {
                page = 1;
                status = 0;
                currentType = 0;
                mTxtTaskContent.setText(typePopResps.get(currentType));
                getTaskList(false);
            } else if (requestCode == INTENT_ADD_SCHEDUL) {
                // After a new schedule both the calendar marks and the current day's list are
                // reloaded.
                initMarkData();
                getShedulList(false);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 取消编辑或者没有对数据做任何操作
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                // A cancelled detail screen still refetches the day's list, so changes made there
                // are picked up.
                getShedulList(false);
            }
        }
    }


    /**
     * Methods the web page calls through DSBridge; the asynchronous ones receive a
     * CompletionHandler and complete it at once with the message followed by " [ asyn call]".
     */
    class JsApi {

        @JavascriptInterface
        public void getOperatingOffsetHeight(Object msg, final CompletionHandler<String> handler) {
            // JavascriptInterface methods are not called on the UI thread, so the WebView is
            // resized inside runOnUiThread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i("---retValue--", "" + msg.toString());
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mWebviewOperating.getLayoutParams();
                        // The page reports its height, and the WebView is sized to three times
                        // that; a message of "400" gives 1200 px, while a value that is not an
                        // integer is swallowed by the catch and leaves the view unchanged.
                        linearParams.height = Integer.parseInt(msg.toString()) * 3;
                        mWebviewOperating.setLayoutParams(linearParams);
                        mWebviewOperating.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            });
            // The handler completes right away, before the posted resize has necessarily run.
            handler.complete(msg + " [ asyn call]");
        }


        @JavascriptInterface
        public void popToOperatingIndexViewController(Object msg, final CompletionHandler<String> handler) {
            // The analytics event and the activity start run on a new thread; each of these
            // methods completes its handler without waiting for that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击经营更多", null));
                    Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
                    // The detail screen's title is the name of the first organisation in the
                    // stored account.
                    intent.putExtra("organName", SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0).getOrganName());
                    intent.putExtra("url", Constants.operatingIndex_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void popToQualityIndexViewController(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击报修工单更多", null));
                    Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
                    intent.putExtra("organName", SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0).getOrganName());
                    intent.putExtra("url", Constants.qualityIndex_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void popToSatisfactionIndexViewController(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-点击满意度更多", null));
                    Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
                    intent.putExtra("organName", SharePreferenceHelper.GetAccount(getActivity()).getOrganizings().get(0).getOrganName());
                    intent.putExtra("url", Constants.satisfactionIndex_url);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void popToOrderIndexViewController(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-投诉工单-点击投诉工单更多", null));
                    Intent intent = new Intent(getActivity(), OperatingDetailActivity.class);
                    // The complaint-order screen uses a fixed title instead of the organisation
                    // name.
                    intent.putExtra("organName", "投诉工单");
                    intent.putExtra("url", Constants.orderIndex_url);
                    startActivity(intent);

                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void popToKpiIndexViewController(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击KPI考核更多", null));
                    // The KPI screen is opened without extras.
                    Intent intent = new Intent(getActivity(), KpiActivity.class);
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public String getUserInfo(Object msg) {
            // Synchronous call: the page receives the return value directly, a Gson JSON string of
            // the stored account's user fields, its organisations and its token.
            Account account = SharePreferenceHelper.GetAccount(getActivity());
            //获取用户信息
            AccountH5Resp accountH5Resp = new AccountH5Resp();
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
            // Gson serialises the populated AccountH5Resp fields into the string handed back to
            // the page.
            return new Gson().toJson(accountH5Resp);
        }


    }

    /**
     * 判断fragment是否隐藏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The status bar style is reapplied whenever the fragment is shown again, since the
        // window's status bar is shared by the whole activity.
        if (!hidden) {
            changeBar();
        }
        super.onHiddenChanged(hidden);
    }

    private void changeBar() {
        // Makes the status bar translucent with alpha 0 and switches it to light mode, the same
        // calls onCreateView makes on first build.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        StatusBarUtil.setLightMode(getActivity());
    }
}
