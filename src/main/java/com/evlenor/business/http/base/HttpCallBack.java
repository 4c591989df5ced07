/*
 * Turns a reactive stream of BaseResponse wrappers into three callbacks chosen by the response
 * code. onSubscribe asks for every item. onNext stores each response, then calls onSuccess for
 * code 0, posts a TokenErrorEvent and calls onIdentityFail for 401, or calls onFail for any other
 * code. onError reports a lost connection, the stored response's message, or a generic failure.
 * Subclasses supply the three abstract callbacks.
 */
package com.evlenor.business.http.base;

import android.text.TextUtils;
import android.util.Log;

import com.evlenor.business.event.TokenErrorEvent;
import com.evlenor.framework.commonutils.NetworkUtils;
import com.evlenor.framework.http.base.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Http请求回调
 */
public abstract class HttpCallBack<T> implements Subscriber<BaseResponse<T>> {
    private static final String TAG = "HttpCallBack";
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_LOGIN_OTHER_DEVICE = 103;//在其他设备登录以后的code
    public static final int CODE_TOKEN_EXPIRE = 105;//token过期
    public static final int CODE_UNBIND = -1;//已经解绑
    public static final int CODE_UNKNOWN = 109;
    private BaseResponse<T> baseResponse;
    private boolean ignoreLoginOtherDevice = false;

    /**
     * 返回的业务jsonobject
     */
    protected BaseResponse<T> getBaseBean() {
        return baseResponse;
    }

    /**
     * 返回的真实业务结果
     */
    public T getDataBean() {
        // Throws NullPointerException if called before onNext has stored a response.
        return baseResponse.getData();
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Reactive Streams treats Long.MAX_VALUE as unbounded demand, so the upstream is never
        // held back.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        // Stored before dispatch, so getBaseBean, getDataBean and a later onError all see the
        // latest response.
        this.baseResponse = baseResponse;
        if (baseResponse.getCode() == BaseHttpCode.CODE_SUCCESS) {
            // An exception thrown by the subclass's onSuccess is printed and swallowed, so it
            // never reaches the stream as an error.
            try {
                onSuccess(baseResponse.getCode(), baseResponse.getMessage(),baseResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (BaseHttpCode.CODE_IDENTITY_FAIL == baseResponse.getCode()){
            // This branch has no try/catch, so an exception from onIdentityFail propagates out of
            // onNext.
            EventBus.getDefault().post(new TokenErrorEvent());
            onIdentityFail(baseResponse.getCode(),baseResponse.getMessage());
        }
        else {
            try {
                handleLoginTimeout();
                if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                    onFail(baseResponse.getCode(), baseResponse.getMessage());
                } else {
                    // A null or empty message is replaced with a generic text, so onFail always
                    // receives a message.
                    onFail(baseResponse.getCode(), "请求失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        /**所有请求错误*/
        if (e != null) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        }
        /**没网*/
        if (!NetworkUtils.isConnected()) {
            // Connectivity is checked first, so while offline the stored response's message is
            // never used.
            onFail(CODE_UNKNOWN, "网络连接已断开，可检查你的网络设置");
            return;
        }
        handleLoginTimeout();
        /**系统和协议错误*/
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
            // Reuses the code and message of the last response onNext stored, if there was one.
            onFail(baseResponse.getCode(), baseResponse.getMessage());
            return;
        }
        /**其他错误*/
        onFail(CODE_UNKNOWN, "请求失败，请稍后再试");
    }

    @Override
    public void onComplete() {

    }

    private void handleLoginTimeout() {
        if (baseResponse != null && CODE_TOKEN_EXPIRE != baseResponse.getCode()) {
            if (!ignoreLoginOtherDevice) {
                baseResponse.getCode();
            }
        }
    }

    /**
     * 请求成功回调
     */
    public abstract void onSuccess(int code, String msg, T data);

    /**
     * 请求失败回调
     */
    public abstract void onFail(int code, String msg);

    /**
     * 身份认证失败回调
     */
    public abstract void onIdentityFail(int code, String msg);

    public boolean isIgnoreLoginOtherDevice() {
        return ignoreLoginOtherDevice;
    }

    public void setIgnoreLoginOtherDevice(boolean ignoreLoginOtherDevice) {
        this.ignoreLoginOtherDevice = ignoreLoginOtherDevice;
    }
}
