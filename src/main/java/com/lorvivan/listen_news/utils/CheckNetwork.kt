/*
 * Both checks pass the application context to NetUtils, so callers need no Context of their own.
 */
package com.lorvivan.listen_news.utils

import com.pribevan.utils.NetUtils
import com.pribevan.xsb_core_net.application.XSBCoreApplication

/**
 * Whether the device has a network now.
 */
object CheckNetwork {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetUtils.isNetworkAvailable(XSBCoreApplication.getInstance())

    /**
     * Gives the same answer as isNetworkAvailable.
     */
    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()
}
