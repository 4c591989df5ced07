/*
 * Inflates dialog_edit into a centred window 80% of screen width and exposes the title, message,
 * both buttons and the divider as public fields. show and dismiss forward to mDialog.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Message dialog with an optional title and two buttons. The caller fills the public views and
 * wires the buttons; until it does, either button just closes the dialog. tv_title starts hidden.
 * When only one button is wanted the caller hides left_button and view_line.
 */
public class EditDialog {

    public Dialog mDialog;
    public TextView tv_title;
    public TextView tv;
    public TextView left_button;
    public TextView right_button;
    public View view_line;

    public EditDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv = (TextView) v.findViewById(R.id.tv);
        left_button = (TextView) v.findViewById(R.id.left_button);
        right_button = (TextView) v.findViewById(R.id.right_button);
        view_line = v.findViewById(R.id.view_line);
        // Both buttons close the dialog by default. A listener the caller sets later replaces
        // these, and that listener then has to dismiss. The back key still closes it, since cancel
        // is not disabled.
        left_button.setOnClickListener(view -> dismiss());
        right_button.setOnClickListener(view -> dismiss());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
