/*
 * Checked exception base type with empty or message-only constructors.
 */
package com.evlenor.framework.http.error;

public class BaseException extends Exception {

    public BaseException() {
        super();
    }

    public BaseException(final String msg) {
        super(msg);
    }

}
