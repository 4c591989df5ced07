/*
 * A themed Dialog laid out by DialogWindows along the bottom edge at full screen width. li_wechat
 * and tv_cancel are public so the caller can attach listeners.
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
 * Share sheet at the bottom of the screen: WeChat (li_wechat) or cancel (tv_cancel), both wired by
 * the caller.
 */
public class ShareBottomDialog extends Dialog {

    public LinearLayout li_wechat;
    public TextView tv_cancel;

    public ShareBottomDialog(Context context, int theme) {
        super(context, theme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_share_bottom, null);
        DialogWindows.setUp(this, v, 1f, Gravity.BOTTOM);
        li_wechat = (LinearLayout) v.findViewById(R.id.li_wechat);
        tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // tv_cancel closes by default until the caller replaces this listener. li_wechat does
        // nothing until it is wired.
        tv_cancel.setOnClickListener(view -> dismiss());
    }
}
