/*
 * Inflates dialog_apply into a centred window 80% of screen width and exposes tv_time for the
 * caller's countdown text. show and dismiss forward to mDialog.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * "Application sent" notice; the caller writes its closing countdown into tv_time and dismisses
 * it when the countdown ends.
 */
public class ApplyDialog {

    public Dialog mDialog;
    public TextView tv_time;

    public ApplyDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_apply, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        // Outside taps do not close it, but the back key still can.
        mDialog.setCanceledOnTouchOutside(false);
        tv_time = (TextView) v.findViewById(R.id.tv_time);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
