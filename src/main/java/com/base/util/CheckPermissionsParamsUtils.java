/*
 * Shows a non-cancelable dialog telling the user that a permission was refused, and offers a
 * shortcut to this app's system settings page; it also holds permission-name arrays grouped by
 * feature. The caller passes one of the three int codes, which picks the dialog's message. The
 * right button closes the dialog and then opens the application details settings screen, while the
 * left button only closes it.
 */
package com.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.base.view.CommonDialog;

public class CheckPermissionsParamsUtils {
    /**
     * Codes accepted by showMissingPermissionDialog as permissionState; each one selects a
     * different fixed message.
     */
    public static final int PERMISSIONS_VOICE = 0;
    public static final int PERMISSION_CAREAM_PHOTO = 1;
    public static final int PERMISSION_CALL_PHOTO = 2;

    /**
     * Permission groups that callers can request together. The storage read/write pair recurs in
     * the location, audio, camera and picture groups.
     */
    public static final String[] needLocationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] asrPermissions = new String[]{Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] phonePermissions = new String[]{Manifest.permission.CALL_PHONE
    };

    public static final String[] needCameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] needPicPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The context must be an Activity, because it hosts the dialog and later starts the settings
     * screen. A permissionState outside 0 to 2 matches no branch and leaves the message unset, but
     * the dialog is still shown with its title and both buttons.
     */
    public static void  showMissingPermissionDialog(final Activity context, int permissionState) {

        final CommonDialog cMDialog = new CommonDialog(context);
        // With cancel disabled, neither the back key nor an outside tap can close the dialog, so
        // only the two buttons dismiss it.
        cMDialog.setCancelable(false);
        if (permissionState == PERMISSION_CAREAM_PHOTO) {
            cMDialog.setMessage("\u8be5\u6743\u9650\u5df2\u7ecf\u88ab\u7981\u6b62\uff0c\u82e5\u9700\u8981\u8d4b\u4e88\u8bbf\u95ee\u5b58\u50a8\u548c\u62cd\u7167\u7684\u6743\u9650\uff0c\u8bf7\u5230\u201c\u8bbe\u7f6e\u201d>\u201c\u5e94\u7528\u201d>\u201c\u6743\u9650\u7ba1\u7406\u201d\u4e2d\u914d\u7f6e\u6743\u9650\u3002");
        } else  if (permissionState == PERMISSIONS_VOICE) {
            cMDialog.setMessage("\u8be5\u6743\u9650\u5df2\u7ecf\u88ab\u7981\u6b62\uff0c\u82e5\u9700\u8981\u8d4b\u4e88\u5f55\u97f3\u7684\u6743\u9650\uff0c\u8bf7\u5230\u201c\u8bbe\u7f6e\u201d>\u201c\u5e94\u7528\u201d>\u201c\u6743\u9650\u7ba1\u7406\u201d\u4e2d\u914d\u7f6e\u6743\u9650\u3002");
        }else  if (permissionState == PERMISSION_CALL_PHOTO) {
            cMDialog.setMessage("\u8be5\u6743\u9650\u5df2\u7ecf\u88ab\u7981\u6b62\uff0c\u82e5\u9700\u8981\u8d4b\u4e88\u6253\u7535\u8bdd\u7684\u6743\u9650\uff0c\u8bf7\u5230\u201c\u8bbe\u7f6e\u201d>\u201c\u5e94\u7528\u201d>\u201c\u6743\u9650\u7ba1\u7406\u201d\u4e2d\u914d\u7f6e\u6743\u9650\u3002");
        }
        cMDialog.setLeftButtonText("\u53d6\u6d88");
        cMDialog.setTitle("\u63d0\u793a");
        cMDialog.setRightButtonText("\u8bbe\u7f6e");


        if (cMDialog.isShowing()) {
            return;
        }

        cMDialog.setClickCallbackListener(new CommonDialog.ClickCallbackListener() {
            @Override
            public void fromSure(CommonDialog v) {
                v.dismiss();
                // The dialog is closed before the app leaves for the settings screen.
                startAppSettings(context);
            }

            @Override
            public void fromCancel(CommonDialog v) {
                v.dismiss();
            }
        });
        cMDialog.show();
    }




    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus this app's package name opens the details screen for this app
        // itself rather than the list of all apps.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
