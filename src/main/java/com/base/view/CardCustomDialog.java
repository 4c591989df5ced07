/*
 * Inflates dialog_card_custom into this themed dialog, centred at 80% of screen width. No views
 * are held or wired here, so every button does nothing until the caller sets a listener.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evlenor.propertybi.R;

/**
 * Card dialog whose views the caller looks up by id after show(): dialog_title, dialog_content,
 * dialog_img_cancel, dialog_button_ok and dialog_button_cancel.
 */
public class CardCustomDialog extends Dialog {

    public CardCustomDialog(Context context, int theme) {
        super(context, theme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_card_custom, null);
        DialogWindows.setUp(this, v, 0.8f, Gravity.CENTER);
    }
}
