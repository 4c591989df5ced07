/*
 * Three names for one conversion: px is dp times density, plus 0.5 and truncated, so 10 dp at
 * density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.base.util;

import android.content.Context;

/**
 * Size conversions from dp to px with the display density of context.
 */
public class Utils {

    private Utils() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpi2px(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }
}
