/*
 * Paged result callback; the payload is an untyped Object, so receivers must cast it.
 */
package com.base.listener;

public interface OnSuccessPageDataListener {
    void onSuccessData(int code, int total, int page, String msg, Object t);
}
