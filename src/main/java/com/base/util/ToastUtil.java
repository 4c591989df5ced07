/*
 * Forwards to a shared toast helper's short-duration method, passing the context and text through
 * unchanged.
 */
package com.base.util;

import android.content.Context;

import com.evlenor.framework.commonutils.ToastUtils;

/**
 * Short toast of a text; null or empty text shows nothing.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void toastShow(Context context, String message) {
        ToastUtils.showShort(context, message);
    }
}
