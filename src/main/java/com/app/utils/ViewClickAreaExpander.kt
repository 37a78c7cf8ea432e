/*
 * Enlarges the touch area of child views by passing touches on a parent ViewGroup through
 * TouchDelegates, each built from a registered view's hit rect grown by its own margins. Views are
 * added with addExpandView and removed with removeView, both chainable, and either change marks
 * the delegates stale. expandOn must run before any touch arrives, since it sets the lateinit
 * parent and installs the listener; delegates are rebuilt lazily on the next touch.
 */
package com.app.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

class ViewClickAreaExpander : View.OnTouchListener {

    private var enable = false
    lateinit var vg: ViewGroup

    private val touchDelegates: MutableList<TouchDelegate> = mutableListOf()
    private val mItems: MutableList<Item> = mutableListOf()

    var needInit = true

    fun enable(e: Boolean = true) {
        enable = e
    }

    private fun initViews() {
        needInit = false
        touchDelegates.clear()
        for (item in mItems) {
            val view = item.view
            val index = vg.indexOfChild(view)
            // Views that are not direct children of vg are skipped.
            if (index != -1) {
                val bounds = Rect()
                // Rect.inset applies leftTop to left and right and rightBottom to top and bottom,
                // so a hit rect (10,10,50,30) with 5 and 8 becomes (5,2,55,38).
                view.getHitRect(bounds)
                // Negative insets grow the hit rect outwards
                bounds.inset(-item.leftTop, -item.rightBottom)
                // Inserting at the front makes later-added views win where grown areas overlap.
                touchDelegates.add(0, TouchDelegate(Rect(bounds), view))
            }
        }
    }

    fun addExpandView(
            view: View,
            leftTop: Int,
            rightBottom: Int): ViewClickAreaExpander {
        mItems.add(Item(view, leftTop, rightBottom))
        needInit = true
        return this
    }

    fun expandOn(viewGroup: ViewGroup) {
        vg = viewGroup
        enable = true
        vg.setOnTouchListener(this)
    }


    inner class Item(
            val view: View,
            val leftTop: Int,
            val rightBottom: Int)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        if (v == null) return false

        if (enable) {
            if (needInit) {
                // With no views, the expander switches itself off until enable() is called again.
                if (mItems.isEmpty()) {
                    enable = false
                    return false
                }
                initViews()
            }

            for (i in 0 until touchDelegates.size) {
                val delegate = touchDelegates[i]
                if (delegate.onTouchEvent(event)) {
                    return true
                }
            }
        }
        return false
    }

    fun removeView(view: View): ViewClickAreaExpander {
        val item = mItems.find { it.view == view }
        item?.let {
            mItems.remove(it)
            needInit = true
        }
        return this
    }
}
