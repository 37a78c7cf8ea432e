/*
 * Recovers from a WebView crash. Tapping the error text inflates a fresh BaseWebView and inserts
 * it into the parent at a given index with a given id. It then hides the error text and hands the
 * new view to the listener.
 */
package com.pribevan.web;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribevan.utils.Utils;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_news.R;

public class WebCrashUtils {
    /**
     * 绑定WebView崩溃后的点击重试事件
     *
     * @param parentView    WebView父容器
     * @param webViewIndex  新的WebView要插入到父容器的位置
     * @param webViewID     WebView的ID
     * @param clickListener 点击事件回调
     */
    public static void bindWebErrorClick(final ViewGroup parentView, final int webViewIndex, final int webViewID, final OnClickListener clickListener) {
        // The parent must contain a view with id tv_webError.
        TextView view = parentView.findViewById(R.id.tv_webError);
        view.setOnClickListener(v -> {
            addWebViewInstance(parentView, webViewID, webViewIndex, clickListener, v);
        });
    }

    /**
     * 新建WebView插入父容器，隐藏错误提示并回调
     */
    private static void addWebViewInstance(ViewGroup parentView, int webViewID, int webViewIndex, OnClickListener clickListener, View v) {
        // Inflating without attaching lets addView place the view at webViewIndex.
        BaseWebView webView = (BaseWebView) LayoutInflater.from(parentView.getContext()).inflate(R.layout.news_layout_web_instance, parentView, false);
        webView.setId(webViewID);
        parentView.addView(webView, webViewIndex);
        // v is the tapped error text, hidden once the replacement is in place.
        Utils.setVisibilityIfChanged(v, View.GONE);
        // The listener is called after insertion, so the view it receives is already attached.
        clickListener.onWebViewAdded(webView);

    }


    public interface OnClickListener {
        void onWebViewAdded(BaseWebView webView);
    }
}
