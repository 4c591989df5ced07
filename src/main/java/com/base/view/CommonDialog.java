/*
 * A plain Dialog with no theme argument, laid out by DialogWindows as a centred card at 80% of
 * screen width. The four text views are private and change only through the setters. The single
 * listener receives the dialog, so it decides whether a tap closes it.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Title, message and two buttons. The right button reports
 * {@link ClickCallbackListener#fromSure(CommonDialog)}, the left one
 * {@link ClickCallbackListener#fromCancel(CommonDialog)}; with no listener both just close it.
 */
public class CommonDialog extends Dialog {

    public interface ClickCallbackListener {
        void fromSure(CommonDialog v);

        void fromCancel(CommonDialog v);
    }

    private final TextView mTitle;
    private final TextView mMessage;
    private final TextView mLeft;
    private final TextView mRight;
    private ClickCallbackListener mListener;

    public CommonDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        DialogWindows.setUp(this, v, 0.8f, Gravity.CENTER);
        mTitle = (TextView) v.findViewById(R.id.tv_common_title);
        mMessage = (TextView) v.findViewById(R.id.tv_common_message);
        mLeft = (TextView) v.findViewById(R.id.tv_common_left);
        mRight = (TextView) v.findViewById(R.id.tv_common_right);
        // Inside these lambdas, this is the dialog, not the tapped view. When a listener is set,
        // neither button closes the dialog on its own, so the listener has to call dismiss.
        mLeft.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.fromCancel(this);
            } else {
                dismiss();
            }
        });
        mRight.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.fromSure(this);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setLeftButtonText(CharSequence text) {
        mLeft.setText(text);
    }

    public void setRightButtonText(CharSequence text) {
        mRight.setText(text);
    }

    public void setClickCallbackListener(ClickCallbackListener listener) {
        mListener = listener;
    }
}
