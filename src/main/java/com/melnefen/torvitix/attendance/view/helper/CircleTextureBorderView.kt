/*
 * Draws a stroked ring centred in the view and, while scanning is on, a horizontal chord that
 * sweeps inside it. The diameter comes from setCircleTextureWidth, or from the view's smaller side
 * when that is 0. setScanEnabled starts a ValueAnimator whose fraction moves the chord, and the
 * chord is drawn only while the animator is held.
 */
package com.melnefen.torvitix.attendance.view.helper

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The ring around the round camera preview, with a scan line moving over it while scanning.
 */
class CircleTextureBorderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#3C7EFF")
    }
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; color = Color.parseColor("#803C7EFF") }
    private var circleWidth = 0
    private var scanFraction = 0f
    private var animator: ValueAnimator? = null

    /** the diameter of the preview circle the ring goes round */
    fun setCircleTextureWidth(width: Int) {
        circleWidth = width
        invalidate()
    }

    fun setScanEnabled(enabled: Boolean) {
        if (!enabled) {
            stop()
            return
        }
        // A second enable keeps the running animation instead of restarting it.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            // REVERSE with INFINITE makes the line go down in 2 s, then back up in 2 s, endlessly.
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                scanFraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Cancelling does not invalidate, so the last chord stays on screen until the view redraws.
     */
    fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = if (circleWidth > 0) circleWidth else Math.min(width, height)
        if (d <= 0) return
        val r = d / 2f
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, r, ring)
        if (animator != null) {
            // y runs from the circle's top (cy-r) at fraction 0 to its bottom at fraction 1.
            val y = cy - r + d * scanFraction
            // The chord's half length is sqrt(r²-(y-cy)²). With d=200, r=100 and fraction 0.25,
            // y=cy-50 and half = sqrt(10000-2500) ≈ 86.6. The clamp keeps rounding at the edges
            // from giving a negative root.
            val half = Math.sqrt((r * r - (y - cy) * (y - cy)).toDouble().coerceAtLeast(0.0)).toFloat()
            canvas.drawLine(cx - half, y, cx + half, y, line)
        }
    }
}
