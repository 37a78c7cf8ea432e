/*
 * Reports a failed bindWx call to the page as status 0, with the message and error code folded
 * into the text.
 */
package com.pribevan.web.weblistener

import com.pribevan.web.bean.JsResponse

internal class JsProxyDoBindWechatOnCompleteClosure1x1x1x2(val proxy:JsProxy<*>) : Function2<String?, Int, Unit> {
    override fun invoke(msg: String?, errCode: Int) {
        proxy.onResult("bindWx",JsResponse(0,"error msg=$msg, errorCode=$errCode").toJsonString())
    }
}
