package com.pribevan.xsb_news_common.widget

import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region

/**
 * 判断点(x, y)是否落在路径围成的区域内
 */
fun Path.contains(x: Float, y: Float): Boolean {
    // The cheap bounding-box test runs first, so points outside it skip building a Region.
    val bounds = RectF()
    this.computeBounds(bounds, true)
    if (!bounds.contains(x, y)) {
        return false
    }
    val region = Region()
    // The clip region is the bounds truncated to ints, so an edge at a fractional coordinate can
    // fall just outside the clip.
    region.setPath(this, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
    // The point is truncated to ints, so 3.9 is tested as pixel 3.
    return region.contains(x.toInt(), y.toInt())

}
