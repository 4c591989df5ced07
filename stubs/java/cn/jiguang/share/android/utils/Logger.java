/*
 * Stand-in for the JiGuang JShare SDK (cn.jiguang.share.*): no registry serves it. The SDK's
 * logger, written to android.util.Log. Called members only.
 */
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {

    private Logger() {
    }

    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
