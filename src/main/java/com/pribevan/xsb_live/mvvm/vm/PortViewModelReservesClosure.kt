/*
 * No-op handler that discards the string it receives.
 */
package com.pribevan.xsb_live.mvvm.vm

internal object PortViewModelReservesClosure : Function1<String?, Unit> {
    override operator fun invoke(p1: String?) {
    }
}
