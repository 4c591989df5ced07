/*
 * Shows a dialog at the bottom of the screen with three wheels for picking a year, month and day.
 * The range runs from the current month of the previous year up to today. The constructor builds
 * the year list, lays out the wheels, and then builds the month and day lists. This order matters
 * because changeMonths and changeDays push their lists into wheels that initView creates. The
 * choice is kept both as selected indices and as parsed ints in shared fields. A year change
 * rebuilds months and then days, and a month change rebuilds days. Confirm re-reads every wheel,
 * turns the labels back into numbers and reports them before dismissing.
 */
package com.module.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.evlenor.propertybi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FilterTimeDialog extends Dialog {

    private WheelView wheelYear, wheelMonth, wheelDay;
    private TextView mBtnCancel, mBtnConfirm;
    private ImageView mImgClose;

    private Context mContext;
    /**
     * Indices into mYears, mMonths and mDays. changeDays and confirmSelectedData index into these
     * lists directly, so each index must stay within its list.
     */
    private int selectedDayIndex;
    private int selectedMonthIndex;
    private int selectedYearIndex;

    /**
     * The parsed values of the current choice. The month is 1-based (1 to 12), as read from the
     * labels, unlike Calendar.MONTH.
     */
    private int mDay, mMonth, mYear;

    /**
     * Each label is a number followed by a unit character. The parsing code takes the digits by
     * substring or split, so this label format must stay fixed.
     */
    private List<String> mDays = new ArrayList<>();
    private List<String> mMonths = new ArrayList<>();
    private List<String> mYears = new ArrayList<>();

    private OnSelectedTimeListener mListener;

    protected int textColorNormal;
    protected int textColorFocus;

    /**
     * Wheel styling that initWheelView applies to all three wheels.
     */
    protected float lineSpaceMultiplier = 2.2F;
    protected int textPadding = -1;
    protected int textSize = 16;
    protected int offset = 3;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;
    protected boolean textSizeAutoFit = true;
    protected Typeface typeface;
    protected int labelTextColor;
    protected WheelView.DividerConfig dividerConfig;

    /**
     * month is 1-based and day is the day of the month. A year that matches neither listed year
     * leaves the year wheel at index 0.
     */
    public FilterTimeDialog(Context context, int year, int month, int day) {
        super(context, R.style.filter_title_dialog);
        mContext = context;
        mYear = year;
        mMonth = month;
        mDay = day;
        textColorNormal = getContext().getResources().getColor(R.color.color_999EA5);
        textColorFocus = getContext().getResources().getColor(R.color.color_131313);
        initData();
        initView();
        // The month and day lists are still empty after initView, so these calls fill the month
        // and day wheels for the initial year.
        changeMonths();
        changeDays();
    }

    /**
     * 初始化View
     */
    private void initView() {

        setContentView(R.layout.dialog_filter_time_view);
        wheelYear = (WheelView) findViewById(R.id.wheelYear);
        wheelMonth = (WheelView) findViewById(R.id.wheelMonth);
        wheelDay = (WheelView) findViewById(R.id.wheelDay);
        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        mBtnConfirm = (TextView) findViewById(R.id.btnConfirm);
        mImgClose = (ImageView) findViewById(R.id.imgClose);

        // Only mYears has items at this point; changeMonths and changeDays fill the month and day
        // wheels later.
        initWheelView(wheelYear, mYears, selectedYearIndex);
        initWheelView(wheelMonth, mMonths, selectedMonthIndex);
        initWheelView(wheelDay, mDays, selectedDayIndex);

        //取消
        mBtnCancel.setOnClickListener(view -> {
            dismiss();
        });

        mImgClose.setOnClickListener(view -> {
            dismiss();
        });
        //确定
        mBtnConfirm.setOnClickListener(view -> {
            // The values are reported before dismissing. With no listener set, nothing is parsed.
            confirmSelectedData();
            dismiss();
        });

        wheelYear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedYearIndex = index;
                // Year labels begin with a four-digit year, read by substring. Months are rebuilt
                // before days because changeDays reads the month at selectedMonthIndex.
                mYear = Integer.parseInt(mYears.get(index).substring(0, 4));
                changeMonths();
                changeDays();
            }
        });

        wheelMonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedMonthIndex = index;
                // Parses the digits before the month character. Only the day list depends on the
                // month, so only days are rebuilt.
                mMonth = Integer.parseInt((mMonths.get(index)).split("月")[0]);
                changeDays();
            }
        });

        wheelDay.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedDayIndex = index;
                // Only mDay is updated, because no other list depends on the day.
                mDay = Integer.parseInt((mDays.get(index)).split("日")[0]);
            }
        });

        setCanceledOnTouchOutside(true);
        // Makes the window transparent, pins it to the bottom of the screen and sets it to full
        // width below.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().getWindowManager();
        //改变 dialog 得大小,底部弹起
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void confirmSelectedData() {
        if (mListener != null) {
            // Indices are read from the wheels rather than from the fields, so the reported values
            // match what is on screen even if a select callback has not fired.
            selectedYearIndex = wheelYear.getSelectedIndex();
            selectedMonthIndex = wheelMonth.getSelectedIndex();
            selectedDayIndex = wheelDay.getSelectedIndex();
            mYear = Integer.parseInt(mYears.get(selectedYearIndex).substring(0, 4));
            mMonth = Integer.parseInt(mMonths.get(selectedMonthIndex).split("月")[0]);
            mDay = Integer.parseInt(mDays.get(selectedDayIndex).split("日")[0]);
            mListener.onSelected(mYear, mMonth, mDay);
        }
    }

    private void initData() {
        //当前年
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));

        //最近2年时间
        for (int i = 1; i >= 0; i--) {
            mYears.add((currentYear - i) + "年");
        }

        // Selects the label matching the constructor's year. With no match, selectedYearIndex
        // keeps its default of 0.
        for (int i = 0; i < mYears.size(); i++) {
            if (mYear == Integer.parseInt(mYears.get(i).substring(0, 4))) {
                selectedYearIndex = i;
            }
        }
    }

    /**
     * 改变月份
     */
    private void changeMonths() {
        Calendar curr = Calendar.getInstance();//当前时间

        int currentYear = curr.get(Calendar.YEAR);
        int currentMonth = curr.get(Calendar.MONTH) + 1;
        mMonths.clear();
        // For an earlier year, months run from the current month to 12; for the current year, from
        // 1 to the current month. With the current month at 5, the previous year shows 5 to 12
        // (eight labels) and the current year shows 1 to 5.
        if (mYear < currentYear) {
            for (int i = currentMonth; i <= 12; i++) {
                mMonths.add(i + "月");
            }
        } else {
            for (int i = 1; i <= currentMonth; i++) {
                mMonths.add(i + "月");
            }
        }

        // The index is first moved to the new list's last item if it is past the end, or set to 0
        // otherwise. It is then replaced by the position of mMonth if that label exists, so a
        // month missing from the new list falls back to the first or last label.
        if (selectedMonthIndex > mMonths.size() - 1) {
            selectedMonthIndex = mMonths.size() - 1;
        } else {
            selectedMonthIndex = 0;
        }

        for (int i = 0; i < mMonths.size(); i++) {
            if (mMonths.get(i).equals(mMonth + "月")) {
                selectedMonthIndex = i;
                break;
            }
        }
        // Pushes the rebuilt list into the wheel. changeDays must run after this, since it reads
        // mMonths at selectedMonthIndex.
        wheelMonth.setItems(mMonths, selectedMonthIndex);
    }

    /**
     * 改变天数
     */
    private void changeDays() {
        Calendar a = Calendar.getInstance();
        // Year and month are re-derived from the selected indices. This overwrites any value that
        // is not in the lists, so afterwards mMonth always matches a listed label.
        mYear = Integer.parseInt(mYears.get(selectedYearIndex).substring(0, 4));
        a.set(Calendar.YEAR, mYear);
        // Drops the trailing unit character; for example, the label for month 5 parses to 5.
        mMonth = Integer.parseInt(mMonths.get(selectedMonthIndex).substring(0, mMonths.get(selectedMonthIndex).length() - 1));
        a.set(Calendar.MONTH, mMonth - 1);
        // Setting the day to 1 keeps a large current day from rolling the calendar into the next
        // month before the bounds are computed. For example, starting from day 31 and choosing a
        // 30-day month would otherwise resolve to the following month and give its maximum.
        a.set(Calendar.DATE, 1);

        int currentYear, currentMonth, currentDay;

        int min = a.getActualMinimum(Calendar.DATE);//本月最小日期
        int max = a.getActualMaximum(Calendar.DATE);//本月最大日期

        mDays.clear();

        // Today's year, month and day come from a formatted date string. The month here is
        // 1-based, matching mMonth.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        currentYear = Integer.parseInt(date.split("-")[0]);
        currentMonth = Integer.parseInt(date.split("-")[1]);
        currentDay = Integer.parseInt(date.split("-")[2]);

        // Only the current month is trimmed: in the previous year it starts at today's day, and in
        // the current year it ends at today. With today on day 10, the previous year's month lists
        // 10 to its last day, the current year's lists 1 to 10, and other months list every day.
        for (int i = min; i <= max; i++) {
            if (mMonth == currentMonth && currentYear > mYear && i < currentDay) {
                continue;
            }
            if (mMonth == currentMonth && currentYear == mYear && i > currentDay) {
                continue;
            }
            String temp = i + "日";
            mDays.add(temp);
        }

        // Keeps the previously chosen day if it is still in the list; otherwise the old index
        // stays.
        for (int i = 0; i < mDays.size(); i++) {
            if (mDays.get(i).equals(mDay + "日")) {
                selectedDayIndex = i;
                break;
            }
        }

        // Moves an index past the end of a shorter list to its last day; for example, index 30 on
        // a 28-day list becomes 27.
        if (selectedDayIndex > mDays.size() - 1) {
            selectedDayIndex = mDays.size() - 1;
        } else {
            selectedMonthIndex = 0;
        }
        wheelDay.setItems(mDays, selectedDayIndex);
    }

    /**
     * 初始化WheelView
     * WheelView 的基本参数设置
     *
     * @param wheelView     WheelView
     * @param items         所要显示 的数据
     * @param currentIndex 默认选中位置
     */
    private void initWheelView(WheelView wheelView, List<String> items, int currentIndex) {
        // Creates a new DividerConfig on each call, with an opaque shadow colour and a transparent
        // divider line. Then loads the items with currentIndex selected.
        wheelView.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheelView.setTextPadding(textPadding);
        wheelView.setTextSize(textSize);
        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setShadowColor(getContext().getResources().getColor(R.color.color_F2F2F2));
        dividerConfig.setShadowAlpha(255);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOffset(offset);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setUseWeight(useWeight);
        wheelView.setTextSizeAutoFit(textSizeAutoFit);
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.transparent));
        wheelView.setItems(items, currentIndex);

    }

    /**
     * 底部时间选择器用到的视图部分
     *
     * @return LinearLayout
     */
    private View makeCenterView() {

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.filter_time_dialog_bg);

        WheelView wheelViewYear = createWheelView();
        WheelView wheelViewMonth = createWheelView();
        WheelView wheelViewDay = createWheelView();

        wheelViewYear.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        wheelViewYear.setItems(mYears, selectedYearIndex);
        wheelViewYear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                Log.e("======", "year = " + index);
            }
        });
        linearLayout.addView(wheelViewYear);

        wheelViewMonth.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        wheelViewMonth.setItems(mMonths, selectedMonthIndex);
        wheelViewMonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                Log.e("======", "month = " + index);
            }
        });
        linearLayout.addView(wheelViewMonth);

        wheelViewDay.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        wheelViewDay.setItems(mDays, selectedDayIndex);
        wheelViewDay.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                Log.e("======", "day = " + index);
            }
        });
        linearLayout.addView(wheelViewDay);

        return linearLayout;
    }

    /**
     * 创建WheelView
     *
     * @return WheelView
     */
    private WheelView createWheelView() {
        WheelView wheelView = new WheelView(mContext);
        wheelView.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheelView.setTextPadding(textPadding);
        wheelView.setTextSize(textSize);
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setShadowColor(getContext().getResources().getColor(R.color.color_F2F2F2));
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOffset(offset);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setUseWeight(useWeight);
        wheelView.setTextSizeAutoFit(textSizeAutoFit);
        return wheelView;
    }


    /**
     * 设置按钮的监听事件
     *
     * @param listener OnSelectedTimeListener
     */
    public void setOnSelectedTimeListener(OnSelectedTimeListener listener) {
        // Checked on confirm; without a listener the dialog only closes.
        mListener = listener;
    }


    /**
     * 设置按钮的监听接口内容
     */
    public interface OnSelectedTimeListener {

        /**
         * Called on confirm with the calendar year, a 1-based month and the day of the month.
         */
        void onSelected(int year, int month, int day);
    }

}
