/*
 * Lets a NestedScrollView be no taller than maxHeight. When maxHeight is positive, onMeasure
 * replaces the parent's height spec with AT_MOST maxHeight, so short content still wraps and
 * longer content scrolls. The default of -1 keeps the parent's spec.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * 可限制最大高度的NestedScrollView，maxHeight大于0时生效
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, set, defStyleAttr) {
    var maxHeight: Int = -1

    /**
     * 传入dp值，按屏幕密度换算为最大高度
     */
    fun setMaxHeightDensity(dp: Int){
        // For example, 200 dp at density 2.75 gives 550 px.
        maxHeight = (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec: Int

        if (maxHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec = heightMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
