/*
 * Two device location helpers: one reads whether either the satellite or the network provider is
 * enabled, and the other sends a one-shot broadcast to the system settings widget and only logs if
 * sending fails.
 */
package com.base.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

/**
 * Location switch of the device.
 */
public class GpsUtil {

    private static final String TAG = "GpsUtil";

    private GpsUtil() {
    }

    /**
     * Whether satellite or network location is on.
     */
    public static boolean isOPen(Context context) {
        // A missing location service (null manager) is reported as off instead of throwing.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Asks the settings app's power widget to toggle GPS (custom:3). Systems that no longer take
     * this broadcast ignore it; nothing is shown to the user.
     */
    public static void openGPS(Context context) {
        Intent gpsIntent = new Intent();
        gpsIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        gpsIntent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        gpsIntent.setData(Uri.parse("custom:3"));
        // From Android 6 the pending intent is made immutable; earlier versions get no flags, as
        // FLAG_IMMUTABLE only exists from API 23.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        try {
            // Both a cancelled intent and runtime errors raised while sending are caught, so a
            // refused toggle never reaches the caller.
            PendingIntent.getBroadcast(context, 0, gpsIntent, flags).send();
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            Log.w(TAG, "openGPS: " + e);
        }
    }
}
