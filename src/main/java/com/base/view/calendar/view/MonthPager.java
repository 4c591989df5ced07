/*
 * Extends ViewPager with a forced height and month-relative paging. setViewHeight stores the
 * height and requests a layout, onMeasure then replaces the height spec with it, and
 * selectOtherMonth moves relative to the current page.
 */
package com.base.view.calendar.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of calendar months. Page {@link #CURRENT_DAY_INDEX} is the month of the adapter's seed
 * date (today), pages before and after it the months before and after. Its height is the one
 * given to {@link #setViewHeight(int)}.
 */
public class MonthPager extends ViewPager {

    /**
     * Month offsets count from this index, so page 999 is the previous month and page 1002 is two
     * months ahead.
     */
    public static final int CURRENT_DAY_INDEX = 1000;

    /**
     * Page change callbacks, as {@link ViewPager.OnPageChangeListener}.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private int mViewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height of the pager in pixels.
     */
    public void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    /**
     * Sets the adapter; setting the one already set again keeps the pages and the month shown.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Setting an adapter makes ViewPager rebuild its pages and reset its position; the
        // identity check skips that when the same adapter is set again.
        if (adapter != getAdapter()) {
            super.setAdapter(adapter);
        }
    }

    /**
     * Moves offset months on (-1 is the month before).
     */
    public void selectOtherMonth(int offset) {
        // There is no bound check here; ViewPager clamps the index to the adapter's page range.
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height of 0 or less (the default) leaves the parent's height spec as it is. A positive
        // height is forced as EXACTLY, whatever the parent allows.
        if (mViewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
