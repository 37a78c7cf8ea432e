/*
 * Shows a non-null message as a toast first, then passes the message and code unchanged to
 * onFailed.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.toast

internal class PortViewModelReservesClosure4(private val onFailed: (String?, Int) -> Unit): Function2<String?, Int, Unit> {
    override operator fun invoke(p1: String?, p2: Int) {
        p1?.toast()
        onFailed(p1, p2)
    }
}
