package com.melnefen.torvitix.attendance.utils

import android.content.Context
import android.net.ConnectivityManager
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/** The network the app is on, as the stats report sends it in its "access" header. */
object NetworkUtils {
    /** 0 no network, 1 Wi-Fi, 2 mobile data, 3 any other connected network. */
    @JvmStatic
    fun access(): Int {
        val cm = XSBCoreApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 0
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return 0
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> 1
            ConnectivityManager.TYPE_MOBILE -> 2
            else -> 3
        }
    }
}
