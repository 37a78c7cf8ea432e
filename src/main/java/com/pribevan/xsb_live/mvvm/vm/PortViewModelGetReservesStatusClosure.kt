/*
 * No-op single-argument handler that discards whatever value it receives.
 */
package com.pribevan.xsb_live.mvvm.vm

internal object PortViewModelGetReservesStatusClosure : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
        }
    }
