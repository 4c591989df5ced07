/*
 * Inflates dialog_task_remind_push into a centred window 80% of screen width and exposes every
 * row, choice icon and button as public fields. Nothing is wired here: the SMS choice lives only
 * in btn_sms_choice's selected state, and the buttons do nothing until the caller sets listeners.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Chooses how a task reminder is pushed: in-app (always on, shown selected) and optionally by SMS
 * (btn_sms_choice's selected state, toggled by the caller through rl_sms_push). The caller wires
 * left_button (cancel) and right_button (send).
 */
public class TaskRemindPushDialog {

    public Dialog mDialog;
    public RelativeLayout rl_app_push;
    public RelativeLayout rl_sms_push;
    public ImageView btn_app_choice;
    public ImageView btn_sms_choice;
    public TextView left_button;
    public TextView right_button;

    public TaskRemindPushDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_task_remind_push, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        rl_app_push = (RelativeLayout) v.findViewById(R.id.rl_app_push);
        rl_sms_push = (RelativeLayout) v.findViewById(R.id.rl_sms_push);
        btn_app_choice = (ImageView) v.findViewById(R.id.btn_app_choice);
        btn_sms_choice = (ImageView) v.findViewById(R.id.btn_sms_choice);
        left_button = (TextView) v.findViewById(R.id.left_button);
        right_button = (TextView) v.findViewById(R.id.right_button);
        // The in-app choice is selected here and nothing in this class clears it, so its icon
        // always draws in the selected state.
        btn_app_choice.setSelected(true);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
