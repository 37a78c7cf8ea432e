/*
 * Turns an activity's whole window grayscale, or back to normal, by giving its decor view a layer
 * with a zero-saturation color filter; a null activity is ignored.
 */
@file:JvmName("XSBDoSomethingUtilKt")

package com.pribevan.xsb_main

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

fun setActivityBlackMode(activity: Activity?, blackMode: Boolean) {
    if (activity == null) {
        return
    }
    val decorView = activity.window.decorView
    if (blackMode) {
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)
        paint.setColorFilter(ColorMatrixColorFilter(cm))
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    } else {
        // Dropping the layer also removes the color filter.
        decorView.setLayerType(View.LAYER_TYPE_NONE, null)
    }
    decorView.invalidate()
}
