/*
 * Inflates dialog_message_notification into a centred window 80% of screen width. btn_open is
 * public for the caller, while img_cancel is wired here and not kept.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evlenor.propertybi.R;

/**
 * Asks the user to turn notifications on. The caller wires btn_open (open the settings); the
 * corner icon only closes the dialog.
 */
public class MessageNotifcationDialog {

    public Dialog mDialog;
    public Button btn_open;

    public MessageNotifcationDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_message_notification, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        // btn_open has no listener until the caller sets one, so tapping it does nothing before
        // then.
        btn_open = (Button) v.findViewById(R.id.btn_open);
        v.findViewById(R.id.img_cancel).setOnClickListener(view -> dismiss());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
