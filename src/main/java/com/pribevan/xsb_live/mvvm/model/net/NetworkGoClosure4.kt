package com.pribevan.xsb_live.mvvm.model.net

import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * The host [Network.go] hands to createTask: passes the data of a success, or the message and
 * code of an error, to the caller's functions.
 */
internal class NetworkGoClosure4<T>(
    private val success: (T?) -> Unit,
    private val doOnFail: (message: String?, is404: Int) -> Unit
) : NetGoCallBack() {

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        success.invoke(response as T?)
    }

    @MvpNetResult(isSuccess = false)
    fun onFailResult(msg: String?, code: Int) {
        doOnFail.invoke(msg, code)
    }
}
