/*
 * Turns press, hold and release on an image into start, stop and cancel calls on a listener.
 * Dragging the finger outside the view cancels the recording once, and releasing after that sends
 * nothing. A flag tracks whether the current gesture was already cancelled and is cleared at each
 * DOWN, UP and CANCEL.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class RecordImageView extends AppCompatImageView {
    private OnRecordListener mRecordListener;
    /**
     * True once this gesture has been cancelled by leaving the view; it blocks repeat cancel calls
     * and the stop call on release.
     */
    private boolean isCancelTouch;

    public RecordImageView(Context context) {
        super(context);
    }

    public RecordImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("======", "onTouchEvent= " + event.getAction());
        float x = event.getX();
        float y = event.getY();

        // Returning true on DOWN claims the gesture, so the MOVE and UP events that follow are
        // delivered here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != mRecordListener) mRecordListener.startRecord();
            isCancelTouch = false;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Event coordinates are local to this view, so its bounds run from 0 to width and from
            // 0 to height.
            if (
                    x < 0 || x > getWidth() // 超过控件的 x 轴
                            || y < 0 || y > getHeight() // 超过控件的 y 轴
            ) {
                // Only the first exit cancels; moving back inside does not restart recording.
                if (!isCancelTouch) {
                    isCancelTouch = true;
                    if (null != mRecordListener) mRecordListener.cancelRecord();
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // If moving out already cancelled the gesture, release sends no stop call.
            if (null != mRecordListener && !isCancelTouch) mRecordListener.stopRecord();
            isCancelTouch = false;
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A gesture taken away by the system or a parent cancels the recording once.
            if (null != mRecordListener && !isCancelTouch) mRecordListener.cancelRecord();
            isCancelTouch = false;
            return true;
        }

        // Other actions fall through to the default handling.
        return super.onTouchEvent(event);
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        mRecordListener = recordListener;
    }

    /**
     * Called with startRecord on press, stopRecord on a release that was not cancelled, and
     * cancelRecord at most once per gesture.
     */
    public interface OnRecordListener {

        void startRecord();

        void stopRecord();

        void cancelRecord();
    }
}
