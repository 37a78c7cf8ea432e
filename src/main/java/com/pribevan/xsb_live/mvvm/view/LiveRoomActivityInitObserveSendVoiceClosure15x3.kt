/*
 * Voice-send error callback that toasts the message if it is non-null and ignores the code.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast

object LiveRoomActivityInitObserveSendVoiceClosure15x3 : (String?, Int) -> Unit {

    override fun invoke(s: String?, code: Int) {
        s?.toast()
    }
}
