package com.melnefen.torvitix.attendance.ui

import com.amap.api.location.AMapLocationClient
import com.pribevan.mvp.location.LocationUtils

/**
 * 提供高德定位客户端
 */
internal object AppClockFaceMainActivityClientClosure2 : () -> AMapLocationClient by ({ LocationUtils.getLocationClient() })
