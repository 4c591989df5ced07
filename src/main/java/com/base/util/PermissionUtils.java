/*
 * Checks and requests the two external storage permissions as a pair: isPermission reports which
 * are still missing and initScreenshotPermission requests exactly that list, so callers can pass
 * one result straight into the other. The answer arrives in the activity's permission callback
 * under REQUEST_CODE_SCREENSHOT.
 */
package com.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage permissions that screenshot reporting needs (the screenshot observer reads the
 * picture, the upload writes its copy).
 */
public class PermissionUtils {

    /** The request code MainActivity.onRequestPermissionsResult waits for. */
    public static final int REQUEST_CODE_SCREENSHOT = 123;

    private static final String[] SCREENSHOT_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionUtils() {
    }

    /**
     * The screenshot permissions not granted yet; empty when all are.
     */
    public static String[] isPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : SCREENSHOT_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Returns an empty array, not null, when all are granted, which is what
        // ScreenshotObserver.start tests with length == 0.
        return missing.toArray(new String[0]);
    }

    /**
     * Asks for the given permissions with REQUEST_CODE_SCREENSHOT; an empty list asks nothing.
     */
    public static void initScreenshotPermission(Activity activity, String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        // The request is asynchronous, so nothing has been granted yet when this returns.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_SCREENSHOT);
    }
}
