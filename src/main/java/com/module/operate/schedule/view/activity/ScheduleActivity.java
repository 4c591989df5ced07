/*
 * Shows a paged month calendar above a list of the selected day's schedule entries, and marks the
 * days that have entries. Picking a day stores it in currentDate and asks ScheduleModel for that
 * day's list. A separate request fetches the dates to mark. Both answers come back as EventBus
 * events that are handled on the main thread and accepted only when their request tag equals TAG.
 * The list always holds at least one element, a null placeholder when there are no entries. The
 * add and detail screens are opened for a result, and onActivityResult refreshes the list and
 * marks from there.
 */
package com.module.operate.schedule.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.util.DateUtils;
import com.base.view.calendar.Utils;
import com.base.view.calendar.component.CalendarAttr;
import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleMainBinding;
import com.module.operate.schedule.bean.SchedulDateResp;
import com.module.operate.schedule.bean.SchedulResp;
import com.module.operate.schedule.event.GetEventsDateByUserIdEvent;
import com.module.operate.schedule.event.GetScheduleListEvent;
import com.module.operate.schedule.model.ScheduleModel;
import com.module.operate.schedule.view.adapter.ScheduleAdapter;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.operate.task.view.widget.CustomDayView;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ 功能描述: 日程主类
 */
@Route(path = "/operate/schedule/ScheduleMainActivity")
public class ScheduleActivity extends ToolbarBaseActivity {

    /**
     * Passed as the request tag to every ScheduleModel call; events carrying any other tag are
     * ignored by both subscribers.
     */
    private static final String TAG = "ScheduleActivity";
    /**
     * Shared by the schedule-detail and task-detail screens, so onActivityResult handles both in
     * the same way.
     */
    private static final int INTENT_SCHEDULEDETAILS = 1;

    private static final int INTENT_ADD_SCHEDUL = 4;
    ActivityOperateScheduleMainBinding mBind;
    private CalendarViewAdapter calendarAdapter;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private OnSelectDateListener onSelectDateListener;
    private CalendarDate currentDate;
    /**
     * Keys are unpadded "yyyy-M-d" strings mapped to "0"; this same map instance is handed to
     * calendarAdapter and refilled in place.
     */
    private HashMap<String, String> markData = new HashMap<>();
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Set by refreshMonthPager so that only the first gain of window focus redraws the pager.
     */
    public boolean initiated = false;
    private ScheduleAdapter scheduleAdapter;
    /**
     * The same list instance is given to scheduleAdapter and is only mutated afterwards; a null at
     * index 0 stands for "no entries".
     */
    private List<SchedulResp> schedulResps = new ArrayList<>();
    /**
     * Remembers the last clicked entry so onActivityResult can remove it once a detail screen
     * returns RESULT_OK.
     */
    private SchedulResp mSchedulResp;
    private ScheduleModel scheduleModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate( savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_schedule_main, null, false);
        screenHotTitle = "日程管理";
        setCenterView(mBind.getRoot(),screenHotTitle);
        scheduleModel = new ScheduleModel(mContext.getApplicationContext());
        // initUI must come before initMonthPager because it creates calendarAdapter;
        // initCurrentDate sets currentDate, which the list request and the add action read.
        initUI();
        initCurrentDate(true, true);
        initMarkData();
        initMonthPager();
    }

    private void initUI() {
        setHeaderRightIcon(R.mipmap.img_add, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                IntentAddSchedel();
                return false;
            }
        });

        mBind.monthPager.setViewHeight(Utils.dpi2px(this, 270));
        mBind.list.setHasFixedSize(true);
        // Seeds the placeholder so the list given to the adapter is never empty before the first
        // response.
        schedulResps.add(0, null);
        initCalendarView();
        Log.e("ldf", "OnCreated");
        scheduleAdapter = new ScheduleAdapter(this, schedulResps);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.list.setLayoutManager(manager);
        mBind.list.setAdapter(scheduleAdapter);
        scheduleAdapter.headerItemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int position) {
                IntentAddSchedel();
            }
        });

        scheduleAdapter.itemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int postion) {
                // The position indexes straight into schedulResps, so clicking the null
                // placeholder does nothing.
                mSchedulResp = schedulResps.get(postion);
                if (mSchedulResp != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("日程名称", mSchedulResp.getScheduleContent());
                        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" string are "HH:mm", so
                        // this records a range such as "09:30-10:00"; the dates must be at least
                        // 16 characters long.
                        object.put("日程时间", mSchedulResp.getBeginDate().substring(11, 16) + "-" + mSchedulResp.getEndDate().substring(11, 16));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击已创建日程", object));

                    // Type 1 opens the schedule details with "eventid", and type 2 opens the task
                    // details with "taskId"; any other type only logs the click.
                    if (mSchedulResp.getType() == 1) {
                        Intent intent = new Intent(ScheduleActivity.this, ScheduleDetailsActivity.class);
                        intent.putExtra("eventid", mSchedulResp.getId());
                        startActivityForResult(intent, INTENT_SCHEDULEDETAILS);

                    } else if (mSchedulResp.getType() == 2) {
                        Intent intent = new Intent(ScheduleActivity.this, TaskDetailActivity.class);
                        intent.putExtra("taskId", mSchedulResp.getId());
                        startActivityForResult(intent, INTENT_SCHEDULEDETAILS);
                    }
                }
            }
        });


    }

    /**
     * Logs the click with the selected date, then opens the add screen with that date unless the
     * main activity's apply-status check returns true. The date is unpadded: month 3 and day 5
     * give a string ending in "-3-5".
     */
    private void IntentAddSchedel() {
        JSONObject object = new JSONObject();
        try {
            object.put("日期", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-点击创建日程", object));

        // When this returns true, the add screen is not opened.
        boolean isMedal = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(ScheduleActivity.this, false);
        if (isMedal) {
            return;
        }
        Intent intent = new Intent(ScheduleActivity.this, ScheduleAddActivity.class);
        intent.putExtra("benginDate", currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay());
        startActivityForResult(intent, INTENT_ADD_SCHEDUL);
    }

    /**
     * Sends an asynchronous request for currentDate's entries, and the result arrives in
     * onGetScheduleListEvent; the loading indicator is shown here only when the flag is set.
     */
    private void getShedulList(boolean isRefreshMarkData) {
        if (isRefreshMarkData) {
            showLoading();
        }
        scheduleModel.getScheduleList(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay(), TAG);
    }

    /**
     * Resets the selection to a newly constructed CalendarDate, the same construction
     * refreshMonthPager treats as today, and updates the header text.
     */
    private void initCurrentDate(boolean isRefreshListData, boolean isRefreshMarkData) {
        currentDate = new CalendarDate();
        mBind.txtMonth.setText("" + currentDate.getMonth());
        mBind.txtYear.setText("" + currentDate.getYear());
        if (isRefreshListData) {
            getShedulList(isRefreshMarkData);
        }

    }

    private void initCalendarView() {
        // Must run first because the listener is passed to the adapter's constructor; a later call
        // would leave the adapter holding null.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);

        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Whenever the calendar switches type, the list scrolls back to its first item.
                mBind.list.scrollToPosition(0);
            }
        });
        // Passes the shared markData reference, which onGetEventsDateByUserIdEvent later clears
        // and refills.
        calendarAdapter.setMarkData(markData);
    }

    private void initMarkData() {
        scheduleModel.getEventsDateByUserId(TAG);
    }

    private void initListener() {

        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ， 1表示下一个月
                mBind.monthPager.selectOtherMonth(offset);
            }
        };
    }


    /**
     * A tapped day replaces the selection and refetches its list without showing the loading
     * indicator.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        mBind.txtMonth.setText("" + currentDate.getMonth());
        mBind.txtYear.setText("" + currentDate.getYear());
        getShedulList(false);
    }

    private void initMonthPager() {
        mBind.monthPager.setAdapter(calendarAdapter);
        mBind.monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mBind.monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Opacity is the square root of 1 - |position|: the centred page (0) gets 1, a
                // page half off (±0.5) gets about 0.71, and a page fully off (±1) gets 0, which
                // fades more gently than a linear fade.
                float a = 1 - Math.abs(position);
                page.setAlpha((float) Math.sqrt(a));
            }
        });
        mBind.monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // Page indexes are wrapped onto the reused Calendar views by modulo, so with 3
                // views page 1001 maps to view 2. Paging updates currentDate and the header but
                // does not request a new list.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    mBind.txtMonth.setText("" + currentDate.getMonth());
                    mBind.txtYear.setText("" + currentDate.getYear());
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
     * Redraws the pager around a fresh today date, rewrites the header from currentDate and sets
     * initiated so this runs only once through onWindowFocusChanged.
     */
    public void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        mBind.txtMonth.setText("" + currentDate.getMonth());
        mBind.txtYear.setText("" + currentDate.getYear());
        initiated = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times, and the initiated flag limits the redraw to the first
        // time.
        if (hasFocus && !initiated) {
            refreshMonthPager();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results leave the list and marks unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_SCHEDULEDETAILS) {
                // Removes the clicked entry locally instead of refetching the list, restores the
                // placeholder if the list is left empty, and refetches the marks because that day
                // may now have no entries.
                schedulResps.remove(mSchedulResp);
                if (schedulResps.size() == 0) {
                    schedulResps.add(0, null);
                }
                scheduleAdapter.refreshData(schedulResps);
                initMarkData();
            } else if (requestCode == INTENT_ADD_SCHEDUL) {
                // After an add, both the marks and currentDate's list are requested again, and the
                // main activity is then told to grant medal entry 1.
                initMarkData();
                getShedulList(false);

                //领取 徽章完成任务
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetScheduleListEvent(GetScheduleListEvent event) {
        // The what code 1 shows loading, 2 replaces the list and 3 shows arg4 as a toast; other
        // codes are ignored.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    // Clearing and refilling keeps the list instance the adapter holds; a null
                    // result is treated like an empty one and leaves only the placeholder.
                    schedulResps.clear();
                    List<SchedulResp> list = event.getArg3();
                    if (list != null) {
                        schedulResps.addAll(list);
                    }
                    if (schedulResps.size() == 0) {
                        schedulResps.add(0, null);
                    }
                    scheduleAdapter.refreshData(schedulResps);
                    break;

                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventsDateByUserIdEvent(GetEventsDateByUserIdEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    markData.clear();
                    if (event.getArg3() != null) {
                        String mydate;
                        for (SchedulDateResp schedulDateResp : event.getArg3()) {
                            // Parses each "yyyy-MM-dd" date into a timestamp and reformats it as
                            // "yyyy-M-d", so "-03-05" becomes "-3-5", matching the unpadded date
                            // strings built elsewhere in this class.
                            mydate = DateUtils.phpToString(DateUtils.phpToStemp(schedulDateResp.getDate() + "", "yyyy-MM-dd") + "", "yyyy-M-d");
                            markData.put(mydate, "0");
                        }

                        calendarAdapter.setMarkData(markData);
                    }
                    // The calendar redraws only when at least one mark exists, so a response with
                    // no dates clears the map without calling notifyDataChanged.
                    if (markData != null && markData.size() > 0) {
                        calendarAdapter.notifyDataChanged();
                    }
                    break;

                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }
}
