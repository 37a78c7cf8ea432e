/*
 * Gives short-toast helpers for Kotlin and Java callers, plus the full display height of an
 * Activity.
 */
package com.tormenix.forum_activity_component.ext

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.widget.Toast

fun Context.showToast(msg: String?) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Both functions would compile to showToast(Context, String) in the same class; the JvmName keeps
 * their JVM signatures apart.
 */
@JvmName("showToastIn")
fun showToast(context: Context, msg: String?) = context.showToast(msg)

/**
 * 屏幕的真实高度(含状态栏与导航栏)
 */
fun Activity.getDeviceRealityHeight(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics.heightPixels
}
