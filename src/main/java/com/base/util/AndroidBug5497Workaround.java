/*
 * assistActivity hooks a global-layout listener onto the first child of the activity's content
 * frame. On each layout pass it compares the visible window bottom with the last seen value, and
 * on a change it sets the child's height. A gap of more than a quarter of the root height counts
 * as an open keyboard, and the child is cut to the visible height; otherwise it returns to
 * MATCH_PARENT. It must be called after setContentView, as it reads the content's first child.
 */
package com.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android bug 5497: in a full-screen (translucent status bar) window, adjustResize does not
 * shrink the content when the soft keyboard opens, so inputs at the bottom stay hidden behind
 * it. This keeps the content view's height equal to the visible part of the window.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Last visible height handled; 0 at first, so the first layout pass always applies a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance is kept alive only by the listener its constructor registers.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The child sits in the content FrameLayout, so its params are FrameLayout params and
        // their height can be set directly.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Equal heights are skipped, since requestLayout below causes another global layout pass
        // and would otherwise repeat forever.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // For example, a root of 1920 with a visible bottom of 1100 gives a difference of 820,
            // which is over 480, so the height becomes 1100; a gap of 120 is under 480 and resets
            // to MATCH_PARENT.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /** Visible height of the window: bottom of the visible frame (the status bar lies under it). */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
