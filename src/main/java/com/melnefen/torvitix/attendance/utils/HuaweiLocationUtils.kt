/*
 * Provides a lazily created, synchronized singleton whose one check reports whether the GPS
 * location provider is enabled.
 */
package com.melnefen.torvitix.attendance.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlin.LazyThreadSafetyMode

/**
 *
 * Description : 华为定位工具类
 *
 */
class HuaweiLocationUtils private constructor() {

    companion object {

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HuaweiLocationUtils()
        }
    }


    /**校验是否开启了GPS
     *
     * @param context 上下文
     */
    fun checkGpsIsOpen(context: Context): Boolean? {
        // Returns null rather than false when the context yields no LocationManager, so callers
        // must handle three outcomes.
        return ContextCompat.getSystemService(context, LocationManager::class.java)?.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
