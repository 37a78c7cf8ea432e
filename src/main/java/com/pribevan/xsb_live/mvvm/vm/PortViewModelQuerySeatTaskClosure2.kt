/*
 * Adapter that passes the received integer list unchanged to the onSuccess function.
 */
package com.pribevan.xsb_live.mvvm.vm

internal class PortViewModelQuerySeatTaskClosure2(private val onSuccess: (List<Int>?) -> Unit) : Function1<List<Int>?, Unit> {
    override operator fun invoke(p1: List<Int>?) {
        onSuccess(p1)
    }
}
