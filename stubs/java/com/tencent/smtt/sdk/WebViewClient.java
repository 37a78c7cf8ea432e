// Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt, not served by any registry): the
// system WebView does the work; these types mirror android.webkit.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Page events of a {@link WebView}; each default does what the system WebView does. */
public class WebViewClient {
    public abstract static class RenderProcessGoneDetail {
        public abstract boolean didCrash();

        public abstract int rendererPriorityAtExit();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
    public void onPageStarted(WebView view, String url, Bitmap favicon) { }
    public void onPageFinished(WebView view, String url) { }
    public void onLoadResource(WebView view, String url) { }
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) { return null; }
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return shouldInterceptRequest(view, request.getUrl().toString());
    }
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { }
    /**
     * This stub's version is empty, unlike android.webkit.WebViewClient's, which passes main-frame
     * errors on to the four-argument overload; WebView's adapter makes that call itself instead.
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) { }
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) { }
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { handler.cancel(); }
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) { return false; }
    public void onScaleChanged(WebView view, float oldScale, float newScale) { }
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) { }
}
