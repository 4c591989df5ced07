/*
 * Shows a centered two-button prompt whose message is set through setContent. The constructor
 * inflates the layout, sizes the window to full width and content height, and binds the text
 * views. Confirm dismisses the dialog and then calls the registered OnBtnListener, while cancel
 * only dismisses. The listener is read at click time, so it can be set before or after show.
 */
package com.module.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlenor.propertybi.R;

public class IndexNoticeDialog extends Dialog {

    private TextView mTvCancelText;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public IndexNoticeDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.dialog_cancel_subscribe_view);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.gravity = Gravity.CENTER;
                // Attributes are written back only when both the window and its attributes exist;
                // the background below is replaced with R.color.transparent so only the layout's
                // own drawing shows.
                window.setAttributes(attrs);
            }
            window.setBackgroundDrawableResource(R.color.transparent);
        }

        mTvCancelText = (TextView) findViewById(R.id.tvCancelText);
        mTvCancel = (TextView) findViewById(R.id.tvCancel);
        mTvConfirm = (TextView) findViewById(R.id.tvConfirm);

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // With no listener set, confirm behaves like cancel and only closes the dialog.
                if (mListener != null) mListener.onConfirm(view);
            }
        });
        mTvCancel.setOnClickListener(view -> dismiss());

    }

    public void setContent(String str) {
        mTvCancelText.setText(str);
    }

    private OnBtnListener mListener;

    public interface OnBtnListener {
        void onConfirm(View v);

    }

    public void setOnBtnListener(OnBtnListener listener) {
        mListener = listener;
    }
}
