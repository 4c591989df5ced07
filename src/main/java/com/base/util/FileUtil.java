/*
 * Removes a file or a whole directory tree depth first, so each directory is emptied before its
 * own delete is tried.
 */
package com.base.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes a file, or a directory with everything in it. A missing file is left alone.
     */
    public static void deleteTempFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteTempFile(child);
                }
            }
        }
        // A directory that still holds entries cannot be deleted, which is why the children go
        // first.
        file.delete();
    }
}
