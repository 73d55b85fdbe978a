/*
 * Reports and clears the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. getTotalCacheSize sums file lengths recursively and formats the total.
 * clearAllCache empties both folders depth-first but keeps the folders themselves.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class ClearCacheUtil {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder counts only while storage is mounted; getExternalCacheDir may still
        // return null, which getFolderSize treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Children are emptied before delete because a directory only deletes when empty;
            // failed deletes are ignored.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** "0k" under one kilobyte, else two decimals in k, M or G. */
    private static String getFormatSize(double size) {
        // Example: 1536000 bytes gives 1500 k, then 1.4648 M, printed as "1.46M"; 512 bytes gives
        // "0k"; Locale.US keeps the decimal point a dot.
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0k";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            return String.format(Locale.US, "%.2fk", kilo);
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return String.format(Locale.US, "%.2fM", mega);
        }
        return String.format(Locale.US, "%.2fG", giga);
    }
}
