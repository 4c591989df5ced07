/*
 * Builds the start-up ad dialog. It inflates dialog_ad, has DialogWindows centre it at 80% of
 * screen width, and exposes the picture and close icon as public fields. show and dismiss only
 * forward to mDialog.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evlenor.propertybi.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Start-up ad: a picture (img_ad, loaded by the caller) and a close button (img_ad_cancel) under
 * it. The caller sizes mDialog's window and wires both views.
 */
public class AdDialog {

    public Dialog mDialog;
    public SimpleDraweeView img_ad;
    public ImageView img_ad_cancel;

    public AdDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        mDialog = DialogWindows.centred(context, v, 0.8f);
        // Outside taps no longer close it, but the back key still can, because the dialog stays
        // cancelable.
        mDialog.setCanceledOnTouchOutside(false);
        img_ad = (SimpleDraweeView) v.findViewById(R.id.img_ad);
        img_ad_cancel = (ImageView) v.findViewById(R.id.img_ad_cancel);
        // Closes by default. A listener the caller sets later on img_ad_cancel replaces this one.
        img_ad_cancel.setOnClickListener(view -> dismiss());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
