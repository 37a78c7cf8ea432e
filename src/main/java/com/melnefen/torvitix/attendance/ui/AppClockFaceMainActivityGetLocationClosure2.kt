package com.melnefen.torvitix.attendance.ui

/**
 * 空操作
 *
 */
internal object AppClockFaceMainActivityGetLocationClosure2 : () -> Unit by ds@{}
