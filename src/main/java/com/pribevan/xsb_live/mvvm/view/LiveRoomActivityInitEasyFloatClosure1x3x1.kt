/*
 * Float-window callback that ignores its created flag, its message and its view.
 */
package com.pribevan.xsb_live.mvvm.view

import android.view.View

internal object LiveRoomActivityInitEasyFloatClosure1x3x1 : (Boolean, String?, View?) -> Unit {
    override fun invoke(isCreated: Boolean, message: String?, view: View?) {
    }
}
