/*
 * Classifies the device's active connection as none, Wi-Fi, CMNET mobile or other mobile, and
 * keeps the current and previous classification in static fields so callers can detect a move onto
 * mobile data. getNetworkType refreshes that shared state and has to run before hasNetworkSwitch
 * or consumeNetworkSwitch read it. isNetworkAvailable is independent and touches no state.
 */
package com.pribevan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 名称: NetUtils
 * 描述: 网络工具类
 */

public class NetUtils {

    // 连接类型
    public final static int NETWORK_NONE = 0;
    public final static int NETWORK_WIFI = 1;
    public final static int NETWORK_MOBILE_OTHER = 2;
    public final static int NETWORK_MOBILE_CMNET = 3;

    /**
     * Last type recorded by getNetworkType. previousNetworkType holds the value it replaced and is
     * updated only when the type actually changes.
     */
    private static int networkType = NETWORK_NONE; // 默认为无网络
    private static int previousNetworkType = NETWORK_NONE;

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returning here leaves both stored types unchanged, unlike the no-active-network branch
        // below.
        if (manager == null) return NETWORK_NONE;
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            if (NetUtils.networkType != NETWORK_NONE) {
                NetUtils.previousNetworkType = NetUtils.networkType;
                NetUtils.networkType = NETWORK_NONE;
            }
            return NETWORK_NONE;
        }

        int newNetworkType;
        int anInt = networkInfo.getType();
        if (anInt == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            // A mobile connection with no extra info is reported as NETWORK_MOBILE_OTHER.
            if (TextUtils.isEmpty(extraInfo)) {
                newNetworkType = NETWORK_MOBILE_OTHER;
            } else if (extraInfo.toLowerCase(Locale.ENGLISH).equals("cmnet")) {
                newNetworkType = NETWORK_MOBILE_CMNET;
            } else {
                newNetworkType = NETWORK_MOBILE_OTHER;
            }
        } else if (anInt == ConnectivityManager.TYPE_WIFI) {
            newNetworkType = NETWORK_WIFI;
        } else {
            // Connection types other than mobile and Wi-Fi, such as ethernet, are classified as no
            // network.
            newNetworkType = NETWORK_NONE;
        }

        // Example: moving from Wi-Fi to a mobile APN stores previous = WIFI and current =
        // MOBILE_OTHER or MOBILE_CMNET. Repeated calls on the same network leave previous
        // untouched.
        if (newNetworkType != NetUtils.networkType) {
            NetUtils.previousNetworkType = NetUtils.networkType;
            NetUtils.networkType = newNetworkType;
        }

        return newNetworkType;
    }

    /**
     * Runs the same test as hasNetworkSwitch, but on success overwrites the previous type with a
     * mobile value. The next call then returns false until getNetworkType records another change.
     */
    public static boolean consumeNetworkSwitch() {
        boolean hasSwitch = false;
        if ((NetUtils.networkType == NETWORK_MOBILE_CMNET || NetUtils.networkType == NETWORK_MOBILE_OTHER)
                && (NetUtils.previousNetworkType == NETWORK_WIFI || NetUtils.previousNetworkType == NETWORK_NONE)) {
            NetUtils.previousNetworkType = NETWORK_MOBILE_OTHER;
            hasSwitch = true;
        }
        return hasSwitch;
    }

    public static boolean hasNetworkSwitch() {
        boolean hasSwitch = false;
        if ((NetUtils.networkType == NETWORK_MOBILE_CMNET || NetUtils.networkType == NETWORK_MOBILE_OTHER)
                && (NetUtils.previousNetworkType == NETWORK_WIFI || NetUtils.previousNetworkType == NETWORK_NONE)) {
            hasSwitch = true;
        }
        return hasSwitch;
    }

    /**
     * 判断网络是否可用
     */

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the method reports the network as available rather than
        // absent.
        if (manager == null) return true;
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        } else {
            return networkInfo.isAvailable();
        }
    }
}
