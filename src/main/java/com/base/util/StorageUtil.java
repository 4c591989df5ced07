/*
 * Compares the external storage state with MEDIA_MOUNTED, so a read-only mount gives false.
 */
package com.base.util;

import android.os.Environment;

/**
 * External storage state.
 */
public class StorageUtil {

    private StorageUtil() {
    }

    /**
     * Whether external storage is mounted for reading and writing.
     */
    public static boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
