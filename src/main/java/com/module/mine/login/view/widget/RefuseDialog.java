/*
 * Wraps an Android Dialog built from dialog_mine_login_refuse and exposes its views as public
 * fields, so a caller can fill the texts and attach listeners before calling show().
 */
package com.module.mine.login.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * 身份验证未通过: tells the user that the identity check failed (or has not been asked for) and
 * offers to apply again. The caller fills tv_title and tv and wires btn_reapply; btn_submit
 * closes the dialog until the caller sets its own listener.
 */
public class RefuseDialog {

    /**
     * The views are public and become usable as soon as the constructor returns.
     */
    public Dialog mDialog;
    public TextView tv_title;
    public TextView tv;
    public TextView btn_submit;
    public TextView btn_reapply;

    public RefuseDialog(Context context) {
        // Because the layout is inflated with a null root, layout_ attributes on the layout's root
        // view are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_mine_login_refuse, null);
        mDialog = new Dialog(context, R.style.custom_dialog_theme);
        mDialog.setContentView(v);
        // Only a touch outside is blocked; the dialog stays cancelable, so the back key still
        // closes it.
        mDialog.setCanceledOnTouchOutside(false);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv = (TextView) v.findViewById(R.id.tv);
        btn_submit = (TextView) v.findViewById(R.id.btn_submit);
        btn_reapply = (TextView) v.findViewById(R.id.btn_reapply);
        btn_submit.setOnClickListener(view -> dismiss());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
