package com.pribevan.view.webview;

import com.tencent.smtt.sdk.WebView;

/** Lets a page owner swap the url of a resource the page asks for (for example, for a local copy). */
public interface ShouldInterceptRequestListener {
    /** The url to load for url; return url to keep it. */
    String shouldInterceptRequest(WebView webView, String url);
}
