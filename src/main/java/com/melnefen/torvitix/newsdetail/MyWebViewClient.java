/*
 * Passes a WebView's page-load events on to an IWebPageView and routes the links a page opens.
 * When a page finishes, the progress bar is hidden, the page is shown, picture-click handling is
 * attached, and pageOnFinish runs last.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The article pages' WebViewClient: tells the page when loading starts and ends, and opens an app
 * screen instead of a link that stands for one.
 */
public class MyWebViewClient extends WebViewClient {
    private final IWebPageView page;

    public MyWebViewClient(IWebPageView page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        page.pageStart();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        page.hindProgressBar();
        page.showWebView();
        page.addImageClickListener();
        page.pageOnFinish();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based call is sent to the string form, so both forms route links the same
        // way.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only http and https links go to AppconfigBase.webviewJumpActivity, whose answer decides
        // whether the WebView still loads them; links with any other scheme load in the WebView.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return AppconfigBase.webviewJumpActivity(view.getContext(), url);
        }
        return false;
    }
}
