/*
 * Runs the script directly on the IBaseWebView and logs the value the script returns through
 * proxy.safePrint.
 */
package com.pribevan.web.weblistener

import com.pribevan.view.webview.IBaseWebView

internal class JsProxyOnResultClosure1x2x1x1(val web: IBaseWebView,val jsResult: String,private val proxy: JsProxy<*>): Function0<Unit> {
    override fun invoke() {
        web.evaluateJavascript(jsResult
        ) { s ->
            //js回调结果
            proxy.safePrint("js callback $s")
        }
    }

}
