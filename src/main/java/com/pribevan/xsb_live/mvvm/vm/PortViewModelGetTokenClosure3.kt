/*
 * Stores the received token in PortViewModel's shared liveToken, logs it, and then passes the bean
 * on to onSuccess.
 */
package com.pribevan.xsb_live.mvvm.vm

import com.pribevan.utils.LogUtils
import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean

internal class PortViewModelGetTokenClosure3(private val onSuccess: (LoginByClientBean?) -> Unit) : Function1<LoginByClientBean?, Unit> {
    override operator fun invoke(bean: LoginByClientBean?) {
        // A null bean sets liveToken to null. Because the token is stored before onSuccess runs,
        // that callback already sees the new token.
        PortViewModel.liveToken = bean?.token
        LogUtils.m("---------------->${bean?.token}")
        onSuccess.invoke(bean)
    }
}
