/*
 * Wraps the engine's WebView as a page and article host. At construction it configures the
 * settings and installs both clients. It wraps HTML bodies in an asset template before loading,
 * adds a Referer header to http loads, and serves a font file or a listener-supplied stream for
 * intercepted requests. MyWebViewClient and MWebChromeClient report start, progress, finish, title
 * and main-frame errors to OnWebViewLoadListener, sharing the isError and isFinish flags so finish
 * is reported once per load. File uploads run from the chooser callbacks through takePhoto, the
 * host-forwarded onActivityResult and onRequestPermissionsResult, and end in onUploadCallback,
 * while engine touch and scroll events pass through the client extension to CallbackClient.
 */
package com.pribevan.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.tencent.smtt.sdk.WebViewClient;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.utils.FileUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.utils.ImageSaveUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.TurnToUrlUtils;
import com.pribevan.view.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("WrongViewCast")
public class BaseWebView extends WebView implements IBaseWebView {
    /**
     * Asset file read by getHtmlData and used as a String.format template that takes nine
     * arguments; if the asset reads as empty, the body is loaded without a template.
     */
    public static final String ASSETS_PATH = "webView_html.html";
    public static final String WEB_IMG_HEADER = "HEADER:";
    public static final String WEB_IMG_SPLIT = "@:@";
    public static final String WEB_APP_CACHE_DIR = "/WEB_APP_CACHE";
    /**
     * Page padding, passed twice into the template. The constructor replaces this initial 15 with
     * the webView_default_margin resource integer, and setMargin can change it before the next
     * getHtmlData call.
     */
    int margin = 15;
    /**
     * Applied through setTextSize in initViewClient as the settings' default font size, so it must
     * be set before the constructor runs to have any effect there.
     */
    int defaultTextSize = 17;
    /**是否使用替换字体 */
    private boolean isUseFont = true;
    /**是否拦截滑动 */
    boolean isIntercept;
    /**是否已经关闭页面 */
    private boolean isDestroy;
    /**是否处理外部链接 */
    boolean shouldOverrideUrlLoading = true;
    /**
     * Set by main-frame errors in MyWebViewClient and cleared in onPageStarted. While it is set,
     * neither onProgressChanged nor onPageFinished reports the load as finished.
     */
    boolean isError;
    /**
     * True after loadDataWithBaseURL and false after loadUrl; it records whether the most recent
     * load was a local HTML string rather than a URL.
     */
    boolean isLoadHtml;
    /**
     * Cleared in onPageStarted and set once finish has been reported, either early by
     * onProgressChanged or by onPageFinished, so the listener sees at most one finish per started
     * load.
     */
    boolean isFinish;
    /**
     * Constructor context; used to read the template asset and to match this app's own package in
     * resolveOwnActivity.
     */
    private Context context;
    /**
     * Last http or https URL given to loadUrl. Non-http loads, such as the javascript: call made
     * after a page finishes, leave it unchanged.
     */
    private String firstUrl;
    /**
     * Receives load lifecycle events and can supply streams for intercepted requests. destroy sets
     * it to null, so every use below checks it first.
     */
    @Nullable
    private OnWebViewLoadListener onWebViewLoadListener;
    /**CHROME客户端扩展 */
    private MWebChromeClient mWebChromeClient;
    /**WEB的客户端 */
    private MyWebViewClient mMyWebViewClient;
    /**
     * Host hooks consulted for URL rewriting and overriding, for the title bar shown over
     * full-screen video, and for hiding or showing the parent while video is full screen.
     */
    private OnWebOperationListener onWebOperationListener;
    /**
     * Told after the render process is gone, once this view has been removed from its parent and
     * destroyed.
     */
    OnRenderProcessGoneListener<BaseWebView> onRenderProcessGoneListener;
    /**webview回调 */
    WebViewCallbackClient mCallbackClient = new CallbackClient();
    /**当前状态 */
    public boolean attachedToWindow;
    /**
     * Template JS and CSS URLs set by setUrlJsAndCss. getHtmlData uses this pair only when urlCss
     * is non-empty, so a non-empty urlJs with an empty urlCss still gets the default pair.
     */
    String urlJs;
    String urlCss;
    /**
     * Extra headers sent with http loads. Created on the first http loadUrl, refilled with a
     * Referer on each one, and set to null by any non-http load.
     */
    Map<String, String> extraHeaders = null;
    //默认页面CSS和JS文件
    String defaultUrlCss = "https://cdn.example/static/newsdetail_index.css";
    /**
     * Default template pair used when no custom URLs are set and neither debug logging nor the
     * tenant check in getHtmlData applies.
     */
    String defaultUrlJs = "https://cdn.example/static/newsdetail_index.js";
    //测试页面CSS和JS文件
    String defaultUrlCssTest = "https://cdn.example/static/newsdetail_index.css";
    /**
     * Pair chosen instead of the defaults when debug logging is enabled or the tenant id equals
     * "6".
     */
    String defaultUrlJsTest = "https://cdn.example/static/newsdetail_index.js";

    /**
     * Notified both from this view's own onScrollChanged and from the engine extension's
     * onScrollChanged.
     */
    @Nullable
    OnScrollListener onScrollListener;
    /**
     * Receives page scale changes forwarded from MyWebViewClient.onScaleChanged.
     */
    @Nullable
    OnWebViewClientScrollListener onWebViewClientScrollListener;
    /**
     * 进入二级页面请求禁止InterceptTouchEvent
     */
    boolean requestDisallowInterceptTouchEvent;
    /**
     * Request codes that route results: this one belongs to the file chooser and its camera and
     * storage permission prompt, the next three to location, microphone and camera prompts raised
     * by page content.
     */
    public final int REQUEST_CODE = 33303;
    public final int REQUEST_LOCAL_CODE = 43303;
    public final int REQUEST_RECORD_AUDIO = 43313;// 麦克风权限
    public final int REQUEST_CAMERA = 43323;// 相机权限
    /**
     * When false, CallbackClient leaves the parent's touch interception alone during touches and
     * overscrolls, so the parent sees events as it normally would.
     */
    private boolean needRequestDisallowInterceptTouchEvent = true;

    /**
     * May rewrite each intercepted request URL before getWebResourceResponse looks for a font or a
     * listener stream.
     */
    ShouldInterceptRequestListener shouldInterceptRequestListener;

    /**
     * Pending page request for microphone or camera. askForPermission grants it at once when the
     * permission is held; otherwise onRequestPermissionsResult grants or denies it.
     */
    PermissionRequest mPermissionRequest;
    /**
     * Kept with geolocationOrigin while the location permission is asked, then answered in
     * onRequestPermissionsResult under REQUEST_LOCAL_CODE.
     */
    GeolocationPermissionsCallback geolocationCallback;
    String geolocationOrigin;
    /**
     * Chooser callbacks: the array form comes from onShowFileChooser, the single-URI form from
     * openFileChooser. onUploadCallback answers whichever is set and clears both.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**全屏播放的视频View */
    private View xCustomView;
    /**
     * Callback from onShowCustomView that must be told when the full-screen view goes away;
     * onHideCustomView calls it after clearing xCustomView.
     */
    IX5WebChromeClient.CustomViewCallback xCustomViewCallback;

    /**
     * Still-capture target created by takePhoto, with imageUri as its provider URI. getCamera
     * returns the URI only if the file has content and deletes the file otherwise.
     */
    File photoFile;
    private Uri imageUri;
    /**
     * 视频文件
     */
    File videoFile;
    /**
     * Provider URI passed to the video capture intent as its output; getCamera returns it when
     * videoFile is non-empty.
     */
    private Uri videoUri;
    /**
     * Set by onShowFileChooser and used once by takePhoto to build the picker intent; takePhoto
     * and a denied permission both reset it to null.
     */
    WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * MIME type of the current chooser request. getCamera uses it to decide whether the photo or
     * the video capture file is the result.
     */
    String acceptType;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The margin resource is read before initViewClient, which sets up the settings and
        // installs both clients and the deferred engine callbacks.
        margin = context.getResources().getInteger(R.integer.webView_default_margin);
        initViewClient();
    }

    /**
     * Asks through the Fragment found up the view tree when there is one. takePhoto and the
     * geolocation prompt treat a true result as permission already held and go ahead at once.
     */
    private boolean checkPermission(Activity activity, String explain, int requestCode, String... permissions) {
        return WebUtils.requestPermissions(activity, explain, requestCode, getFragment(), permissions);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void addTouchJavascriptInterface(String name) {
        // Exposes this view's @JavascriptInterface methods, such as disPatchTouchViewPager, to
        // page scripts under the given name.
        addJavascriptInterface(this, name);
    }

    /**
     * If the Android permission is already granted, the pending page request is granted for all
     * its resources and cleared. Otherwise the system prompt is shown and the answer arrives in
     * onRequestPermissionsResult under reqCode, which the host must forward.
     */
    public void askForPermission(String host, String explain, String permission, int reqCode) {
        //先判断用户是否允许，如果允许就授权
        if (PermissionsUtils.getPermissionStatus(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            if (mPermissionRequest != null) {
                mPermissionRequest.grant(mPermissionRequest.getResources());
                mPermissionRequest = null;
            }
        } else {
            //未授权时申请权限
            Fragment fragment = getFragment();
            if (fragment != null) {
                PermissionsUtils.requestPermissions(fragment, explain, reqCode, permission);
            } else {
                // With no Fragment in the view tree, the context itself is used as the Activity
                // for the prompt.
                PermissionsUtils.requestPermissions((Activity) getContext(), explain, reqCode, permission);
            }
        }
    }

    @Override
    public boolean canGoBack() {
        // Reports true while a full-screen video is shown, so a back press reaches goBack, which
        // then closes the video instead of navigating back in history.
        return xCustomView != null || super.canGoBack();
    }

    /**
     * 释放资源
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void destroy() {
        try {
            // Calls the super version directly, so GONE reaches the engine even when the
            // pause-on-screen-off resource makes the override report VISIBLE. This and onPause run
            // before the once-only guard, so a repeated destroy still pauses the page.
            super.dispatchWindowVisibilityChanged(View.GONE);
            onPause();
        } catch (Exception e) {
            LogUtils.logCallback("-----------WebView---destroy--异常了--->");
        }
        try {
            // isDestroy makes the teardown below run once; the client callbacks also check it and
            // return early after this point.
            if (isDestroy) {
                return;
            }
            isDestroy = true;
            stopLoading();
            if (container != null) {
                container.removeAllViews();
            }
            container = null;
            onScrollListener = null;
            // JavaScript is turned off and both clients removed before super.destroy, so no later
            // page callback reaches this object or its listeners.
            getSettings().setJavaScriptEnabled(false);
            onWebViewLoadListener = null;
            mWebChromeClient = null;
            mMyWebViewClient = null;
            setWebViewClient(null);
            setWebChromeClient(null);
            // The view detaches itself from its parent before releasing the engine, and the log
            // line records which parent it had.
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            removeAllViews();
            //移除注入的js接口
            removeJavascriptInterface("xsb");
            removeJavascriptInterface("xsb_");
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
            removeJavascriptInterface("JSBridgeNative");
            super.destroy();
            LogUtils.logCallback("--------BaseWebView--destroy-->" + parent);
        } catch (Exception e) {
            // If teardown throws partway, super.destroy is still attempted so the engine is
            // released; a second failure is swallowed.
            try {
                super.destroy();
            } catch (Exception e1) {

            }
        }
    }

    @JavascriptInterface
    public void disPatchTouchViewPager(boolean isIntercept) {
        // Called from page script, not from the UI thread. onTouchEvent passes this flag to the
        // parent when requestDisallowInterceptTouchEvent is set, so the page decides whether a
        // pager may swipe.
        this.isIntercept = isIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch clears shouldOverrideUrlLoading, so after user interaction
        // isShouldOverrideUrlLoading reports false until setShouldOverrideUrlLoading sets it
        // again.
        shouldOverrideUrlLoading = false;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void dispatchWindowVisibilityChanged(int visibility) {
        // With the xsb_webView_pause_screenOff resource false, the engine is told the window is
        // visible whatever happens, so pages keep running when the screen turns off.
        // onVisibilityChanged, onWindowFocusChanged and onWindowVisibilityChanged follow the same
        // rule.
        if (getResources().getBoolean(R.bool.xsb_webView_pause_screenOff)) {
            super.dispatchWindowVisibilityChanged(visibility);
        } else {
            super.dispatchWindowVisibilityChanged(View.VISIBLE);
        }
    }

    /**
     * Used in the user agent string; if the package cannot be found, an empty string is returned.
     */
    public String getAppVersion() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public Uri getCamera() {
        Uri p_uri = null;
        // "image" is tested first, so a type naming both image and video is handled as a still
        // capture. A non-empty capture file is passed to notifyImages with its name; an empty or
        // missing one is deleted and null is returned.
        if (acceptType.contains("image")) {
            if (photoFile != null && photoFile.length() > 0) {
                p_uri = imageUri;
                ImageSaveUtils.Companion.notifyImages(getContext(), photoFile, photoFile.getName());
            } else {
                if (photoFile != null) {
                    photoFile.delete();
                }
            }
        } else if (acceptType.contains("video")) {
            if (videoFile != null && videoFile.length() > 0) {
                p_uri = videoUri;
                ImageSaveUtils.Companion.notifyImages(getContext(), videoFile, videoFile.getName());
            } else {
                if (videoFile != null) {
                    videoFile.delete();
                }
            }
        }
        return p_uri;
    }

    /***
     * 当前加载的主页面URL地址
     */
    @Override
    public String getFirstUrl() {
        return firstUrl;
    }

    /**
     * 获取当前V4支持的Fragment*/
    public Fragment getFragment() {
        return getFragment(this);
    }

    public Fragment getFragment(View view) {
//        判断view为空，说明没有Fragment,返回null
        if (view == null || !(view.getParent() instanceof View)) {
            // A view whose parent is not a View, such as the root under the window, ends the
            // search with null without its own tag being read.
            return null;
        }
        Object tag = view.getTag(R.id.tag_fragment);
        if (tag instanceof Fragment) {
            return (Fragment) tag;
        }
        // Walks one level up each call until some ancestor carries a Fragment under the
        // tag_fragment key.
        return getFragment((View) view.getParent());
    }

    @Override
    public HitTestResult getHitTestResult_() {
        return getHitTestResult();
    }

    @Override
    public String getHtmlData(String bodyHTML, List<String> jsStrs, List<String> cssStrs) {
        // The template is read from assets on every call.
        String head = FileUtils.readAssetText(ASSETS_PATH, context);
        // A null body becomes empty so the template still renders.
        if (bodyHTML == null) {
            bodyHTML = "";
        }
        // test&release字体干扰过滤
        bodyHTML = bodyHTML.replaceAll("font-family:", "font-family---:");
        // 模板参数：css、js、字体名、字体文件、字体名、边距、边距、正文、额外的js和css
        Object[] params = new Object[9];
        // Custom URLs replace the defaults only when urlCss is non-empty; then both slots take the
        // custom pair, even if urlJs is empty.
        if (TextUtils.isEmpty(urlCss)) {
            if (LogUtils.isDebugEnabled() || TextUtils.equals(XSBCoreApplication.getInstance().getTENANT_ID(), "6")) {
                params[0] = defaultUrlCssTest;
                params[1] = defaultUrlJsTest;
            } else {
                params[0] = defaultUrlCss;
                params[1] = defaultUrlJs;
            }
        } else {
            params[0] = urlCss;
            params[1] = urlJs;
        }
        FontSwitcher mFontSwitcher = FontSwitcher.getInstance(getContext().getApplicationContext());
        // The three font slots stay null unless the switcher is enabled and has both a current
        // font and a font file; the font name fills slots 2 and 4, the file slot 3.
        if (mFontSwitcher.textTypeEnabled && mFontSwitcher.getCurrentFont() != null && !TextUtils.isEmpty(mFontSwitcher.currentFontFile)) {
            String fName = mFontSwitcher.getCurrentFont().first;
            params[2] = fName;
            params[3] = mFontSwitcher.currentFontFile;
            params[4] = fName;
        }
        params[5] = margin;
        params[6] = margin;
        params[7] = bodyHTML;
        StringBuilder sb = null;
        // Null lists count as empty through getSize. For example one JS URL and no CSS gives a
        // single script tag in slot 8; no URLs at all give an empty string there.
        int jsSize = getSize(jsStrs);
        int cssSize = getSize(cssStrs);
        if (jsSize > 0 || cssSize > 0) {
            sb = new StringBuilder();
        }
        if (sb != null) {
            String script;
            for (int i = 0; i < jsSize; i++) {
                script = String.format("<script type=\"text/javascript\" src=\"%s\" charset=\"UTF-8\"></script>", jsStrs.get(i));
                sb.append(script);
            }
            String style;
            for (int i = 0; i < cssSize; i++) {
                style = String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\">", cssStrs.get(i));
                sb.append(style);
            }
            params[8] = sb.toString();
        } else {
            params[8] = "";
        }
        // The body goes in as an argument, so percent signs inside it are not read as format
        // specifiers; only the template's own specifiers are.
        return !TextUtils.isEmpty(head) ? String.format(head, params) : bodyHTML;
    }

    @Nullable
    @Override
    public Uri getImageUri() {
        return imageUri;
    }

    @Nullable
    public OnWebOperationListener getOnWebOperationListener() {
        return onWebOperationListener;
    }

    @Nullable
    public OnWebViewLoadListener getOnWebViewLoadListener() {
        return onWebViewLoadListener;
    }

    @Nullable
    @MainThread
    public WebResourceResponse getWebResourceResponse(String url) {
        // Once destroyed, every request is left to the engine by returning null.
        if (isDestroy) {
            return null;
        }
        try {
            // Any .woff2 request is answered with the currently selected font file from the app's
            // assets, whatever font the page named, as long as isUseFont is true. A failure here
            // is logged and falls through to the listener.
            if (!TextUtils.isEmpty(url) && url.endsWith(".woff2") && isUseFont) {
                String fontName = FontSwitcher.getInstance(getContext().getApplicationContext()).getCurrentFontName();
                String filePath = FontSwitcher.getInstance(getContext().getApplicationContext()).getFontFileMap().get(fontName);
                InputStream inputStream = getContext().getAssets().open(filePath);
                if (inputStream != null) {
                    return getWebResourceResponse(url, inputStream);
                }
            }
        } catch (Exception e) {
            LogUtils.logCallback("------getWebResourceResponse--加载字体异常---->" + e.getMessage());
        }
        InputStream inputStream = null;
        // The listener is read into a local once, so a concurrent destroy setting the field to
        // null cannot change it between the check and the call.
        OnWebViewLoadListener listener = onWebViewLoadListener;
        if (listener != null && url != null) {
            inputStream = listener.onInterceptRequest(this, url);
        }
        // With no stream from the listener, null lets the engine fetch the URL itself.
        if (inputStream != null) {
            return getWebResourceResponse(url, inputStream);
        } else {
            return null;
        }
    }

    @Override
    public void goBack() {
        //返回时,视频自动退出
        if (xCustomView != null) {
            hideCustomView();
        } else {
            super.goBack();
        }
    }

    public void hideCustomView() {
        // Closes the full-screen video through the chrome client, which restores the window and
        // tells the engine; goBack uses this while a video is shown.
        mWebChromeClient.onHideCustomView();
    }

    /**
     * Only http URLs holding "font=" are parsed; font=1 turns the replacement font off and any
     * other value turns it on.
     */
    private void setIsUserFont(String url) {
        if (url != null && url.startsWith("http") && url.contains("font=")) {
            try {
                Uri uri = Uri.parse(url);
                String font = uri.getQueryParameter("font");
                // A URL can contain "font=" without a font key, for example a query of xfont=1;
                // then the parameter is null and isUseFont keeps its value.
                if (font != null) {
                    isUseFont = !font.equals("1");
                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViewClient() {
        // Clears isDestroy, so the settings and clients below are installed on a live view.
        isDestroy = false;
        WebSettings webSettings = getSettings();// 设置UTF-8 防止网页乱码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 启用插件 视频插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Sets the settings' default font size to defaultTextSize.
        setTextSize(defaultTextSize);
        // 启用WebView对viewport HTML元素的支持
        webSettings.setUseWideViewPort(true);
        // HTML得内容进行缩放，也就是使用WebView得缩放功能
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Cache mode comes from a resource integer, so each app build chooses it.
        webSettings.setCacheMode(getResources().getInteger(R.integer.xsb_view_webView_CacheMode));
        webSettings.setDomStorageEnabled(true);
        // Remote debugging of web contents is enabled only when the setWebContentsDebuggingEnabled
        // resource is true.
        if (getResources().getBoolean(R.bool.setWebContentsDebuggingEnabled)) {
            setWebContentsDebuggingEnabled(true);
        }
        //启动应用缓存
        webSettings.setAppCacheEnabled(true);
        //禁止访问文件数据
        webSettings.setAllowFileAccess(false);
        //设置UA
        String mUserAgent = webSettings.getUserAgentString();
        String userAgent = XSBCoreApplication.getInstance().getUserAgent();
        // A custom agent is built only when the app provides one: the engine's agent, the app's
        // agent value, the app version, native_app and a branch string joined by semicolons, with
        // ;ttwebview appended at the end.
        if (!TextUtils.isEmpty(userAgent)) {
            userAgent = String.format("%s;%s;%s;%s;%s;%s", mUserAgent, userAgent, XSBCoreApplication.getInstance().getUserAgent(), getAppVersion(),
                    "native_app", getResources().getString(R.string.mainline_git_branch));
            webSettings.setUserAgentString(userAgent + ";ttwebview");
        }
        /**地理位置 */
        webSettings.setGeolocationEnabled(true);
        //防止密码重用
        webSettings.setSavePassword(false);
        webSettings.setTextZoom(100);
        // Mode 2 is MIXED_CONTENT_COMPATIBILITY_MODE, so HTTPS pages load no HTTP scripts or frames.
        webSettings.setMixedContentMode(2);
        // Clients are created here and kept in fields so hideCustomView and destroy can reach
        // them.
        setWebViewClient(mMyWebViewClient = new MyWebViewClient());
        setWebChromeClient(mWebChromeClient = new MWebChromeClient());
        BaseWebView webView = this;
        // A failure in either deferred engine call is only logged, so construction still
        // completes.
        webView.post(() -> {
            try {
                //setWebViewClientExtension调用太早失效，所以用post
                webView.setWebViewCallbackClient(mCallbackClient);
                webView.setWebViewClientExtension(mWebViewClientExtension);
            } catch (Exception e) {
                LogUtils.logCallback("------>" + e.getMessage());
            }
        });
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public boolean isShouldOverrideUrlLoading() {
        return shouldOverrideUrlLoading;
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding, List<String> jsParams, List<String> cssParams) {
        // The body is template-wrapped and then Base64-encoded from its UTF-8 bytes. The engine
        // treats data as Base64 only when the encoding argument is "base64".
        data = getHtmlData(data, jsParams, cssParams);
        try {
            data = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        super.loadData(data, mimeType, encoding);
    }

    /*    加载页面指定地址的内容*/
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Marks the load as local HTML; the next loadUrl clears the mark.
        isLoadHtml = true;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseURL(String data, List<String> jsParams, List<String> cssParams) {
        data = getHtmlData(data, jsParams, cssParams);
        // Loads the wrapped body as UTF-8 text/html with an empty base URL and no history URL,
        // going through the override above so isLoadHtml is set.
        loadDataWithBaseURL("", data, "text/html", "UTF-8", null);
    }

    public void loadErrorWeb(WebView view, int lashErrCode) {
        if (onWebViewLoadListener != null) {
            // The code is whatever the client passed: a network error code from onReceivedError or
            // an HTTP status from onReceivedHttpError.
            onWebViewLoadListener.onLoadUrlErrorCode((BaseWebView) view, lashErrCode);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Each call clears isLoadHtml and updates isUseFont from the URL's font parameter before
        // anything is loaded.
        isLoadHtml = false;
        setIsUserFont(url);
        // Only http and https URLs record firstUrl and get a Referer; other URLs, such as
        // javascript: calls, drop the extra headers and are loaded plainly.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            firstUrl = url;
            if (extraHeaders == null) {
                extraHeaders = new HashMap<>();
            }
            // The Referer is worked out again for each http load, so it matches the URL being
            // loaded.
            extraHeaders.remove("Referer");
            if (!extraHeaders.containsKey("Referer")) {
//    添加 Referer
                Uri uri = Uri.parse(url);
                // A Referer query parameter in the URL wins over the computed value. Otherwise,
                // with Referer_AllUrl false the Referer is scheme, "://" and host with path and
                // query dropped; with it true it is the whole URL.
                String referer = uri.getQueryParameter("Referer");
                if (referer == null || TextUtils.isEmpty(referer)) {
//        没动态设置referer，走默认的更新逻辑
                    boolean refererUseDeleteQueryParams = getResources().getBoolean(R.bool.Referer_AllUrl);
                    if (!refererUseDeleteQueryParams) {
//      不是全url
                        String scheme = uri.getScheme();
                        referer = scheme + "://" + uri.getHost();
                    } else {
//      全url
                        referer = url;
                    }
                    extraHeaders.put("Referer", referer);
                } else {
//          动态设置referer
                    extraHeaders.put("Referer", referer);
                }
            }
        } else {
            extraHeaders = null;
        }
        if (extraHeaders != null) {
            super.loadUrl(url, extraHeaders);
        } else {
            super.loadUrl(url);
        }
    }

    /**
     * 处理上传文件
     *
     * @param requestCode 关闭请求码
     * @param resultCode  关闭结果码
     * @param data        选择的图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logCallback("---------------onActivityResult--------------->" + data + "--->" + resultCode);
        // Only the file chooser request code is handled here; results for other codes are ignored.
        if (requestCode == REQUEST_CODE) {  // 需要上传图片和视频
            Uri result = null;
            // A null Intent, or one with no data URI, is taken to mean the camera app wrote to the
            // EXTRA_OUTPUT URI, so the result comes from getCamera() instead. Multi-select results
            // with no single data URI fall back to the first ClipData item, and only that one file
            // is passed on.
            if (data != null) {
                result = data.getData();
                if (result == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                    result = data.getClipData().getItemAt(0).getUri();
                }
                if (result == null) {
                    result = getCamera();
                }
            } else {
                result = getCamera();
            }
            
            // 文件大小检查 - 只要有文件Uri就检测
            if (result != null) {
                try {
                    String scheme = result.getScheme();
                    // 检测所有可识别的文件类型
                    if ("file".equals(scheme) || "content".equals(scheme)) {
                        long fileSize = getFileSize(result);
                        // For example a 4 GiB video, 4,294,967,296 bytes, is over the
                        // 3,221,225,472-byte limit and is rejected; a size of 0 from a failed
                        // lookup is under it and passes.
                        if (fileSize > fileLimitedSize) {
                            ToastUtils.showToast(getContext(), "文件大小超过限制");
                            LogUtils.logCallback("文件大小超出限制: " + fileSize + " bytes");
                            // 直接通知H5取消选择
                            photoFile = null;
                            videoFile = null;
                            imageUri = null;
                            videoUri = null;
                            acceptType = null;
                            onUploadCallback(null);
                            return;
                        } else {
                            LogUtils.logCallback("文件大小检测通过: " + fileSize + " bytes");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.logCallback("文件检测异常: " + e.getMessage());
                    // 出错也停止，避免传递无效文件
                    photoFile = null;
                    videoFile = null;
                    imageUri = null;
                    videoUri = null;
                    acceptType = null;
                    return;
                }
            }
            
            LogUtils.logCallback("---------------onActivityResult--------------->" + imageUri + "--->" + videoUri + "--->" + result);
            // The chooser is answered first and the capture fields cleared after, so the next
            // chooser request starts with no leftover capture state.
            onUploadCallback(result);
            photoFile = null;
            videoFile = null;
            imageUri = null;
            videoUri = null;
            acceptType = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachedToWindow mirrors the view's window attach state so code outside the view can
        // check it.
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

    /**
     * 权限申请结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Microphone and camera results answer the pending page request from the first result
        // only. Because grant and deny cover all resources of the request, the first answer
        // settles a request for both.
        if (requestCode == REQUEST_RECORD_AUDIO) {
            if (mPermissionRequest != null) {
                LogUtils.logCallback("-------------麦克风权限----->");
                if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    mPermissionRequest.deny();
                } else {
                    mPermissionRequest.grant(mPermissionRequest.getResources());
                }
            }
        }
        if (requestCode == REQUEST_CAMERA) {
            if (mPermissionRequest != null) {
                LogUtils.logCallback("-------------相机权限----->");
                if (grantResults == null || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    mPermissionRequest.deny();
                } else {
                    mPermissionRequest.grant(mPermissionRequest.getResources());
                }
            }
        }
        // The chooser code needs every result granted. On success takePhoto runs again with the
        // stored acceptType; a single denial answers the chooser with null and clears the capture
        // fields.
        if (requestCode == REQUEST_CODE && grantResults.length != 0) {
            boolean has_permission = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    has_permission = false;
                    break;
                }
            }
            LogUtils.logCallback("---------------takePhoto------>" + has_permission);
            if (has_permission) {
                // The permission check inside takePhoto now passes, so the chooser is launched
                // this time.
                takePhoto(acceptType);
            } else {
                fileChooserParams = null;
                onUploadCallback(null);
                photoFile = null;
                videoFile = null;
                imageUri = null;
                videoUri = null;
                acceptType = null;
            }
        }
        // On denial the stored geolocation callback is answered with false.
        if (requestCode == REQUEST_LOCAL_CODE) {
            // On success the stored geolocation callback allows the origin and retains the choice.
            if (grantResults != null && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (geolocationCallback != null) {
                    geolocationCallback.invoke(geolocationOrigin, true, true);
                }
            } else if (geolocationCallback != null) {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Scrolls seen by the view itself; the engine extension forwards its scrolls to the
            // same listener.
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.logCallback("---------onTouchEvent---MotionEvent------->" + event.getAction());
        // With requestDisallowInterceptTouchEvent set, each touch passes the script-set
        // isIntercept flag to the parent, so the page controls whether an enclosing pager may take
        // the gesture.
        if (requestDisallowInterceptTouchEvent) {
            requestDisallowInterceptTouchEvent(isIntercept);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Answers both callback styles: the single-URI form gets the URI, the array form a one-element
     * array, or null to cancel. Both fields are cleared even when null, so a second call does
     * nothing.
     */
    public void onUploadCallback(Uri data) {
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(data);
        }
        mUploadCallbackBelow = null;
        if (mUploadCallbackAboveL != null) {
            LogUtils.logCallback("---------------onUploadCallback--------------->" + data);
            mUploadCallbackAboveL.onReceiveValue(data == null ? null : new Uri[]{data});
        }
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Same rule as dispatchWindowVisibilityChanged: without pause-on-screen-off, the engine
        // always sees VISIBLE.
        if (getResources().getBoolean(R.bool.xsb_webView_pause_screenOff)) {
            super.onVisibilityChanged(changedView, visibility);
        } else {
            super.onVisibilityChanged(changedView, View.VISIBLE);
        }
    }

    /**
     * 未开启锁屏暂停配置时，始终按获得焦点处理
     *
     * @param hasWindowFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Without pause-on-screen-off, the engine always sees a focused window.
        if (getResources().getBoolean(R.bool.xsb_webView_pause_screenOff)) {
            super.onWindowFocusChanged(hasWindowFocus);
        } else {
            super.onWindowFocusChanged(true);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Without pause-on-screen-off, the engine always sees a visible window.
        if (getResources().getBoolean(R.bool.xsb_webView_pause_screenOff)) {
            super.onWindowVisibilityChanged(visibility);
        } else {
            super.onWindowVisibilityChanged(View.VISIBLE);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setImageUri(@Nullable Uri uri) {
        imageUri = uri;
    }

    @Override
    public void setIntercept(boolean intercept) {
        this.isIntercept = intercept;
    }

    @Override
    public void setIsRequestDisallowInterceptTouchEvent(boolean requestDisallowInterceptTouchEvent) {
        this.requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent;
    }

    /**
     * 设置页面内边距的大小
     *
     * @param margin
     */
    public void setMargin(int margin) {
        // Used by the next getHtmlData call; pages already loaded keep their old margin.
        this.margin = margin;
    }

    public void setNeedRequestDisallowInterceptTouchEvent(boolean needRequestDisallowInterceptTouchEvent) {
        this.needRequestDisallowInterceptTouchEvent = needRequestDisallowInterceptTouchEvent;
    }

    public void setOnRenderProcessGoneListener(OnRenderProcessGoneListener<BaseWebView> onRenderProcessGoneListener) {
        this.onRenderProcessGoneListener = onRenderProcessGoneListener;
    }

    public void setOnScrollListener(@Nullable OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public IBaseWebView setOnWebOperationListener(@Nullable OnWebOperationListener listener) {
        this.onWebOperationListener = listener;
        return this;
    }

    public void setOnWebViewClientScrollListener(@Nullable OnWebViewClientScrollListener onWebViewClientScrollListener) {
        this.onWebViewClientScrollListener = onWebViewClientScrollListener;
    }

    @Override
    public IBaseWebView setOnWebViewLoadListener(@Nullable OnWebViewLoadListener onWebViewLoadListener) {
        this.onWebViewLoadListener = onWebViewLoadListener;
        return this;
    }

    public void setShouldInterceptRequestListener(ShouldInterceptRequestListener shouldInterceptRequestListener) {
        this.shouldInterceptRequestListener = shouldInterceptRequestListener;
    }

    @Override
    public void setShouldOverrideUrlLoading(boolean shouldOverrideUrlLoading) {
        this.shouldOverrideUrlLoading = shouldOverrideUrlLoading;
    }

    /**
     * 设置字体
     *
     * @param size 默认字体大小
     */
    @Override
    public void setTextSize(int size) {
        getSettings().setDefaultFontSize(size);
    }

    /**
     * Last value given to setTextZoom. initViewClient sets the settings' zoom to 100 directly,
     * without going through this field.
     */
    int zoom;

    @Override
    public void setTextZoom(int zoom) {
        this.zoom = zoom;
        getSettings().setTextZoom(zoom);
    }

    @Override
    public void setUrlJsAndCss(String urlJs, String urlCss) {
        // Applied on the next getHtmlData call; only a non-empty urlCss makes the pair replace the
        // defaults.
        this.urlJs = urlJs;
        this.urlCss = urlCss;
    }

    /**
     * 拍照 录视频
     *
     * @param acceptType
     */
    public boolean takePhoto(String acceptType) {
        // acceptType is stored first, so a permission result can call this again with the same
        // type. Each branch returns true, telling the engine the chooser request is handled.
        this.acceptType = acceptType;
        LogUtils.logCallback("---------------takePhoto------>" + acceptType + "----->" + fileChooserParams);
        // 先进相机检测权限，再走打开文件
        Activity activity = null;
        boolean boo = true;
        // When the context is an Activity, camera and storage permissions are checked first; if
        // they are missing, onRequestPermissionsResult calls this method again. A non-Activity
        // context skips the check, and with no Fragment found nothing is started.
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
            String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boo = checkPermission(activity, XSBCoreApplication.getInstance().getString(R.string.permissions_camera_external_explain), REQUEST_CODE, permission);
        }
        if (boo) {
            Parcelable extraIntent = null;
            if (acceptType.contains("image") && acceptType.contains("video")) {
                // 不做处理
            } else if (acceptType.contains("image") && !TextUtils.equals(acceptType, "image/*")) {// 如果只允许录入图片，启动相机录制
                photoFile = null;
                try {
                    photoFile = ImageSaveUtils.Companion.createImageFile(getContext(), 0,true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The provider authority is the package name plus the provider_providerName
                    // string; the flag lets the camera app write into the file.
                    imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + getContext().getResources().getString(R.string.provider_providerName), photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);      //授予写入Uri的权限
                    extraIntent = intent;
                }
            } else if (acceptType.contains("video") && !TextUtils.equals(acceptType, "video/*")) {//如果只允许录入视频，启动相机录制
                videoFile = null;
                try {
                    videoFile = ImageSaveUtils.Companion.createImageFile(getContext(), 1,true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (videoFile != null) {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    videoUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + getContext().getResources().getString(R.string.provider_providerName), videoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                    extraIntent = intent;
                }
            }
            // fileChooserParams is set only by onShowFileChooser; the openFileChooser path does
            // not set it, so a plain content intent is built from acceptType instead.
            Intent contentIntent;
            if (fileChooserParams != null) {
                contentIntent = fileChooserParams.createIntent();
            } else {
                contentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
            }
            Intent intent = contentIntent;
            // With a capture intent, a chooser offers it alongside the content picker; otherwise
            // the picker starts directly.
            if (extraIntent != null) {
                Intent choose = Intent.createChooser(contentIntent, "选择图片或视频");
                choose.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{extraIntent});
                intent = choose;
            }
            // Started from the Fragment when one is found, so its onActivityResult gets the
            // result; the host must forward it to this view's onActivityResult.
            Fragment fragment = getFragment();
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            } else if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_CODE);
            }
            XSBCoreApplication.getInstance().doSomething(1030, true);
            // fileChooserParams is cleared after use, so a second takePhoto without a new
            // onShowFileChooser call builds a plain content intent.
            fileChooserParams = null;
            return true;
        } else {
            LogUtils.logCallback("---------------takePhoto------>" + boo);
            return true;
        }
    }

    private int getSize(List list) {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * With no known MIME type for the URL, null is returned and the engine loads the resource
     * normally; the stream already opened is then closed here. The CORS headers allow pages of
     * other origins to read the returned font or resource.
     */
    public WebResourceResponse getWebResourceResponse(String url, InputStream inputStream) {
        String mimeType = MimeTypeMapUtils.getMimeType(url);
        if (mimeType == null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Control-Allow-Origin", "*");
        headers.put("Access-Control-Allow-Headers", "Content-Type");
        LogUtils.logCallback("-----------getWebResourceResponse-------mimeType---->" + mimeType);
        // Status 200 with reason ok and an empty encoding; the opened stream is handed to the
        // engine as the body.
        return new WebResourceResponse(mimeType, "", 200, "ok", headers, inputStream);
    }


    /*    WebChrome客户端*/
    public class MWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            // The callback and origin are kept so onRequestPermissionsResult can answer after the
            // system prompt. The Activity is taken from the context or from a
            // ContextThemeWrapper's base context.
            geolocationCallback = callback;
            geolocationOrigin = origin;
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            } else if (getContext() instanceof ContextThemeWrapper) {
                ContextThemeWrapper wrapper = (ContextThemeWrapper) getContext();
                if (wrapper.getBaseContext() instanceof Activity) {
                    activity = (Activity) wrapper.getBaseContext();
                }
            }
            if (activity != null) {
                String locationPermission = XSBCoreApplication.getInstance().getString(R.string.permissions_local_explain);
                // When location permission is already held, the origin is allowed at once and the
                // choice retained.
                if (checkPermission(activity, locationPermission, REQUEST_LOCAL_CODE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    //允许使用地理位置
                    callback.invoke(origin, true, true);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: the parent is shown again through the listener, the
            // container leaves the decor view, the window state saved in enterFullScreen is
            // restored, and the engine is told the view is hidden.
            if (xCustomView == null || isDestroy) {
                return;// 不是全屏播放状态
            }
//        设置非全屏,清除黑色背景
            Activity activity = null;
            if (onWebOperationListener != null) {
                activity = onWebOperationListener.setParentVisibility(BaseWebView.this, View.VISIBLE);
            }
            // Hide the custom view.
            if (activity != null) {
                ViewGroup decor = (FrameLayout) activity.getWindow().getDecorView();
                if (container != null) {
                    decor.removeView(container);
                }
                // Portrait is forced on exit, whatever orientation was requested before
                // onShowCustomView.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                exitFullScreen(activity);
            }
            if (container != null) {
                container.removeAllViews();
            }
            container = null;
            // 退出全屏，显示普通视频
            xCustomView = null;
            // 通知 WebChromeClient 需要退出全屏播放视频了
            xCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {//处理js中的alert
            result.confirm();//直接确认，不弹出对话框
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // The request is stored before the null check. Each AUDIO_CAPTURE or VIDEO_CAPTURE
            // resource triggers askForPermission with its own request code; other resource types
            // are neither granted nor denied here.
            mPermissionRequest = request;
            if (request == null) {
                return;
            }
            for (String s : request.getResources()) {
                //麦克风权限
                if ("android.webkit.resource.AUDIO_CAPTURE".equals(s)) {
                    String audioPermission = XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain);
                    askForPermission(request.getOrigin().toString(), audioPermission, Manifest.permission.RECORD_AUDIO, REQUEST_RECORD_AUDIO);
                } else if ("android.webkit.resource.VIDEO_CAPTURE".equals(s)) {
                    String cameraPermission = XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain);
                    //相机权限
                    askForPermission(request.getOrigin().toString(), cameraPermission, Manifest.permission.CAMERA, REQUEST_CAMERA);
                }
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (request != null) {
                LogUtils.logCallback("---------BaseWebView---onPermissionRequestCanceled------->" + request + "--->" + Arrays.toString(request.getResources()));
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (isDestroy) {
                return;
            }
            // Finish is reported early once progress is at least 70 and content has height;
            // isFinish then stops this and onPageFinished from reporting it again.
            if (!isFinish && webView.getContentHeight() > 0 && i >= 70 && !isError && onWebViewLoadListener != null) {//接近加载完毕时提前回调加载完成
                onWebViewLoadListener.onLoadUrlFinish((BaseWebView) webView, webView.getUrl());
                isFinish=true;
            }
            // Progress is forwarded on every change, after any early finish report.
            if (onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlProgress((BaseWebView) webView, i);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            if (isDestroy) {
                return;
            }
            if (onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlTitle((BaseWebView) webView, s);
            }
        }

        @Override
        public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback xCustomViewCallback) {
            // The variant with an orientation argument ignores it and uses the two-argument form.
            onShowCustomView(view, xCustomViewCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The callback is stored before takePhoto so onUploadCallback can answer it later.
            // Only the first accept type is passed on, and the params are stored so takePhoto can
            // build the picker intent from them.
            mUploadCallbackAboveL = filePathCallback;
            String[] acceptTypes;
            String acceptType = null;
            if (fileChooserParams != null && (acceptTypes = fileChooserParams.getAcceptTypes()) != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            BaseWebView.this.fileChooserParams = fileChooserParams;
            LogUtils.logCallback("------------------onShowFileChooser-11----->" + BaseWebView.this.fileChooserParams + "--->" + acceptType);
            if (fileChooserParams != null) {
                LogUtils.logCallback("------------------onShowFileChooser------>" + fileChooserParams.getTitle() + "--->" + Arrays.toString(fileChooserParams.getAcceptTypes()));
            }
            return takePhoto(acceptType);
        }

        protected void enterFullScreen(Activity activity) {

            // Saves the UI visibility flags, the cutout mode on API 28 and up, and the status bar
            // color so exitFullScreen can restore them, then hides the navigation and status bars
            // in sticky immersive mode.
            int sdk = Build.VERSION.SDK_INT;
            View decor = activity.getWindow().getDecorView();

            originalUiVisibility = decor.getSystemUiVisibility();

            if (sdk >= 28) {
                originalCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
            }

            originalStatusBarColor = activity.getWindow().getStatusBarColor();

            //开启全面屏适配
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;

            decor.setSystemUiVisibility(uiOptions);
        }

        protected void exitFullScreen(Activity activity) {
            // Restores the values enterFullScreen saved; in this class it is called from
            // onHideCustomView after the container leaves the decor view.
            int sdk = Build.VERSION.SDK_INT;
            View decor = activity.getWindow().getDecorView();

            // 恢复进入时状态栏的颜色
            activity.getWindow().setStatusBarColor(originalStatusBarColor);

            if (sdk >= 28) {
                final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = originalCutoutMode;
                activity.getWindow().setAttributes(lp);
            }

            decor.setSystemUiVisibility(originalUiVisibility);
        }

        /**
         * Window state saved per client; it is overwritten each time full screen is entered.
         */
        private int originalUiVisibility;
        private int originalCutoutMode;
        private int originalStatusBarColor;

        @Override
        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            // Older chooser path: a single-URI callback and no FileChooserParams, so takePhoto
            // builds a plain content intent from acceptType.
            mUploadCallbackBelow = filePathCallback;
            takePhoto(acceptType);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback xCustomViewCallback) {
            // View -> 我们需要全屏播放的视频View
            // xCustomViewCallback -> 想要退出全屏播放必须回调这个 callback 的 onCustomViewHidden 方法
            if (isDestroy) {
                return;
            }
            if (xCustomView != null) {
                // 已经处于全屏播放状态，直接退出
                xCustomViewCallback.onCustomViewHidden();
                return;
            }

//        设置全屏背景
            Activity activity = null;
            if (onWebOperationListener != null) {
                activity = onWebOperationListener.setParentVisibility(BaseWebView.this, View.GONE);
            }
            // Without an Activity from the listener, the view is still recorded as full screen,
            // but nothing is placed in the window.
            if (activity != null) {
//                全屏时允许随传感器旋转
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                Window window = activity.getWindow();
                ViewGroup decor = (FrameLayout) window.getDecorView();
                // The video view and an optional title bar from the listener are stacked in a new
                // container added to the decor view, above the page.
                container = new WebFullScreenContainer(activity);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View titleView = null;
                if (onWebOperationListener != null) {
                    titleView = onWebOperationListener.getTitleView(BaseWebView.this, container);
                }
                if (titleView != null) {
                    container.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                decor.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                enterFullScreen(activity);
                int sdk = Build.VERSION.SDK_INT;
                // An opaque black status bar and short-edges cutout mode let the video use the
                // cutout area; enterFullScreen has already saved the previous values.
                window.setStatusBarColor(0xff000000);
                if (sdk >= 28) {
                    final WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                }
            }
            // Recorded last; canGoBack and goBack read xCustomView to route back presses to
            // onHideCustomView.
            xCustomView = view;
            BaseWebView.this.xCustomViewCallback = xCustomViewCallback;
        }
    }

    /**
     * 处理一下加载的错误
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Url
         */
        String currentUrl;
        /**
         * 开始加载后才加载完成
         */
        boolean pageStarted;

        protected Intent resolveOwnActivity(Intent intent) {
            List<ResolveInfo> list = null;
            // On API levels below 23 no query is made and null is returned.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                list = getContext().getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_ALL);// 查找所有可用的Activity
            }

            try {
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        ActivityInfo info = list.get(i).activityInfo;
                        // 遍历只要判断当前的包名与应用的包名一致就可以了
                        if (info.packageName.equals(BaseWebView.this.context.getPackageName())) {
                            intent.setClassName(info.packageName, info.name);
                            return intent;
                        }
                    }
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Both shouldOverrideUrlLoading overloads end here, the older one with a null request. The
         * listener may rewrite the URL first, and isUseFont follows the font parameter of the
         * final URL.
         */
        public boolean handleUrlOverride(WebView view, WebResourceRequest request, String url) {
            LogUtils.logCallback("-------BaseWebView--shouldOverrideUrlLoading-->" + url + "-->" + shouldOverrideUrlLoading + "-->" + firstUrl);
            setIsUserFont(url);
            if (onWebOperationListener != null) {
                String newUrl = onWebOperationListener.interceptShouldOverrideUrlLoading((IBaseWebView) view, request, url);
                if (!TextUtils.isEmpty(newUrl)) {
                    url = newUrl;
                }
            }
            // Non-http URLs are offered to startThirdApp. If it takes them, the load is cancelled;
            // each of its three callbacks resumes JavaScript timers.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                boolean intercept = TurnToUrlUtils.startThirdApp(url, view.getContext(),
                        () -> {
                            view.resumeTimers();
                            return null;
                        },
                        () -> {
                            view.resumeTimers();
                            return null;
                        },
                        (dialogInterface) -> {
                            view.resumeTimers();
                            return null;
                        });
                LogUtils.logCallback("-------------------startThirdApp---------->" + intercept);
                if (intercept) {
                    //拉起其他应用后暂停H5定时器
                    if (XSBCoreApplication.getInstance().getTENANT_ID().equals("311")) {
                        view.pauseTimers();
                    }
                    return true;
                }
            }
            // Checked after the external-app branch, so a destroyed view can still hand a scheme
            // URL to another app.
            if (isDestroy) {
                return false;
            }
            /**交给外部处理 */
            if (onWebOperationListener != null) {
                if (onWebOperationListener.shouldOverrideUrlLoading((IBaseWebView) view, request, url)) {
                    return true;
                }
            }
            // false lets the engine load the URL itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (isDestroy) {
                return;
            }
            // Runs only after onPageStarted and with no main-frame error. Finish is reported here
            // only if onProgressChanged has not done so and the view's current URL equals the
            // finished one.
            if (pageStarted && !isError) {
                isError = false;
                String url = webView.getUrl();
                if (!isFinish &&url!=null && url.equals(s) && onWebViewLoadListener != null) {//尚未回调过加载完成时补充回调
                    onWebViewLoadListener.onLoadUrlFinish((BaseWebView) webView, s);
                }
                isFinish = true;
                // When a font is selected, the page's receiveDataFromAndroid function is called
                // through loadUrl; as a non-http URL it leaves firstUrl unchanged and clears the
                // extra headers.
                if (!TextUtils.isEmpty(FontSwitcher.getInstance(webView.getContext()).getCurrentFontName())) {
                    loadUrl("javascript:receiveDataFromAndroid('djfont')");
                }
            }
        }

        /**开始加载 */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (isDestroy) {
                return;
            }
            // Per-load reset: the error, started and finish flags, plus currentUrl, which later
            // error callbacks match against.
            isError = false;
            pageStarted = true;
            isFinish = false;
            currentUrl = url;
            if (onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlStart((BaseWebView) view, url);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
            if (isDestroy) {
                return;
            }
            // Subresource errors are ignored. A main-frame error sets isError even before start,
            // which blocks the finish report, but the listener hears about it only after start and
            // only when the failing URL is currentUrl.
            if (!req.isForMainFrame()) {
                return;
            }
            isError = true;
            if (!pageStarted) {
                return;
            }
            int lashErrCode = error.getErrorCode();
            if (req.getUrl().toString().equals(currentUrl)) {
                loadErrorWeb(view, lashErrCode);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (isDestroy) {
                return;
            }
            if (!request.isForMainFrame()) {
                return;
            }
            // Same rule as onReceivedError, with the HTTP status, for example 404, as the code.
            isError = true;
            if (!pageStarted) {
                return;
            }
            int lashErrCode = errorResponse.getStatusCode();
            if (request.getUrl().toString().equals(currentUrl)) {
                loadErrorWeb(view, lashErrCode);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书校验失败时取消加载
            sslErrorHandler.cancel();
        }

        /**
         * 渲染进程崩溃时移除并销毁当前WebView
         *
         * @param view
         * @param detail
         * @return
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            LogUtils.logCallbackMessage("onRenderProcessGone", "------BaseWebView-onRenderProcessGone--1--->" + view.getContext());
            // Only this view is handled; true tells the engine the crash was dealt with. With a
            // ViewGroup parent, the listener first gets a finish, then the view is removed,
            // destroyed and reported; without one, nothing is done but true is still returned.
            if (BaseWebView.this.equals(view)) {
                //避免再次崩溃
                if (view.getParent() instanceof ViewGroup) {
                    if (onWebViewLoadListener != null) {
                        onWebViewLoadListener.onLoadUrlFinish(BaseWebView.this, view.getUrl());
                    }
                    ((ViewGroup) view.getParent()).removeView(view);
                    view.destroy();
                    if (onRenderProcessGoneListener != null) {
                        onRenderProcessGoneListener.onRenderProcessGone(BaseWebView.this);
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScaleChanged(WebView webView, float oldscale, float newscale) {
            super.onScaleChanged(webView, oldscale, newscale);
            if (onWebViewClientScrollListener != null) {
                onWebViewClientScrollListener.onWebScaleChanged(webView, oldscale, newscale);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Forwards to the string overload so both engine entry points share one path.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return handleUrlOverride(webView, webResourceRequest, webResourceRequest.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            // The listener may replace the URL before the font and listener lookups.
            if (shouldInterceptRequestListener != null) {
                s = shouldInterceptRequestListener.shouldInterceptRequest(webView, s);
            }
            return getWebResourceResponse(s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return handleUrlOverride(webView, null, s);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            if (isDestroy) {
                return;
            }
            // Older error callback: ignored unless the failing URL is the view's current URL;
            // after that the same start and currentUrl rules apply as in the newer form.
            if (!failingUrl.equals(webView.getUrl())) {
                return;
            }
            isError = true;
            if (!pageStarted) {
                return;
            }
            if (failingUrl.equals(currentUrl)) {
                loadErrorWeb(webView, errorCode);
            }
        }
    }

    //    X5内核的客户端扩展，转发给mCallbackClient
    private IX5WebViewClientExtension mWebViewClientExtension = new ProxyWebViewClientExtension() {
        @Override
        public void onReceivedViewSource(String s) {
        }

        @Override
        public void onResponseReceived(WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse, int i) {
            super.onResponseReceived(webResourceRequest, webResourceResponse, i);
        }

        @Override
        public void invalidate() {

        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            // Touch calls go to mCallbackClient, which runs the view's own handling and adjusts
            // parent interception.
            return mCallbackClient.dispatchTouchEvent(motionEvent, view);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return mCallbackClient.onInterceptTouchEvent(motionEvent, view);
        }

        @Override
        public void onOverScrolled(int i, int i1, boolean b, boolean b1, View view) {
            // Stores the first boolean, which in the View.onOverScrolled order is clampedX.
            isScrollX = b;
            mCallbackClient.onOverScrolled(i, i1, b, b1, view);
        }

        @Override
        public void onScrollChanged(int i, int i1, int i2, int i3, View view) {
            // Scroll changes go to the view's own handling and also to onScrollListener.
            mCallbackClient.onScrollChanged(i, i1, i2, i3, view);
            if (onScrollListener != null) {
                onScrollListener.onScrollChanged(i, i1, i2, i3);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            return mCallbackClient.onTouchEvent(motionEvent, view);
        }

        @Override
        public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
            return mCallbackClient.overScrollBy(i, i1, i2, i3, i4, i5, i6, i7, b, view);
        }

        @Override
        public void computeScroll(View children) {
            mCallbackClient.computeScroll(children);
        }
    };
    /**
     * Full-screen holder created in onShowCustomView; onHideCustomView and destroy empty it and
     * set it to null.
     */
    WebFullScreenContainer container;
    /**
     * Updated on each overscroll that the engine extension reports.
     */
    boolean isScrollX = false;

    /**
     * 触摸与滚动回调，转发给WebView自身的实现，并控制父容器是否拦截触摸事件
     */
    class CallbackClient implements WebViewCallbackClient {
        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent, View view) {
            // Each method here calls the matching super_ method, the view's built-in handling, so
            // the engine extension adds behavior without replacing it.
            return super_dispatchTouchEvent(motionEvent);
        }

        @Override
        public void invalidate() {

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent, View view) {
            return super_onInterceptTouchEvent(motionEvent);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public void onOverScrolled(int i, int i1, boolean b, boolean b1, View view) {
            super_onOverScrolled(i, i1, b, b1);
            // Reaching an overscroll edge lets the parent intercept again; for example a pager can
            // take a horizontal swipe once the page cannot scroll further that way.
            if (needRequestDisallowInterceptTouchEvent) {
                requestDisallowInterceptTouchEvent(false);//允许viewPage滑动
            }
        }

        @Override
        public void onScrollChanged(int i, int i1, int i2, int i3, View view) {
            super_onScrollChanged(i, i1, i2, i3);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent, View view) {
            // Each touch first blocks parent interception, and onOverScrolled releases it, so the
            // page scrolls first and the parent only at the page's edges.
            if (needRequestDisallowInterceptTouchEvent) {
                requestDisallowInterceptTouchEvent(true);//禁止viewPage滑动
            }
            return super_onTouchEvent(motionEvent);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public boolean overScrollBy(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, boolean b, View view) {
            return super_overScrollBy(i, i1, i2, i3, i4, i5, i6, i7, b);
        }

        @Override
        public void computeScroll(View children) {
            super_computeScroll();
        }
    }

    public interface OnWebViewClientScrollListener {
        /**
         * @param webView
         * @param oldscale
         * @param newscale
         */
        void onWebScaleChanged(WebView webView, float oldscale, float newscale);
    }

    /**
     * Called from both the view's and the engine extension's scroll callbacks.
     */
    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * 3 × 1024³ = 3,221,225,472 bytes, the largest chosen file that onActivityResult passes on.
     */
    private static final long fileLimitedSize = 3L * 1024 * 1024 * 1024;
    
    /**
     * 获取文件大小
     * 支持 content:// 和 file:// URI
     */
    private long getFileSize(Uri uri) {
        // file URIs are sized from their path. content URIs use the provider's SIZE column when a
        // row has it; otherwise the whole stream is read and counted, so a 2,500-byte file takes
        // at least three reads of up to 1,024 bytes. An unknown scheme or any failure gives 0.
        try {
            if ("file".equals(uri.getScheme())) {
                String path = uri.getPath();
                if (path != null) {
                    File file = new File(path);
                    return file.length();
                }
            } else if ("content".equals(uri.getScheme())) {
                // 方法1: 尝试从ContentProvider查询
                Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                            if (sizeIndex != -1) {
                                return cursor.getLong(sizeIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
                
                // 方法2: 通过InputStream读取统计文件大小
                InputStream inputStream = null;
                try {
                    inputStream = getContext().getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        long size = 0;
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            size += len;
                        }
                        return size;
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            // 文件大小获取失败，记录日志但不影响正常使用
            LogUtils.logCallback("获取文件大小异常: " + e.getMessage());
        }
        return 0;
    }


}
