/*
 * RecyclerView that passes every dispatched touch event, including null, to an optional hook
 * before normal dispatch.
 */
package com.tormenix.xsb_richEditText.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.pribevan.xsb_news_common.widget.NestedRecyclerView

class NestedRecyclerViewNoTouch @JvmOverloads constructor(context: Context,
                                                          attributeSet: AttributeSet? = null) : NestedRecyclerView(context, attributeSet) {

    var onTouchEvent: ((MotionEvent?) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        onTouchEvent?.invoke(ev)
        // The hook cannot consume events; the result comes from super.
        return super.dispatchTouchEvent(ev)
    }
}
