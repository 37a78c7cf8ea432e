package com.pribevan.xsb_live.widget

import android.content.Context
import android.util.AttributeSet
import com.pribevan.view.xrecyclerview.XRecyclerView

/**
 * The live room's comment list: an XRecyclerView whose top edge fades out (older comments scroll
 * away under a vertical fading edge), the bottom edge stays sharp.
 */
class FadingEdgeTopRecyclerView(context: Context, attrs: AttributeSet?) : XRecyclerView(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getBottomFadingEdgeStrength(): Float = 0f
}
