/*
 * Applies the result of a booking toggle for the live room. The captured tag holds the state
 * before the call, and the code flips it: it updates summaryState's tag and the shared subscribe
 * state, then sets the visible label. A toast shows the returned message, or a default text when
 * the message is null or empty.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast
import com.pribevan.xsb_live.utils.LiveSubscribeUtils

internal class LiveRoomActivityClickAppointClosure1x1(
    private val tag: Boolean,
    private val activity: LiveRoomActivity
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        // summaryState.tag is written to the new state so that the next click takes the other
        // branch.
        if (tag) {
            activity.binding.summaryState.tag = false
            LiveSubscribeUtils.getInstance(activity).changeBookLiveState(activity.binding.root, false)
            // When showLiveStatus is true the summary button shows the label; otherwise the
            // countdown's appoint text shows it.
            if (activity.showLiveStatus)
                activity.binding.summaryState.text = "预约"
            else
                activity.binding.includeCountdown.tvAppoint.text = "  |  预约"

            (if (message.isNullOrEmpty()) "预约已取消" else message).toast()
        } else {
            activity.binding.summaryState.tag = true
            LiveSubscribeUtils.getInstance(activity).changeBookLiveState(activity.binding.root, true)
            if (activity.showLiveStatus)
                activity.binding.summaryState.text = "已预约"
            else
                activity.binding.includeCountdown.tvAppoint.text = "  |  已预约"

            (if (message.isNullOrEmpty()) "预约成功" else message).toast()
        }
    }
}
