package com.melnefen.torvitix.attendance.view.helper

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The camera preview, shown as a circle once turnRound() is called.
 */
class RoundTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {

    /** clips the preview to the circle inside its bounds */
    fun turnRound() {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val d = Math.min(view.width, view.height)
                outline.setOval((view.width - d) / 2, (view.height - d) / 2, (view.width + d) / 2, (view.height + d) / 2)
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
