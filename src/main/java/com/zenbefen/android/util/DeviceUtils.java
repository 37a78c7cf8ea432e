/*
 * Static helpers that read device and app facts from Build, the package manager and the network
 * interfaces, turning failures into empty strings rather than exceptions.
 */
package com.zenbefen.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the statistics: system, model, app version, addresses.
 */
public class DeviceUtils {
    public static String getSystem() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getTypes() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            String v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is reported as empty too.
            return v == null ? "" : v;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** MAC addresses are not readable by apps since Android 6; the placeholder value is sent. */
    public static String getMacAddress() {
        return "02:00:00:00:00:00";
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    // Takes the first non-loopback IPv4 address (4 bytes) in interface order; IPv6
                    // addresses are skipped.
                    if (!a.isLoopbackAddress() && a.getAddress().length == 4) return a.getHostAddress();
                }
            }
        } catch (Exception e) {
            // no network
        }
        // Reached when no interface has such an address, or after any exception.
        return "";
    }

    /**
     * context is ignored; the result is the same as getLocalIpAddress.
     */
    public static String getPhoneIP(Context context) {
        return getLocalIpAddress();
    }
}
