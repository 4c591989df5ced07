/*
 * Reads the active network from the connectivity service and reduces it either to connected or not
 * or to a three-way code. Both public methods share one lookup that turns a null context or a
 * missing service into no network.
 */
package com.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetworkUtil {

    /** No network. */
    private static final int NETWORK_NONE = -1;
    /** Mobile data (any network other than Wi-Fi). */
    private static final int NETWORK_MOBILE = 0;
    /** Wi-Fi. */
    private static final int NETWORK_WIFI = 1;

    private NetworkUtil() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        // The service is looked up through the application context, so passing an activity does
        // not tie the manager to it.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Whether a network is connected.
     */
    public static boolean isConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_NONE (-1) without a connected network, NETWORK_WIFI (1) on Wi-Fi, else
     * NETWORK_MOBILE (0).
     */
    public static int isNetworkEnabled(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Only TYPE_WIFI counts as Wi-Fi; any other connected type comes back as 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
