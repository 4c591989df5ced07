/*
 * Image helpers: one writes a Bitmap as a JPEG into a folder on external storage and asks the
 * media scanner to index it, the other pulls the file extension out of an image URL.
 */
package com.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片相关工具类
 */
public class ImgUtils {
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mca");
        // mkdir creates only the last folder level and its result is not checked; if the folder is
        // still missing, opening the stream throws an IOException and the method returns false.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so a clock value of 1234 gives
        // 1234.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 60 out of 100. The compress result alone decides the return value; the
            // scan broadcast is sent either way.
            boolean success = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(scannerIntent);
            return success ? true : false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param url 根据url获取图片格式
     * @return
     */
    public static String getFormatName(String url) {
        String temp = url.trim();
        if (temp.startsWith("http") && temp.contains("?")) {
            temp = temp.substring(0, temp.indexOf("?"));
        }
        String[] parts = temp.split("\\.");
        if (parts.length >= 2) {
            return parts[parts.length - 1];
        }
        return "";
    }

}
