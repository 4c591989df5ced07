/*
 * Fragments that extend this class register with EventBus for their own lifetime, onCreate to
 * onDestroy, through BaseActivity's helpers. Each also owns one loading dialog, built on whichever
 * activity first shows it.
 */
package com.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.base.view.MyProgressDialog;

/**
 * Base of the app's fragments: a loading dialog shown over the fragment's activity.
 */
public class BaseFragment extends Fragment {

    private MyProgressDialog mProgressDialog;

    /**
     * Shows the loading dialog over the given activity; repeated calls keep the one dialog. A
     * missing or finishing activity (the fragment not attached yet or any more) shows nothing.
     */
    public void showLoading(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressDialog(activity);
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseActivity's helper, so a fragment without @Subscribe methods is skipped
        // instead of throwing.
        BaseActivity.registerEvents(this);
    }

    @Override
    public void onDestroy() {
        BaseActivity.unregisterEvents(this);
        hideLoading();
        // Dropping the reference releases the activity the dialog was built on; a later
        // showLoading builds a fresh dialog on the current activity.
        mProgressDialog = null;
        super.onDestroy();
    }
}
