/*
 * Calls onFail with the message and code first. It then shows the message as a toast when the
 * message is not null.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.toast

internal class PortViewModelQuerySeatTaskFinishClosure4(private val onFail: (String?, Int) -> Unit) : Function2<String?, Int, Unit> {
    override operator fun invoke(msg: String?, code: Int) {
        onFail(msg, code)
        msg?.toast()
    }
}
