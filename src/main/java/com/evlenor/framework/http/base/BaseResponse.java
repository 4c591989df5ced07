/*
 * Generic response wrapper. Callers should read code first, because data stays null when the JSON
 * omits it, as in a failure reply.
 */
package com.evlenor.framework.http.base;

/**
 * The backend's envelope: {"code": 0, "message": "...", "data": ...}.
 * Gson fills it by field name; code 0 is success (BaseHttpCode), 401 an identity failure.
 */
public class BaseResponse<T> {

    /**
     * Holds 0 when the JSON has no code field, and the success check reads that as success.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
