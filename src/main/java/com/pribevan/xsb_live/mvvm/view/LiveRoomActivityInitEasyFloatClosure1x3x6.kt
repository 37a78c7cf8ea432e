/*
 * Drag-end handler for the float window that clears the activity's dragging flag before it calls
 * floatWindowInvoker. Because of this order, floatWindowInvoker runs with the flag already false.
 */
package com.pribevan.xsb_live.mvvm.view

import android.view.View
import com.pribevan.utils.log

internal class LiveRoomActivityInitEasyFloatClosure1x3x6(
    private val activity: LiveRoomActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        "dragend".log()
        activity.floatWindowIsDraging = false
        activity.floatWindowInvoker()
    }
}
