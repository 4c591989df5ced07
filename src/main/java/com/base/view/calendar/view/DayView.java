/*
 * Renders each calendar cell by reusing one inflated view. drawDay stores the Day and calls
 * refreshContent, which sets the number's text and colour. It then measures and lays the view out
 * at the cell size and draws it onto the page canvas, shifted to the cell's column and row.
 * dispatchDraw paints the selection disc before the children, so the number stays on top, and the
 * mark dot after them. Because copy returns the same instance, all per-cell state lives in day and
 * is overwritten on every drawDay call.
 */
package com.base.view.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.view.calendar.component.State;
import com.base.view.calendar.interf.IDayRenderer;
import com.base.view.calendar.model.CalendarDate;

/**
 * Day renderer built from a layout: the layout is inflated once and drawn into every cell of a
 * page. By default the first TextView of the layout shows the day number, centred (dark for the
 * shown month, grey for the neighbouring months, blue for today), the selected day gets a blue
 * disc with white text, and a marked day a small dot under its number. A subclass needs only the
 * (Context, layout) constructor; it may override {@link #refreshContent()} to render its own
 * views (calling super first keeps the defaults), reading {@link #day}.
 */
public class DayView extends RelativeLayout implements IDayRenderer {

    private static final int COLOR_CURRENT = 0xFF333333;
    private static final int COLOR_OTHER_MONTH = 0xFFCCCCCC;
    private static final int COLOR_ACCENT = 0xFF0F87FF;

    protected Day day;
    protected Context context;
    protected int layoutResource;

    /**
     * First TextView found depth-first in the inflated layout, or null when the layout has none.
     * When it is null, refreshContent does nothing and dispatchDraw falls back to the cell centre.
     */
    private final TextView mDateText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
        mDateText = findFirstTextView(this);
        if (mDateText != null) {
            mDateText.setGravity(Gravity.CENTER);
        }
        // Clears the ViewGroup's default will-not-draw flag so the view's own drawing is not
        // skipped.
        setWillNotDraw(false);
    }

    /**
     * Pre-order, depth-first search: returns the view itself if it is a TextView, else the first
     * match among its children in child order, else null.
     */
    private static TextView findFirstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findFirstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * True when the day's date equals a freshly constructed CalendarDate; false while no day is
     * set.
     */
    private boolean isToday() {
        return day != null && day.getDate().equals(new CalendarDate());
    }

    @Override
    public void refreshContent() {
        if (day == null || mDateText == null) {
            return;
        }
        mDateText.setText(String.valueOf(day.getDate().getDay()));
        int color;
        // The order of the checks matters. Selection wins over everything, so a selected day from
        // a neighbouring month still gets white text on the disc, and the today colour applies
        // only inside the shown month.
        if (day.getState() == State.SELECT) {
            color = 0xFFFFFFFF;
        } else if (day.getState() != State.CURRENT_MONTH) {
            color = COLOR_OTHER_MONTH;
        } else if (isToday()) {
            color = COLOR_ACCENT;
        } else {
            color = COLOR_CURRENT;
        }
        mDateText.setTextColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Starts from the cell centre, which is used when there is no TextView or it has not been
        // laid out yet (width 0).
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mDateText != null && mDateText.getWidth() > 0) {
            float left = 0;
            float top = 0;
            // getLeft and getTop are relative to the direct parent, so each ancestor's offset is
            // summed up to this view. For example, a TextView at left 4 inside a child at left 10
            // gives left 14.
            for (View v = mDateText; v != this && v != null; v = (View) v.getParent()) {
                left += v.getLeft();
                top += v.getTop();
            }
            cx = left + mDateText.getWidth() / 2f;
            cy = top + mDateText.getHeight() / 2f;
        }
        // The disc radius is 36% of the shorter side, so a 100×80 cell gives 28.8 px.
        float radius = Math.min(getWidth(), getHeight()) * 0.36f;
        if (day != null && day.getState() == State.SELECT) {
            mPaint.setColor(COLOR_ACCENT);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
        // Children are drawn between the two circles: the disc lies under the number and the dot
        // over everything.
        super.dispatchDraw(canvas);
        if (day != null && day.isMarked()) {
            mPaint.setColor(day.getState() == State.SELECT ? 0xFFFFFFFF : COLOR_ACCENT);
            // The dot sits 0.7 radius below the number's centre and is a tenth of the disc radius,
            // but at least 2 px. With radius 28.8 it is drawn 20.16 px lower with radius 2.88. On
            // the white disc it is drawn white.
            canvas.drawCircle(cx, cy + radius * 0.7f, Math.max(2f, radius * 0.1f), mPaint);
        }
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int width = day.getCellWidth();
        int height = day.getCellHeight();
        // An exact measure and layout at the cell size before drawing; without it the view would
        // draw at whatever size it had last.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        // Translates to the cell's origin, so column 2, row 1 with 50×60 cells draws at (100, 60).
        // Restoring afterwards keeps the shifts from adding up over the following cells.
        int saveId = canvas.save();
        canvas.translate(day.getPosCol() * width, day.getPosRow() * height);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Pages draw one cell at a time, so one renderer serves them all.
     */
    @Override
    public IDayRenderer copy() {
        return this;
    }
}
