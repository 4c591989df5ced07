/*
 * Stand-in for the iFlytek speech SDK's usage statistics (com.iflytek.sunflower), which no
 * package registry serves. Statistics go to an outside service: this stand-in records nothing.
 */
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
