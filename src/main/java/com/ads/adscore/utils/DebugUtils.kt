/*
 * Holds one process-wide flag, false until synced, set either from the app's debuggable flag or
 * directly; the latest call wins.
 */
package com.ads.adscore.utils

import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * 是否调试模式：由 AdsManager 初始化时设定，决定请求的 test 标志和网络日志
 */
object DebugUtils {
    private var isDebug = false

    @JvmStatic
    fun syncIsDebug(context: Context) {
        isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @JvmStatic
    fun syncIsDebug(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun isDebug(): Boolean = isDebug
}
