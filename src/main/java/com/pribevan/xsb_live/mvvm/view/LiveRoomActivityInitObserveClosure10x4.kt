/*
 * Error callback that toasts a non-null message and ignores the code.
 */
package com.pribevan.xsb_live.mvvm.view

import com.pribevan.utils.toast

internal object LiveRoomActivityInitObserveClosure10x4 : (String?, Int) -> Unit {
    override fun invoke(message: String?, code: Int) {
        message?.let { it.toast() }
    }
}
