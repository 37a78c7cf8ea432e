/*
 * Hosts a single web page inside an Android activity and connects it to native features: the
 * intent supplies the address, the presenter sets up the web view and its script bridge, and
 * activity callbacks are forwarded to the web view, the bridge and the JavaScript proxy. Digits
 * read from the page address choose the status bar style and whether sharing is allowed, and the
 * title bar's buttons refresh or share the page. Page entry is reported in onPageStart, exit and
 * dwell time in onDestroy, and both use the shared comeInTime field. If the web renderer dies, the
 * web view is dropped and can be recreated and reloaded when the error text is tapped.
 */
package com.pribevan.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.AnalyticsProxy;

import com.amap.api.location.AMapLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.ValueCallback;
import com.pribevan.LivePortViewModel;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.NewsJumpUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.LoadingView;
import com.pribevan.view.dialog.XSBBottomGridDialog;
import com.pribevan.view.webview.BaseWebView;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.OnRenderProcessGoneListener;
import com.pribevan.web.bean.EventEnum;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.weblistener.JsProxy;
import com.pribevan.web.weblistener.NewsJavaScriptObjectInterface;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.R2;
import com.pribevan.xsb_news.activity.NewsDetailWebActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_statistics.SWUtil;
import com.pribevan.xsb_statistics.report.ReportUtilsKt;
import com.pribevan.xsb_uploader_media.MediaUploader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * BaseWebActivity:基于TBS的webView封装，提供js交互
 */
public class BaseWebActivity extends BaseActivity<BaseWebPresenter> implements IProgressWebView, LoadingView.ReloadListener {
    /**
     * Request code for screens opened from the page; onActivityResult compares against the literal
     * 4322, which is the same value.
     */
    public static final int WEB_TO_OTHER_ACTIVITY_REQUEST = 4322;
    /**
     * Intent extra key read into isCompleteSign, which must be read before getWebUrl because the
     * user-center address appends it.
     */
    public static final String isCompleteSignKey = "isCompleteSign";
    public static final String isShareCardKey = "isShareCardKey";  //是否分享卡片

    /**
     * Can be set to null when the renderer dies and later replaced by recreateWebView, so every
     * use checks for null first.
     */
    @BindView(R2.id.bwv_news_tab)
    @Nullable
    public BaseWebView bwv_news_tab;
    @BindView(R2.id.pb_load)
    @Nullable
    ProgressBar pb_load;//进度条
    @BindView(R2.id.lv_loading)
    @Nullable
    protected LoadingView lv_loading;
    @BindView(R2.id.flWebParent)
    @Nullable
    ViewGroup flWebParent;
    @BindView(R2.id.tv_webError)
    @Nullable
    TextView tv_webError;
    @BindView(R2.id.ll_webContent)
    @Nullable
    public LinearLayout ll_webContent;
    /**
     * Fetched again on every loadWebUrlData call and set to null in onDestroy, so callbacks check
     * it for null.
     */
    protected JsProxy<IBaseView> jsProxy; //webview-js的代理操作类
    /**
     * Returned by the presenter when a URL is loaded; it stays null until the first loadData call.
     */
    protected NewsJavaScriptObjectInterface javaScriptObjectInterface;
    /**
     * When true, onLoadUrlTitle no longer copies the page title and address into shareBean.
     */
    boolean isSetShare = false;
    /**
     * Value of the gaze_reload query parameter in the page address, or null when the address is
     * empty or lacks it.
     */
    public String gaze_reload = null;
    public String gaze_reload_key = "gaze_reload";
    /**
     * Stays -1 unless the intent supplies a value.
     */
    public int isCompleteSign = -1;
    public int isShareCard;
    /**
     * Holds default share text until onLoadUrlTitle copies in the loaded page's title and address.
     */
    public UMengToolsInit.ShareBean shareBean;
    /**
     * Built only in onPageStart, when there is no service ID but a news bean exists, and flushed
     * in onPause.
     */
    Analytics analytics;
    NewsBean newsBean;
    protected LivePortViewModel viewModel;
    String url;//请求的url
    /**
     * While false, onBackPressed does nothing; onLeftOneClick sets it back to true.
     */
    private boolean enableSwipeBack = true;//是否允许侧滑
    /**
     * Reset on every onPageStart, so the duration reported in onDestroy covers only the time since
     * the last resume.
     */
    protected Long comeInTime= System.currentTimeMillis();//页面访问时间
    public String x_serviceID;//服务ID
    public String x_serviceName;//服务名称
    /**
     * Creation time in whole seconds, reported with the service page view in onDestroy.
     */
    public String view_start;
    /**
     * Registered on each onResume and unregistered on each onPause.
     */
    BroadcastReceiver receiver;
    /**
     * Created and registered once from initView and unregistered only in onDestroy.
     */
    BroadcastReceiver sportReceiver=null;
    /**
     * Makes the sport completion script run at most once per activity instance.
     */
    public boolean has_exec_sport_js;

    /**
     * Only sets the flag; it does not change shareBean itself.
     */
    public void setShareBean(boolean isSetShare) {
        this.isSetShare = isSetShare;
    }

    /**
     * Sets up the page in order: intent values first, then the URL, which depends on
     * isCompleteSign, then web view settings before loading, and the share defaults once the URL
     * is known.
     */
    @Override
    public void initView(BaseWebPresenter presenter) {
        newsBean = NewsJumpUtils.getNewsBeanFromIntent(getIntent());
        isCompleteSign = JumpUtils.getInt(isCompleteSignKey, getIntent());
        url = getWebUrl();
        // Paired with the call in finish, which passes true for the same URL.
        ReportUtilsKt.getReportKey(url,false);
        LogUtils.logCallback("----------BaseWebActivity--url----->"+url);
        if(!TextUtils.isEmpty(url)){
            Uri web_uri=Uri.parse(url);
            gaze_reload=web_uri.getQueryParameter(gaze_reload_key);

            // Plain substring test, so "djlive=1" anywhere in the address starts the countdown,
            // and the view model is created only once.
            if(url.contains("djlive=1")){
                if (viewModel == null) {
                    viewModel = new ViewModelProvider(this).get(LivePortViewModel.class);
                }
                viewModel.startCountDown();
            }
        }
        view_start=String.valueOf(System.currentTimeMillis()/1000);
        isShareCard = JumpUtils.getInt(isShareCardKey, getIntent());
        // Must run before loadData so the render-gone listener and settings are in place before
        // the first load.
        initWbViewSetting();
        loadData();
        shareBean = new UMengToolsInit.ShareBean(getString(R.string.share_default_title_link), url, null, getString(R.string.share_default_summary));
        //统计
        x_serviceID = JumpUtils.getString("x_serviceID", getIntent());
        x_serviceName = JumpUtils.getString("x_serviceName", getIntent());
        presenter.initTitleView(titleView, this);
        // The loading view calls reLoad on this activity when its retry is used.
        if (lv_loading != null) lv_loading.setReloadListener(this);
        Utils.setTitleBarVisibility(url, titleView, ll_webContent);
        if (titleView != null) Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.GONE);
        setTitleRefreshIcon();
        // Registered here rather than in onResume, so sport scripts are accepted for the
        // activity's whole lifetime.
        registerSportJsReceiver();
    }

    /**
     * Shared entry point for reloadWeb, reLoad and afterLogin; subclasses can override it to load
     * something other than url.
     */
    protected void loadData() {
        loadWebUrlData(url);
    }
    @Override
    public ProgressBar getProgressBar() {
        return pb_load;
    }

    @Override
    public IBaseWebView getWebView() {
        return bwv_news_tab;
    }

    /**
     * 获取保存的订阅事件
     */
    @Override
    public Zjrb_Save_cp_subscribe_event getSubscribeEvent() {
        return events;
    }

    @Override
    public NewsJavaScriptObjectInterface getJavaScriptObjectInterface() {
        return javaScriptObjectInterface;
    }

    @Override
    public View getWebViewParentView() {
        // Returns the view that currently holds the web view, or null once the web view has been
        // dropped.
        return bwv_news_tab == null ? null : (View) bwv_news_tab.getParent();
    }

    /**
     * webView的设置,如有需要可覆盖这里达到自定义的目的
     */
    public void initWbViewSetting() {
        // Also called by recreateWebView, so a replacement web view gets the same settings and the
        // same render-gone listener.
        if (bwv_news_tab != null) {
            // Lets page media play without a user tap.
            bwv_news_tab.getSettings().setMediaPlaybackRequiresUserGesture(false);
            bwv_news_tab.requestFocus();
            bwv_news_tab.requestFocusFromTouch();
            bwv_news_tab.requestFocus(View.FOCUS_DOWN);
            bwv_news_tab.setOnRenderProcessGoneListener(onRenderProcessGoneListener);
            XSBCoreApplication.getInstance().doSomething(1025, this, bwv_news_tab);
        }
    }

    /**
     * 加载正常的加载对应链接的web页面
     *
     * @param url
     */
    protected void loadWebUrlData(String url) {
        // Each load fetches the proxy again and asks the presenter for a new bridge, replacing the
        // previous references.
        jsProxy = JsProxy.getInstance(this);
        javaScriptObjectInterface = presenter.initUrlWebView(this, url, bwv_news_tab, true, jsProxy);
        // Share support is on only when the digit read with argument 0 equals 1; for example 1
        // turns it on, while 0 or any other value turns it off.
        int control = Utils.getGazeControlDigit(url, 0);
        javaScriptObjectInterface.setSupportShare(control == 1);//如果是1的话代表开启
    }

    public void reloadWeb() {
        loadData();
    }

    @Override
    protected boolean isOnCallBackLocation() {
        return true;
    }

    @Override
    public void onLocationCallBack(AMapLocation location, int locationType) {
        // Location is passed to the static bridge helper and, if present, to the proxy with its
        // location type.
        NewsJavaScriptObjectInterface.onLocationCallBack(bwv_news_tab, location);
        if (jsProxy != null) {
            jsProxy.onGetLocation(location, locationType);
        }
    }

    Zjrb_Save_cp_subscribe_event events;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (bwv_news_tab != null) {
            bwv_news_tab.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == 4322 && data != null) {
                //体育
                Boolean isNeedJs = data.getBooleanExtra("SPORT_XSBBodySportFragment", false);
                if (isNeedJs) {
                    int count = data.getIntExtra("XSB_SPORT_COUNT", 0);
                    int timeCount = data.getIntExtra("XSB_SPORT_TIME_COUNT", 0);
                    // With count 12 and timeCount 300 this builds
                    // "javascript:xsb_sport_complete(12,300)"; extras that are missing become 0.
                    String execUrl = "javascript:" + "xsb_sport_complete(" + count + "," + timeCount + ")";
                    // After the first run the flag stays true, so later results from the same
                    // activity do not run the script again.
                    if(!has_exec_sport_js) {
                        has_exec_sport_js=true;
                        bwv_news_tab.evaluateJavascript(execUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }

                }
            }
        }

        // Reloads through afterLogin only if the user is actually logged in and the web view still
        // exists.
        if (resultCode == RESULT_OK && requestCode == 10020) {
            if (bwv_news_tab != null && XSBCoreApplication.getInstance().isLogin()) {
                afterLogin();
            }
        }
        NewsJavaScriptObjectInterface.onActivityResult(javaScriptObjectInterface, resultCode, requestCode, bwv_news_tab, data);
        if (jsProxy != null) {
            jsProxy.onActivityResult(requestCode, resultCode, data);
        }
        UMengTools.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 登录成功后的逻辑，供子类覆盖
     */
    public void afterLogin() {
        // By default reloads the page so it sees the new login state; subclasses may override it.
        reloadWeb();
    }

    //发布订阅事件
    @Override
    public void subscribe_event(String x_service_id, String serviceID, String x_service_name, String serviceName) {
        // Passes the current web view, which may be null after a renderer crash.
        presenter.subscribe_event(getWebView(), x_service_id, serviceID, x_service_name, serviceName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (bwv_news_tab != null) bwv_news_tab.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsJavaScriptObjectInterface.onRequestPermissionsResult(javaScriptObjectInterface, requestCode, permissions, grantResults, bwv_news_tab);
        if (jsProxy != null) {
            // The proxy takes lists, so the int array is boxed element by element in the same
            // order.
            List<Integer> grantResultList = new ArrayList<>();
            for (int grantResult : grantResults) {
                grantResultList.add(grantResult);
            }
            jsProxy.onRequestPermissionsResult(requestCode, Arrays.asList(permissions), grantResultList);
        }
    }


    /**
     * Steps back through web history when there is any; otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        //如果禁用侧滑后,禁用返回键
        if (!enableSwipeBack) {
            return;
        }
        if (canBack() && bwv_news_tab != null) {
            bwv_news_tab.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Sends the new screen size as a broadcast whenever configuration changes, for example
        // 1080x2340 becoming 2340x1080 after rotation.
        super.onConfigurationChanged(newConfig);
        //广播当前屏幕尺寸
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        Intent intent = new Intent(EventEnum.VIEW_SIZE.getEvent());
        Bundle bundle = new Bundle();
        bundle.putInt("screenWidth", screenWidth);
        bundle.putInt("screenHeight", screenHeight);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Tears down the web view, bridge, proxy and uploader first, then reports service and
        // leave events, then unregisters the sport receiver.
        super.onDestroy();
        if (bwv_news_tab != null) {
            bwv_news_tab.destroy();
        }
        if (javaScriptObjectInterface != null) {
            javaScriptObjectInterface.onDestroy();
        }
        if (jsProxy != null) {
            jsProxy.onDestroy();
            jsProxy = null;
        }
        MediaUploader.destroy();
        // Only sent for service pages, using start and end times in whole seconds.
        if (!TextUtils.isEmpty(x_serviceID)) {
            SWUtil.track(SWUtil.newEvent("service_page_view")
                    .put("service_name", x_serviceName)
                    .put("service_id", x_serviceID)
                    .put("view_start", view_start)
                    .put("view_end", String.valueOf(System.currentTimeMillis() / 1000)));
        }
        // Milliseconds since the last onPageStart; for example, resuming at 10,000 and destroying
        // at 25,000 gives 15,000.
        Long duration = System.currentTimeMillis() - comeInTime;//页面停留时长
        // With a news bean, the leave report includes content and channel IDs; without one, it
        // carries only the URL and duration.
        if (newsBean != null) {
            AnalyticsProxy.postEvent("leave", newsBean.id_2, newsBean.mlf_id, getUrl(), null, null);

            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setContentId(newsBean.id_2);
            kafkaProperties.setChannelId(newsBean.channel_id);
            kafkaProperties.setUrl(url);
            kafkaProperties.setDuration(duration);
            KafkaReportBean kafkaReportBean = new KafkaReportBean();
            kafkaReportBean.setEvent(KafkaReportAction.LEAVE.getValue());
            kafkaReportBean.setProperties(kafkaProperties);
            XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
        } else {
            AnalyticsProxy.postEvent("leave", null, null, getUrl(), null, null);

            KafkaProperties kafkaProperties = new KafkaProperties();
            kafkaProperties.setDuration(duration);
            kafkaProperties.setUrl(url);
            KafkaReportBean kafkaReportBean = new KafkaReportBean();
            kafkaReportBean.setEvent(KafkaReportAction.LEAVE.getValue());
            kafkaReportBean.setProperties(kafkaProperties);
            XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
        }
        // Any failure to unregister is swallowed so teardown finishes.
        try{
            if(sportReceiver!=null) unregisterReceiver(sportReceiver);
        }catch (Exception ex){

        }
    }

    /**
     * 设置状态栏字体颜色
     */
    @Override
    public void setStatusBarTextColor() {
        // Pages without a title bar use the layout's own status bar view instead of the title
        // view's.
        View view;
        if (titleView == null) {    //对于没有标题栏的页面要用另外自定义的view
            view = findViewById(R.id.view_status_bar);
        } else {
            view = titleView.getView_statusBar();
        }
        StatusBarUtils. setStatusBar(this, view);

        boolean isLightView = true;
        if (!TextUtils.isEmpty(url)) {
            // Digit values 2 and 3 both mean the title bar is hidden; 3 turns off dark status bar
            // text and 2 keeps it. A user-center address built in getWebUrl carries
            // gaze_control=023.
            int giveControl = Utils.getGazeControlDigit(url, 2);
            boolean isHidden = (giveControl == 2 || giveControl == 3);//是否隐藏了标题栏
            if (isHidden) {
                isLightView = giveControl != 3;
                if (ll_webContent != null) {
                    //内容区域不适配状态栏
                    if (slidingPaneLayout != null) {
                        slidingPaneLayout.setFitsSystemWindows(false);
                    }
                    // With the title hidden, content is drawn under the status bar instead of
                    // being padded below it.
                    ll_webContent.setFitsSystemWindows(false);
                    if (bwv_news_tab != null) {
                        bwv_news_tab.setFitsSystemWindows(false);
                    }
                    ImmersionBar.with(this).keyboardEnable(true).init();
                }
            }
        }

        //正常的设置
        ImmersionBar.with(this).statusBarDarkFont(isLightView).keyboardEnable(true).keyboardMode(32).init();
        StatusBarUtils.setAndroidNativeLightStatusBar(this, isLightView);
    }

    /**
     * Padding is zero only when the title is hidden and the page is full screen; otherwise the
     * content is pushed down by the status bar height, for example when the title is hidden but
     * fullScreen is false.
     */
    public void setStatusBarTextColor(boolean isLightView, boolean fullScreen, String statusBarColor, boolean hideTitleBar) {
        if (ll_webContent != null) {
            ll_webContent.setFitsSystemWindows(!hideTitleBar);
            if (hideTitleBar && fullScreen) {
                ll_webContent.setPadding(0, 0, 0, 0);
            } else {
                ll_webContent.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            }
            ImmersionBar.with(this).statusBarDarkFont(isLightView).keyboardEnable(true).keyboardMode(32).init();
            if (titleView != null) {
                titleView.setVisibility(hideTitleBar ? View.GONE : View.VISIBLE);
                Utils.setVisibilityIfChanged(titleView.getView_statusBar(), View.GONE);
            }
        }
    }


    /**
     * 设置l标题栏刷新图标
     */
    public void setTitleRefreshIcon() {
        // Uses the refresh icon for the first right-hand button, which onRightClick handles as id
        // 2.
        if (titleView != null)titleView.setRightOneImge(R.drawable.nav_bar_refresh_btn_normal);
    }

    public void stopTitleRefreshIcon() {
        // Stops the endless spin that onRightClick starts on refresh.
        if (titleView != null)titleView.getImb_right_one().clearAnimation();
    }

    public void toggleNavigationBar(boolean show) {
        if (titleView != null) titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates both the parent's swipe gesture and the flag onBackPressed checks, so swipe and back
     * key stay in step.
     */
    public void toggleSwipeBack(boolean enableSwipeBack) {
        setSwipeBack(enableSwipeBack);
        this.enableSwipeBack = enableSwipeBack;
    }

    /**
     * 是否允许后退
     *
     * @return
     */
    private boolean canBack() {
        return bwv_news_tab != null && bwv_news_tab.canGoBack();
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause, and the net receiver is removed here to
        // match its registration in onResume.
        if (bwv_news_tab != null) {
            bwv_news_tab.onPause();
        }
        super.onPause();
        if(analytics!=null){
            analytics.sendLegacy();
        }
        try{
            if(receiver!=null) unregisterReceiver(receiver);
        }catch (Exception ex){

        }
    }

    @Override
    protected void onResume() {
        // Registers a fresh net receiver on every resume, matched by the unregister in onPause,
        // then restarts the page-entry report.
        super.onResume();
        registerNetReceiver();
        if (bwv_news_tab != null) {
            bwv_news_tab.onResume();
        }
        onPageStart();

    }

    @Override
    public void registerNetReceiver() {
        //当网络变化的时候做处理
        receiver = presenter.getNetChangeReceiver();
        //注册监听网络变化
        registerReceiver(receiver, VideoPlayerViewManager.getNetChangeIntentFilter());
    }

    public void registerSportJsReceiver(){
        // Scripts arrive under the "SPORT_execJS" extra and are evaluated as given; their result
        // is ignored.
        IntentFilter intentFilter = new IntentFilter("xsb.action.sport");
        // The receiver object is created once and reused on later calls.
        if(sportReceiver==null){
            sportReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String execUrl=intent.getStringExtra("SPORT_execJS");
                    LogUtils.logCallback("------registerSportJsReceiver---execUrl----->"+execUrl);
                    if(bwv_news_tab!=null) {
                        bwv_news_tab.evaluateJavascript(execUrl, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                }
            };
        }
        try{
            Utils.registerNotExportedReceiver(this, sportReceiver, intentFilter);
        }catch (Exception ex){

        }
    }

    /**
     * Resets the dwell timer on every call. A service ID reports entry with that ID as the content
     * ID; with no service ID, a news bean builds the page analytics; with neither, only the timer
     * is reset.
     */
    public void onPageStart() {
        comeInTime= System.currentTimeMillis();
        if(!TextUtils.isEmpty(x_serviceID)) {
            if (newsBean != null) {
                AnalyticsProxy.postEvent("comeIn",x_serviceID, newsBean.mlf_id, url,null,null);

                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(x_serviceID);
                if(!TextUtils.isEmpty(url)) kafkaProperties.setUrl(url);
                KafkaReportBean kafkaReportBean = new KafkaReportBean();
                kafkaReportBean.setEvent(KafkaReportAction.COMEIN.getValue());
                kafkaReportBean.setProperties(kafkaProperties);
                XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
            } else {
                // Without a news bean, the service ID is also sent in place of the object ID.
                AnalyticsProxy.postEvent("comeIn",x_serviceID, x_serviceID, url,null,null);

                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(x_serviceID);
                if(!TextUtils.isEmpty(url)) kafkaProperties.setUrl(url);
                KafkaReportBean kafkaReportBean = new KafkaReportBean();
                kafkaReportBean.setEvent(KafkaReportAction.COMEIN.getValue());
                kafkaReportBean.setProperties(kafkaProperties);
                XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
            }
        }else {
            if (newsBean != null) {
                analytics = Analytics.createPageBuilder(this, "APS0010", "新闻详情页", true)
                        .setEventName("页面停留时长")
                        .setObjectId(newsBean.mlf_id)
                        .setContentId(newsBean.id_2)
                        .setChannelId(newsBean.channel_id)
                        .setChannelName(newsBean.channel_name)
                        .setObjectName(newsBean.doc_title)
                        .setUrl(newsBean.url)
                        .setObjectType("C01").build();

                AnalyticsProxy.postEvent("comeIn",newsBean.id_2, newsBean.mlf_id, newsBean.url,null,null);

                KafkaProperties kafkaProperties = new KafkaProperties();
                kafkaProperties.setContentId(newsBean.id_2);
                // Prefers the news bean's own address and falls back to the page URL when it is
                // empty.
                kafkaProperties.setUrl( !TextUtils.isEmpty(newsBean.url)?newsBean.url:url);
                KafkaReportBean kafkaReportBean = new KafkaReportBean();
                kafkaReportBean.setEvent(KafkaReportAction.COMEIN.getValue());
                kafkaReportBean.setProperties(kafkaProperties);
                XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);
            }
        }
    }

    /**
     * 分享事件的统一设置
     */
    @Override
    public void onRightClick(View view, int id) {
        // Id 2 spins the refresh icon endlessly and reloads; disMissProgress stops the spin after
        // loading.
        if (2 == id && bwv_news_tab != null) {//刷新按钮
            Animation animation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            animation.setDuration(700);//设置动画持续时间
            animation.setRepeatCount(Animation.INFINITE);//设置重复次数
            animation.setStartOffset(10);
            titleView.getImb_right_one().startAnimation(animation);
            bwv_news_tab.reload();
        } else if (4 == id) {
            // Sharing is ignored until the page reports 100 percent progress.
            if (getProgressBar().getProgress() < 100) {
                return;
            }
            NewsDetailBean bean = getBean();
            // The report click listener and report item are added only when getBean returns a
            // bean.
            ShareUtils.showShareDialogWithOptions(this, shareBean, bean, null, null, bean==null?null: ShareUtils.createReportClickListener(this, bean.id_2, 3), bean==null?null:XSBBottomGridDialog.createResourceItem(R.mipmap.app_share_icon_report_dialog, ShareDialog.SHARE_REPORT_TITLE));
        }
    }

    public void playVoice() {
    }

    /**
     * Returns null unless a subclass sets or overrides it, in which case the share dialog has no
     * report entry.
     */
    public NewsDetailBean getBean() {
        return shareNewsDetailBean;
    }

    public NewsDetailBean shareNewsDetailBean;//给出默认实现,方便子类覆盖返回

    @Override
    public void showProgressDialog(String title) {
        // The title text is not used; only the loading view is started.
        if (lv_loading != null) lv_loading.startLoading();
    }

    @Override
    public void disMissProgress() {
        if (lv_loading != null) lv_loading.stopLoading();
        // After loading, the close icon is refreshed to match history and the refresh spin stops.
        setTitleLeftImg();
        stopTitleRefreshIcon();
    }

    @Override
    public void disMissProgressError(String msg, int error) {
        // Error 804, or no network, shows the error view: 804 stays 804 and anything else becomes
        // 404. For example, error 500 with the network up just dismisses, while error 500 offline
        // shows 404.
        if (NetUtils.isNetworkAvailable(getApplicationContext()) && error != 804) {
            disMissProgress();
        } else {
            Utils.showLoadingError(lv_loading, error == 804 ? 804 : 404);
        }
        setTitleLeftImg();
        stopTitleRefreshIcon();

    }

    @Override
    public boolean reLoad(View error_layout) {//网络失败或不好,重新加载数据
        loadData();
        return true;
    }

    /**
     * 根据是否可以后退设置左边图标
     */
    private void setTitleLeftImg() {
        // The close icon appears only when the web view has history; 0 clears it.
        if (titleView != null) titleView.setLeftTwoImge(canBack() ? R.mipmap.app_navigation_icon_close_dark : 0);
    }

    @Override
    protected void onLeftOneClick(View view) {
        // Re-enables back first, so the title's back button still works after swipe-back was
        // disabled.
        enableSwipeBack = true;
        onBackPressed();
    }

    @Override
    protected void onLeftTwoClick(View v) {
        finish();
    }

    @Override
    public void onLoadUrlTitle(IBaseWebView iBaseWebView, String title) {
        if (bwv_news_tab == null) {
            return;
        } else if (!isSetShare && !TextUtils.isEmpty(title) && shareBean != null && !bwv_news_tab.getUrl().contains(title)) {
            // NewsDetailWebActivity keeps its own share data; other pages copy the title and
            // address into shareBean.
            if (this instanceof NewsDetailWebActivity) {

            } else {//NewsDetailWebActivity不在此更新分享信息
                shareBean.title = title;
                shareBean.link = iBaseWebView.getUrl();
            }
        }
        //如果titleView不为空就设置
        if (titleView != null && !TextUtils.isEmpty(iBaseWebView.getUrl())) {
            if (!iBaseWebView.getUrl().contains(title)) {
                titleView.setTitle(title);
            }
        }

        setTitleLeftImg();
    }

    /**
     * 保存针对订阅作出的处理
     *
     * @param events
     */
    @Override
    public void saveSubscribeEvent(Zjrb_Save_cp_subscribe_event events) {
        this.events = events;
    }

    /**
     * On renderer death, drops the web view, shows the error text, and makes a tap on it rebuild
     * the view with the old ID.
     */
    OnRenderProcessGoneListener<BaseWebView> onRenderProcessGoneListener = new OnRenderProcessGoneListener<BaseWebView>() {
        @Override
        public void onRenderProcessGone(BaseWebView webView) {
            int id = webView.getId();
            bwv_news_tab = null;//让系统回收
            Utils.setVisibilityIfChanged(tv_webError, View.VISIBLE);
            if (tv_webError != null) {
                tv_webError.setOnClickListener(view -> recreateWebView(id, view));
            }
        }

        /**
         * 提供一个简单的重试机制，重新创建WebView实例并加载
         * @param id 原WebView实例id
         * @param view 点击按钮实例view
         */
        private void recreateWebView(int id, View view) {
            // Inflated into the saved parent without attaching, then given the old ID and added at
            // index 0, so later children are drawn over it.
            bwv_news_tab = (BaseWebView) LayoutInflater.from(BaseWebActivity.this).inflate(R.layout.news_layout_web_instance, flWebParent, false);
            bwv_news_tab.setId(id);
            flWebParent.addView(bwv_news_tab, 0);
            Utils.setVisibilityIfChanged(view, View.GONE);
            // The new instance is set up and reloaded just like the original in initView.
            initWbViewSetting();
            reloadWeb();
        }

    };

    @Override
    public void finish() {
        // Reports again with true after finishing, pairing with the false call in initView.
        super.finish();
        ReportUtilsKt.getReportKey(url,true);
    }

    public String getUrl() {
        return url;
    }

    /**
     * 初始化进入h5的地址
     * @return
     */
    public String getWebUrl() {
        String web_url;
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                if (TextUtils.equals(data.getPath(), getString(R.string.member_MemberActivity))) {//用户中心
                    String url_scheme = data.getScheme();
                    String host = data.getHost();
                    web_url = getString(R.string.path_userCenter_url);//如果配置了则用此地址
                    if (TextUtils.isEmpty(web_url)) {//默认url用配置的path
                        String path = getString(R.string.path_userCenter_path);
                        web_url = new Uri.Builder().scheme(url_scheme).authority(host).path(path).appendQueryParameter("tenantId", XSBCoreApplication.getInstance().getTENANT_ID()).appendQueryParameter("gaze_control", "023").appendQueryParameter(isCompleteSignKey, String.valueOf(isCompleteSign)).build().toString();
                    }
                } else {
                    web_url = JumpUtils.getString(null, intent);
                }
            } else {
                web_url = JumpUtils.getString(null, getIntent());
            }
        } else {
            web_url = JumpUtils.getString(null, getIntent());
        }
        return web_url;
    }

    @Override
    public boolean isAudioFloatDisable() {
        // Returns true only when the path is exactly "/community/videoPlay", for example
        // "/community/videoPlay?id=7"; an empty url returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        //需要拦截悬浮球的path
        return "/community/videoPlay".equals(uri.getPath());
    }

}
