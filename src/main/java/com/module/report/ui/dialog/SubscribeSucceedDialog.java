/*
 * Shows a centered single-button notice whose text is set through setContent. Window sizing and
 * background follow the same steps as the cancel prompt: full width, content height, centered,
 * with R.color.transparent behind the layout. Tapping the acknowledge view dismisses the dialog
 * first and then calls OnBtnListener.know if a listener was set; with none set it just closes.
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

public class SubscribeSucceedDialog extends Dialog {

    private TextView mTvContent;
    private TextView mTvKnow;

    public SubscribeSucceedDialog(@NonNull Context context){
        super(context);

        setContentView(R.layout.dialog_subscribe_succeed_view);

        Window window = getWindow();
        if (window!=null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs!=null){
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.gravity = Gravity.CENTER;
                window.setAttributes(attrs);
            }
            window.setBackgroundDrawableResource(R.color.transparent);
        }

        mTvContent = (TextView) findViewById(R.id.tvContent);
        mTvKnow = (TextView) findViewById(R.id.tvKnow);

        mTvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener!=null) mListener.know(view);
            }
        });

    }

    public void setContent(String str) {
        mTvContent.setText(str);
    }

    /**
     * Optional: it stays null until setOnBtnListener is called, and the click handler checks for
     * null before use.
     */
    private OnBtnListener mListener;

    public interface OnBtnListener{
        void know(View v);
    }

    public void setOnBtnListener(OnBtnListener listener){
        mListener = listener;
    }
}
