/*
 * No-op handler for a list of integers that discards the list.
 */
package com.pribevan.xsb_live.mvvm.vm

internal object PortViewModelQuerySeatTaskClosure : Function1<List<Int>?, Unit> {
    override operator fun invoke(p1: List<Int>?) {
    }
}
