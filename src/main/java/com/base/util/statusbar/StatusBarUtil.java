/*
 * Switches a window to draw its content under the status bar, tinted with a black overlay of a
 * chosen alpha, and flips the status bar icons between dark and light. Both paths OR into the
 * decor view's existing system UI flags instead of replacing them, so a setting made by one call
 * survives the other. A view tag marks views already pushed down, so repeating the call does not
 * move them twice.
 */
package com.base.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar appearance: screens that draw under the status bar (their layouts carry a
 * fake_status_bar view, sized by StatusBarAdapter) and the icon colour.
 */
public class StatusBarUtil {

    /**
     * Key of the view tag that records a finished offset.
     */
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    private StatusBarUtil() {
    }

    /**
     * Content drawn under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setTranslucentForImageViewInFragment(activity, 0, null);
    }

    /**
     * Content drawn under the status bar, which is tinted black at statusBarAlpha (0 clear ..
     * 255 black). needOffsetView, if given, is moved down by the status bar height once.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Alpha is clamped to 0..255, so 300 becomes 255 and -5 becomes 0 before Color.argb.
            int alpha = Math.max(0, Math.min(255, statusBarAlpha));
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
            View decor = window.getDecorView();
            // LAYOUT_FULLSCREEN lets content lay out under the bar, and LAYOUT_STABLE keeps the
            // insets steady if the bar hides.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // On Android 4.4 only the translucent flag is used, so the alpha argument has no
            // effect there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (needOffsetView != null) {
            Object haveSetOffset = needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET);
            // Once a view has been offset, later calls return here, so its top margin grows by the
            // bar height only once.
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.topMargin += StatusBarAdapter.getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(mlp);
            }
            // The tag is set even when the params have no margins and nothing moved, so such a
            // view is never tried again.
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    /**
     * Dark status bar icons, for a light bar (Android 6 and later).
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Light status bar icons, for a dark bar or picture (Android 6 and later).
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the other system UI flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
