/*
 * Draws its month as a 6 by 7 grid. dateAt turns a cell into a date counted from the first of the
 * seed month, stateOf classifies it, and onDraw hands each cell to the renderer as a Day. A short
 * tap is mapped to a cell by the same grid and selected through the adapter, which redraws every
 * page. mPosition is the pager slot the adapter assigned, -1 while unused.
 */
package com.base.view.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.base.view.calendar.component.CalendarAttr;
import com.base.view.calendar.component.CalendarViewAdapter;
import com.base.view.calendar.component.State;
import com.base.view.calendar.interf.IDayRenderer;
import com.base.view.calendar.interf.OnSelectDateListener;
import com.base.view.calendar.model.CalendarDate;

import java.util.HashMap;

/**
 * One month page of the calendar: six rows of seven days around its seed date's month, drawn with
 * the adapter's day renderer. A tap selects the day (through the adapter, so every page agrees)
 * and reports it to the listener; a tap on a day of the neighbouring month reports
 * onSelectOtherMonth first.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarViewAdapter mAdapter;
    private final IDayRenderer mRenderer;
    private final OnSelectDateListener mListener;
    private final CalendarAttr.WeekArrayType mWeekArrayType;
    /**
     * Largest finger movement, in pixels, still treated as a tap.
     */
    private final int mTouchSlop;
    private CalendarDate mSeedDate = new CalendarDate();
    private int mPosition = -1;
    private float mDownX;
    private float mDownY;

    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer,
                    OnSelectDateListener listener, CalendarAttr.WeekArrayType weekArrayType) {
        super(context);
        mAdapter = adapter;
        mRenderer = renderer;
        mListener = listener;
        mWeekArrayType = weekArrayType;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The date this page was built around (the first of its month for pages other than the one
     * first shown).
     */
    public CalendarDate getSeedDate() {
        return mSeedDate;
    }

    /**
     * Shows the month of the given date.
     */
    public void showDate(CalendarDate seedDate) {
        mSeedDate = seedDate;
        invalidate();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Column of the first of the month: Sunday-first weeks put Sunday in column 0.
     */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mSeedDate.getYear(), mSeedDate.getMonth() - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        if (mWeekArrayType == CalendarAttr.WeekArrayType.Monday) {
            // Monday-first: Monday (2) maps to column 0 and Sunday (1) to column 6.
            return (dayOfWeek + 5) % 7;
        }
        return dayOfWeek - 1;
    }

    private CalendarDate dateAt(int row, int col) {
        CalendarDate first = new CalendarDate(mSeedDate.getYear(), mSeedDate.getMonth(), 1);
        // Example: Sunday-first, a month whose 1st is a Wednesday has firstColumn 3, so cell 0,0
        // is three days before the 1st and cell 0,3 is the 1st; 42 cells always hold a whole
        // month, since 6 + 31 is 37.
        return first.modifyDay(row * COLUMNS + col - firstColumn());
    }

    private State stateOf(CalendarDate date) {
        // Compares months as year * 12 + month, so year boundaries order correctly.
        int cmp = (date.getYear() * 12 + date.getMonth()) - (mSeedDate.getYear() * 12 + mSeedDate.getMonth());
        if (cmp < 0) {
            return State.PAST_MONTH;
        } else if (cmp > 0) {
            return State.NEXT_MONTH;
        } else if (date.equals(mAdapter.getSelectedDate())) {
            return State.SELECT;
        }
        return State.CURRENT_MONTH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRenderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Integer division: on a 703-pixel-wide view the cells are 100 wide and the last 3 pixels
        // stay empty.
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        HashMap<String, String> marks = mAdapter.getMarkData();
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = dateAt(row, col);
                // Looked up by toString, so a mark key must have no zero padding, as in 2020-5-1.
                boolean marked = marks != null && marks.containsKey(date.toString());
                mRenderer.drawDay(canvas, new Day(date, stateOf(date), marked, row, col, cellWidth, cellHeight));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Claiming the down event makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // A release counts as a tap only if the finger moved less than the touch slop on
                // both axes, so drags select nothing.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    onClickCell(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onClickCell(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Clamped to the grid so a tap at the very edge still hits a cell; with width 700 each
        // column is 100 pixels, so x 350 is column 3.
        int col = Math.min(COLUMNS - 1, Math.max(0, (int) (x / (getWidth() / (float) COLUMNS))));
        int row = Math.min(ROWS - 1, Math.max(0, (int) (y / (getHeight() / (float) ROWS))));
        CalendarDate date = dateAt(row, col);
        State state = stateOf(date);
        // Set through the adapter before the listener runs, so all pages redraw with the new
        // selection.
        mAdapter.setSelectedDate(date);
        if (mListener == null) {
            return;
        }
        // A tap on a neighbouring month's day asks the host to move the pager before reporting the
        // date.
        if (state == State.PAST_MONTH) {
            mListener.onSelectOtherMonth(-1);
        } else if (state == State.NEXT_MONTH) {
            mListener.onSelectOtherMonth(1);
        }
        mListener.onSelectDate(date);
    }
}
