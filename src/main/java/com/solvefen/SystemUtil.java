/*
 * Launches the platform package installer on a downloaded APK through an ACTION_VIEW intent,
 * choosing the URI form by Android version. installApk is the only entry point: it returns quietly
 * on null input and logs a warning, without throwing, when the file or the installer is missing.
 */
package com.solvefen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;

/**
 * Hands a downloaded update package to the system installer.
 */
public class SystemUtil {

    private static final String TAG = "SystemUtil";

    private SystemUtil() {
    }

    /**
     * Opens the installer for the APK at path. From Android 7 the file goes out as a content URI
     * of the FileProvider with authority "<package>.fileprovider" (declared in the manifest);
     * before that as a file URI. A missing file or installer is logged.
     */
    public static void installApk(Context context, String path) {
        // Null input returns without a log line, unlike a missing file.
        if (context == null || path == null) {
            return;
        }
        File apk = new File(path);
        if (!apk.exists()) {
            Log.w(TAG, "installApk: no file " + path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context may be an Application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The file must lie under a path that the provider's configuration shares, or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // Gives the installer temporary read access to the content URI; without it the
            // installer could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        // This MIME type is what routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "installApk: " + e);
        }
    }
}
