/*
 * Presenter for the app's web pages, working on the view v held by IBasePresenter. It checks URLs,
 * may send a share-domain link to a native page instead of loading it, and loads a URL, HTML data
 * or a fixed detail template into an IBaseWebView. Every loading path ends in initWebViewListener,
 * which attaches the load, touch, operation, download and long-press handlers plus the script
 * bridges and returns the bridge object. It also prepares the title bar, pushes network-change
 * events into the page, and hands collecting, liking, detail requests and analytics to
 * NewsDetailPresenter.
 */
package com.pribevan.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tencent.smtt.sdk.WebView;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.bean.Zjrb_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.web.weblistener.NewsOnWebOperationListener;
import com.pribevan.web.weblistener.NewsWebLoadListener;
import com.pribevan.web.weblistener.NewsWebOnTouchListener;
import com.pribevan.web.weblistener.WebDownloadListener;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailWebActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;

import java.util.List;
import java.util.regex.Pattern;

public class BaseWebPresenter extends IBasePresenter<IBaseView> {

    public <V extends IBaseView> BaseWebPresenter(V v) {
        super(v);
    }

    /**
     * 检查Url的合法性
     *
     * @param url
     * @return :是否合法
     */
    public static boolean verifyUrl(String url) {
        // The whole string must match: a run of letters, then ://, then no whitespace, so a string
        // with no scheme, or with a space after ://, fails.
        if (TextUtils.isEmpty(url)) return false;
        Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
        return pattern.matcher(url).matches();
    }

    /**
     * 是否允许长按复制网页内容
     *
     * @param mContext 上下文
     * @return : 配置允许复制时为 true
     */
    public static boolean canCopy(Context mContext) {
        // A null config value counts as false, because Boolean.TRUE.equals is used instead of
        // unboxing.
        return Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getAllowCopy());
    }

    /**
     * The touch listener is set only for HTML pages with a non-null view; the operation listener's
     * flag is true unless the page is a URL page that is not HTML. Both bridge objects become
     * visible to page script, as xsb and JSBridgeNative.
     */
    @SuppressLint("AddJavascriptInterface")
    private NewsJavaScriptObjectInterface initWebViewListener(NewsWebLoadListener<?> loadListener, IBaseWebView webView, boolean isUrlPage, boolean isHtmlPage, JsProxy<IBaseView> jsProxy) {
        NewsJavaScriptObjectInterface newsJavascriptInterface = NewsJavaScriptObjectInterface.get(v);
        //处理触摸事件
        if (isHtmlPage && v != null)
            webView.setOnTouchListener(NewsWebOnTouchListener.get(v));
        webView.setOnWebViewLoadListener(loadListener);
        webView.setOnWebOperationListener(NewsOnWebOperationListener.get(v, !isUrlPage || isHtmlPage));
        webView.addJavascriptInterface(newsJavascriptInterface, "xsb");
        webView.addJavascriptInterface(jsProxy, "JSBridgeNative");
        webView.addTouchJavascriptInterface("xsb_");

        webView.setIsRequestDisallowInterceptTouchEvent(true);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // On an image hit the image address is kept in the view's tag and an image action
                // dialog opens, consuming the click; other hits reach the default long-press
                // behaviour only when copying is allowed.
                WebView.HitTestResult result = webView.getHitTestResult_();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String image_url = result.getExtra();
                    webView.setTag(R.id.news_webView_save_picUrl, image_url);
                    Utils.showImageActionDialog(webView.getContext(), image_url, null, null, null);
                    return true;
                }
                //返回true表示不走默认行为
                return !BaseWebPresenter.canCopy(webView.getContext());
            }
        });
        webView.setDownloadListener(WebDownloadListener.get(v));
        return newsJavascriptInterface;
    }

    /**
     * Returns true only after it has opened a native page and finished activity, so the caller
     * should stop loading then. Only links whose host equals the share host are handled; that host
     * comes from the configured share URL, reduced to its host when it starts with http, or else
     * from a default resource.
     */
    public boolean beforeInitUrl(BaseActivity activity, String url) {
        if (url != null && !TextUtils.isEmpty(url)) {
            if (activity == null) return false;
            Uri uri = Uri.parse(url);
            String shareHost = AppBaseConfigUtils.getInstance().getShareUrl();
            if (!TextUtils.isEmpty(AppBaseConfigUtils.getInstance().getShareUrl())) {
                if (shareHost.startsWith("http")) shareHost = Uri.parse(shareHost).getHost();
            } else {
                shareHost = XSBCoreApplication.getInstance().getResources().getString(R.string.router_default_shareUrl_host);
            }
            if (uri != null && !TextUtils.isEmpty(shareHost)) {
                String host = uri.getHost();
                if (TextUtils.equals(host, shareHost)) {
                    //把分享域名换成应用内域名后查找可处理的页面
                    String appHost = XSBCoreApplication.getInstance().getResources().getString(R.string.net_url_host_app);
                    // The rewritten address is only used to ask the package manager which
                    // activities handle the action; the jump below uses the original url.
                    String appUrl = uri.toString().replaceFirst(host, appHost);
                    Intent intent = new Intent();
                    intent.setAction(XSBCoreApplication.getInstance().getString(R.string.xsb_action));
                    intent.setData(Uri.parse(appUrl));
                    // PackageManager.MATCH_ALL
                    List<ResolveInfo> list = XSBCoreApplication.getInstance().getPackageManager().queryIntentActivities(intent, 131072);
                    if (list.size() > 0) {
                        // No handler, or a single one, keeps the page in the web view; a jump
                        // needs two or more matching activities.
                        if (list.size() == 1) return false;
                        for (int i = 0; i < list.size(); i++) {
                            ActivityInfo activityInfo = list.get(i).activityInfo;
                            // Because && binds tighter than ||, a match needs this app's package
                            // and either an activity other than the two web activities or a url
                            // that extractDJPath changes; the first matching entry wins.
                            if (activityInfo.packageName.equals(XSBCoreApplication.getInstance().getPackageName())
                                    && (!TextUtils.equals(activityInfo.name, BaseWebActivity.class.getCanonicalName())
                                    && !TextUtils.equals(activityInfo.name, DialogWebActivity.class.getCanonicalName())
                                    || !TextUtils.equals(url, JumpUtils.extractDJPath(url)))) {
                                JumpUtils.activityJump(XSBCoreApplication.getInstance().getMainActivity(), url);
                                activity.finish();
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public NewsJavaScriptObjectInterface initHtmlWebView(IBaseWebView webView, String baseUrl, List<String> data, List<String> history ,JsProxy<IBaseView> jsProxy) {
        return initHtmlWebView(webView, baseUrl, data, history,NewsWebLoadListener.get(v, true),jsProxy);
    }

    public NewsJavaScriptObjectInterface initHtmlWebView(IBaseWebView webView, String baseUrl, List<String> data, List<String> history ,NewsWebLoadListener<?> newsWebLoadListener,
                                                         JsProxy<IBaseView> jsProxy) {
        // The data is loaded first and the listeners attached afterwards, as an HTML page that is
        // not a URL page.
        webView.loadDataWithBaseURL(baseUrl, data, history);
        return initWebViewListener( newsWebLoadListener, webView, false, true,jsProxy);
    }

    /**
     * 初始化WebView
     *
     * @param activity :
     * @param url      :
     * @param webView  :
     * @return : JS 接口对象
     */
    public NewsJavaScriptObjectInterface initUrlWebView(BaseActivity activity, String url, IBaseWebView webView, boolean isUrlPage,JsProxy<IBaseView> jsProxy) {
       return initUrlWebView(activity,url,webView,isUrlPage,true,jsProxy);
    }
    /**获取网络CP字段 */
    public static String getNetName(int networkType){
        // Maps 1 to wifi and 2 or 3 to mobile; any other value, such as 0 or 4, gives unavailable.
        String netName="unavailable";
        switch (networkType) {
            case 1:
                netName="wifi";
                break;
            case 2:
            case 3:
                netName="mobile";
                break;
        }
        return netName;
    }
    /**
     * 初始化WebView
     *
     * @param activity :
     * @param url      :
     * @param webView  :
     * @return : JS 接口对象
     */
    public NewsJavaScriptObjectInterface initUrlWebView(BaseActivity activity, String url, IBaseWebView webView, boolean isUrlPage,boolean isShowProgress, JsProxy<IBaseView> jsProxy) {
        // Uses a load listener from NewsWebLoadListener.get(v, false); the HTML paths pass true
        // instead.
        return initUrlWebView(activity,url,webView,isUrlPage,isShowProgress,NewsWebLoadListener.get(v, false),jsProxy);
    }

    public NewsJavaScriptObjectInterface initUrlWebView(BaseActivity activity, String url, IBaseWebView webView, boolean isUrlPage,boolean isShowProgress, NewsWebLoadListener newsWebLoadListener, JsProxy<IBaseView> jsProxy) {
        if (webView == null) return null;
        // The digit read from url defaults to 0; 0 hides the title's first right-hand text, and
        // any other value shows it.
        int isGazeControl = Utils.getGazeControlDigit(url, 0);
        final TitleView titleView;
        // The title bar comes from v when it is a fragment or an activity, and from activity
        // otherwise.
        if (v instanceof BaseFragment)
            titleView = ((BaseFragment) v).getTitleView();
        else if (v instanceof BaseActivity)
            titleView = ((BaseActivity) v).titleView;
        else
            titleView = activity.titleView;
        if (titleView != null) {
            Utils.setVisibilityIfChanged(titleView.getTv_right_one(), isGazeControl == 0 ? View.GONE : View.VISIBLE);
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
        }

        if (isShowProgress)
            v.showProgressDialog("正在加载");
        // Listeners are attached before loadUrl, so the load starts with them in place.
        NewsJavaScriptObjectInterface newsJsInterface = initWebViewListener( newsWebLoadListener, webView, isUrlPage, false,jsProxy);
        if (verifyUrl(url)) {
            webView.loadUrl(url);
        } else {
            // An invalid url is never loaded: the activity shows the error and the load listener
            // is marked as failed.
            activity.disMissProgressError("地址无效", 804);
            newsWebLoadListener.isError = true;
        }
        return newsJsInterface;
    }

    public NewsJavaScriptObjectInterface loadDetailWebView(IBaseWebView webView, JsProxy<IBaseView> jsProxy) {
        // Picks one of two template addresses by whether the current environment value equals 10,
        // loads it, then wires the view as an HTML page.
        String urlHost = XSBCoreApplication.getInstance().getCurrentEnvironment() == 10 ? "https://detail-test.example/file/app/assets/oss-static/app/client_detail_template.html" : "https://detail.example/oss-static/app/client_detail_template.html";
        webView.loadUrl(urlHost);
        return initWebViewListener(NewsWebLoadListener.get(v, true), webView, false, true,jsProxy);
    }

    public BroadcastReceiver getNetChangeReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Acts only when v is an IWebView whose saved subscriptions include
                // sub_network_change.
                if (v instanceof IWebView){
                    IWebView iWebView = (IWebView) v;
                    int netWorkState  = NetUtils.getNetworkType(context);
                    Zjrb_Save_cp_subscribe_event zjrb_cp = iWebView.getSubscribeEvent();
                    Zjrb_cp_subscribe_event temp = new Zjrb_cp_subscribe_event("sub_network_change");
                    if(zjrb_cp!=null&&zjrb_cp.events!=null&&zjrb_cp.events.contains(temp)){
                            LogUtils.logCallback("---------getNetChangeReceiver-------->"+netWorkState);
                            // The probe event is found through equals in contains and indexOf; the
                            // stored entry at that index supplies the key sent back.
                            int index = zjrb_cp.events.indexOf(temp);
                            iWebView.subscribe_event(zjrb_cp.events.get(index).key, "network",getNetName(netWorkState),zjrb_cp._cp_event);
                    }
                }
            }
        };
    }

    /**
     * 设置标题
     */
    public void initTitleView(TitleView titleView, Activity activity) {
        // A non-empty web_title extra replaces the title; a non-empty web_share extra clears the
        // first right-hand text, otherwise the share icon is set there.
        String shareTitle = JumpUtils.getString("web_title", activity.getIntent());
        if (!TextUtils.isEmpty(shareTitle)) titleView.setTitle(shareTitle);
        if (!TextUtils.isEmpty(JumpUtils.getString("web_share", activity.getIntent())))
            titleView.setRightOneText(null);
        else
            ShareUtils.setTitleRightDrawable(titleView, R.drawable.app_navigation_icon_share);
    }

    public void newsCollection(String newsID, boolean isCollection) {
        NewsDetailPresenter.newsCollection(v, newsID, isCollection);
    }

    public void newsZan(String newsID, boolean isDingZan) {
        NewsDetailPresenter.newsZan(null,v, newsID, isDingZan);
    }
    public String getUrl(Intent intent, NewsDetailBean newsDetailBean) {
        // Null when there is no view, no context or no intent data; the live path picks live_url
        // and every other path picks web_link.
        if (v == null || v.getMyContext() == null) return null;
        Uri data = intent.getData();
        if (data == null) return null;
        String path = data.getPath();
        if (v.getMyContext().getString(R.string.news_type_LIVE_Path).equals(path)) {
            return newsDetailBean.live_url;
        }
        return newsDetailBean.web_link;
    }

    /**
     * 专题和直播重定向
     *
     * @param newsDetailBean :
     * @return : 是否重定向
     */
    public boolean isNeedRedirectUrl(Activity detailWebActivity, NewsDetailBean newsDetailBean) {
        // Redirects are considered only for non-live pages opened with intent data and a non-null
        // web_link.
        boolean isReturn = detailWebActivity.getIntent().getData() != null && !detailWebActivity.getString(R.string.news_type_LIVE_Path).equals(detailWebActivity.getIntent().getData().getPath());//非直播页
        if (isReturn && newsDetailBean.web_link != null) {
            Uri webLinkUri = Uri.parse(newsDetailBean.web_link);
            Uri urlUri = Uri.parse(newsDetailBean.url);
            if (webLinkUri != null && urlUri != null && webLinkUri.getHost() != null) {
                String path = webLinkUri.getPath();
                if (path == null) return false;
                String string = detailWebActivity.getString(R.string.news_type_webDetails_Path);
                // Redirects when web_link shares the host of url and its path starts with the
                // webDetails path without being the LINK path; this activity is finished, so true
                // tells the caller to stop.
                if (webLinkUri.getHost().equals(urlUri.getHost()) && (!detailWebActivity.getString(R.string.news_type_LINK_Path).equals(path) && path.startsWith(string))) {//专题和直播重定向
                    JumpUtils.activityJump(detailWebActivity, newsDetailBean.web_link);//跳转到新的newstype:webDetails页面
                    detailWebActivity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    public void getNewsDetail(GetNewsDetailRequest getNewsDetailRequest) {
        NewsDetailPresenter newsDetailPresenter = new NewsDetailPresenter();
        newsDetailPresenter.getNewsDetail(v, getNewsDetailRequest, true);
    }

    /**
     * 埋点
     *
     * @param bean          :
     * @param type          : 文章类型
     * @param traceinfo_app :
     */
    public void onSHWAnalyticsEvent(NewsDetailBean bean,int type, String traceinfo_app) {
        NewsDetailPresenter newsDetailPresenter = new NewsDetailPresenter();
        newsDetailPresenter.onSHWAnalyticsEvent(bean,type, traceinfo_app);
    }

    public void setResult(NewsDetailWebActivity activity, String zjrbJsCallback) {
        NewsDetailPresenter.setResult(activity, zjrbJsCallback);
    }
    public void subscribe_event(IBaseWebView webView,String event,String key,String data,String clientData){

        if(webView==null) return;

        // Builds a one-entry object of key to data, wraps it with event and the client data parsed
        // as JSON, turns that into a script call and runs it by loading it as a URL.
        JSONObject dataObj = new JSONObject();
        dataObj.put(key,data);
        String javascript=NewsJavaScriptObjectInterface.getJs("subscribe_event", MapHelper.create()
                .put("event",event)
                .put("data",dataObj)
                .put("_cp_event", Utils.convertToJsonObject(clientData))
                .build());
        LogUtils.logCallback("----------subscribe_event----->"+javascript);
        webView.loadUrl(javascript);
    }
}
