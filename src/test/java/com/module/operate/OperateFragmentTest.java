/*
 * Drives the operate tab's schedule panel through MainActivity. openOperateTab signs u1 in, opens
 * the main screen, taps the second bottom tab and selects the panel's second tab. The test and the
 * add and details tests reuse it, together with shownEntries, which reads the titles of the day
 * list's content rows. Tests check today's rows, the calendar adapter's marked days (keyed by
 * CalendarDate strings), and the rows of a day chosen by a synthesized tap on its calendar cell.
 */
package com.module.operate;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;
import com.evlenor.propertybi.AppHost;
import com.evlenor.propertybi.R;
import com.module.main.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The operate tab: the schedule calendar and the chosen day's schedules and tasks. A phone-sized
 * screen, so that the day's list below the calendar has room for its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class OperateFragmentTest {
    /**
     * Opened afresh before each test, so no test sees another's day choice.
     */
    private MainActivity main;

    @Before
    public void openTheOperateTab() {
        // Runs before each test. The department-user test signs in again and opens its own main
        // screen, so this one goes unused there.
        main = openOperateTab();
    }

    /**
     * Signs data.json's user u1 in, opens the main screen, taps the second tab, 运营, and there
     * 日程管理 (a project's user starts on 运营数据).
     */
    public static MainActivity openOperateTab() {
        AppHost.signIn(AppHost.user("u1"));
        MainActivity main = AppHost.openMainScreen().get();
        // The tab's click must come first, so that the OperateFragment exists for the fragment
        // lookup below.
        main.findViewById(R.id.line_tab_02).performClick();
        View operate = AppHost.fragment(main.getSupportFragmentManager(), OperateFragment.class).getView();
        ((TabLayout) operate.findViewById(R.id.tabs)).getTabAt(1).select();
        return main;
    }

    @Test
    public void tappingTheTabShowsTodaysSchedulesAndMarksTheirDays() {
        // Today's rows load asynchronously; the other checks rely on this wait having passed.
        AppHost.idleUntil("today's schedules", () -> shownEntries(main).containsAll(
                Arrays.asList("滨江花园消防设施月度巡检", "业主委员会季度沟通会")));
        // Another user's schedule and a cancelled one are not the user's.
        assertFalse(shownEntries(main).contains("华东区域品质大检查"));
        assertFalse(shownEntries(main).contains("绿化养护招标答疑"));

        // The pager's adapter holds the marks, keyed by the same string that CalendarDate.toString
        // gives.
        CalendarViewAdapter calendar = (CalendarViewAdapter) monthPager().getAdapter();
        CalendarDate today = new CalendarDate();
        // The marks may fill later than the list, so the first key is waited for and the others
        // are checked after it.
        AppHost.idleUntil("the marked days", () -> calendar.getMarkData().containsKey(today.toString()));
        // The seed has schedules two days on and two days back, and none three days on, so these
        // marks cover both sides and a gap.
        assertTrue(calendar.getMarkData().containsKey(today.modifyDay(2).toString()));
        assertTrue(calendar.getMarkData().containsKey(today.modifyDay(-2).toString()));
        assertFalse(calendar.getMarkData().containsKey(today.modifyDay(3).toString()));
    }

    @Test
    public void pickingAnotherDayShowsThatDaysSchedulesAndTasks() {
        AppHost.idleUntil("today's schedules", () -> shownEntries(main).contains("滨江花园消防设施月度巡检"));
        CalendarDate today = new CalendarDate();
        // A seeded day of the month on screen: two days on, or two days back at the month's end.
        CalendarDate later = today.modifyDay(2);
        // The month page on screen is today's, so only a day of that month can be tapped. If two
        // days on falls in the next month, today is at the month's end, and two days back is still
        // in the same month.
        if (later.isSameMonth(today)) {
            tapDay(later);
            // Its schedule and the task due that day.
            AppHost.idleUntil("that day's entries", () -> shownEntries(main).containsAll(
                    Arrays.asList("电梯维保单位年度评审", "整改3号楼电梯厅照明故障")));
        } else {
            tapDay(today.modifyDay(-2));
            AppHost.idleUntil("that day's entries", () -> shownEntries(main).contains("物业费催缴进度复盘"));
        }
        // Once another day is chosen, today's schedule has left the list.
        assertFalse(shownEntries(main).contains("滨江花园消防设施月度巡检"));
    }

    @Test
    public void aDepartmentUsersScheduleShowsThisMonthAndYear() {
        // u6 signs in instead of u1, replacing the sign-in done before this test.
        AppHost.signIn(AppHost.user("u6"));
        MainActivity department = AppHost.openMainScreen().get();
        department.findViewById(R.id.line_tab_02).performClick();
        View operate = AppHost.fragment(department.getSupportFragmentManager(), OperateFragment.class).getView();
        CalendarDate today = new CalendarDate();
        // getMonth counts from 1 (tapDay subtracts 1 for java.util.Calendar), so the label reads
        // the bare number, e.g. 3 rather than 03.
        assertEquals(today.getMonth() + "", ((TextView) operate.findViewById(R.id.tvMonth)).getText().toString());
        assertEquals(today.getYear() + "", ((TextView) operate.findViewById(R.id.tvYear)).getText().toString());
    }

    private MonthPager monthPager() {
        return main.findViewById(R.id.calendar_view);
    }

    /** Taps the day's cell on the month page shown (Sunday-first weeks, six rows). */
    private void tapDay(CalendarDate date) {
        MonthPager pager = monthPager();
        // The pager keeps neighbouring pages as children as well. Only the child whose position is
        // the current item is the page on screen; if none matches, page stays null and the width
        // read below throws.
        Calendar page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            Calendar child = (Calendar) pager.getChildAt(i);
            if (child.getPosition() == pager.getCurrentItem()) {
                page = child;
            }
        }
        // clear() empties the instance first, so it holds just the date set below and none of the
        // current time.
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(date.getYear(), date.getMonth() - 1, 1);
        // Cells count from Sunday of the first row. For a month whose 1st is a Wednesday,
        // DAY_OF_WEEK is 4, so the offset is 3, and day 10 becomes cell 3 + 9 = 12.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + date.getDay() - 1;
        // Cell 12 is column 12 % 7 = 5 and row 12 / 7 = 1. The tap lands at the centre of that
        // cell: x = 5.5 × width / 7, y = 1.5 × height / 6.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make the page see a tap rather than a
        // drag.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The titles of the rows that the day's list shows. */
    public static List<String> shownEntries(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        // Before the day list is in the layout, this gives an empty list rather than failing.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows whose rl_contont is visible count as entries. A row without that view
            // would throw here.
            if (row.findViewById(R.id.rl_contont).getVisibility() == View.VISIBLE) {
                titles.add(((TextView) row.findViewById(R.id.text_view)).getText().toString());
            }
        }
        return titles;
    }
}
