/*
 * Sizes one page-indicator dot and sets its background for the header style. Style 0 is a
 * rectangle of the same size whether chosen or not, so only its colour changes. Style 2 is a line
 * that shares the row width through weight and uses a selector or normal line drawable. Every
 * other style is a square dot, larger when chosen. A chosen dot gets a theme-coloured rounded
 * shape, and an unchosen one a white shape.
 */
package com.pribevan.xsb_news_common.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.base.utils.ShapeUtils
import com.pribevan.mvp.utils.getPx
import com.pribevan.xsb_news_common.R

object ViewPagerIndicatorUtils {
    /**
     * 设置对应样式和 主题色的指示器
     */
    fun setIndicatorAppThemeColorChoose(point: View, isChoose: Boolean, news_home_header_style: Int) {
        val resources = point.resources
        // The cast needs the dot's parent to be a LinearLayout, and it throws otherwise.
        val params = point.layoutParams as LinearLayout.LayoutParams

        // Corner radius is 2dp for style 0 and 5dp for every other style. The fill is the app
        // theme colour.
        var drawableChoose: Drawable? =
            ShapeUtils.createRectangleGradientDrawable(
                getPx(if (news_home_header_style == 0) R.dimen.DIMEN_2DP else if (news_home_header_style == 2) R.dimen.DIMEN_5DP else R.dimen.DIMEN_5DP), //设置圆角
                AppBaseConfigUtils.getInstance().appThemeColor    //设置背景颜色
            )

        // The unchosen shape uses 2dp corners for style 0 and 3dp otherwise, filled white.
        var drawableNormal: Drawable? =
            ShapeUtils.createRectangleGradientDrawable(
                getPx(if (news_home_header_style == 0) R.dimen.DIMEN_2DP else if (news_home_header_style == 2) R.dimen.DIMEN_3DP else R.dimen.DIMEN_3DP),   //设置圆角
                ContextCompat.getColor(point.context, R.color.color_ffffff)    //设置背景颜色
            )

        val spaceHeight: Float
        if (isChoose) {
            var spaceHeight1: Int
            if (news_home_header_style == 0) {
                spaceHeight = resources.getDimension(R.dimen.news_point_rectangle_width)
                params.width = spaceHeight.toInt()
                spaceHeight1 =
                    resources.getDimension(R.dimen.news_point_rectangle_height).toInt()
                params.height = spaceHeight1
            } else if (news_home_header_style == 2) {
                drawableChoose = ContextCompat.getDrawable(
                    point.context,
                    R.drawable.news_point_line_selector
                )
                // Width 0 with weight 1 makes each line take an equal share of the row; with four
                // dots each gets a quarter of the width.
                params.width = 0
                spaceHeight = resources.getDimension(R.dimen.news_common_point_line_height)
                params.height = spaceHeight.toInt()
                params.weight = 1f
            } else {
                spaceHeight1 = resources.getDimension(R.dimen.news_point_selector_size).toInt()
                params.width = spaceHeight1
                spaceHeight1 = resources.getDimension(R.dimen.news_point_selector_size).toInt()
                params.height = spaceHeight1
            }
            point.layoutParams = params
            // Copying the chosen drawable here lets the single assignment below serve both
            // branches.
            drawableNormal = drawableChoose
        } else {
            var spaceHeight1: Int
            if (news_home_header_style == 0) {
                spaceHeight = resources.getDimension(R.dimen.news_point_rectangle_width)
                params.width = spaceHeight.toInt()
                spaceHeight1 =
                    resources.getDimension(R.dimen.news_point_rectangle_height).toInt()
                params.height = spaceHeight1
            } else if (news_home_header_style == 2) {
                drawableNormal = ContextCompat.getDrawable(
                    point.context,
                    R.drawable.news_point_line_normal
                )
                spaceHeight = resources.getDimension(R.dimen.news_common_point_line_height)
                params.height = spaceHeight.toInt()
                // The unchosen line uses the same height and weight as the chosen one, so only its
                // drawable differs.
                params.width = 0
                params.weight = 1f
            } else {
                // Other styles give the unchosen dot a square of news_point_normal_size, in place
                // of the selector size used for a chosen dot.
                spaceHeight1 = resources.getDimension(R.dimen.news_point_normal_size).toInt()
                params.width = spaceHeight1
                spaceHeight1 = resources.getDimension(R.dimen.news_point_normal_size).toInt()
                params.height = spaceHeight1
            }
            point.layoutParams = params
        }
        point.background = drawableNormal
        // Asks for a new layout so the changed width, height and weight take effect.
        point.requestLayout()
    }
}
