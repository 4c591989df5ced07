/*
 * Hides the soft keyboard, either for the view holding focus in an activity or for a given view,
 * by passing that window's token to the InputMethodManager.
 */
package com.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 收起输入法
 */
public class InputMethodHelper {
    public void inputMethod(Activity act) {
        if (null != act) {

            InputMethodManager imm = ((InputMethodManager) act
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            // Needs a focused view with a token; when nothing has focus the call is skipped.
            if (null != imm && null != act.getCurrentFocus()
                    && null != act.getCurrentFocus().getApplicationWindowToken()) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED, while
                // the view variant passes 0.
                imm.hideSoftInputFromWindow(act.getCurrentFocus()
                        .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void inputMethodView(Context act, View view) {

        InputMethodManager imm = ((InputMethodManager) act
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // A view not attached to a window has no token, so nothing is hidden.
        if (null != imm && null != view.getWindowToken()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
