/*
 * Passes the value to onSuccess when it is a String. Any other value, including null, reaches
 * onSuccess as null.
 */
package com.pribevan.xsb_live.mvvm.vm

internal class PortViewModelReservesClosure3(private val onSuccess: (String?) -> Unit) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        if (p1 is String) {
            onSuccess(p1.toString())
        } else
            onSuccess(null)
    }
}
