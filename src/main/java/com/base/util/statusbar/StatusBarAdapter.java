/*
 * Sizes a placeholder view to the system status bar, so layouts that extend under the bar keep
 * their content below it, and can recolour the real bar. The height comes from the platform's
 * status_bar_height dimension resource. updateStatusHeight applies it only where the OS allows
 * drawing under the bar, and changeStatusBarColor switches the window from a translucent bar to a
 * painted one.
 */
package com.base.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Fits a screen's fake_status_bar view to the real status bar, for screens drawn under it.
 */
public class StatusBarAdapter {

    private StatusBarAdapter() {
    }

    /**
     * The status bar height in px, 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which is the case the 0 result
        // covers.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Gives fakeStatusBar (may be null) the status bar's height and returns that height: from
     * Android 4.4 on, where content can lie under the bar; before that the view is hidden and 0
     * returned. color, if given, becomes the view's background; null keeps the layout's own.
     */
    public static int updateStatusHeight(Activity activity, View fakeStatusBar, Integer color) {
        if (activity == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (fakeStatusBar != null) {
                fakeStatusBar.setVisibility(View.GONE);
            }
            return 0;
        }
        int height = getStatusBarHeight(activity);
        if (fakeStatusBar == null) {
            return height;
        }
        ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
        // A view that has no layout params yet cannot take a fixed height, so only its minimum
        // height is set.
        if (lp != null) {
            lp.height = height;
            fakeStatusBar.setLayoutParams(lp);
        } else {
            fakeStatusBar.setMinimumHeight(height);
        }
        fakeStatusBar.setVisibility(View.VISIBLE);
        if (color != null) {
            fakeStatusBar.setBackgroundColor(color);
        }
        return height;
    }

    /**
     * Paints the status bar with color (Android 5 and later).
     */
    public static void changeStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and bar-background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
