package com.zenbefen.android.util;

import android.content.Context;

/**
 * Name of the running app (set once from the Application).
 */
public class AppUtils {
    private static String appName = "";

    public static void init(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        appName = label == null ? "" : label.toString();
    }

    public static String getAppName() {
        return appName;
    }
}
