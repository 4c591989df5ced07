/*
 * Extends Dialog with the caller's theme, inflates dialog_bottom and lets DialogWindows pin it to
 * the bottom edge at full screen width. The rows and labels are public so that, after
 * construction, the caller can relabel them (for example cancel versus delete), hide rows and
 * attach listeners.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Action sheet at the bottom of the screen for a task or schedule: edit (li_update/tv_update),
 * collect (tv_collect), cancel-or-delete (li_delete/tv_delete) and close (tv_cancel). The caller
 * sets the labels, shows or hides the rows and wires them; tv_cancel closes until it does.
 */
public class BottomDialog extends Dialog {

    public LinearLayout li_update;
    public LinearLayout li_delete;
    public TextView tv_update;
    public TextView tv_collect;
    public TextView tv_delete;
    public TextView tv_cancel;

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        DialogWindows.setUp(this, v, 1f, Gravity.BOTTOM);
        li_update = (LinearLayout) v.findViewById(R.id.li_update);
        li_delete = (LinearLayout) v.findViewById(R.id.li_delete);
        tv_update = (TextView) v.findViewById(R.id.tv_update);
        tv_collect = (TextView) v.findViewById(R.id.tv_collect);
        tv_delete = (TextView) v.findViewById(R.id.tv_delete);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // tv_cancel closes by default until the caller sets its own listener. The other rows do
        // nothing until they are wired.
        tv_cancel.setOnClickListener(view -> dismiss());
    }
}
