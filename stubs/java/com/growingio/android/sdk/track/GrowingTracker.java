/*
 * Stand-in for the GrowingIO tracker SDK (com.growingio.android.sdk.track), which no package
 * registry serves. Tracking goes to an outside service: this stand-in sends nothing and only
 * keeps the login user id and attributes in memory.
 */
package com.growingio.android.sdk.track;

import java.util.HashMap;
import java.util.Map;

public class GrowingTracker {

    private static final GrowingTracker INSTANCE = new GrowingTracker();

    private String loginUserId;
    private final Map<String, String> loginUserAttributes = new HashMap<>();

    private GrowingTracker() {
    }

    public static GrowingTracker get() {
        return INSTANCE;
    }

    public void trackCustomEvent(String eventName) {
    }

    public void trackCustomEvent(String eventName, Map<String, String> attributes) {
    }

    public synchronized void setLoginUserId(String userId) {
        loginUserId = userId;
    }

    public synchronized void cleanLoginUserId() {
        loginUserId = null;
        loginUserAttributes.clear();
    }

    public synchronized void setLoginUserAttributes(Map<String, String> attributes) {
        if (attributes != null) {
            loginUserAttributes.putAll(attributes);
        }
    }
}
