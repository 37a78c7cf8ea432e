/*
 * Callback that accepts any like-submit result and does nothing with it.
 */
package com.pribevan.xsb_live.mvvm.view

object LiveRoomActivityLikeClickNetSubmitClosure : (Any?) -> Unit {

    override fun invoke(info: Any?) = Unit
}
