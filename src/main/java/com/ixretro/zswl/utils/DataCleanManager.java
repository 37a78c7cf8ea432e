/*
 * Measures and deletes the internal cache directory and, when present, the external one.
 * folderSize and deleteDir walk the trees recursively, and formatSize turns the byte total into
 * text with two decimals in KB, MB or GB.
 */
package com.ixretro.zswl.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's caches: their total size as text (e.g. "1.5MB") and clearing them.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so the external
        // cache is skipped then.
        if (context.getExternalCacheDir() != null) size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (context.getExternalCacheDir() != null) deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) return true;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) for (String c : children) deleteDir(new File(dir, c));
        }
        // Children are deleted first because File.delete fails on a non-empty directory; the cache
        // root itself is removed too, and the result reports only that last delete.
        return dir.delete();
    }

    static long folderSize(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long size = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) size += folderSize(c);
        return size;
    }

    public static String formatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes shows as "0.0MB"; 1536 bytes gives kb 1.5 and "1.50KB", and
        // 1572864 bytes gives "1.50MB".
        if (kb < 1) return "0.0MB";
        double mb = kb / 1024;
        if (mb < 1) return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
