/*
 * Stand-in for Mob's MobTools UIHandler (com.mob.tools.utils), used by older-version screens with
 * ShareSDK: no registry serves it. Hands a message to a Handler.Callback on the main thread.
 * Called members only.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UIHandler() {
    }

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return MAIN.post(() -> {
            Message msg = Message.obtain();
            msg.what = what;
            callback.handleMessage(msg);
        });
    }
}
