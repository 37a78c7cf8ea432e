/*
 * Thin wrappers over android.util.Log that tag every message with TAG and log at verbose, debug,
 * info, warning or error level, but only when the DEBUG flag is true.
 */
package com.pribevan.xsb_mine.widget.banner.util;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "banner_log";
    /**
     * A compile-time constant false turns every method here into a no-op, and javac may drop the
     * guarded Log calls entirely; set it to true to see banner logs.
     */
    private static final boolean DEBUG = false;

    public static void logVerbose(String message) {
        if (DEBUG) {
            Log.v(TAG, message);
        }
    }

    public static void logDebug(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (DEBUG) {
            Log.i(TAG, message);
        }
    }

    public static void logWarning(String message) {
        if (DEBUG) {
            Log.w(TAG, message);
        }
    }

    public static void logError(String message) {
        if (DEBUG) {
            Log.e(TAG, message);
        }
    }
}
