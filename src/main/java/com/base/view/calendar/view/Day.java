/*
 * Carries one cell's values from Calendar.onDraw to IDayRenderer.drawDay; all fields are final and
 * set once.
 */
package com.base.view.calendar.view;

import com.base.view.calendar.component.State;
import com.base.view.calendar.model.CalendarDate;

/**
 * One cell of a calendar page: its date, how it is drawn, whether it is marked, and where it is
 * (row 0-5, column 0-6, cell size in pixels).
 */
public class Day {

    private final CalendarDate date;
    private final State state;
    private final boolean marked;
    /**
     * Row and column in the grid; column 0 is the first day of the week set by the calendar's
     * WeekArrayType.
     */
    private final int posRow;
    private final int posCol;
    /**
     * Size of every cell of the page in pixels: the view's width divided by 7 and its height by 6,
     * both rounded down.
     */
    private final int cellWidth;
    private final int cellHeight;

    public Day(CalendarDate date, State state, boolean marked, int posRow, int posCol,
               int cellWidth, int cellHeight) {
        this.date = date;
        this.state = state;
        this.marked = marked;
        this.posRow = posRow;
        this.posCol = posCol;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    public boolean isMarked() {
        return marked;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }
}
