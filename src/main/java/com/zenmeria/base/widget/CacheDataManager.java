/*
 * Sums the sizes of all files under the internal and external cache folders and formats the total
 * for display, and empties both folders. The external folder can be null, and then it counts as
 * zero and is skipped. Clearing removes only the contents and keeps the two cache folders.
 */
package com.zenmeria.base.widget;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and clearing them.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        // The size walk is recursive, so deep trees add every nested file's length.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable folder, which then counts as zero.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty folder.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Under 1 KB shows "0KB", e.g. 1536 bytes gives "1.50KB" and 3 MB gives "3.00MB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale is.
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        // Units step by 1024: 2147483648 bytes is 2097152 KB, which is 2048 MB, so the result is
        // "2.00GB".
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
