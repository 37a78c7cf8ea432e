/*
 * Callbacks for a web view's page loading. Finish and error must be implemented, while start,
 * progress, title and request interception default to doing nothing or returning null.
 */
package com.pribevan.view.webview;

import androidx.annotation.Nullable;

import java.io.InputStream;

public abstract class OnWebViewLoadListener {

    /**
     * 加载url即将开始
     */
    public void onLoadUrlStart(IBaseWebView webView, String url){}

    /**
     * 加载url结束
     */
    public abstract void onLoadUrlFinish(IBaseWebView webView, String url);

    /**
     * 加载url失败
     */
    public abstract void onLoadUrlErrorCode(IBaseWebView webView, int code);

    /**
     * 加载url过程中的进度百分比返回
     */
    public void onLoadUrlProgress(IBaseWebView webView, int percentageFinished){}

    /**
     * 获取到加载子url过程中的某web子url的返回数据流，所以可以由此做些资源的下载缓存之处理
     */
    @Nullable
    public InputStream onInterceptRequest(IBaseWebView webView, @Nullable String url){
        // Returning null means no substitute stream is supplied.
        return null;
    }

    public void onLoadUrlTitle(IBaseWebView webView, String title){}
}
