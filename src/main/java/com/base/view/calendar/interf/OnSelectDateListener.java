/*
 * Calendar calls these only when a listener is set, and only after the adapter already holds the
 * tapped day as selected.
 */
package com.base.view.calendar.interf;

import com.base.view.calendar.model.CalendarDate;

/**
 * Taps on the calendar. A tap on a day of the neighbouring month first reports
 * onSelectOtherMonth(-1 or 1) (the host moves the pager), then onSelectDate.
 */
public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
