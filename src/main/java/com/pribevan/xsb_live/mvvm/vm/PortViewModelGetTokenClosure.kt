/*
 * No-op handler for a LoginByClientBean that discards the bean without storing anything.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean

internal object PortViewModelGetTokenClosure : Function1<LoginByClientBean?, Unit> {
    override operator fun invoke(bean: LoginByClientBean?) {
    }
}
