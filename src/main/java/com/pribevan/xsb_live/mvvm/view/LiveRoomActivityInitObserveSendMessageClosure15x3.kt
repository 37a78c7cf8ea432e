/*
 * Error callback that toasts the message when it is non-null and ignores the error code.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast

object LiveRoomActivityInitObserveSendMessageClosure15x3 : (String?, Int) -> Unit {

    override fun invoke(s: String?, errCode: Int) {
        s?.toast()
    }
}
