/*
 * Applies system-window insets to its padding keeping only the bottom one, so content stays under
 * the status bar but clears whatever sits at the bottom of the window. On API 19 and up,
 * fitSystemWindows zeroes the left, top and right insets and subtracts a caller-set bottom tab
 * height from the bottom inset. onApplyWindowInsets keeps only the bottom inset, without
 * subtracting the tab height.
 */
package com.module.report.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
    /**
     * Pixels taken off the bottom inset in fitSystemWindows; it stays 0 until setBottomTabHeight
     * runs, so the bottom inset passes through unchanged.
     */
    private int mBottomTabHeight;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
            // Example: a bottom inset of 300 with a tab height of 120 leaves 180. An inset no
            // larger than the tab height is kept as it is, so it never goes to zero or negative
            // here.
            if (insets.bottom > mBottomTabHeight) {
                insets.bottom -= mBottomTabHeight;
            }
        }
        return super.fitSystemWindows(insets);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Zeroes left, top and right and keeps the bottom inset as given, with no tab height
            // subtracted.
            WindowInsets defaultInsets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
            return super.onApplyWindowInsets(defaultInsets);
        } else {
            return insets;
        }
    }

    public void setBottomTabHeight(int bottomTabHeight) {
        this.mBottomTabHeight = bottomTabHeight;
    }
}
