/*
 * Dismisses the EasyFloat window tagged tag_float_window, passing true, but only when
 * isCustomFloat is false.
 */
package com.pribevan.xsb_live.mvvm.view

import com.lzf.easyfloat.EasyFloat

internal object LiveRoomActivityInitObserveClosure11x2x1 : (Boolean) -> Unit {
    override fun invoke(isCustomFloat: Boolean) {
        if (!isCustomFloat) {
            EasyFloat.dismiss("tag_float_window", true)
        }
    }
}
