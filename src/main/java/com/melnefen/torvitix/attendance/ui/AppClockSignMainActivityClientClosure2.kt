/*
 * Supplies the AMapLocationClient on each invocation by delegating to
 * LocationUtils.getLocationClient.
 */
package com.melnefen.torvitix.attendance.ui

import com.amap.api.location.AMapLocationClient
import com.pribevan.mvp.location.LocationUtils

/**
 * 位置客户端访问器
 */
internal object AppClockSignMainActivityClientClosure2 : () -> AMapLocationClient {

    override fun invoke() = LocationUtils.getLocationClient()
}
