// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat:mtj-sdk): the served jar's classes carry
// no stack map frames (class version 51), so no JVM here can load them. Only trackWebView is called;
// it keeps the page's chrome client on the WebView, as the SDK's tracking wrapper does.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {
    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
