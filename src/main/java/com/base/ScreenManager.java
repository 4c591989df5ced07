/*
 * Keeps one process-wide stack of live activities so that code without an Activity can find the
 * top one. Every caller shares the single lazily made instance, and all methods are synchronized,
 * so a push from onCreate or a pop from onDestroy cannot interleave with a read.
 */
package com.base;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, newest on top: screens push themselves when created and pop when
 * destroyed, and code without an activity of its own (push receiver, dialogs) reaches the one the
 * user sees through currentActivity().
 */
public class ScreenManager {

    private static ScreenManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManager() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /**
     * Puts the activity on top; an activity already on the stack is moved to the top.
     */
    public synchronized void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing first keeps each activity on the stack at most once. A repeated push moves it
        // to the top instead of adding a duplicate that a later pop, which removes one occurrence,
        // would leave behind.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack (it does not finish it).
     */
    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * The newest activity that is neither finishing nor destroyed, or null when there is none. An
     * activity that was just told to finish is skipped at once, before its onDestroy takes it off
     * the stack.
     */
    public synchronized Activity currentActivity() {
        // Walks from the top down. For example, with [A, B] where B is finishing, B is skipped and
        // A is returned.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
