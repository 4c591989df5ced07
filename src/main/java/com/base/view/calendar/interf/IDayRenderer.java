package com.base.view.calendar.interf;

import android.graphics.Canvas;

import com.base.view.calendar.view.Day;

/**
 * Draws one day cell of a calendar page (see {@link com.base.view.calendar.view.DayView}).
 */
public interface IDayRenderer {

    /**
     * Brings the renderer's views up to date with the day being drawn.
     */
    void refreshContent();

    /**
     * Draws the day into its cell of the page's canvas.
     */
    void drawDay(Canvas canvas, Day day);

    /**
     * A renderer for another calendar page.
     */
    IDayRenderer copy();
}
