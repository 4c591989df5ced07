/*
 * Compresses one image with the Luban library into a fixed folder under the external storage root,
 * and reports progress and the result through the caller's listener. The folder is created if it
 * is missing before compression starts.
 */
package com.base.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


public class CompressHelper {
    public static void compress(Context context, String photo, OnCompressListener compressListener) {
        String picPath = Environment.getExternalStorageDirectory()+ File.separator+"2"+File.separator;
        File file = new File(picPath);

        if (!file.exists()){
            file.mkdirs();
        }

        Luban.with(context)
                .load(photo)
                .ignoreBy(100)
                .setTargetDir(picPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The filter is checked per path: an empty path and any GIF (matched
                        // case-insensitively, so ".GIF" too) are skipped, and every other path is
                        // compressed.
                        if (TextUtils.isEmpty(path)) {
                            return false;
                        }
                        if (path.toLowerCase().endsWith(".gif")) {
                            return false;
                        }
                        return true;
                    }
                })
                .setCompressListener(compressListener)
                .launch();
    }
}
