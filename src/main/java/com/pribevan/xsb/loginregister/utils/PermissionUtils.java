/*
 * Wraps permission checks and requests from the permissions library. Below Android 6.0 (API 23),
 * where runtime permissions do not apply, hasPermission reports true and requestPermissions does
 * nothing. requestPermissions also returns early for a null activity or an empty array.
 */
package com.pribevan.xsb.loginregister.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tormenix.xsb_permissions.PermissionsUtils;

public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return PermissionsUtils.getPermissionStatus(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String tip, String[] permissions, int requestCode) {
        if (activity == null || permissions.length == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        PermissionsUtils.requestPermissions(activity, tip, requestCode, permissions);
    }
}
