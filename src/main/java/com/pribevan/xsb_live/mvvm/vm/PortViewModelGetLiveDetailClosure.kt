/*
 * Single-argument handler for a LiveDetailsBean that ignores the bean and does nothing.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean

internal object PortViewModelGetLiveDetailClosure : Function1<LiveDetailsBean?, Unit> {
    override operator fun invoke(bean: LiveDetailsBean?) {
    }
}
