/*
 * Runs a script in the IWebView's webView, if it has one, and logs the script's return value
 * through proxy.
 */
package com.pribevan.web.weblistener

import com.pribevan.web.IWebView

internal class JsProxyOnResultClosure1x1x1(val web: IWebView,val jsResult: String, private val proxy: JsProxy<*>) : Function0<Unit> {
    override fun invoke() {
         web.webView?.evaluateJavascript(jsResult
        ) { s ->
            //js回调结果
            proxy.safePrint("js callback $s")
        }
    }

}
