/*
 * Layout manager whose smooth scrolls use a LinearSmoothScroller timed from speed.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 此类作用：用于设置RecyclerView的滚动速度
 *
 */
class SpeedLayoutManager(val context: Context?, val speed: Float = 25f): LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(context){
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The result is milliseconds per pixel, so speed acts as milliseconds per inch and
                // larger values scroll slower; e.g. 25 at 480 dpi gives about 0.052 ms per pixel,
                // so 1000 pixels take 53 ms once rounded up.
                return speed/ (displayMetrics?.densityDpi ?: 1)
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
