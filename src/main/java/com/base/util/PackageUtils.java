/*
 * Looks up this app's own package info to read its version name, and reports both a null name and
 * a failed lookup as an empty string.
 */
package com.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * This app's package data.
 */
public class PackageUtils {

    private PackageUtils() {
    }

    /**
     * The versionName of the manifest, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
