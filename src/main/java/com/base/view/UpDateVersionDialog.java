/*
 * Inflates dialog_update_version into a centred window 80% of screen width and exposes the
 * picture, texts, update button and close icon as public fields. show and dismiss forward to
 * mDialog, and no listeners are set here.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * New-version dialog. The caller fills the texts, colours and picture and wires btn_update and the
 * close button img_ad_cancel (which it hides for a forced update). Back and outside taps do not
 * close it, so the close button is the only way out.
 */
public class UpDateVersionDialog {

    public Dialog mDialog;
    public ImageView img_version;
    public ImageView img_ad_cancel;
    public TextView tv_title;
    public TextView tv_content;
    public TextView tv_date;
    public TextView tv_size;
    public Button btn_update;

    public UpDateVersionDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        // Stops both the back key and outside taps. Until the caller wires img_ad_cancel or
        // btn_update to dismiss, the user cannot close the dialog at all.
        mDialog.setCancelable(false);
        img_version = (ImageView) v.findViewById(R.id.img_version);
        img_ad_cancel = (ImageView) v.findViewById(R.id.img_ad_cancel);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tv_size = (TextView) v.findViewById(R.id.tv_size);
        btn_update = (Button) v.findViewById(R.id.btn_update);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
