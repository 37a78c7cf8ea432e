/*
 * Makes a RecyclerView claim a touch gesture only when the movement matches a direction its layout
 * manager can scroll. Down and pointer-down events record the tracked pointer and its rounded
 * start position. While the list is not already dragging, a move is intercepted only if it passes
 * the touch slop along a scrollable axis and the base RecyclerView logic also agrees. Changing the
 * scrolling slop keeps the local threshold in step.
 */
package com.torvitix.base.smartrefresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * recyclerView本质是继承ViewGroup,可以实现事件拦截处理事件传递的分发
 * 这个 BetterRecyclerView 主要是用来处理横向 recyclerView 在外层嵌套多个纵向 recyclerView 时候的嵌套处理的
 */
open class BetterRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Id of the pointer whose start position is held in mX and mY; it stays -1 until a down event
     * arrives.
     */
    private var mPointerId = -1
    private var mX = 0
    private var mY = 0
    // 最小的识别滑动的距离
    private var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (val act = MotionEventCompat.getActionMasked(event)) {
            MotionEvent.ACTION_DOWN -> {
                // Adding 0.5 before truncating rounds positive coordinates to the nearest pixel,
                // the same rounding used for every stored and compared position.
                mX = (event.x + 0.5f).toInt()
                mY = (event.y + 0.5f).toInt()
                mPointerId = event.getPointerId(0)
                return super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(mPointerId)
                // The tracked pointer is no longer in the event, so this move is not intercepted.
                if (index < 0) {
                    return false
                }

                val x = (event.getX(index) + 0.5f).toInt()
                val y = (event.getY(index) + 0.5f).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    // For a horizontal-only list with slop 8, a move of dx=20, dy=30 is not
                    // claimed because dx is smaller than dy, which leaves it to the parent; if the
                    // list can scroll both ways, the dominance check drops out and either axis
                    // past the slop qualifies.
                    val canScrollHorizontally = layoutManager!!.canScrollHorizontally()
                    val canScrollVertically = layoutManager!!.canScrollVertically()

                    // 横向回事是否可以滑动
                    var startScroll = canScrollHorizontally
                            && abs(x - mX) > mTouchSlop
                            && (abs(x - mX) >= abs(y - mY) || canScrollVertically)
                    // 纵向的时候是否可以滑动
                    if (canScrollVertically && abs(y - mY) > mTouchSlop && (abs(y - mY) >= abs(x - mX) || canScrollHorizontally)) {
                        startScroll = true
                    }
                    // Even when the direction qualifies, interception still depends on the base
                    // class's own decision.
                    return startScroll && super.onInterceptTouchEvent(event)
                }
                return super.onInterceptTouchEvent(event)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val index = MotionEventCompat.getActionIndex(event)
                // A newly pressed finger becomes the tracked pointer, and its position becomes the
                // new start point for slop checks.
                mPointerId = event.getPointerId(index)
                mX = (event.getX(index) + 0.5f).toInt()
                mY = (event.getY(index) + 0.5f).toInt()
                return super.onInterceptTouchEvent(event)
            }

            else -> return super.onInterceptTouchEvent(event)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            // Other slop constants leave mTouchSlop unchanged.
            TOUCH_SLOP_DEFAULT -> mTouchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc)
        }
    }

}
