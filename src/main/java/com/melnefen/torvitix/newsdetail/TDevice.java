/*
 * Reads device and app facts through the XSBCoreApplication instance, so each method works only
 * once that instance exists; every call asks the resources or package manager afresh, with nothing
 * cached.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * Facts of the device and the app: screen metrics, status bar height, version name.
 */
public final class TDevice {
    private TDevice() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        // setTo copies the fields into a fresh object, so a caller changing the result leaves the
        // resources' own metrics as they are.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(XSBCoreApplication.getInstance().getResources().getDisplayMetrics());
        return metrics;
    }

    public static int getStatuBarHeight() {
        int id = XSBCoreApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimension, and the height is then 0.
        return id > 0 ? XSBCoreApplication.getInstance().getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName() {
        try {
            PackageInfo info = XSBCoreApplication.getInstance().getPackageManager()
                    .getPackageInfo(XSBCoreApplication.getInstance().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string when the package manager does not know the app's own package.
            return "";
        }
    }
}
