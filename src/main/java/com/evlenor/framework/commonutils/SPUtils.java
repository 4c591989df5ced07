/*
 * Lazy process-wide wrapper around one private preferences file, created from the application
 * instance on the first getInstance and reused after that.
 */
package com.evlenor.framework.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.app.BeeFrameworkApp;

/**
 * SharedPreferences of the application, file "spUtils".
 */
public class SPUtils {

    private static final String SP_NAME = "spUtils";
    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two wrappers.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(BeeFrameworkApp.getInstance());
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background and returns at once, yet a getString right after
        // it already sees the new value in memory.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
