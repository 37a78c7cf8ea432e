/*
 * No-op handler that ignores both its string message and its integer code.
 */
package com.pribevan.xsb_live.mvvm.vm

internal object PortViewModelQuerySeatTaskFinishClosure2 : Function2<String?, Int, Unit> {
    override operator fun invoke(p1: String?, code: Int) {
    }
}
