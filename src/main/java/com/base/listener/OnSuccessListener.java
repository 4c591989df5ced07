/*
 * Result callback carrying only a status code and a message, no payload.
 */
package com.base.listener;

public interface OnSuccessListener {
    void onSuccess(int code, String msg);
}
