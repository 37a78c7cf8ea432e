/*
 * Success callback for sending a message: ignores its argument, toasts the post_send_msg_tip
 * string, then passes the captured text to commentAnalytics.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast
import com.pribevan.xsb_live.R

class LiveRoomActivityInitObserveSendMessageClosure15x2(
    private val activity: LiveRoomActivity,
    private val text: String,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        activity.resources.getString(R.string.post_send_msg_tip).toast()
        activity.commentAnalytics(text)
    }
}
