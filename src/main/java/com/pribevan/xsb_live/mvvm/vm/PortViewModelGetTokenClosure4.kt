/*
 * Adapter that passes the message and code unchanged to the onFail function given at construction.
 */
package com.pribevan.xsb_live.mvvm.vm

internal class PortViewModelGetTokenClosure4(private val onFail: (String?, Int) -> Unit) : Function2<String?, Int, Unit> {
    override operator fun invoke(p1: String?, p2: Int) {
        onFail(p1, p2)
    }
}
