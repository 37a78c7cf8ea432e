/*
 * A network callback for a version request that only passes the package URL on. On success, a
 * non-null response with a non-null data.pkg_url sends that URL to onGetVersion. Failures, null
 * responses and missing fields do nothing.
 */
package com.pribevan.xsb.loginregister.utils

import com.pribevan.mvp.bean.SwitchVersionResponse
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult

class SwitchUtilsGetTenantVersionWithoutSwitchInlinedGoDefaultClosure(private val onGetVersion: ((String)->Unit)?) : NetGoCallBack() {

    @MvpNetResult(isSuccess = false)
    fun onFail(msg: String?, code: Int) {

    }

    @MvpNetResult
    fun onNetSuccess(response: Any?) {
        val versionResponse = response as SwitchVersionResponse?
        if (versionResponse != null) {
             versionResponse.data?.pkg_url?.let {
                 onGetVersion?.invoke(it)
             }
        }
    }
    
    
}
