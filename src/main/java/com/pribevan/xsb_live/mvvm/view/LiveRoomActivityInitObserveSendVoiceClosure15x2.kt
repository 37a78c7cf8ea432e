/*
 * Voice-send success callback: ignores its argument, toasts the post_send_msg_tip string, then
 * calls commentAnalytics with no text.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast
import com.pribevan.xsb_live.R

class LiveRoomActivityInitObserveSendVoiceClosure15x2(
    private val activity: LiveRoomActivity,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        activity.resources.getString(R.string.post_send_msg_tip).toast()
        activity.commentAnalytics()
    }
}
