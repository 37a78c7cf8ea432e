/*
 * Extends BetterRecyclerView with an external switch, set through setInterceptTouch, that makes
 * the list intercept touch gestures and turn its own touch events into cancels. It also records
 * whether a lifted finger had moved vertically. A move that passes the slop and is more horizontal
 * than vertical is latched for the rest of the gesture and answered with the switch value alone.
 */
package com.torvitix.base.smartrefresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

open class FeedRootRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BetterRecyclerView(
    context, attributeSet, defStyleAttr
) {
    var isTouchUp: Boolean = false
        private set
    /**
     * Kept apart from the base class's private slop, so setScrollingTouchSlop does not change it.
     */
    protected var mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var oldY = 0f
    private var oldX = 0f
    private var isAction: Boolean = false
    private var isMove: Boolean = false
    fun setInterceptTouch(moveState: Boolean) {
        this.isMove = moveState
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                oldY = event.y
                oldX = event.x
                isAction = false
            }

            MotionEvent.ACTION_MOVE -> {
                // After a horizontal move is latched, later moves skip measuring and return only
                // the switch value.
                if (isAction) return isMove
                val currentY = event.y
                val differenceX = abs((event.x - oldX).toDouble()).toFloat()
                val differenceY = abs((currentY - oldY).toDouble()).toFloat()
                if (differenceX > mTouchSlop && differenceX > differenceY) {
                    isAction = true
                    return isMove
                }
                isAction = false
            }

            else -> isAction = false
        }
        // With the switch on, every event not answered above is intercepted.
        return isMove || super.onInterceptTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (!isTouchUp) {
                // Compares against the Y of the last down seen in onInterceptTouchEvent; a down at
                // 200 and an up at 215 travel 15 and set the flag, which nothing in this class
                // clears.
                if (abs((event.y - oldY).toDouble()) > 10) {
                    isTouchUp = true
                }
            }
        }
        // Rewriting the action to cancel makes the base class end any scroll instead of handling
        // the event as a normal touch.
        if (isMove) event.action = MotionEvent.ACTION_CANCEL
        return super.onTouchEvent(event)
    }
}
