/*
 * Calendar.stateOf gives SELECT only to the selected day of the shown month.
 */
package com.base.view.calendar.component;

/**
 * How a day cell is drawn: a day of the shown month, of the month before or after it, or the
 * selected day.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
