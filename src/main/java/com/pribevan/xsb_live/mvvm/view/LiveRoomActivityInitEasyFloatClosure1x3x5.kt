package com.pribevan.xsb_live.mvvm.view

import android.view.MotionEvent
import android.view.View
import com.pribevan.utils.log

internal class LiveRoomActivityInitEasyFloatClosure1x3x5(
    private val activity: LiveRoomActivity
) : (View, MotionEvent) -> Unit {
    /**
     * Marks dragging on every touch except up and cancel, so the drag-end handler is the one that
     * clears it.
     */
    override fun invoke(view: View, event: MotionEvent) {
        // Any touch that is neither finished nor cancelled counts as dragging
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
            activity.floatWindowIsDraging = true
        }
        ("drag " + event.action).log()
    }
}
