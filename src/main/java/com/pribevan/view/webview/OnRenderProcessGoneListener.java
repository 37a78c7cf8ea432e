package com.pribevan.view.webview;

/** Told when the renderer of a web view died and the view was taken off screen and destroyed. */
public interface OnRenderProcessGoneListener<T extends IBaseWebView> {
    void onRenderProcessGone(T webView);
}
