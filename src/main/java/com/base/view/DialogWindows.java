/*
 * Each dialog passes its inflated content to setUp, either directly or through centred, which
 * first builds a plain Dialog. The window then gets a fixed pixel width, computed once from the
 * current screen width.
 */
package com.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up shared by the dialogs of this package: no title, transparent frame (the content's
 * own background shows), and a width relative to the screen.
 */
final class DialogWindows {

    private DialogWindows() {
    }

    /**
     * A new dialog holding the view, centred and widthRatio of the screen wide.
     */
    static Dialog centred(Context context, View content, float widthRatio) {
        Dialog dialog = new Dialog(context);
        setUp(dialog, content, widthRatio, Gravity.CENTER);
        return dialog;
    }

    /**
     * Puts the view into the dialog and sizes its window; gravity BOTTOM makes a full-width sheet.
     */
    static void setUp(Dialog dialog, View content, float widthRatio, int gravity) {
        // This has to come before setContentView, because Android refuses window features once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // If getWindow returns null, the content is still set but the window is left unsized.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is widthPixels times the ratio, truncated: 1080 × 0.8 gives 864 px, and a
            // ratio of 1 gives the full 1080. Height follows the content.
            lp.width = (int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * widthRatio);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            window.setAttributes(lp);
        }
    }
}
