/*
 * Base of the tab host; it tracks a return from the background. onStop marks the app as
 * backgrounded when no process of the app is in the foreground. The next onRestart turns that mark
 * into the two protected flags, which the subclass reads in onResume and clears itself. A
 * screenshot observer runs only between onResume and onPause and reports the tab last added to
 * screenShotList. The host also owns one lazily created loading dialog whose text and cancelable
 * setting each call may change.
 */
package com.base.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.base.ScreenManager;
import com.base.util.ScreenshotObserver;
import com.base.view.MyProgressDialog;
import com.module.main.bean.ScreenshotFragmentResp;
import com.module.main.model.MainModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tab host (MainActivity): the loading dialog, the screenshot report of the tab in
 * front, and whether the app has come back from the background since the host last looked.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    protected Context mContext;

    /** Set when the app comes back from the background; the host clears it once it has reloaded. */
    protected boolean isBackIntoTheFrontDesk = false;
    /** Set with isBackIntoTheFrontDesk; the host clears it once the home tab has reloaded. */
    protected boolean isAppOnForeground = false;

    /** The tabs' fragment names and titles, in the order the user opened them. */
    protected List<ScreenshotFragmentResp> screenShotList = new ArrayList<>();

    private MyProgressDialog mProgressDialog;
    // A screenshot taken while this screen is in front reports the last entry of screenShotList.
    private final ScreenshotObserver screenshotObserver = new ScreenshotObserver(this, () -> {
        // An empty list means no tab has been recorded yet, and then no screenshot is reported at
        // all.
        if (!screenShotList.isEmpty()) {
            // The last element is the newest tab opened. For example, after opening tab X and then
            // tab Y, Y's fragment name and title are sent.
            ScreenshotFragmentResp shown = screenShotList.get(screenShotList.size() - 1);
            new MainModel(this).uploadScreenshot(shown.getFragment(), shown.getTitle(), getClass().getSimpleName());
        }
    });
    // True from an onStop that left the app in the background until the next onRestart.
    private boolean isInBackground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenshotObserver.start();
    }

    @Override
    protected void onPause() {
        screenshotObserver.stop();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so the host's onResume already sees the flags.
        if (isInBackground) {
            // Clearing the mark first means a later onRestart without a background onStop in
            // between leaves the flags alone.
            isInBackground = false;
            isBackIntoTheFrontDesk = true;
            isAppOnForeground = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked after super.onStop. If another activity of this app has come to the front, the
        // process still counts as foreground, so switching screens inside the app does not set the
        // mark.
        if (!isAppOnForeground()) {
            isInBackground = true;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // Stack.remove has no effect when this activity is not on the stack.
        ScreenManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * Whether a process of this app is in the foreground right now.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // A null manager or process list counts as not foreground, so onStop then treats the app
        // as backgrounded.
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = getApplicationContext().getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly after the package counts, so a separate process of the
            // app with a suffixed name does not.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the loading dialog without text; the back key closes it.
     */
    public void showLoading() {
        showLoading(null, true);
    }

    /**
     * Shows the loading dialog with the given text (none when empty); repeated calls keep the one
     * dialog and change its text. When not cancelable only hideLoading closes it.
     */
    public void showLoading(String content, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(this);
        }
        // Set before show and on every call, so a call while the dialog is showing also changes
        // whether the back key closes it.
        mProgressDialog.setContent(content);
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Closes the loading dialog if it is showing.
     */
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The loading dialog, or null when none was shown yet.
     */
    public MyProgressDialog getDialog() {
        return mProgressDialog;
    }
}
