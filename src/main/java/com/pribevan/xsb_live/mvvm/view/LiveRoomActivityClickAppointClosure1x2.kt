/*
 * Error callback for the booking request that toasts a non-null message and ignores the code.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast

internal object LiveRoomActivityClickAppointClosure1x2 : (String?, Int) -> Unit {
    override fun invoke(message: String?, code: Int) {
        message?.let { it.toast() }
    }
}
