/*
 * Maps each pager position to a month by its distance from seedPosition, where seedDate is shown.
 * instantiateItem gives the page for position % 3 that month. setPrimaryItem records which
 * position is current, and notifyDataChanged(date) moves the seed to that position. The selected
 * day and the mark map live here and every page reads them while drawing, so changing either
 * redraws all three pages.
 */
package com.base.view.calendar.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.base.view.calendar.Utils;
import com.base.view.calendar.interf.IDayRenderer;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;
import com.base.view.calendar.view.Calendar;
import com.base.view.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter of a {@link MonthPager}: an endless run of months around a seed date (today), drawn by
 * three reused {@link Calendar} pages (page position % 3). It keeps the selected day and the
 * marked days that the pages draw.
 */
public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Kept only to be returned by getCalendarType.
     */
    private final CalendarAttr.CalendarType calendarType;
    private CalendarDate seedDate = new CalendarDate();
    /**
     * Position at which seedDate's month is shown; every other position shows a whole month before
     * or after it.
     */
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Last position the pager reported as primary, used when notifyDataChanged re-anchors the
     * seed.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();
    private HashMap<String, String> markData = new HashMap<>();
    private OnCalendarTypeChanged onCalendarTypeChangedListener;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.calendarType = calendarType;
        for (int i = 0; i < 3; i++) {
            // Each page gets its own copy of the renderer; a null renderer gives pages that draw
            // nothing.
            IDayRenderer renderer = dayRenderer == null ? null : dayRenderer.copy();
            calendars.add(new Calendar(context, this, renderer, onSelectDateListener, weekArrayType));
        }
    }

    /**
     * The three reused pages; page position p is drawn by getPagers().get(p % 3).
     */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    /**
     * Days to mark, keyed "yyyy-M-d". The map is kept, so later changes to it show on the next
     * redraw.
     */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData == null ? new HashMap<String, String>() : markData;
        // Also stored in Utils, so renderers reading loadMarkData see the same map.
        Utils.setMarkData(this.markData);
        invalidatePages();
    }

    public HashMap<String, String> getMarkData() {
        return markData;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        invalidatePages();
    }

    /**
     * Rebuilds the pages around the given date: the current page shows its month.
     */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        // The current page takes the new date, and each attached page is redrawn at its offset
        // from it; pages with position -1 are not in the pager and are skipped.
        seedPosition = currentPosition;
        for (Calendar calendar : calendars) {
            if (calendar.getPosition() >= 0) {
                calendar.showDate(seedFor(calendar.getPosition()));
            }
        }
    }

    /**
     * Redraws the pages, for example after the marked days changed.
     */
    public void notifyDataChanged() {
        invalidatePages();
    }

    private void invalidatePages() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    private CalendarDate seedFor(int position) {
        if (position == seedPosition) {
            return seedDate;
        }
        // Example: seed 2021-1-31, one position after the seed: modifyMonth gives 2021-2-28 and
        // setDay makes it 2021-2-1; only the seed page keeps its day.
        CalendarDate date = seedDate.modifyMonth(position - seedPosition);
        date.setDay(1);
        return date;
    }

    @Override
    public int getCount() {
        // The largest int count makes the run of months effectively endless around the seed
        // position.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        // One view serves positions p, p + 3, p + 6 and so on, so it is detached from where it
        // still sits before being added for the new position.
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setPosition(position);
        calendar.showDate(seedFor(position));
        container.addView(calendar, 0);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Calendar calendar = (Calendar) object;
        // A page already reused for another position is left in place; only a page still showing
        // this position is removed and marked unused with -1.
        if (calendar.getPosition() == position) {
            container.removeView(calendar);
            calendar.setPosition(-1);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Recorded so the next notifyDataChanged(date) anchors the date at the page the user is
        // on.
        currentPosition = position;
    }
}
