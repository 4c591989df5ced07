/*
 * A plain Dialog centred at 80% of screen width that holds dialog_permission. Only rl_ad_cancel is
 * wired, and it just closes the dialog, so btn_open does nothing in this class.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Dialog form of the permission notice (the app shows it through
 * {@link PermissionDialogFragment}); closing is its only action.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        DialogWindows.setUp(this, v, 0.8f, Gravity.CENTER);
        v.findViewById(R.id.rl_ad_cancel).setOnClickListener(view -> dismiss());
    }
}
