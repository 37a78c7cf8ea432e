/*
 * Supplies the device facts sent with requests: a device id that survives restarts, the model, the
 * OS release and the app's version name. The id is worked out once per process and kept in a
 * static field; the first call reads the app's preferences, then ANDROID_ID, then a random UUID.
 * Both the id and the version are read through the application instance from
 * XSBCoreApplication.getInstance().
 */
package com.pribevan.xsb_core_net.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.util.UUID;

/**
 * Facts about the device sent with requests (User-Agent, token header).
 */
public class MyDeviceInfo {
    private static String deviceId;

    /**
     * ANDROID_ID, or a random id kept in preferences when the device has none.
     */
    public static synchronized String getDeviceId() {
        // After the first call the cached id is returned; the method is synchronized so two
        // threads cannot each create and store a different random id.
        if (deviceId != null) {
            return deviceId;
        }
        Context context = XSBCoreApplication.getInstance();
        SharedPreferences prefs = context.getSharedPreferences("xsb_core_net_device", Context.MODE_PRIVATE);
        // A stored id wins over ANDROID_ID, so once a random id has been saved it keeps being
        // used.
        String id = prefs.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // The UUID with its four dashes removed, which leaves 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
        return deviceId;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion() {
        Context context = XSBCoreApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure to read the package gives an empty version rather than an exception.
            return "";
        }
    }
}
