/*
 * Drop-down popup with up to three scrollable vertical tab columns for picking a year, month and
 * day from a fixed set of dates. The dates live in dateList, a year-to-month-to-days map filled by
 * one of the setDateRange overloads. setDateFormat picks the visible columns, and build must then
 * run to fill the columns before show is called. Selecting a year rebuilds the month and day
 * columns, and selecting a month rebuilds the day column. Once the rightmost shown column is
 * chosen, selectCallback reports the three selected values to the OnDate listener and closes the
 * popup.
 */
package com.module.home.ranking.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evlenor.propertybi.R;
import com.yongchun.library.utils.ScreenUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class PopupTopDateDialog extends PopupWindow {

    private Context context;
    private VerticalTabLayout yearWheel;
    private VerticalTabLayout monthWheel;
    private VerticalTabLayout dayWheel;

    /**
     * Tracks whether show opened the popup; dismiss resets it, so the next show call opens the
     * popup again instead of closing it.
     */
    private boolean isShow = false;
    private View rootView;
    /**
     * Maps year to month to a list of days; the day lists are handed to dayList by reference and
     * sorted in place.
     */
    private HashMap<Integer, HashMap<Integer, List<Integer>>> dateList = new HashMap<>();
    /**
     * yearList, monthList and dayList hold the values behind each column's tabs in the same order,
     * so a tab position indexes straight into them.
     */
    private List<Integer> yearList = new ArrayList<>();
    private List<Integer> monthList = new ArrayList<>();
    private List<Integer> dayList = new ArrayList<>();
    /**
     * Last chosen values; selectCallback rereads them from the wheels before reporting.
     */
    private Integer optYear, optMonth, optDay;

    private final String TYPE_YEAR = "type_year";
    private final String TYPE_MONTH = "type_month";
    private final String TYPE_DAY = "type_day";
    private OnDate mOnDate;
    /**
     * Visible columns; the rightmost visible one decides when a selection is reported.
     */
    private boolean showYear, showMonth, showDay;

    /**
     * Sorts date parts ascending, so the earliest value becomes the first tab.
     */
    Comparator comparator = new Comparator<Integer>() {
        public int compare(Integer s1, Integer s2) {
            return s1 - s2;
        }
    };

    public static PopupTopDateDialog newDialog(Context context, View view) {
        return new PopupTopDateDialog(context, view);
    }

    /**
     * Builds the views at once; rootView is only stored as the anchor used by show.
     */
    public PopupTopDateDialog(Context context, View rootView) {
        super(context);
        this.context = context;
        this.rootView = rootView;
        init();
        setOutsideTouchable(false);
        setFocusable(true);
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_top_date, null);
        yearWheel = view.findViewById(R.id.wheel_year);
        monthWheel = view.findViewById(R.id.wheel_month);
        dayWheel = view.findViewById(R.id.wheel_day);
        yearWheel.setTabMode(VerticalTabLayout.TAB_MODE_SCROLLABLE);
        monthWheel.setTabMode(VerticalTabLayout.TAB_MODE_SCROLLABLE);
        dayWheel.setTabMode(VerticalTabLayout.TAB_MODE_SCROLLABLE);

        monthWheel.setIndicatorWidth(0);
        dayWheel.setIndicatorWidth(0);

        // A tap on the popup's content view itself closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        yearWheel.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // The position indexes yearList, which matches the tab order built in build.
                optYear = yearList.get(position);
                HashMap<Integer, List<Integer>> map = dateList.get(optYear);
                // Collects the new year's months and sorts them so that the tab order matches
                // monthList.
                monthList.clear();
                for (Map.Entry<Integer, List<Integer>> entry : map.entrySet()) {
                    monthList.add(entry.getKey());
                }
                Collections.sort(monthList, comparator);
                buildTabLayout(monthWheel, monthList, TYPE_MONTH);
                // Reads whatever tab the rebuilt month column reports as selected, then loads and
                // sorts that month's days the same way.
                optMonth = monthList.get(monthWheel.getSelectedTabPosition());
                dayList = dateList.get(optYear).get(optMonth);
                Collections.sort(dayList, comparator);
                buildTabLayout(dayWheel, dayList, TYPE_DAY);
                optDay = dayList.get(dayWheel.getSelectedTabPosition());

                // With the month column hidden, the year is the last choice, so the result is
                // reported now; otherwise the user goes on to pick a month.
                if (!showMonth) {
                    selectCallback();
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                // Tapping the already selected year also reports it when months are hidden.
                if (!showMonth) {
                    selectCallback();
                }
            }
        });

        monthWheel.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                optMonth = monthList.get(position);
                dayList = dateList.get(optYear).get(optMonth);
                Collections.sort(dayList, comparator);
                buildTabLayout(dayWheel, dayList, TYPE_DAY);
                optDay = dayList.get(dayWheel.getSelectedTabPosition());

                // With the day column hidden, the month choice finishes the selection.
                if (!showDay) {
                    selectCallback();
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                if (!showDay) {
                    selectCallback();
                }
            }
        });

        dayWheel.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Year and month are reread from their wheels because the day tap is the final
                // step.
                optYear = yearList.get(yearWheel.getSelectedTabPosition());
                optMonth = monthList.get(monthWheel.getSelectedTabPosition());
                optDay = dayList.get(position);

                selectCallback();
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                selectCallback();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_transparent));
    }

    /**
     * Does nothing without a listener, so the popup stays open until show has registered one. It
     * reads all three wheel positions, hidden ones too, so a hidden column still supplies its
     * preselected value.
     */
    private void selectCallback() {
        if (mOnDate != null) {
            optYear = yearList.get(yearWheel.getSelectedTabPosition());
            optMonth = monthList.get(monthWheel.getSelectedTabPosition());
            optDay = dayList.get(dayWheel.getSelectedTabPosition());
            mOnDate.callback(optYear, optMonth, optDay);
            dismiss();
        }
    }


    /**
     * Fills the selectable dates with every day from nMonth years ago up to today.
     */
    public PopupTopDateDialog setDateRange(int nMonth) {
        // Replaces the map with a freshly built one; build must run again before the new dates
        // appear in the columns.
        dateList.clear();
        dateList = getDateRange(nMonth);
        return this;
    }

    /**
     * Fills the map from strings parsed with the year-month pattern. For example, "2023-07" gives
     * year 2023, month 7 and day 1, since the pattern has no day field and the parser defaults it
     * to 1. Unparsable strings are logged and skipped, and a null list leaves the map empty.
     */
    public PopupTopDateDialog setDateRange(List<String> list) {
        dateList.clear();
        if (list != null) {
            // The single-letter patterns give unpadded month and day numbers for parseInt.
            DateFormat df1 = new SimpleDateFormat("yyyy");
            DateFormat df2 = new SimpleDateFormat("M");
            DateFormat df3 = new SimpleDateFormat("d");
            for (int i = 0; i < list.size(); i++) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                Date dateTime = null;
                try {
                    dateTime = format.parse(list.get(i));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (dateTime != null) {
                    Integer year = Integer.parseInt(df1.format(dateTime));
                    Integer month = Integer.parseInt(df2.format(dateTime));
                    Integer day = Integer.parseInt(df3.format(dateTime));
                    // Creates the year bucket the first time that year is seen.
                    if (!dateList.containsKey(year)) {
                        dateList.put(year, new HashMap<Integer, List<Integer>>());
                    }
                    if (dateList.containsKey(year) && !dateList.containsKey(month)) {
                        dateList.get(year).put(month, new ArrayList<Integer>());
                    }
                    dateList.get(year).get(month).add(day);
                }
            }
        }
        return this;
    }

    /**
     * Chooses which of the year, month and day columns are shown.
     */
    public PopupTopDateDialog setDateFormat(boolean showYear, boolean showMonth, boolean showDay) {
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
        return this;
    }

    /**
     * Shows the popup below the anchor view, or hides it if it is already shown.
     */
    public void show(OnDate onDate) {
        // The listener is replaced on every call, even when the call closes the popup.
        mOnDate = onDate;
        if (isShow) {
            dismiss();
        } else {
            isShow = true;
            // Opens under rootView at zero offset; the width was already set to match the parent
            // in init.
            showAsDropDown(rootView, 0, 0, Gravity.BOTTOM);
        }
    }

    @Override
    public void dismiss() {
        // isShow is reset here so that dismissal from any path, including the content tap and
        // selectCallback, keeps show's toggle in step.
        super.dismiss();
        isShow = false;
    }

    /**
     * Fills the columns and preselects the latest year and month.
     */
    public PopupTopDateDialog build() {
        yearWheel.setVisibility(showYear ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        dayWheel.setVisibility(showDay ? View.VISIBLE : View.GONE);

        // The month column's background depends on whether the day column follows it.
        if (showDay)
            monthWheel.setBackgroundResource(R.drawable.gray_r0_bg);
        else
            monthWheel.setBackgroundResource(R.drawable.gray_right_bottom_r16_bg);

        yearList.clear();
        monthList.clear();
        // dayList may still point at a list inside dateList, so it is replaced rather than
        // cleared; clearing it would wipe that month's days from the map.
        dayList = new ArrayList<>();

        // dateList must hold at least one year, or yearList.get(-1) below throws
        // IndexOutOfBoundsException; the chosen month also needs at least one day for
        // dayList.get(0).
        for (Map.Entry<Integer, HashMap<Integer, List<Integer>>> entry : dateList.entrySet()) {
            yearList.add(entry.getKey());
        }
        Collections.sort(yearList, comparator);
        buildTabLayout(yearWheel, yearList, TYPE_YEAR);
        // Preselects the latest year and, below, its latest month; for example, years 2022 and
        // 2023 select 2023. The day value instead starts from the month's first day.
        yearWheel.setTabSelected(yearList.size() - 1, false);
        optYear = yearList.get(yearList.size() - 1);

        HashMap<Integer, List<Integer>> map = dateList.get(optYear);
        monthList.clear();
        for (Map.Entry<Integer, List<Integer>> entry : map.entrySet()) {
            monthList.add(entry.getKey());
        }
        Collections.sort(monthList, comparator);
        buildTabLayout(monthWheel, monthList, TYPE_MONTH);
        monthWheel.setTabSelected(monthList.size() - 1, false);
        optMonth = monthList.get(monthList.size() - 1);

        dayList = dateList.get(optYear).get(optMonth);
        Collections.sort(dayList, comparator);
        buildTabLayout(dayWheel, dayList, TYPE_DAY);
        optDay = dayList.get(0);
        return this;
    }


    public void setDefaultData() {

    }

    /**
     * Clears the column and adds one tab per list entry, each labelled with the number followed by
     * a unit suffix chosen by type; an unknown type gives no suffix.
     */
    private void buildTabLayout(VerticalTabLayout tabLayout, List<Integer> list, String type) {
        tabLayout.removeAllTabs();
        String unit = "";
        switch (type) {
            case TYPE_YEAR:
                unit = "\u5e74";
                break;
            case TYPE_MONTH:
                unit = "\u6708";
                break;
            case TYPE_DAY:
                unit = "\u65e5";
                break;
        }

        for (int i = 0; i < list.size(); i++) {
            tabLayout.addTab(newTab(list.get(i) + unit));
        }
    }


    /**
     * Builds a tab with size-14 text, two colors from resources, and 16dp padding on each side
     * converted to pixels.
     */
    private TabView newTab(String text) {
        QTabView tabView = new QTabView(context);
        tabView.setTitle(new ITabView.TabTitle.Builder()
                .setContent(text)
                .setTextSize(14)
                .setTextColor(context.getResources().getColor(R.color.color_0F87FF), context.getResources().getColor(R.color.tv_title_color))
                .build());
        tabView.setBackgroundResource(R.drawable.bg_date_tab);
        tabView.setPadding(ScreenUtils.dip2px(context, 16),
                ScreenUtils.dip2px(context, 16),
                ScreenUtils.dip2px(context, 16),
                ScreenUtils.dip2px(context, 16));
        return tabView;
    }


    /**
     * Maps year to month to days for every day from nMonth years ago up to today.
     */
    public HashMap<Integer, HashMap<Integer, List<Integer>>> getDateRange(int nMonth) {
        // Any exception is printed, and whatever was gathered up to that point is returned.
        HashMap<Integer, HashMap<Integer, List<Integer>>> map = new HashMap<>();
        DateFormat df1 = new SimpleDateFormat("yyyy");
        DateFormat df2 = new SimpleDateFormat("M");
        DateFormat df3 = new SimpleDateFormat("d");
        try {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(new Date());
            startCalendar.add(Calendar.YEAR, -nMonth);
            startCalendar.add(Calendar.DATE, 1);
            startCalendar.add(Calendar.DATE, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(new Date());

            // The walk starts one day after the same date nMonth years back and steps one day at a
            // time while still before the present moment. For example, nMonth 1 on 10 March 2024
            // starts from 11 March 2023.
            while (startCalendar.before(endCalendar)) {
                Integer year = Integer.parseInt(df1.format(startCalendar.getTime()));
                Integer month = Integer.parseInt(df2.format(startCalendar.getTime()));
                Integer day = Integer.parseInt(df3.format(startCalendar.getTime()));
                if (!map.containsKey(year)) {
                    map.put(year, new HashMap<Integer, List<Integer>>());
                }
                if (map.containsKey(year) && !map.get(year).containsKey(month)) {
                    map.get(year).put(month, new ArrayList<Integer>());
                }
                map.get(year).get(month).add(day);
                startCalendar.add(Calendar.DATE, 1);
            }
            // The current date is then appended explicitly, using the same bucket creation as the
            // loop.
            Integer year = Integer.parseInt(df1.format(endCalendar.getTime()));
            Integer month = Integer.parseInt(df2.format(endCalendar.getTime()));
            Integer day = Integer.parseInt(df3.format(endCalendar.getTime()));
            if (!map.containsKey(year)) {
                map.put(year, new HashMap<Integer, List<Integer>>());
            }
            if (map.containsKey(year) && !map.get(year).containsKey(month)) {
                map.get(year).put(month, new ArrayList<Integer>());
            }
            map.get(year).get(month).add(day);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Receives the chosen year, month and day as plain numbers; the month counts from 1 because it
     * comes from the M pattern.
     */
    public interface OnDate {
        void callback(Integer year, Integer month, Integer day);
    }
}
