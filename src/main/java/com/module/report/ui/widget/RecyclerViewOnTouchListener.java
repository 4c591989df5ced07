/*
 * Touch listener that passes each touch event to a GestureDetector, with this object as the
 * gesture callback, and calls onClick when a single tap is lifted. With a null context no detector
 * is built, so onTouch always returns false and no click is reported.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通过GestureDetector识别整个View的单击，并回调onClick()
 */
public abstract class RecyclerViewOnTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private GestureDetector mGestureDetector;

    public RecyclerViewOnTouchListener(Context context) {
        if(context == null){
            return;
        }
        this.mGestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Fires as soon as the finger lifts, without waiting for a possible second tap to rule out
        // a double tap.
        onClick();
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
    }

    /**
     * 整个View点击事件回调
     */
    public abstract void onClick();

}
