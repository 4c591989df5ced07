/*
 * Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat), which no package registry
 * serves. Analytics go to an outside service: this stand-in sends and records nothing.
 */
package com.zhuge.analysis.stat;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;

public class ZhugeSDK {

    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName) {
    }

    public void track(Context context, String eventName, JSONObject properties) {
    }

    public void startTrack(String eventName) {
    }

    public void endTrack(String eventName, JSONObject properties) {
    }

    public void identify(Context context, String userId, HashMap<String, Object> properties) {
    }

    public void flush(Context context) {
    }
}
