/*
 * Builds GradientDrawable backgrounds for ovals and rectangles with fills, two-colour gradients,
 * corner radii and strokes. Most public builders reduce their arguments to the private
 * seven-argument createGradientDrawable, which sets orientation, optional colours, optional
 * stroke, shape, optional corner radii and size on a fresh drawable. The private radius-only
 * overload first widens one radius into the eight-value corner array. The border builders set up
 * their drawable directly. Each call returns a new drawable, so callers share nothing.
 */
package com.lorvivan.base.utils

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.pribevan.mvp.utils.getPx as toPixels
import com.pribevan.mvp.utils.getToColor

object ShapeUtils {
    /**
     * Repeats one radius for all eight entries of the corner array, the x and y radius of each of
     * the four corners, and never adds a stroke.
     */
    private fun createGradientDrawable(
        shape: Int,
        radius: Float,
        width: Int,
        height: Int,
        orientation: GradientDrawable.Orientation,
        colors: IntArray?
    ): GradientDrawable {
        return createGradientDrawable(
            shape,
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ),
            width,
            height,
            orientation,
            colors,
            null
        )
    }

    /**
     * Non-positive input returns 0 without calling the imported converter, so passing 0 for a
     * corner keeps it square. Positive input is converted and its fraction dropped by toInt, so a
     * result of 7.9 becomes 7.
     */
    private fun getPx(dp: Int): Int {
        return if (dp > 0) toPixels(dp)
            .toInt() else 0
    }

    /**
     * Radii are null because an oval has no corners. A null colors array leaves the fill unset,
     * and unequal width and height give an ellipse rather than a circle.
     */
    fun createCircleGradientDrawable(
        width: Int,
        height: Int,
        colors: IntArray?,
        orientation: GradientDrawable.Orientation
    ): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.OVAL,
            null,
            width,
            height,
            orientation,
            colors,
            null
        )
    }

    /**
     * Passes no fill colours, so only the ring drawn by the stroke is visible. The size is used
     * for both dimensions, and the fixed LEFT_RIGHT orientation only fills the required parameter.
     */
    fun createCircleGradientDrawableWidthBorder(
        size: Int,
        strokeColor: Int,
        strokeWidth: Int
    ): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.OVAL,
            null,
            size,
            size,
            GradientDrawable.Orientation.LEFT_RIGHT,
            null,
            intArrayOf(strokeWidth, strokeColor)
        )
    }

    /**
     * Takes resource IDs rather than raw values: colours go through getToColor and each corner
     * argument through getPx before use. The eight-value array follows the Android order top-left,
     * top-right, bottom-right, bottom-left, with each corner's value written twice for its x and y
     * radius.
     */
    fun createRectangleGradientDrawable(
        orientation: GradientDrawable.Orientation,
        @ColorRes startColor: Int, @ColorRes endColor: Int,
        @DimenRes leftTopRadius: Int, @DimenRes rightTopRadius: Int,
        @DimenRes leftBottomRadius: Int, @DimenRes rightBottomRadius: Int
    ): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.RECTANGLE,
            floatArrayOf(
                getPx(leftTopRadius).toFloat(),
                getPx(leftTopRadius).toFloat(),
                getPx(rightTopRadius).toFloat(),
                getPx(rightTopRadius).toFloat(),
                getPx(rightBottomRadius).toFloat(),
                getPx(rightBottomRadius).toFloat(),
                getPx(leftBottomRadius).toFloat(),
                getPx(leftBottomRadius).toFloat()
            ),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            orientation,
            intArrayOf(getToColor(startColor), getToColor(endColor)),
            null
        )
    }

    /**
     * 自定义边框 背景
     */
    fun createRectangleGradientDrawableWithBorder(
        radii: FloatArray?, strokeColor: Int, solidColor: Int,
        borderWidth: Int
    ): GradientDrawable {
        val pressedDrawable = GradientDrawable()
        pressedDrawable.shape = GradientDrawable.RECTANGLE
        // -1 is the sentinel for no fill, which leaves the interior unpainted so only the stroke
        // is drawn.
        if (solidColor != -1) {
            pressedDrawable.setColor(solidColor)
        }
        // Set without a null check, unlike in the shared builder, so a null radii array is passed
        // straight to the drawable.
        pressedDrawable.cornerRadii = radii
        pressedDrawable.setStroke(borderWidth, strokeColor)
        return pressedDrawable
    }

    /**
     * strokeWidthColor must hold the stroke width at index 0 and the stroke colour at index 1, and
     * a shorter array throws. Any other null argument leaves that property at the drawable's
     * default.
     */
    private fun createGradientDrawable(
        shape: Int,
        radii: FloatArray?,
        width: Int,
        height: Int,
        orientation: GradientDrawable.Orientation,
        bgColors: IntArray?,
        strokeWidthColor: IntArray?
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.orientation = orientation
        if (bgColors != null) {
            gradientDrawable.colors = bgColors
        }
        if (strokeWidthColor != null) {
            gradientDrawable.setStroke(strokeWidthColor[0], strokeWidthColor[1])
        }
        gradientDrawable.shape = shape
        if (radii != null) {
            gradientDrawable.cornerRadii = radii
        }
        // Callers that pass MATCH_PARENT give -1 here, which is not a real size, so the drawable
        // reports no intrinsic size and stretches to whatever bounds it is drawn in.
        gradientDrawable.setSize(width, height)
        return gradientDrawable
    }

    /**
     * Takes colour ints and a radius as given, with no conversion, unlike the resource-ID overload
     * above.
     */
    fun createRectangleGradientDrawable(
        orientation: GradientDrawable.Orientation,
        startColor: Int,
        endColor: Int,
        radius: Float
    ): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.RECTANGLE,
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            orientation,
            intArrayOf(startColor, endColor),
            null
        )
    }

    /**
     * Repeating one colour gives a two-stop gradient with identical ends, which draws as a flat
     * fill.
     */
    fun createRectangleGradientDrawable(radius: Float, color: Int): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.RECTANGLE,
            radius,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(color, color)
        )
    }

    fun createRectangleGradientDrawable(
        radius: Float,
        colors: IntArray,
        orientation: GradientDrawable.Orientation
    ): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.RECTANGLE,
            radius,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            orientation,
            colors
        )
    }

    /**
     * Gives the same flat fill as the radius overload, but with per-corner radii. A null array
     * leaves the corners square.
     */
    fun createRectangleGradientDrawable(radii: FloatArray?, color: Int): GradientDrawable {
        return createGradientDrawable(
            GradientDrawable.RECTANGLE,
            radii,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(color, color),
            null
        )
    }

    /**
     * Expands one radius to all eight corner values and reuses the array-based border builder, so
     * the -1 no-fill rule applies here too.
     */
    fun createRectangleGradientDrawableWithBorder(
        radius: Float, strokeColor: Int,
        solidColor: Int, borderWidth: Int
    ): GradientDrawable {
        return createRectangleGradientDrawableWithBorder(
            floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            ), strokeColor, solidColor, borderWidth
        )
    }
}
