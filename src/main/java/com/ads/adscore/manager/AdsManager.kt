/*
 * Holds the Application handed over at start-up and sets up debug mode and HttpLoader. One of the
 * initAdsManager overloads must run before getApp, which throws until then. Calling any of them
 * again replaces the stored Application and calls HttpLoader.init again.
 */
package com.ads.adscore.manager

import android.app.Application
import android.content.Context
import com.ads.adscore.config.HttpConfig
import com.ads.adscore.network.HttpLoader
import com.ads.adscore.utils.DebugUtils
import kotlin.jvm.JvmStatic

object AdsManager {
    private var adsContext: Application? = null
    private var TAG = AdsManager::class.java.simpleName
    /**
     * 获取初始化时传入的 Application，未初始化时抛出异常
     * */
    @JvmStatic
    fun getApp(): Context {
        return adsContext ?: throw NullPointerException("adsContext is null")
    }

    @JvmStatic
    fun initAdsManager(context: Application) {
        adsContext = context
        // Here the debug flag is derived from the application context instead of being passed in.
        DebugUtils.syncIsDebug(context.applicationContext)
        HttpLoader.init(DebugUtils.isDebug(), HttpConfig())
    }

    @JvmStatic
    fun initAdsManager(context: Application, isDebug: Boolean = true) {
        adsContext = context
        DebugUtils.syncIsDebug(isDebug)
        HttpLoader.init(DebugUtils.isDebug(), HttpConfig())
    }

    /**
     * Only this overload passes a caller-supplied HttpConfig; the others always build a default
     * one.
     */
    @JvmStatic
    fun initAdsManager(context: Application, isDebug: Boolean = true,
                       httpConfig: HttpConfig = HttpConfig()) {
        adsContext = context
        DebugUtils.syncIsDebug(isDebug)
        HttpLoader.init(DebugUtils.isDebug(), httpConfig)
    }


}
