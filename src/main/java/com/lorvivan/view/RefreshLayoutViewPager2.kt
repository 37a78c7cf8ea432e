/*
 * Splits vertical touch moves between a SmartRefreshLayout and the first ViewPager2 found among
 * its descendants. Each move compares the finger's vertical travel since the down event with
 * whether the pager can still scroll that way. If the pager is at that edge, the refresh layout
 * takes the move and a dragging flag is set; otherwise the move goes straight to the pager until
 * such a drag starts. Down, up and cancel events clear the flag.
 */
package com.lorvivan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * android 解决 SmartRefreshLayout嵌套ViewPager2滑动冲突
 */
class RefreshLayoutViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    private var startY = 0f

    private var dragging: Boolean = false

    /**
     * Searches depth-first in child order and returns the first ViewPager2 found, or null if there
     * is none; it runs again on every move event.
     */
    private fun findNestedViewPager2(viewGroup: ViewGroup): ViewPager2? {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            when (child) {
                is ViewPager2 -> {
                    return child
                }

                is ViewGroup -> {
                    val result = findNestedViewPager2(child)
                    result?.let {
                        return it
                    }
                }
            }
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                dragging = false
                super.dispatchTouchEvent(ev)
                // Returns true whatever the parent answers, so this view keeps receiving the rest
                // of the gesture.
                true
            }

            MotionEvent.ACTION_UP -> {
                dragging = false
                super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val endY = ev.y
                // Measured from the down point rather than the previous move, so a down at y=100
                // and a move at y=130 gives +30, a pull downward.
                val deltaY = (endY - startY)

                val viewPager2 = findNestedViewPager2(this)
                viewPager2?.let { viewPager ->

                    // 下拉
                    val slidingTop = viewPager.canScrollVertically(-1)
                    // 上拉
                    val slidingBottom = viewPager.canScrollVertically(1)

                    if (deltaY > 0 && !slidingTop) {
                        dragging = true
                        return super.dispatchTouchEvent(ev)
                    } else if (deltaY < 0 && !slidingBottom) {
                        dragging = true
                        return super.dispatchTouchEvent(ev)
                    } else if (!dragging) {
                        return viewPager.dispatchTouchEvent(ev)
                    }
                }
                // Reached when no ViewPager2 exists or when dragging is already set, so once the
                // refresh layout has taken over, it keeps later moves even if the pager could
                // scroll again.
                return super.dispatchTouchEvent(ev)
            }

            else -> {
                super.dispatchTouchEvent(ev)
            }
        }
    }
}
