/*
 * Holds two calendar settings, a month view and Sunday-first weeks by default; each setter just
 * replaces the value.
 */
package com.base.view.calendar.component;

/**
 * Settings of a calendar: whether it shows a month or a week, and which day starts the week.
 */
public class CalendarAttr {

    public enum CalendarType {
        WEEK, MONTH
    }

    /**
     * Picks which weekday fills the first column of a page; Calendar.firstColumn reads it.
     */
    public enum WeekArrayType {
        Sunday, Monday
    }

    private CalendarType calendarType = CalendarType.MONTH;
    private WeekArrayType weekArrayType = WeekArrayType.Sunday;

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public void setWeekArrayType(WeekArrayType weekArrayType) {
        this.weekArrayType = weekArrayType;
    }
}
