/*
 * Keeps the context from init in a static field and checks the active network through
 * ConnectivityManager.
 */
package com.zenbefen.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the active network is Wi-Fi (needs init with a context once).
 */
public class NetworkUtils {
    private static Context appContext;

    public static void init(Context context) {
        // Stores the application context, not the given one, so an Activity is not held by the
        // static field.
        appContext = context.getApplicationContext();
    }

    public static boolean isWifiAvailable() {
        // Before init this answers false rather than failing.
        if (appContext == null) return false;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
