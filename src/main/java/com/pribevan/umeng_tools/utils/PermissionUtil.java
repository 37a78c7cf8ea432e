/*
 * Checks that every given permission has been granted to the app.
 */
package com.pribevan.umeng_tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtil {
    /**
     * 全部已授予时为 true
     */
    public static boolean checkPermission(Context context, String... permissions) {
        // Stops at the first permission that is not granted. An empty argument list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
