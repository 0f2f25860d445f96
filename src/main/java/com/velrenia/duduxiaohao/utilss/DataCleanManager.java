/*
 * Measures and empties the internal and external cache folders by walking them recursively. Either
 * folder may be null or absent, and both walks then treat it as empty.
 */
package com.velrenia.duduxiaohao.utilss;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null on an I/O error, which counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, not the folder itself. */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a child folder before deleting it, since a folder that still has content
            // can't be deleted; for a plain file the call returns at once.
            clear(child);
            child.delete();
        }
    }

    /** "0K" below 1 KB, otherwise the size in KB, MB or GB with two decimals. */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Example: 3,500,000 bytes is 3417.97 KB, divided once more to give 3.34MB; above GB the
        // unit stays GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
