/*
 * Base class for screens that ties each activity into shared services for exactly the span of its
 * life. It joins the ScreenManager stack (pushed in onCreate, popped in onDestroy) and EventBus
 * (registered in onCreate if it has subscriber methods, unregistered in onDestroy). It also runs a
 * screenshot observer only between onResume and onPause. Each activity holds one lazily created
 * loading dialog, reused by every showLoading call.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.ScreenManager;
import com.base.util.InputMethodHelper;
import com.base.util.ScreenshotObserver;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.MyProgressDialog;
import com.module.main.model.MainModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens: keeps the activity on the ScreenManager stack while it lives, reports
 * a screenshot taken while it is in front, and gives subclasses the loading dialog, keyboard and
 * status-bar helpers they share.
 */
public class BaseActivity extends AppCompatActivity {

    /** This activity, for code that needs a Context (set in onCreate). */
    protected Context mContext;
    /** This activity, for code that needs an Activity (set in onCreate). */
    protected AppCompatActivity mActivity;
    /** Title of the screen as a screenshot record names it; subclasses set it in onCreate. */
    public String screenHotTitle;

    /**
     * Null until the first showLoading, which is why hideLoading tests it for null.
     */
    private MyProgressDialog mProgressDialog;
    // A screenshot taken while this screen is in front reports its class name and screenHotTitle.
    private final ScreenshotObserver screenshotObserver = new ScreenshotObserver(this, () ->
            new MainModel(this).uploadScreenshot(getClass().getSimpleName(), screenHotTitle, getClass().getSimpleName()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Pushed right after super.onCreate, so currentActivity() can return this screen from its
        // creation on.
        ScreenManager.getScreenManager().pushActivity(this);
        registerEvents(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started here and stopped in onPause. When screens are stacked, only the front one has a
        // running observer, so a screenshot produces one report.
        screenshotObserver.start();
    }

    @Override
    protected void onPause() {
        screenshotObserver.stop();
        super.onPause();
    }

    /**
     * Screens and fragments get their models' results as EventBus events, in their @Subscribe
     * methods; one that has none is not registered.
     */
    static void registerEvents(Object subscriber) {
        // The isRegistered check turns a second call into a no-op; EventBus would otherwise throw
        // on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // no @Subscribe method
            }
        }
    }

    /**
     * Unregisters only what registerEvents actually registered, so screens without subscribers
     * pass through unchanged.
     */
    static void unregisterEvents(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed with its window, else it would leak the activity's window.
        hideLoading();
        unregisterEvents(this);
        // Popped after the dialog and EventBus are released, so the stack no longer holds this
        // activity once onDestroy runs.
        ScreenManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * Shows the loading dialog; repeated calls keep the one dialog. Must run on the UI thread,
     * see openLoading for other threads.
     */
    public void showLoading() {
        // Nothing is shown on a finishing activity, whose window is about to go away.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(this);
        }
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
     * showLoading from any thread (JavaScript bridges call it from their own threads).
     */
    public void openLoading() {
        // runOnUiThread runs showLoading at once when already on the UI thread, and otherwise
        // queues it there.
        runOnUiThread(this::showLoading);
    }

    /**
     * hideLoading from any thread.
     */
    public void closeLoading() {
        runOnUiThread(this::hideLoading);
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        // The service can be null; then only the focus moves and no keyboard opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the soft keyboard of this activity.
     */
    public void dismissSoftKeyboard() {
        dismissSoftKeyboard(this);
    }

    /**
     * Hides the soft keyboard of the given activity, whichever view has the focus.
     */
    public void dismissSoftKeyboard(Activity activity) {
        new InputMethodHelper().inputMethod(activity);
    }

    /**
     * 在透明状态栏的模式下改变statusbar的黑白模式: a translucent status bar with dark icons, for
     * screens that draw their own bar (fake_status_bar) under it.
     */
    protected void changeBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }
}
