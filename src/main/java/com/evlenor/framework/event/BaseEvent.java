/*
 * Mutable carrier that a request layer fills and posts and that subscribers read. The field what
 * tells the stage, and the remaining fields carry that stage's payload, so a subscriber should
 * switch on what before reading code, arg3 or arg4.
 */
package com.evlenor.framework.event;

import java.util.HashMap;

/**
 * Base of the model-to-screen events sent on EventBus.
 * what: 1 request started, 2 success (code, message, arg3 = data), 3 failure (code, arg4 = message).
 * requestTag lets a screen pick out the replies to its own requests; arg1 and args carry values
 * of the request itself back to the subscriber.
 *
 * @param <T> type of the data (arg3)
 * @param <E> type of the failure payload (arg4)
 */
public class BaseEvent<T, E> {

    /**
     * A fresh event holds 0 here, which matches none of the listed stages until a sender sets it.
     */
    private int what;
    private int code;
    private String message;
    private int arg1;
    private T arg3;
    private E arg4;
    /**
     * Null unless a sender sets it, so readers must check it before looking anything up.
     */
    private HashMap<String, Object> args;
    /**
     * Null unless set; a subscriber should call equals on its own non-null tag rather than on this
     * value.
     */
    private String requestTag;

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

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

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public T getArg3() {
        return arg3;
    }

    public void setArg3(T arg3) {
        this.arg3 = arg3;
    }

    public E getArg4() {
        return arg4;
    }

    public void setArg4(E arg4) {
        this.arg4 = arg4;
    }

    /**
     * Returns the stored map itself, so a change made by one subscriber is seen by every other
     * subscriber of the same event.
     */
    public HashMap<String, Object> getArgs() {
        return args;
    }

    public void setArgs(HashMap<String, Object> args) {
        this.args = args;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
