/*
 * Callback with two outcomes, each passing an integer flag and a message.
 */
package com.user.listener;

/**
 * desc 登录返回接口
 */

public interface LoginListener {
    public void onSuccess(int flag,String msg);
    public void onSms(int flag,String msg);
}
