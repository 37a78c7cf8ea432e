/*
 * Callback with no arguments whose body is empty, so calling it has no effect.
 */
package com.pribevan.xsb_live.mvvm.view

internal object LiveRoomActivityFloatWindowInvokerClosure : () -> Unit {
    override fun invoke() {
    }
}
