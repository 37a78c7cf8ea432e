package com.pribevan.view.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * What a web view asks its page owner: links it may handle itself, a title bar for full-screen
 * video, and showing or hiding the views around it. Every answer defaults to "nothing to do".
 */
public abstract class OnWebOperationListener {
    /** A url to load instead of url, or null to keep it. */
    @Nullable
    public String interceptShouldOverrideUrlLoading(IBaseWebView webView, WebResourceRequest request, String url) {
        return null;
    }

    /** True when the owner handled the link and the web view must not load it. */
    public boolean shouldOverrideUrlLoading(IBaseWebView webView, WebResourceRequest request, String url) {
        return false;
    }

    /** A title bar to show over full-screen video, or null for none. */
    @Nullable
    public View getTitleView(IBaseWebView webView, ViewGroup container) {
        return null;
    }

    /** Shows or hides the page around the web view (full-screen video); returns the page's activity. */
    @Nullable
    public Activity setParentVisibility(IBaseWebView webView, int visibility) {
        return null;
    }
}
