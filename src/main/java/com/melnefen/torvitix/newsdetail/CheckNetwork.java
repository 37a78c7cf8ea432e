package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * Whether the app has a connected network now (read-aloud skips to the next track only when it has).
 */
public class CheckNetwork {
    public static boolean isNetworkConnecte() {
        ConnectivityManager cm = (ConnectivityManager) XSBCoreApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
