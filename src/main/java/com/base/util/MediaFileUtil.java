/*
 * Classifies paths as video by a fixed extension list and, for remote videos, produces a cached
 * first-frame JPEG whose path is saved in shared preferences under the URL. The classification is
 * pure string work; the thumbnail work runs on a new thread per call and reports only through the
 * stored preference.
 */
package com.base.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.base.app.BeeFrameworkApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Picture/video files: the type by file name, and video thumbnails.
 */
public class MediaFileUtil {

    private static final String TAG = "MediaFileUtil";
    /**
     * Extensions are compared in lower case, so every entry here must stay lower case.
     */
    private static final String[] VIDEO_EXTENSIONS = {
            "mp4", "m4v", "3gp", "3gpp", "3g2", "avi", "mkv", "mov", "wmv", "asf", "flv", "rm", "rmvb",
            "mpg", "mpeg", "ts", "webm"
    };

    private MediaFileUtil() {
    }

    /**
     * Whether the path or URL names a video, by its extension (query and fragment ignored).
     */
    public static boolean isVideoFileType(String path) {
        if (path == null) {
            return false;
        }
        String name = path;
        // Query and fragment are cut first, so "a.mp4?x=1" still ends in mp4.
        int cut = name.indexOf('?');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        cut = name.indexOf('#');
        if (cut >= 0) {
            name = name.substring(0, cut);
        }
        int dot = name.lastIndexOf('.');
        // A dot before the last slash belongs to a folder, as in "/v1.2/clip", which has no
        // extension and gives false.
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return false;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.US);
        for (String video : VIDEO_EXTENSIONS) {
            if (video.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On a background thread, takes the first frame of the video at url, saves it as a JPEG in
     * the app's cache and stores that file's path in SharePreferenceHelper under the url, where
     * the adapters look for it on their next bind. A failure is logged and stores nothing.
     */
    public static void getNetVideoBitmapAndStore(final String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // The header-map form of setDataSource is used so that url can be a remote
                    // address.
                    retriever.setDataSource(url, new HashMap<String, String>());
                    Bitmap bitmap = retriever.getFrameAtTime();
                    // A null frame means none could be read; nothing is saved or stored.
                    if (bitmap == null) {
                        return;
                    }
                    BeeFrameworkApp app = BeeFrameworkApp.getInstance();
                    File dir = new File(app.getCacheDir(), "video_thumb");
                    if (!dir.exists() && !dir.mkdirs()) {
                        return;
                    }
                    // The file name comes from the url's hash in hex, so a later call for the same
                    // url overwrites the earlier thumbnail.
                    File file = new File(dir, Integer.toHexString(url.hashCode()) + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        // The stream is closed even when compress throws, and the preference is
                        // written only after that close.
                        out.close();
                    }
                    SharePreferenceHelper.setStringValue(app, url, file.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "thumbnail of " + url + ": " + e);
                } finally {
                    try {
                        // release runs on every path, including the early returns inside the try.
                        retriever.release();
                    } catch (Exception ignored) {
                        // release only frees native state
                    }
                }
            }
        }, "video-thumb").start();
    }
}
