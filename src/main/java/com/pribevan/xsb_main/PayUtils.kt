package com.pribevan.xsb_main

import com.tencent.smtt.sdk.WebView

/**
 * H5 payment: a page that pays hands its WebView in (doSomething 1025) so that the pay pages can
 * run their scripts there. No pay SDK is joined here, so nothing gets paid through it.
 */
object PayUtils {
    @JvmStatic
    fun bindPayWebView(application: XSBApplication, webView: WebView?) {
        webView?.settings?.setJavaScriptEnabled(true)
    }
}
