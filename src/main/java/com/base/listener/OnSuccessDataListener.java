/*
 * Result callback carrying a status code, a message and a typed payload.
 */
package com.base.listener;

public interface OnSuccessDataListener<T> {
    void onSuccessData(int code, String msg, T t);
}
