/*
 * Adapter that passes the received value unchanged to the onSuccess function given at
 * construction.
 */
package com.pribevan.xsb_live.mvvm.vm

internal class PortViewModelWatchFinishClosure2(private val onSuccess: (Any?) -> Unit) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            onSuccess(p1)
        }

    }
