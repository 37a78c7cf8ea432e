/*
 * Result callback for a like click that does nothing with the result.
 */
package com.pribevan.xsb_live.mvvm.view

internal object LiveRoomActivityClickLikeClosure : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
