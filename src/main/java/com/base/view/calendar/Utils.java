/*
 * Holds the calendar's marked days in one static map shared by every calendar in the process, and
 * converts dp to pixels.
 */
package com.base.view.calendar;

import android.content.Context;
import android.util.TypedValue;

import java.util.HashMap;

/**
 * Helpers of the calendar: dp conversion and the marked days (keys "yyyy-M-d", as
 * {@link com.base.view.calendar.model.CalendarDate#toString()} gives them).
 */
public final class Utils {

    /**
     * Never null: setMarkData swaps a null for an empty map.
     */
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The days most recently marked through CalendarViewAdapter.setMarkData, for day renderers.
     */
    public static HashMap<String, String> loadMarkData() {
        // Returns the stored map itself, so changes made through it reach every reader.
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : data;
    }
}
