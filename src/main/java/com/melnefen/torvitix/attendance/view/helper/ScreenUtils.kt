package com.melnefen.torvitix.attendance.view.helper

import android.content.Context

/**
 * Screen measures: dp to pixels at the device's density.
 */
object ScreenUtils {

    /** dpValue dp in pixels, rounded to the nearest pixel. */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
