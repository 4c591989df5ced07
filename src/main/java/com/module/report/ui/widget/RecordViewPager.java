/*
 * A ViewPager that can leave touches below a set y coordinate to its children instead of
 * intercepting them for paging. setIntercept stores the limit and switches the behavior on or off.
 * Every other touch goes through the standard ViewPager logic.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecordViewPager extends ViewPager {
    private int y;
    private boolean isIntercept;

    public RecordViewPager(@NonNull Context context) {
        super(context);
    }

    public RecordViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(int y, boolean isIntercept) {
        this.y = y;
        this.isIntercept = isIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Example: after setIntercept(800, true), an event at y 900 is never taken for a swipe and
        // stays with the child, while one at y 500 follows normal paging.
        if (ev.getY() > y && isIntercept) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }


}
