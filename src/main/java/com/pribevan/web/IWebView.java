package com.pribevan.web;

import android.view.View;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;

/**
 * 承载网页的页面：js 桥（xsb / JSBridgeNative）通过它拿到 webView，回调页面事件
 */
public interface IWebView extends IBaseView {
    IBaseWebView getWebView();

    /**
     * webView 的父布局
     */
    View getWebViewParentView();

    /**
     * 网页标题（加载完成或标题变化时）
     */
    void onLoadUrlTitle(IBaseWebView webView, String title);

    /**
     * 注册网络变化广播，网络变化时通知订阅了 sub_network_change 的页面
     */
    void registerNetReceiver();

    NewsJavaScriptObjectInterface getJavaScriptObjectInterface();

    /**
     * 触发页面订阅的事件
     *
     * @param event     事件
     * @param key       回传数据的键
     * @param value     回传数据的值
     * @param _cp_event 订阅时页面给的信息
     */
    void subscribe_event(String event, String key, String value, String _cp_event);

    Zjrb_Save_cp_subscribe_event getSubscribeEvent();

    void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events);
}
