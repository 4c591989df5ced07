/*
 * Wraps a Dialog as a bottom sheet. The constructor asks the subclass for its content, then makes
 * the window transparent, full width and bottom aligned, and closes it on outside touches. show
 * refuses a finishing activity or a second show and slides the content up. destroy dismisses and
 * drops the activity, after which show does nothing.
 */
package com.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

/**
 * Base of the bottom menus: a full-width sheet that slides up from the bottom when shown. The
 * subclass builds its content in {@link #obtainView(Context)}, which runs in this constructor, so
 * its views exist before show().
 */
public abstract class AnimationDialog {

    private static final long SLIDE_DURATION = 250;

    protected Activity mActivity;
    protected Dialog mDialog;
    private View mContentView;

    public AnimationDialog(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs inside the base constructor, before the subclass's field initialisers, so
        // obtainView cannot rely on subclass fields having their declared values.
        mContentView = obtainView(activity);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background means only the content's own background is seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    /**
     * Builds the sheet's content view.
     */
    protected abstract View obtainView(Context context);

    public void show() {
        // Skips showing for a cleared or finishing activity, and while already showing, so the
        // slide does not restart.
        if (mActivity == null || mActivity.isFinishing() || mDialog.isShowing()) {
            return;
        }
        mDialog.show();
        // Slides from one full content height below (y from 1 to 0, relative to itself) up into
        // place. It starts after show so the view is attached.
        TranslateAnimation slideUp = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(SLIDE_DURATION);
        mContentView.startAnimation(slideUp);
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Closes the sheet and lets go of the activity.
     */
    public void destroy() {
        dismiss();
        mActivity = null;
    }
}
