/*
 * Adapts a bare BaseWebView to the IWebView interface so web features can run without a full web
 * activity. The progress, error, title and receiver callbacks do nothing, and initPresenter
 * returns null. Callers get the web view itself, its parent, a container stored in its tag, and a
 * context. A JavaScript interface object and a saved subscription event are stored for callers to
 * set and read. subscribe_event builds a JavaScript callback for the page and posts it to the main
 * thread.
 */
package com.pribevan.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_news.R;

public class SimpleIWebView implements IWebView {
    BaseWebView baseWebView;

    public SimpleIWebView(BaseWebView baseWebView) {
        this.baseWebView = baseWebView;
    }

    @Override
    public void showProgressDialog(String msg, boolean canCancel) {

    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void disMissProgress() {

    }


    @Override
    public void disMissProgressError(String error, int errorType) {

    }

    @Override
    public void onLoadUrlTitle(IBaseWebView webView, String url) {

    }

    @Override
    public IBaseWebView getWebView() {
        return baseWebView;
    }

    public Object getWebViewContainer() {
        // Returns whatever object was stored under the xsb_view_WebViewContainer tag, or null when
        // there is no web view or no tag.
        return baseWebView == null ? null : baseWebView.getTag(R.id.xsb_view_WebViewContainer);
    }

    @Override
    public View getWebViewParentView() {
        // Assumes the parent is a View and casts it.
        return baseWebView == null ? null : (View) baseWebView.getParent();
    }

    @Override
    public Context getMyContext() {
        // For a wrapped context other than an activity, such as a themed wrapper, returns the one it wraps.
        if (baseWebView == null)
            return null;
        else if (baseWebView.getContext() instanceof ContextWrapper
                && !(baseWebView.getContext() instanceof Activity))
            return ((ContextWrapper) baseWebView.getContext()).getBaseContext();
        else
            return baseWebView.getContext();
    }

    @Override
    public <P extends IBasePresenter> P initPresenter() {
        // No presenter is used; callers receive null.
        return null;
    }


    @Override
    public void registerNetReceiver() {

    }


    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    public void setJavaScriptObjectInterface(NewsJavaScriptObjectInterface javaScriptObjectInterface) {
        this.javaScriptObjectInterface = javaScriptObjectInterface;
    }

    NewsJavaScriptObjectInterface javaScriptObjectInterface;
    /**
     * Last value passed to saveSubscribeEvent; null until then.
     */
    Zjrb_Save_cp_subscribe_event events;

    /**
     * 订阅事件，并通过JS回调通知H5 {@link Zjrb_Save_cp_subscribe_event}
     *
     * @param eventStr 订阅的事件名称
     * @param key      回传数据的键
     * @param value    回传数据的值
     * @param cp_info  其他回传信息
     */
    @Override
    public void subscribe_event(String eventStr, String key, String value, String cp_info) {
        // Holds a single pair; for example, key "status" with value "1" gives {"status":"1"}.
        JSONObject data = new JSONObject();
        data.put(key, value);

        // The payload has three fields: the event name, the data object, and cp_info converted to
        // a JSON object. getJs turns it into a script for the "subscribe_event" callback.
        String js = NewsJavaScriptObjectInterface.getJs("subscribe_event", MapHelper.create()
                .put("event", eventStr)
                .put("data", data)
                .put("_cp_event", Utils.convertToJsonObject(cp_info))
                .build());

        LogUtils.logCallback("----------subscribe_event----->" + js);
        // WebView methods must run on the UI thread, so loadUrl is posted to the main looper. It
        // runs later even when the caller is already on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                baseWebView.loadUrl(js);
            }
        });
    }


    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events) {
        this.events = events;
    }
}
