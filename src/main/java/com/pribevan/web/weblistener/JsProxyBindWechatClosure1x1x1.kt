/*
 * Decides the page's bindWx reply from an account-info lookup: a failed lookup or null info
 * reports status 0, and an account that already has a third_parties entry with auth_type 1 reports
 * 1.
 */
package com.pribevan.web.weblistener

import com.pribevan.web.bean.JsResponse
import com.selrovel.passport.Entity.AccountInfo
import com.selrovel.passport.listener.ZbGetAccountInfoListener

internal class JsProxyBindWechatClosure1x1x1(private val proxy: JsProxy<*>) : ZbGetAccountInfoListener {
    override fun onFailure(errorCode: Int, errorMessage: String?) {
        val result = JsResponse(0, errorMessage ?: "").toJsonString()
        proxy.onResult("bindWx", result)
    }

    override fun onSuccess(info: AccountInfo?) {
        if(info != null){
            if (info.third_parties?.firstOrNull { it.auth_type==1 } != null) {
                val result = JsResponse(1).toJsonString()
                proxy.onResult("bindWx", result)
            } else {
                // No matching entry, so nothing is reported here and control passes to
                // proxy.doBindWechat instead.
                proxy.doBindWechat()
            }
        }else{
            val result = JsResponse(0).toJsonString()
            proxy.onResult("bindWx", result)
        }
    }
}
