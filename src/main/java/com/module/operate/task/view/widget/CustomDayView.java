/*
 * Adds nothing of its own to DayView. Construction passes straight through, so all drawing and
 * selection behaviour comes from the base class.
 */
package com.module.operate.task.view.widget;

import android.content.Context;

import com.base.view.calendar.view.DayView;

/**
 * Day cell of the month calendars (task deadline, schedule and operate screens), drawn from the
 * layout the caller names: the layout's first TextView shows the day number, the selected day
 * gets a disc and a day with a mark a dot under its number (see {@link DayView}).
 */
public class CustomDayView extends DayView {

    /**
     * @param context        context to inflate the layout with
     * @param layoutResource layout of one day cell
     */
    public CustomDayView(Context context, int layoutResource) {
        // Passes the context and layout id on unchanged, so any rules about the layout are those
        // of DayView.
        super(context, layoutResource);
    }
}
