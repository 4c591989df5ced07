/*
 * Each media-store change triggers one query for the newest image row. The action runs only when
 * that row's id differs from the last one reported, its folder or file name matches the pattern,
 * and it was added less than ten seconds ago. Callbacks arrive through the main-looper handler, so
 * the action runs on the UI thread.
 */
package com.base.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.regex.Pattern;

/**
 * Watches the media store, between start and stop (a screen's onResume and onPause), for a
 * screenshot: the newest image, added in the last seconds, whose folder or name says it is one.
 * Runs the action once per screenshot. Without the storage permissions (PermissionUtils) it does
 * not watch, as it could not read the images.
 */
public class ScreenshotObserver extends ContentObserver {

    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
    private static final Pattern SCREENSHOT = Pattern.compile("screen[ _-]?shot|截屏|截图", Pattern.CASE_INSENSITIVE);

    private final Activity activity;
    private final Runnable onScreenshot;
    // One screenshot is notified more than once (added, then written).
    private long lastId;

    public ScreenshotObserver(Activity activity, Runnable onScreenshot) {
        super(new Handler(Looper.getMainLooper()));
        this.activity = activity;
        this.onScreenshot = onScreenshot;
    }

    public void start() {
        if (PermissionUtils.isPermission(activity).length == 0) {
            // Passing true also watches descendant URIs, since a new image is reported under its
            // own row URI.
            activity.getContentResolver().registerContentObserver(IMAGES, true, this);
        }
    }

    public void stop() {
        activity.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        try (Cursor cursor = activity.getContentResolver().query(IMAGES, COLUMNS, null, null,
                MediaStore.Images.Media._ID + " DESC")) {
            if (cursor != null && cursor.moveToFirst() && cursor.getLong(0) != lastId
                    && SCREENSHOT.matcher(cursor.getString(1) + "/" + cursor.getString(2)).find()
                    && System.currentTimeMillis() / 1000 - cursor.getLong(3) < 10) {
                lastId = cursor.getLong(0);
                onScreenshot.run();
            }
        }
    }
}
