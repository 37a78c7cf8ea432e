package com.pribevan.xsb_core_net

import com.pribevan.xsb_core_net.annotation.MvpNetResult

/**
 * The host NetGo.go hands to createTask: passes the data of a success, or the message and code of
 * an error, to the caller's functions.
 */
internal class NetGoGoClosure3<T>(
    private val onSuccess: (T) -> Unit,
    private val onFail: (msg: String?, code: Int) -> Unit
) : NetGoCallBack() {

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        onSuccess.invoke(response as T)
    }

    @MvpNetResult(isSuccess = false)
    fun onFailResult(msg: String?, code: Int) {
        onFail.invoke(msg, code)
    }
}
