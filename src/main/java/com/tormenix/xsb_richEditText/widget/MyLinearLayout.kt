/*
 * Layout that claims every touch gesture sent to it and, on ACTION_DOWN, asks its parent to stop
 * intercepting, so scrolling ancestors stay out of the gesture.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class MyLinearLayout @JvmOverloads constructor (context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning true whatever the children did keeps the rest of the gesture coming to this
        // layout.
        return true
    }

    override fun onInterceptHoverEvent(event: MotionEvent?): Boolean {
        super.onInterceptHoverEvent(event)
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return true
    }
}
