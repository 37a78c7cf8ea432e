/*
 * Bridges a card web page to native code. setNewsBeanAndWebView must supply the news bean, the
 * WebView and the callback before the page calls in. getNewsJson builds a JSON payload of the news
 * detail and app branding, then runs the page-named function with that payload. onLoadComplete and
 * the script result both end in the same callback.
 */
package com.pribevan.dialog;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsDetailBean;

/**
 * @Description 卡片组件JS回调
 */

public class CardWebLinkJavaScript {

    NewsDetailBean newsDetailBean;

    BaseWebView baseWebView;

    public interface CardWebLinkJavaScriptCallBack {
        void onEvaluateJavascript();
    }

    CardWebLinkJavaScriptCallBack cardWebLinkJavaScriptCallBack;


    /**
     * JavascriptInterface methods run on a WebView background thread, so the callback is posted to
     * the main looper.
     */
    @JavascriptInterface //webview加载页面完成
    public void onLoadComplete() {
        new Handler(Looper.getMainLooper()).post(() -> {
            LogUtils.logCallback("-----------onLoadComplete--------->");
            if (null != cardWebLinkJavaScriptCallBack) {
                cardWebLinkJavaScriptCallBack.onEvaluateJavascript();
            }
        });
    }

    @JavascriptInterface //参数回调
    public void getNewsJson(String fun) {
        // If setNewsBeanAndWebView has not run yet, the call does nothing and the page gets no
        // reply.
        if (null != newsDetailBean && null != baseWebView) {
            JSONObject jsonObject = new JSONObject();
            LogUtils.logCallback("-----------getNewsJson--1111----->");
            jsonObject.put("detail", newsDetailBean);
            // Masking keeps only the RGB bits and %06X pads them to six digits. For example,
            // 0xFF3366CC becomes "#3366CC".
            jsonObject.put("themeColor", String.format("#%06X", 0xFFFFFF & AppBaseConfigUtils.getInstance().getAppThemeColor()));
            Object logo = AppBaseConfigUtils.getInstance().getAppLogo();
            // A missing configured logo falls back to the string resource. The English name below
            // uses the same fallback pattern with an app tag.
            jsonObject.put("appLogo", logo != null ? logo.toString() : XSBCoreApplication.getInstance().getString(R.string.app_logo_url));
            jsonObject.put("appLogoName", AppBaseConfigUtils.getInstance().getAppName());
            Object app_en_name_id = XSBCoreApplication.getInstance().getTag(R.id.app_en_name, false);
            jsonObject.put("appLogoText", app_en_name_id != null ? app_en_name_id.toString() : XSBCoreApplication.getInstance().getString(R.string.app_en_name));
            jsonObject.put("shareFromClient", AppBaseConfigUtils.getInstance().getAppName());

            // The page supplies the function name, which is inserted unchanged into a javascript:
            // call with the JSON as its one argument.
            String javascriptFun = "javascript:" + fun + "(" + jsonObject.toJSONString() + ")";
            LogUtils.logCallback("-----------getNewsJson---javascript------>" + javascriptFun);
            // evaluateJavascript must run on the UI thread. The callback fires once the script
            // returns, unless isDJNews is true.
            new Handler(Looper.getMainLooper()).post(() -> baseWebView.evaluateJavascript(javascriptFun, result -> {
                if (!AppBaseConfigUtils.getInstance().isDJNews()) {
                    LogUtils.logCallback("-----------evaluateJavascript--------->");
                    if (null != cardWebLinkJavaScriptCallBack) {
                        cardWebLinkJavaScriptCallBack.onEvaluateJavascript();
                    }
                }
            }));
        }
    }


    /**
     * Returns this so it can be chained when the object is created and added to the WebView.
     */
    public CardWebLinkJavaScript setNewsBeanAndWebView(NewsDetailBean newsDetailBean, BaseWebView baseWebView, CardWebLinkJavaScriptCallBack callBack) {
        this.newsDetailBean = newsDetailBean;
        this.baseWebView = baseWebView;
        this.cardWebLinkJavaScriptCallBack = callBack;
        return this;
    }
}
