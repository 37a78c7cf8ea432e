/*
 * Tests whether a screen point falls inside a view's on-screen rectangle, taking raw touch
 * coordinates when given a MotionEvent.
 */
package com.pribevan.utils

import android.view.MotionEvent
import android.view.View

class NormalUtils {
    companion object {
        fun isTouchPointInView(view: View, event: MotionEvent): Boolean {
            return isTouchPointInView(view, event.rawX.toInt(), event.rawY.toInt())
        }

        /**
         * 判断某点是否在某个View区域内
         */
        fun isTouchPointInView(view: View, x: Int, y: Int): Boolean {
            val location = IntArray(2)
            //获取在屏幕上的绝对坐标
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + view.measuredWidth
            val bottom = top + view.measuredHeight
            // Both edges are inclusive: a view at left 100 with a measured width of 50 accepts x
            // from 100 to 150.
            return y in top..bottom && x >= left && x <= right
        }
    }
}
