/*
 * Reports whether a network is connected right now by asking the system connectivity service for
 * its active network. The parameterless method passes the application instance through the same
 * check, so every caller gets one answer.
 */
package com.evlenor.framework.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.app.BeeFrameworkApp;

/**
 * Connectivity checks. The no-argument form asks the application context.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * Whether the application has a connected network.
     */
    public static boolean isConnected() {
        return isNetworkAvailable(BeeFrameworkApp.getInstance());
    }

    /**
     * Whether the active network is connected. A null context or a missing connectivity
     * service counts as no network.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // Reaching the service through the application context means no activity is referenced
        // just to make this query.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode, so that case yields false instead of throwing.
        return info != null && info.isConnected();
    }
}
