/*
 * A LinearLayoutManager that keeps focus changes from scrolling the list: child focus requests are
 * reported as handled, and rectangle-on-screen requests never scroll. Layout catches
 * IndexOutOfBoundsException and prints its trace, so a failing pass ends quietly instead of
 * crashing.
 */
package com.torvitix.base.smartrefresh

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FocusForbidLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The pass ends without rethrowing, leaving the children as the base class left them.
            e.printStackTrace()
        }
    }

    override fun onRequestChildFocus(
        parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?
    ): Boolean {
        // Returning true reports the request as handled, so RecyclerView does not scroll the
        // focused child into view.
        return true
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: View, rect: Rect, immediate: Boolean
    ): Boolean {
        // Both overloads return false and do nothing, so requests to bring a child rectangle on
        // screen never scroll the list.
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
    ): Boolean {
        return false
    }
}
