/*
 * Sets up its own window instead of using DialogWindows: no title and a transparent frame. No
 * width is set, so the size comes from the theme and the content. setContent writes the text line
 * and hides it when the text is empty.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evlenor.propertybi.R;

/**
 * Loading dialog: a spinner and one line of text, which {@link #setContent(CharSequence)} changes
 * while it shows (for example the download percentage).
 */
public class MyProgressDialog extends Dialog {

    private final TextView mContent;

    public MyProgressDialog(Context context) {
        super(context);
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_my_progress, null);
        setContentView(v);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        mContent = (TextView) v.findViewById(R.id.tv_progress_content);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
        // Null or empty text hides the line, so setContent("") leaves only the spinner, while
        // "45%" shows it.
        mContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
