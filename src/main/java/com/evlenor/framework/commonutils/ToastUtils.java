/*
 * Shows short or long toasts from any thread by checking the current looper and posting to a
 * main-thread Handler when needed. A null context, a null message or an empty message shows
 * nothing.
 */
package com.evlenor.framework.commonutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread: a call off the main thread is posted to it.
 */
public class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so Runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final CharSequence message, final int duration) {
        // Nothing to show, or no context to show it in.
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the toast from referencing the caller's activity,
            // which may finish before the toast is gone.
            Toast.makeText(context.getApplicationContext(), message, duration).show();
        } else {
            // The post runs later, so from a worker thread the toast appears after this method has
            // already returned.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), message, duration).show();
                }
            });
        }
    }
}
