/*
 * Callback that takes the float window's view and does nothing with it.
 */
package com.pribevan.xsb_live.mvvm.view

import android.view.View

internal object LiveRoomActivityInitEasyFloatClosure1x3x2 : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
