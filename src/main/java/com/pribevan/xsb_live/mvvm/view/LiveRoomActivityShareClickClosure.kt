/*
 * Share-click callback that takes no arguments and does nothing.
 */
package com.pribevan.xsb_live.mvvm.view

object LiveRoomActivityShareClickClosure : () -> Unit {

    override fun invoke() = Unit
}
