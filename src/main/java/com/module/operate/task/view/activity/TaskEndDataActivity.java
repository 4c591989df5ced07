/*
 * Lets the user pick a task deadline. A calendar month pager supplies the day, and a three-column
 * wheel (morning or afternoon, hour, minute) supplies the time. Taps on the calendar and changes
 * on the wheel both feed setChoiceDate. It joins the shared calendarDate and time strings into
 * targetFinishTime and the displayed choiceWeekData, and enables submit only when both are
 * present. Submit posts an EbusTaskEndData with those two strings and finishes; cancel posts one
 * with empty strings. The calls in onCreate must keep their order, because the adapter, picker and
 * container built in initUI are used by initMonthPager and initCurrentDate.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.view.calendar.Utils;
import com.base.view.calendar.component.CalendarAttr;
import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskEnddateBinding;
import com.module.operate.task.event.EbusTaskEndData;
import com.module.operate.task.view.widget.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 任务截止时间
 */
@Route(path = "/operate/task/TaskEndDataActivity")
public class TaskEndDataActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = "TaskEndDataActivity";
    ActivityOperateTaskEnddateBinding mBind;
    private OnSelectDateListener onSelectDateListener;
    private LinkagePicker picker;
    private LinearLayout wheelview_container;
    /**
     * Set only by the wheel listener, in 24-hour hour:minute form, so setChoiceDate can enable
     * submit only after the wheel has produced a value.
     */
    private String time;	//选择的时:分
    /**
     * Built in setChoiceDate from calendarWeekData, the weekday and time, and also sent as the
     * second value of the submitted event.
     */
    private String choiceWeekData;	//页面显示的时间
    private String calendarDate; 	//日历上点击的日期
    private String calendarWeekData; //日历上点击的日期 页面显示的日期
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    private HashMap<String,String> markData = new HashMap<>();

    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate currentDate;

    public boolean initiated = false;
    private String targetFinishTime;        //截止时间，格式 年-月-日 时:分:00

    /**
     * Shared by the data provider, which refills them, and the wheel listener, which turns the
     * selected indexes back into strings; the indexes match only because both use these same
     * lists.
     */
    private ArrayList<String> secondList = new ArrayList<>();
    private ArrayList<String> thirdList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_enddate,null,false);
        screenHotTitle = "截止日期";
        setCenterView(mBind.getRoot(),screenHotTitle);
        initUI();
        initData();
        // ivUpDown was left unselected in initUI, so on creation this hides the wheel until a day
        // is tapped or the date row is toggled.
        doChoiceDateVisibility();
        // initMonthPager attaches the calendarAdapter created in initUI, and initCurrentDate uses
        // picker and wheelview_container, so both must come after initUI.
        initMonthPager();
        initCurrentDate();
    }



    private void initData() {
        // Syncs the submit button, arrow and label with choiceWeekData; while it is empty, as
        // before any date and time have been combined, submit stays disabled and the label is
        // blank.
        if (StringUtils.isNotEmpty(choiceWeekData)){
            mBind.tvSubmit.setClickable(true);
            mBind.tvSubmit.setSelected(true);
            mBind.ivUpDown.setSelected(true);
            mBind.tvChoiceDate.setText(choiceWeekData);
        }else {
            mBind.tvSubmit.setClickable(false);
            mBind.tvSubmit.setSelected(false);
            mBind.ivUpDown.setSelected(false);
            mBind.tvChoiceDate.setText("");
        }
    }

    private void initUI() {
        mBind.ivDateBack.setOnClickListener(this);
        mBind.ivDateNext.setOnClickListener(this);
        mBind.rlChoiceDate.setOnClickListener(this);
        mBind.ivUpDown.setSelected(false);
        mBind.tvCancel.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        mBind.tvSubmit.setSelected(false);
        mBind.tvSubmit.setClickable(false);

        mBind.calendarView.setViewHeight(Utils.dpi2px(this, 270));
        // Creates calendarAdapter, which initMonthPager later attaches to the pager.
        initCalendarView();
        wheelview_container = (LinearLayout) findViewById(R.id.wheelview_container);
        // 时间选择
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> list = new ArrayList<>();
                // Index 0 is 上午 and index 1 is 下午; the wheel listener treats first == 1 as
                // afternoon.
                for (int i = 0; i < 2; i++) {
                    String value = "上午";
                    if(i==1){
                        value = "下午";
                    }
                    list.add(value);
                }
                return list;
            }


            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                secondList.clear();
                // The same twelve hours, index i giving hour i, are offered for either half of the
                // day.
                for (int i = 0; i < 12; i++) {
                    String value = DateUtils.fillZero(i);
                    secondList.add(value);
                }
                return secondList;
            }

            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                thirdList.clear();
                // Minutes 0 through 59 inclusive, so the third index equals the minute.
                for (int i = 0; i <= 59; i++) {
                    String value = DateUtils.fillZero(i);
                    thirdList.add(value);
                }
                return thirdList;
            }

            @Override
            public boolean isOnlyTwo() {
                return false;
            }
        };

        picker = new LinkagePicker(this, provider);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setUseWeight(true);
        picker.setDividerVisible(false);
        picker.setTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login), ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_color));
        picker.setLabel("", "时", "分");
        picker.setLabelTextColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.text_login));
        picker.setSelectedIndex(0, 0);
        picker.setContentPadding(10, 0);
        picker.setOnWheelLinkageListener((first, second, third) -> {
            // Morning keeps the hour string as listed; for example, second index 3 and third index
            // 5 give secondList "03" and thirdList "05", so "03:05".
            time =secondList.get(second)+":"+thirdList.get(third);
            if(first == 1){
                // Afternoon adds 12 to the parsed hour, so 00 to 11 become 12 to 23: index 3 gives
                // 3 + 12 = 15, and time becomes "15:05". The int sum is formed before the string
                // concatenation starts.
                time =  Integer.parseInt(secondList.get(second))+12+":"+thirdList.get(third);
            }
            setChoiceDate();
        });
    }

    private void setChoiceDate() {
        // Both the day and the time are required. Otherwise submit is disabled and the label is
        // cleared, which the submit handler then rejects. targetFinishTime is built first because
        // the weekday is computed from it.
        if (StringUtils.isNotEmpty(calendarDate) && StringUtils.isNotEmpty(time)){
            targetFinishTime = calendarDate + " "+ time+ ":00";
            choiceWeekData = calendarWeekData + " " + com.base.util.DateUtils.getWeekDay(targetFinishTime) + " "+time;
            mBind.tvSubmit.setClickable(true);
            mBind.tvSubmit.setSelected(true);
            mBind.tvChoiceDate.setText(choiceWeekData);
        }else {
            mBind.tvSubmit.setClickable(false);
            mBind.tvSubmit.setSelected(false);
            mBind.tvChoiceDate.setText("");
        }
    }

    /**
     * 日历设置初始化
     */
    private void initCalendarView() {
        // Must run before the adapter is built, since onSelectDateListener is passed into the
        // constructor and would otherwise still be null.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.layout_operate_operation_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday, customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(type -> {
        });
        calendarAdapter.setMarkData(markData);
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Each tapped day goes through refreshClickDate, which updates the date strings
                // and recombines them with the current time.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                mBind.calendarView.selectOtherMonth(offset);
            }
        };
    }

    private void initCurrentDate() {
        // Preselects a day from a fresh CalendarDate, so that once the wheel yields a time,
        // setChoiceDate has both parts without a tap.
        currentDate = new CalendarDate();
        picker.setSelectedIndex(0, 0, 0);
        mBind.tvDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        calendarDate = currentDate.getYear() +"-"+currentDate.getMonth() + "-" + currentDate.getDay();
        calendarWeekData = currentDate.getMonth() + "." + currentDate.getDay();
        // The only place where the picker's wheels are put into the container.
        wheelview_container.addView(picker.getContentView());

    }

    private void refreshClickDate(CalendarDate date) {
        // Kept so that refreshMonthPager can rebuild the header and date strings from the last
        // tapped day.
        currentDate = date;
        mBind.tvDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        calendarDate = currentDate.getYear()+"-"+currentDate.getMonth() + "-" + currentDate.getDay();
        calendarWeekData = currentDate.getMonth() + "." + currentDate.getDay();
        // Marks the arrow selected and shows the wheel together, so the next toggle in onClick
        // starts from the open state.
        mBind.ivUpDown.setSelected(true);
        wheelview_container.setVisibility(View.VISIBLE);
        setChoiceDate();
    }


    /**
     * MonthPager的一些操作
     */
    private void initMonthPager() {
        mBind.calendarView.setAdapter(calendarAdapter);
        mBind.calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mBind.calendarView.setPageTransformer(false, (view, position) -> {
            // Fades pages as they move off screen: position 0 gives alpha 1, ±0.75 gives √0.25 =
            // 0.5, and ±1 gives 0.
            view.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
        });
        mBind.calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page swipe only updates the month header and keeps calendarDate on the tapped
                // day. The shown choice changes only after a tap or a wheel change.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The modulo maps the pager position onto the adapter's list of Calendar pages, so
                // positions beyond the list size reuse its entries.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    mBind.tvDate.setText(date.getYear() + "年" + date.getMonth() + "月");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void doChoiceDateVisibility() {
        // The wheel's visibility always follows the arrow's selected state.
        if (mBind.ivUpDown.isSelected()){
            wheelview_container.setVisibility(View.VISIBLE);
        }else {
            wheelview_container.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivDateBack:
                // Steps the pager back one month; the chosen day and time are not changed here.
                mBind.calendarView.setCurrentItem(mBind.calendarView.getCurrentItem()-1);
                break;

            case R.id.ivDateNext:
                mBind.calendarView.setCurrentItem(mBind.calendarView.getCurrentItem()+1);
                break;

            case R.id.rlChoiceDate:
                // Toggles the arrow and then applies the matching wheel visibility.
                mBind.ivUpDown.setSelected(!mBind.ivUpDown.isSelected());
                doChoiceDateVisibility();
                break;

            case R.id.tvCancel:
                mBind.tvSubmit.setSelected(false);
                mBind.tvSubmit.setClickable(false);
                mBind.tvChoiceDate.setText("");
                // Posts empty strings in both fields instead of a deadline before closing.
                EventBus.getDefault().post(new EbusTaskEndData("",""));
                finish();
                break;

            case R.id.tvSubmit:
                // The label is non-empty only after setChoiceDate has had both a day and a time,
                // so this blocks submitting without a time.
                if (StringUtils.isEmpty(mBind.tvChoiceDate.getText().toString())){
                    ToastUtils.showLong(this, "请选择截止日期");
                    return;
                }
                // targetFinishTime holds year-month-day hour:minute:00, and choiceWeekData holds
                // the text shown on the page.
                EventBus.getDefault().post(new EbusTaskEndData(targetFinishTime,choiceWeekData));
                finish();
                break;
        }
    }

    public void refreshMonthPager() {

        // Notifies the adapter with a new CalendarDate, then rewrites the header and date strings
        // from currentDate, which initCurrentDate has already set. Setting initiated stops this
        // from running again.
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        if (currentDate != null) {
            mBind.tvDate.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
            calendarDate = currentDate.getYear() +"-"+currentDate.getMonth() + "-" + currentDate.getDay();
            calendarWeekData = currentDate.getMonth() + "." + currentDate.getDay();
        }
        initiated = true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The initiated flag limits this refresh to the first time the window gains focus.
        if (hasFocus && !initiated) {
            refreshMonthPager();
        }
    }
}
