/*
 * Extends the platform WebView with app-side behaviour. The constructor configures settings, the
 * user agent and two clients, MyWebViewClient and MWebChromeClient. Both clients share the
 * pageStarted, isError and isFinish flags so the load listener hears about start, progress, title,
 * finish and main-frame errors. Pages come either from loadUrl, which adds a Referer header to
 * http loads, or from getHtmlData, which fills an asset template with the body, stylesheet and
 * script URLs, font and margin. A page's file chooser runs through takePhoto, a permission
 * request, and a camera or picker activity. It needs the host to forward
 * onRequestPermissionsResult and onActivityResult, and it ends in onUploadCallback. Fullscreen
 * video is shown in a container added to the activity's decor view, and destroy tears all of this
 * down once.
 */
package com.pribevan.view.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.DownloadListener;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.utils.FileUtils;
import com.pribevan.utils.FontSwitcher;
import com.pribevan.utils.ImageSaveUtils;
import com.pribevan.utils.LogUtils;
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

import kotlin.Unit;

/**
 * webView内核
 */
@Deprecated
@SuppressWarnings("deprecation")
public class BaseNativeWebView extends WebView implements IBaseWebView, ViewParent, ViewManager, ViewTreeObserver.OnGlobalFocusChangeListener, ViewGroup.OnHierarchyChangeListener {
    /**
     * ASSETS_PATH names the asset that getHtmlData reads on each call and uses as a String.format
     * template with nine arguments.
     */
    public static final String ASSETS_PATH = "webView_html.html";
    public static final String WEB_IMG_HEADER = "HEADER:";
    public static final String WEB_IMG_SPLIT = "@:@";
    public static final String WEB_APP_CACHE_DIR = "/WEB_APP_CACHE";
    /**
     * Set by onShowFileChooser and read by takePhoto to build the picker intent. It is cleared at
     * the end of takePhoto, or when the camera and storage permissions are denied.
     */
    WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * The value 15 is replaced in the constructor by the R.integer.webView_default_margin
     * resource. It fills template arguments 5 and 6 in getHtmlData, so setMargin only affects HTML
     * built after the call.
     */
    int margin = 15;
    /**
     * Applied as the default font size by initViewClient through setTextSize.
     */
    int defaultTextSize = 17;
    Map<String, String> extraHeaders = null;
    String defaultUrlCss = "https://static.example/app/newsdetail_index.css";
    String defaultUrlJs = "https://static.example/app/newsdetail_index.js";
    String defaultUrlCssTest = "https://static.example/app/newsdetail_index.css";
    String defaultUrlJsTest = "https://static.example/app/newsdetail_index.js";
    String urlCss;
    String urlJs;
    /**
     * isLoadHtml is set true by loadDataWithBaseURL and false by loadUrl.
     */
    boolean isLoadHtml;//是直接加载的html
    /**
     * isError and isFinish are shared by both clients. onPageStarted resets them. A main-frame
     * error or a reported finish sets them so that a finish is reported at most once per page and
     * never after an error.
     */
    boolean isError;
    boolean isFinish;
    /**
     * Set once by destroy. Most client callbacks check it so that events arriving after teardown
     * are ignored.
     */
    public boolean isDestroy;
    public boolean attachedToWindow;
    private OnWebViewLoadListener onWebViewLoadListener;
    private OnWebOperationListener onWebOperationListener;
    /**
     * The capture target files, and the content URIs below, live from takePhoto until
     * onActivityResult or a permission denial resets them to null.
     */
    File photoFile, videoFile;
    private Uri imageUri, videoUri;
    private MWebChromeClient mWebChromeClient;
    private MyWebViewClient mMyWebViewClient;
    /**
     * At most one of the two upload callbacks is answered per chooser request. onUploadCallback
     * delivers the result to whichever is set and then clears both.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Non-null only while a fullscreen custom view is shown. canGoBack and goBack use it to close
     * fullscreen before navigating back.
     */
    private android.view.View xCustomView;
    private Context context;
    /**
     * Starts true and is set false by every touch in dispatchTouchEvent.
     * setShouldOverrideUrlLoading can raise it again.
     */
    boolean shouldOverrideUrlLoading = true;
    /**
     * url is the last value passed to loadUrl. firstUrl is updated only when that value starts
     * with http.
     */
    public String url;
    private String firstUrl;
    OnScrollListener onScrollListener;
    //播放视频专用的容器
    WebFullScreenContainer container;
    /**
     * Held so that onHideCustomView can tell the page that fullscreen ended.
     */
    WebChromeClient.CustomViewCallback xCustomViewCallback;
    //是否系统过度拦截
    boolean requestDisallowInterceptTouchEvent;
    //是否拦截
    boolean isIntercept;
    //    用于网页申请麦克风、相机权限
    PermissionRequest mPermissionRequest;
    /**
     * The origin and callback of the pending page geolocation prompt, answered from
     * onRequestPermissionsResult when REQUEST_LOCAL_CODE comes back.
     */
    GeolocationPermissions.Callback geolocationCallback;
    String geolocationOrigin;
    /**
     * Request codes used to match permission and activity results. takePhoto passes 33303 as a
     * literal, which equals REQUEST_CODE.
     */
    public final int REQUEST_CODE = 33303;
    public final int REQUEST_LOCAL_CODE = 43303;
    public final int REQUEST_RECORD_AUDIO = 43313;
    public final int REQUEST_CAMERA = 43323;
    /**
     * The accept type of the running chooser request. It is kept across the permission round trip
     * so that a grant can call takePhoto again, and getCamera reads it to decide between the photo
     * and video file.
     */
    String acceptType;

    public BaseNativeWebView(@NonNull Context context) {
        // Delegates with null attributes, so the layout-inflation path and the code path share one
        // setup.
        this(context, null);
    }

    public BaseNativeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Overrides the field default before initViewClient runs.
        margin = context.getResources().getInteger(R.integer.webView_default_margin);
        // Runs after super() and after the field initializers, so defaultTextSize already holds 17
        // when settings are applied.
        initViewClient();
    }

    public Fragment getFragment() {
        return getFragment(this);
    }

    /**
     * Walks up the parent chain and returns the first Fragment stored under R.id.tag_fragment. The
     * walk stops at a view whose parent is not a View, such as the root under its ViewRootImpl,
     * and that view's own tag is not checked. Returns null if no tag is found or the view is
     * detached.
     */
    public Fragment getFragment(View view) {
        if (view != null && view.getParent() instanceof View) {
            Object ob =  view.getTag(R.id.tag_fragment);
            if(ob instanceof Fragment){
                return (Fragment) ob;
            }
            return getFragment((View) view.getParent());
        }
        return null;
    }

    private boolean checkPermission(Activity activity, String explain, int requestCode, String... permission) {
        // Delegates to WebUtils.requestPermissions with this view's fragment. Callers treat true
        // as permissions already held, and false as a request that will finish in
        // onRequestPermissionsResult.
        return WebUtils.requestPermissions(activity, explain, requestCode,getFragment(), permission);
    }

    public void askForPermission(String origin, String explain, String permission, int requestCode) {
        // If the permission is missing, the request goes through the tagged fragment when there is
        // one. Otherwise it goes through the context cast to Activity, and the answer arrives
        // later in onRequestPermissionsResult under requestCode.
        int check = PermissionsUtils.getPermissionStatus(getContext(), permission);
        if (check != PackageManager.PERMISSION_GRANTED) {
            Fragment fragment = getFragment();
            if(fragment !=null)
                PermissionsUtils.requestPermissions(fragment,explain, requestCode, permission);
            else
                PermissionsUtils.requestPermissions((Activity) getContext(),explain, requestCode, permission);
        } else {//同意服务
            if (mPermissionRequest != null) {
                // Already granted: the pending page request receives every resource it asked for
                // at once and is dropped. A second resource in the same request then finds
                // mPermissionRequest null.
                mPermissionRequest.grant(mPermissionRequest.getResources());
                mPermissionRequest = null;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result counts for the microphone and camera codes. An empty result
        // array, which happens when the request is interrupted, denies the page request.
        if (requestCode == REQUEST_RECORD_AUDIO && mPermissionRequest != null) {
            LogUtils.logCallback("-------------麦克风权限----->");
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mPermissionRequest.deny();
            } else {
                mPermissionRequest.grant(mPermissionRequest.getResources());
            }
        }
        if (requestCode == REQUEST_CAMERA && mPermissionRequest != null) {
            LogUtils.logCallback("-------------相机权限----->");
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                mPermissionRequest.deny();
            } else {
                mPermissionRequest.grant(mPermissionRequest.getResources());
            }
        }
        // For the file chooser, every requested permission must be granted. A single denial ends
        // the chooser with a null upload result and clears all capture state, so the page is not
        // left waiting.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length != 0) {
                boolean success = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        success = false;
                        break;
                    }
                }
                LogUtils.logCallback("---------------takePhoto------>" + success);
                if (success) {
                    // takePhoto is called again with the saved acceptType. This time
                    // checkPermission should report the permissions as held, and the intent is
                    // launched.
                    this.takePhoto(acceptType);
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
        }
        if(requestCode == REQUEST_LOCAL_CODE){
            // Location is granted to the page only when the first result is granted. On denial the
            // geolocation callback is answered with false.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(geolocationCallback !=null)
                    geolocationCallback.invoke(geolocationOrigin, true, true);
            } else if (geolocationCallback != null) {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        }
    }

    /**
     * Starts the file chooser. It stores the accept type, may stop and wait for permissions,
     * optionally prepares a camera or camcorder intent writing to a new file through a
     * FileProvider URI, then launches the page's picker intent for REQUEST_CODE, wrapped in a
     * chooser when a capture intent exists.
     */
    public void takePhoto(String acceptType) {
        this.acceptType = acceptType;
        LogUtils.logCallback("---------------takePhoto------>" + acceptType + "----->"+fileChooserParams);
        Intent[] extraIntents = null;
        Parcelable[] extraIntentParcelables = null;
        Intent intent = null;
        Activity activity = null;
        if(getContext() instanceof Activity)
            activity = (Activity) getContext();
        if (activity != null) {
            // When the permissions are missing the method returns here. The grant comes back under
            // 33303, which is REQUEST_CODE, and that branch calls takePhoto again.
            if (!checkPermission(activity, XSBCoreApplication.getInstance().getString(R.string.permissions_camera_external_explain), 33303, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                return;
        }
        if (!acceptType.contains("image") || !acceptType.contains("video")) {
            if (acceptType.contains("image") && !TextUtils.equals(acceptType, "image/*")) {
                photoFile = null;
                // 跳去拍照
                try {
                    // The second argument selects the kind of file: 0 here for a photo, 1 in the
                    // video branch.
                    photoFile = ImageSaveUtils.Companion.createImageFile(getContext(), 0, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                    Uri pictureUri = FileProvider.getUriForFile(getContext(),
                            getContext()
                                    .getPackageName() + getContext()
                                    .getResources()
                                    .getString(R.string.provider_providerName)
                            , photoFile);
                    // The content URI is kept in imageUri because the camera result usually
                    // carries no data, and getCamera then returns this URI.
                    imageUri = pictureUri;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Grants the camera app write access to the content URI that it must fill.
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    extraIntents = new Intent[]{intent};
                }
            } else if (acceptType.contains("video") && !TextUtils.equals(acceptType, "video/*")) {
                videoFile = null;
                // 跳去录像
                try {
                    videoFile = ImageSaveUtils.Companion.createImageFile(getContext(), 1, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (videoFile != null) {
                    intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
                    Uri pictureUri = FileProvider.getUriForFile(getContext(),
                            getContext()
                                    .getPackageName() + getContext()
                                    .getResources()
                                    .getString(R.string.provider_providerName)
                            , videoFile);
                    videoUri = pictureUri;
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                    extraIntents = new Intent[]{intent};
                }
            }

        }
        // The picker intent is derived from the page's accept types in fileChooserParams. It is
        // built after any capture intent, so a capture intent ends up as an extra initial choice
        // beside the picker.
        intent = fileChooserParams.createIntent();

        if (extraIntents != null) {
            extraIntentParcelables = extraIntents;
            // The chooser shows the picker with the capture intent as an extra entry through
            // EXTRA_INITIAL_INTENTS.
            intent = Intent.createChooser(intent, "选择图片或视频"); //创建一个以自定义样式显示的Activity
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntentParcelables);
        }

        // Starting from the fragment makes the result arrive in that fragment's onActivityResult,
        // which must forward it here with REQUEST_CODE.
        Fragment fragment = getFragment();
        // 跳去文件管理资源列表
        if(fragment!= null){
            fragment.startActivityForResult(intent,REQUEST_CODE);
        }else if(activity!= null){
            activity.startActivityForResult(intent,REQUEST_CODE);
        }
        // Cleared right after launch so that a later chooser request cannot reuse stale
        // parameters.
        fileChooserParams = null;
    }

    /**
     * Falls back to the captured file when the result intent has no URI. A non-empty file returns
     * its content URI and is passed to ImageSaveUtils.notifyImages. A zero-length file, for
     * example when capture was cancelled, is deleted and null is returned.
     */
    public Uri getCamera() {
        Uri uri = null;
        if (acceptType.contains("image")) {
            if (photoFile != null && photoFile.length() > 0) {
                uri = imageUri;
                ImageSaveUtils.Companion.notifyImages(getContext(), photoFile, photoFile.getName());
            } else if (photoFile != null) {
                photoFile.delete();
            }
        } else if (acceptType.contains("video")) {
            if (videoFile != null && videoFile.length() > 0) {
                uri = videoUri;
                ImageSaveUtils.Companion.notifyImages(getContext(), videoFile, videoFile.getName());
            } else if (videoFile != null) {
                // 防止空文件
                videoFile.delete();
            }
        }
        return uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        LogUtils.logCallback("---------------onActivityResult--------------->" + intent + "--->" + resultCode);
        if (requestCode == REQUEST_CODE) {
            Uri data = null;
            if (intent != null) {
                data = intent.getData();
                // Some pickers return the choice only in ClipData. Only the first item is used,
                // because onUploadCallback passes a single URI.
                if (data == null && intent.getClipData() != null && intent.getClipData().getItemCount() > 0)
                    data = intent.getClipData().getItemAt(0).getUri();
            }
            // No URI from the intent means the result is taken from the camera or camcorder output
            // file.
            if (data == null)
                data = getCamera();
            LogUtils.logCallback("---------------onActivityResult--------------->" + imageUri + "--->" + videoUri + "--->" + data);
            // The callback is always answered, with null on cancel, so the page can open the
            // chooser again.
            onUploadCallback(data);
            // Clears capture state so that the next chooser request starts fresh.
            photoFile = null;
            videoFile = null;
            imageUri = null;
            videoUri = null;
            acceptType = null;
        }
    }


    /**
     * Answers whichever upload callback is pending and clears both. A second call delivers
     * nothing.
     */
    public void onUploadCallback(Uri data) {
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(data);
        }
        mUploadCallbackBelow = null;
        if (mUploadCallbackAboveL != null) {
            LogUtils.logCallback("---------------onUploadCallback--------------->" + data);
            // The array form wraps one URI, for example {content-uri}. A null URI stays null,
            // which the platform treats as a cancelled chooser.
            mUploadCallbackAboveL.onReceiveValue(data == null ? null : new Uri[]{data});
        }
        mUploadCallbackAboveL = null;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void addTouchJavascriptInterface(String key) {
        // Exposes this object's @JavascriptInterface methods, such as disPatchTouchViewPager, to
        // page scripts under the given name.
        addJavascriptInterface(this, key);
    }

    @Override
    public boolean canGoBack() {
        // Reports true while fullscreen video is shown, so a back press reaches goBack and closes
        // fullscreen first.
        return xCustomView != null || super.canGoBack();
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void destroy() {
        try {
            // Guards against running teardown twice, for example when onRenderProcessGone has
            // already destroyed this view.
            if (isDestroy) return;
            isDestroy = true;
            stopLoading();
            if (container != null) {
                container.removeAllViews();
            }
            container = null;
            onScrollListener = null;
            // JavaScript is disabled and the listeners are dropped before detaching, so a page
            // still running cannot call back into the host during teardown.
            getSettings().setJavaScriptEnabled(false);
            onWebViewLoadListener = null;
            mWebChromeClient = null;
            mMyWebViewClient = null;
            // Clearing both clients stops further lifecycle callbacks from reaching the inner
            // classes, whose fields are nulled above.
            setWebViewClient(null);
            setWebChromeClient(null);
            ViewParent viewGroup = this.getParent();
            if (viewGroup instanceof ViewGroup) {
                ((ViewGroup) viewGroup).removeView(this);
            }
            removeAllViews();
            // Removes each bridge name registered here or by callers, including the names the
            // platform itself can add.
            removeJavascriptInterface("xsb");
            removeJavascriptInterface("xsb_");
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
            removeJavascriptInterface("JSBridgeNative");
            super.destroy();
            LogUtils.logCallback("--------BaseNativeWebView--destroy-->" + viewGroup);
        } catch (Exception e) {
            try {
                super.destroy();
            } catch (Exception e2) {

            }
        }

    }

    @JavascriptInterface
    public void disPatchTouchViewPager(boolean disPatch) {
        // Called from page JavaScript. The value becomes isIntercept, which onTouchEvent passes to
        // requestDisallowInterceptTouchEvent when that mode is on.
        isIntercept = disPatch;
        LogUtils.logCallback("-----------disPatchTouchViewPager-------->" + disPatch);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event clears the flag, so isShouldOverrideUrlLoading tells whether a touch
        // has happened since it was last set true.
        shouldOverrideUrlLoading = false;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void evaluateJavascript(String script, com.tencent.smtt.sdk.ValueCallback<String> valueCallback) {
        // Adapts the SDK callback type to the platform ValueCallback. A null SDK callback is
        // allowed, and the result is then discarded.
        com.tencent.smtt.sdk.ValueCallback<String> smtCallback = valueCallback;
        super.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (smtCallback != null) {
                    smtCallback.onReceiveValue(value);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @MainThread
    public WebResourceResponse getWebResourceResponse(String url) {
        // Returns null after destroy, so every request goes to the network unchanged.
        if (isDestroy) return null;
        // Any .woff2 font request is answered with the asset file that FontSwitcher maps to the
        // current font name, whatever font the page asked for. If lookup or opening fails, the
        // error is logged and the listener is tried next.
        if (!TextUtils.isEmpty(url) && url.endsWith(".woff2")) {
            try {
                FontSwitcher fontSwitcher = FontSwitcher.getInstance(getContext().getApplicationContext());
                String currentFontName = fontSwitcher.getCurrentFontName();
                String fontPath = FontSwitcher.getInstance(getContext().getApplicationContext()).getFontFileMap().get(currentFontName);
                InputStream inputStream = getContext().getAssets().open(fontPath);
                if (inputStream != null) {
                    return getWebResourceResponse(url, inputStream);
                }
            } catch (Exception e) {
                LogUtils.logCallback("------getWebResourceResponse--加载字体异常---->" + e.getMessage());
            }
        }
        // Read into a local once, so a destroy that nulls the field during the call does not
        // affect this request. A null stream from the listener lets the request go to the network.
        OnWebViewLoadListener listener = onWebViewLoadListener;
        if (listener != null) {
            InputStream inputStream = listener.onInterceptRequest(this, url);
            if (inputStream != null) {
                return getWebResourceResponse(url, inputStream);
            }
        }
        return null;
    }

    public String getAppVersion() {
        try {
            // Returns the installed versionName, or an empty string if the package lookup fails.
            // initViewClient puts it in the user agent.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = packageInfo.versionName;
            //返回版本号
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Uri getImageUri() {
        return imageUri;
    }

    public OnWebOperationListener getOnWebOperationListener() {
        return onWebOperationListener;
    }

    @Override
    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult_() {
        // The platform result is read once when this is called, and the SDK-shaped wrapper reports
        // it. Without a result the type is 0 and the extra is null.
        HitTestResult hitResult = getHitTestResult();
        return new com.tencent.smtt.sdk.WebView.HitTestResult() {
            @Override
            public String getExtra() {
                if (hitResult != null) {
                    return hitResult.getExtra();
                }
                return null;
            }

            @Override
            public int getType() {
                if (hitResult != null) {
                    return hitResult.getType();
                }
                return 0;
            }
        };
    }

    public OnWebViewLoadListener getOnWebViewLoadListener() {
        return onWebViewLoadListener;
    }

    @Override
    public String getHtmlData(String bodyHTML, @Nullable List<String> jss, @Nullable List<String> csss) {
        // The template is read from assets on every call. If it is missing or empty, the method
        // returns just the body HTML.
        String newJs = FileUtils.readAssetText(ASSETS_PATH,context);
        if(bodyHTML ==null) bodyHTML = "";
        // Renames inline font-family declarations in the body, so they no longer name a CSS
        // property and do not override the template's font.
        bodyHTML = bodyHTML.replaceAll("font-family:","font-family---:");
        // 模板参数：css、js、字体、边距、正文、额外的js/css标签
        Object[] formatArgs = new Object[9];
        // Custom URLs from setUrlJsAndCss win when urlCss is non-empty, and then both slots come
        // from them. Otherwise debug builds, or tenant id "6", use the Test pair and other builds
        // use the default pair.
        if (TextUtils.isEmpty(urlCss)) {
            if (LogUtils.isDebugEnabled() || TextUtils.equals(XSBCoreApplication.getInstance().getTENANT_ID(), "6")) {
                formatArgs[0] = defaultUrlCssTest;
                formatArgs[1] = defaultUrlJsTest;
            } else {
                formatArgs[0] = defaultUrlCss;
                formatArgs[1] = defaultUrlJs;
            }
        } else {
            formatArgs[0] = urlCss;
            formatArgs[1] = urlJs;
        }
        FontSwitcher fontSwitcher = FontSwitcher.getInstance(getContext().getApplicationContext());
        // Slots 2 and 4 get the current font's name and slot 3 gets its file. They are filled only
        // when font switching is enabled and a current font and font file both exist.
        if(fontSwitcher.textTypeEnabled && fontSwitcher.getCurrentFont()!=null && !TextUtils.isEmpty(fontSwitcher.currentFontFile)){
            formatArgs[2] = formatArgs[4] = fontSwitcher.getCurrentFont().first;
            formatArgs[3] = fontSwitcher.currentFontFile;
        }
        // The margin appears twice in the template, in slots 5 and 6.
        formatArgs[5] = formatArgs[6] = margin;
        formatArgs[7] = bodyHTML;
        int jssSize = getSize(jss);
        int cssSize = getSize(csss);
        StringBuilder parallelStringBuilder = null;
        // Slot 8 holds the extra tags: all script tags first, then all stylesheet links. For
        // example, jss ["a.js"] with null csss gives one script tag, and two empty lists give "".
        if (jssSize > 0 || cssSize > 0) {
            parallelStringBuilder = new StringBuilder();
        }
        if (parallelStringBuilder != null) {
            for (int i = 0; i < jssSize; i++) {
                String str = jss.get(i);
                parallelStringBuilder.append(String.format("<script type=\"text/javascript\"" +
                        " src=\"%s\" charset=\"UTF-8\"></script>", str));
            }
            for (int i = 0; i < cssSize; i++) {
                String str = csss.get(i);
                parallelStringBuilder.append(String.format("<link rel=\"stylesheet\" type=\"text/css\" href=\"%s\">", str));
            }
            formatArgs[8] = parallelStringBuilder.toString();
        } else {
            formatArgs[8] = "";
        }
        // String.format consumes the nine arguments in template order. Because the template is a
        // format string, a literal percent sign in it must be written as %%.
        return !TextUtils.isEmpty(newJs) ? String.format(newJs, formatArgs) : bodyHTML;
    }

    @Override
    public void goBack() {
        // Closing fullscreen takes priority over history navigation, matching canGoBack.
        if (xCustomView != null) {
            hideCustomView();
        } else
            super.goBack();
    }

    @Override
    public void loadData(String data, @Nullable String mimeType, @Nullable String encoding, @Nullable List<String> jss, @Nullable List<String> csss) {
        data = getHtmlData(data, jss, csss);
        try {
            // The merged page is Base64-encoded, so the caller's encoding argument must be
            // "base64" for the platform to decode it. If the charset lookup fails, the plain HTML
            // is passed on unchanged.
            data = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(@Nullable String baseUrl, @NonNull String data, @Nullable String mimeType, @Nullable String encoding, @Nullable String historyUrl) {
        // Marks the view as showing direct HTML rather than a URL load.
        isLoadHtml = true;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadDataWithBaseURL(String bodyHTML, @Nullable List<String> jss, @Nullable List<String> csss) {
        String data = getHtmlData(bodyHTML, jss, csss);
        // Loads the merged template with an empty base URL and history URL, so relative links in
        // the body have no base to resolve against.
        loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    public void loadErrorWeb(WebView view, int errorCode) {
        if (onWebViewLoadListener != null) {
            // The cast assumes the view passed in is this class, which holds for the clients
            // installed here.
            onWebViewLoadListener.onLoadUrlErrorCode((BaseNativeWebView) view, errorCode);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Every load resets isLoadHtml and records url, even for non-http schemes.
        isLoadHtml = false;
        this.url = url;
        // Only http and https loads send headers. For any other scheme, or an empty URL, the
        // header map is dropped and the plain platform load is used.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            firstUrl = url;
            if (extraHeaders == null)
                extraHeaders = new HashMap<>();
            // The Referer is worked out again for each http load, so it matches the URL being
            // loaded.
            extraHeaders.remove("Referer");
            if (!extraHeaders.containsKey("Referer")) {
                String referer= url;
                // With R.bool.Referer_AllUrl false, only the scheme and host are kept and joined
                // by "://", so the path, query and port are left out of the Referer.
                if(!getResources().getBoolean(R.bool.Referer_AllUrl)){
                    Uri uri= Uri.parse(referer);
                    referer = uri.getScheme()+"://"+uri.getHost();
                    LogUtils.logCallback("----------loadUrl---Referer--->" + referer);
                }
                extraHeaders.put("Referer", referer);
            }
        } else extraHeaders = null;
        // extraHeaders is non-null only for the http case above, so it decides which platform
        // overload runs.
        if (extraHeaders != null) {
            super.loadUrl(url, extraHeaders);
        } else {
            super.loadUrl(url);
        }
    }

    private int getSize(List list) {
        // Treats a null list as empty, so getHtmlData's loops need no null checks.
        return list == null ? 0 : list.size();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachedToWindow mirrors the attach state for callers that hold this view.
        attachedToWindow = true;
    }

    public void hideCustomView() {
        // Delegates to the chrome client so that fullscreen teardown has one implementation.
        mWebChromeClient.onHideCustomView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachedToWindow = false;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // When a scroll hits the content edge, the parent may intercept again. This lets an
        // enclosing pager take the next swipe.
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // By default every touch asks the parent not to intercept, giving the page the gesture
        // until onOverScrolled releases it. Passing true to
        // setIsRequestDisallowInterceptTouchEvent switches to the mode described below.
        if (requestDisallowInterceptTouchEvent) {
            // The isIntercept value decides whether the parent may intercept this event.
            requestDisallowInterceptTouchEvent(isIntercept);
        } else {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViewClient() {
        // Resets isDestroy, so calling this on a destroyed view marks it live again. It also
        // installs new client instances.
        isDestroy = false;
        WebSettings webSettings = this.getSettings();
        //设置UTF-8
        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // JavaScript and DOM storage are both needed by the template page and by the JS bridge
        // calls.
        webSettings.setJavaScriptEnabled(true);
        setTextSize(defaultTextSize);
        //使用广泛视图(即一个小图标缩为一个更大的图标)
        webSettings.setUseWideViewPort(true);
        //适应屏幕,视图将以最大可能方式显示
        webSettings.setLoadWithOverviewMode(true);
        //将WebView呈现的内容进行布局，该算法要求额外扫描WebView中的 DOM 树
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //设置缓存加载模式
        //不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript local storage 是否开启
        webSettings.setDomStorageEnabled(true);
        //是否允许webView调试
        if (getResources().getBoolean(R.bool.setWebContentsDebuggingEnabled))
            WebView.setWebContentsDebuggingEnabled(true);
        // 是否允许访问文件系统
        webSettings.setAllowFileAccess(false);
        // The app agent is appended only when the application supplies one. The result is six
        // parts joined by ";", followed by ";ttwebview": the default agent, the app agent, the app
        // agent again, the versionName, "native_app", and the R.string.mainline_git_branch value.
        String userAgent = webSettings.getUserAgentString();
        String appUserAgent = XSBCoreApplication.getInstance().getUserAgent();
        if (!TextUtils.isEmpty(appUserAgent)) {
            userAgent = String.format("%s;%s;%s;%s;%s;%s", userAgent, appUserAgent, XSBCoreApplication.getInstance().getUserAgent(), getAppVersion(), "native_app", getResources().getString(R.string.mainline_git_branch));
            userAgent = userAgent + ";ttwebview";
            webSettings.setUserAgentString(userAgent);
        }
        webSettings.setGeolocationEnabled(true);
        //是否保存密码
        webSettings.setSavePassword(false);
        // A zoom of 100 keeps the system font scale from resizing text, so only setTextSize or
        // setTextZoom change it.
        webSettings.setTextZoom(100);

        // Compatibility mode lets https pages load some http subresources, such as images, as the
        // platform decides.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Both clients are kept in fields so that hideCustomView can reach the chrome client and
        // destroy can drop them.
        this.setWebViewClient(mMyWebViewClient = new MyWebViewClient());
        this.setWebChromeClient(mWebChromeClient = new MWebChromeClient());
    }
    /**
     * WebViewClient
     * 检查Url是否需要拦截
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * currentPageUrl is the URL from the latest onPageStarted. Errors are reported only for
         * that URL. pageStarted stays false until the first start, so errors and finishes before
         * it are ignored.
         */
        String currentPageUrl;
        boolean pageStarted;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both overloads lead to getWebResourceResponse, so font substitution and listener
            // interception behave the same on every API level.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return getWebResourceResponse(url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads lead to decideUrlOverride. The legacy one has no request object and
            // passes null.
            return decideUrlOverride(view, request, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return decideUrlOverride(view, null, url);
        }


        /**
         * These helpers are the three callbacks given to TurnToUrlUtils.startThirdApp. Each one
         * resumes the JavaScript timers paused for tenant "311" and returns null as the Kotlin
         * Unit result.
         */
        private static Unit resumeWebViewTimers(WebView webView) {
            webView.resumeTimers();
            return null;
        }

        private static Unit resumeWebViewTimersOnRetry(WebView webView) {
            webView.resumeTimers();
            return null;
        }

        private static Unit resumeWebViewTimersOnDialog(WebView webView, DialogInterface dialog) {
            webView.resumeTimers();
            return null;
        }

        /**
         * Resolves the intent against all matching activities and pins it to the first activity in
         * this app's own package, returning the same intent object. It returns null below API 23,
         * where no query is made, and when no match is in the package.
         */
        protected Intent resolveIntentInOwnPackage(Intent intent) {
            List<ResolveInfo> resolveInfos = null;
            if (Build.VERSION.SDK_INT >= 23) {
                resolveInfos = getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
            }
            try {
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    for (int i = 0; i < resolveInfos.size(); i++) {
                        ActivityInfo activityInfo = resolveInfos.get(i).activityInfo;
                        if (activityInfo.packageName.equals(context.getPackageName())) {
                            intent.setClassName(activityInfo.packageName, activityInfo.name);
                            return intent;
                        }
                    }
                }
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            }
            return null;
        }

        public boolean decideUrlOverride(WebView view, WebResourceRequest webRequest, String url) {
            // The decision runs in three stages: the listener may rewrite the URL, non-http
            // targets may open another app, and the listener finally decides whether to consume
            // the navigation.
            LogUtils.logCallback("-------BaseWebView--shouldOverrideUrlLoading-->" + url + "-->" + shouldOverrideUrlLoading + "-->"+firstUrl);

            String targetUrl = null;
            if (onWebOperationListener != null) {
                // The wrapper gives the listener an SDK-shaped request. Its getUrl falls back to
                // parsing url when there is no platform request, as on the legacy overload.
                // isRedirect reports false below API 24.
                targetUrl = onWebOperationListener.interceptShouldOverrideUrlLoading((IBaseWebView) view, new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
                    @Override
                    public String getMethod() {
                        return webRequest.getMethod();
                    }

                    @Override
                    public Map<String, String> getRequestHeaders() {
                        return webRequest.getRequestHeaders();
                    }

                    @Override
                    public Uri getUrl() {
                        return webRequest !=null? webRequest.getUrl() : Uri.parse(url);
                    }

                    @Override
                    public boolean hasGesture() {
                        return webRequest.hasGesture();
                    }

                    @Override
                    public boolean isForMainFrame() {
                        return webRequest.isForMainFrame();
                    }

                    @Override
                    public boolean isRedirect() {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        return webRequest.isRedirect();
                        return false;
                    }
                }, url);
            }
            // An empty or null rewrite keeps the original URL.
            if (TextUtils.isEmpty(targetUrl)) {
                targetUrl = url;
            }

            // Schemes other than http, such as app deep links, go to TurnToUrlUtils.startThirdApp.
            // When it reports that it handled the URL, the WebView does not load it.
            if (!TextUtils.isEmpty(targetUrl) && !targetUrl.startsWith("http")) {
                if (TurnToUrlUtils.startThirdApp(targetUrl, view.getContext(),() -> resumeWebViewTimers(view),
                        () -> resumeWebViewTimersOnRetry(view),
                        dialog -> resumeWebViewTimersOnDialog(view, dialog))) {
                    // Only for tenant "311" are all WebView JavaScript timers paused while the
                    // other app is open. The three callbacks passed above resume them.
                    if (XSBCoreApplication.getInstance().getTENANT_ID().equals("311")) {
                        view.pauseTimers();
                    }
                    return true;
                }

            }

            // The listener gets the possibly rewritten targetUrl as its second argument, but the
            // wrapper's getUrl still reports the original url. Returning false lets the WebView
            // load the URL itself, and a destroyed view always gets false.
            if (!isDestroy && onWebOperationListener != null && onWebOperationListener.shouldOverrideUrlLoading((IBaseWebView) view, new com.tencent.smtt.export.external.interfaces.WebResourceRequest() {
                @Override
                public String getMethod() {
                    return webRequest.getMethod();
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    return webRequest.getRequestHeaders();
                }

                @Override
                public Uri getUrl() {
                    return webRequest !=null? webRequest.getUrl() : Uri.parse(url);
                }

                @Override
                public boolean hasGesture() {
                    return webRequest.hasGesture();
                }

                @Override
                public boolean isForMainFrame() {
                    return webRequest.isForMainFrame();
                }

                @Override
                public boolean isRedirect() {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    return webRequest.isRedirect();
                    return false;
                }
            }, targetUrl)) {
                return true;
            }
            return false;

        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The detailed handling needs API 26, for didCrash and renderer priority. Earlier
            // levels use the default handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LogUtils.logInfo("onRenderProcessGone", "------BaseNativeWebView-onRenderProcessGone--1--->"+detail.didCrash());
                // For this view, the listener first gets a finish event so loading UI can end. The
                // view is then removed from its parent, destroyed, and the render-gone listener is
                // told so the host can rebuild it.
                if (BaseNativeWebView.this.equals(view)) {
                    if (view.getParent() instanceof ViewGroup) {
                        if (onWebViewLoadListener != null) {
                            onWebViewLoadListener.onLoadUrlFinish(BaseNativeWebView.this, view.getUrl());
                        }
                        ((ViewGroup) view.getParent()).removeView(view);
                        view.destroy();
                        if (BaseNativeWebView.this.onRenderProcessGoneListener != null) {
                            BaseNativeWebView.this.onRenderProcessGoneListener.onRenderProcessGone(BaseNativeWebView.this);
                        }
                    }
                    // Returning true tells the platform the app has dealt with the lost renderer,
                    // so the app process is not ended. This holds even when the view had no
                    // ViewGroup parent and nothing was removed.
                    return true;
                } else {
                    // For another WebView, its renderer is bound at a priority that is waived when
                    // not visible, and false lets the platform's default handling apply.
                    view.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true);
                    return false;
                }
            } else {
                return super.onRenderProcessGone(view, detail);
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A finish is ignored before any onPageStarted and after a main-frame error.
            if (isDestroy) return;
            if (!pageStarted || isError) {
                return;
            }
            isError = false;
            String viewUrl = view.getUrl();
            // The finish is reported only when the callback URL equals the view's current URL,
            // which filters finishes of redirected or earlier URLs. It is skipped if
            // onProgressChanged already reported the finish.
            if(!isFinish && viewUrl!=null && viewUrl.equals(url)) {
                if (onWebViewLoadListener != null) {
                    onWebViewLoadListener.onLoadUrlFinish((BaseNativeWebView) view, url);
                }
            }
            isFinish = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page resets the error and finish flags and records the URL that later
            // errors must match.
            if (isDestroy) return;
            isError = false;
            pageStarted = true;
            isFinish = false;
            currentPageUrl = url;
            if (onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlStart((BaseNativeWebView) view, url);
            }
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
            if (isDestroy) return;
            // Subresource failures such as images and scripts are ignored. Only the main document
            // counts.
            if (!request.isForMainFrame()) {
                return;
            }
            // The error flag is set even before any page start. That blocks the finish report of
            // the next page until onPageStarted clears it.
            isError = true;
            int errorCode;
            String url;
            if (!pageStarted) {
                return;
            }
            // For HTTP errors the code passed on is the response status, for example 404 or 500.
            errorCode = error.getStatusCode();
            url = request.getUrl().toString();
            if (TextUtils.equals(url.toString(), currentPageUrl)) {
                loadErrorWeb(view, errorCode);
            }

        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (isDestroy) return;
            //只针对主页面加载
            if (!request.isForMainFrame()) {
                return;
            }
            isError = true;
            int errorCode;
            String url;
            if (!pageStarted) {
                return;
            }
            // Here the code is the platform's WebViewClient ERROR_ constant, not an HTTP status.
            errorCode = error.getErrorCode();
            url = request.getUrl().toString();
            if (TextUtils.equals(url.toString(), currentPageUrl)) {
                loadErrorWeb(view, errorCode);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The legacy callback has no frame information, so it uses a URL match with the view's
            // current URL as the main-frame test.
            if (isDestroy) return;
            //只针对主页面加载
            if (!failingUrl.equals(view.getUrl())) {
                return;
            }
            isError = true;
            if (!pageStarted) {
                return;
            }
            if (TextUtils.equals(failingUrl, currentPageUrl)) {
                loadErrorWeb(view, errorCode);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every TLS certificate error cancels the load, and no dialog lets the user proceed.
            handler.cancel();
        }
    }

    @Override
    public void setIntercept(boolean intercept) {
        // The same flag that page JavaScript sets through disPatchTouchViewPager.
        isIntercept = intercept;
    }


    @Override
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Wraps a supplied stream as a 200 "ok" response whose MIME type is guessed from the URL's
     * extension. The WebView reads and closes the stream.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse getWebResourceResponse(String url, InputStream inputStream) {
        String mimi = MimeTypeMapUtils.getMimeType(url);
        // A url with no known mime type cannot be wrapped, so it is loaded from the network even
        // though a stream was supplied; that stream is closed here.
        if (mimi == null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        // The CORS headers let page scripts read the substituted resource, such as a font, across
        // origins.
        Map<String, String> map = new HashMap<String, String>();
        //允许任意来源访问
        map.put("Access-Control-Allow-Origin", "*");
        //表明服务器支持的所有头信息字段
        map.put("Access-Control-Allow-Headers", "Content-Type");
        LogUtils.logCallback("-----------getWebResourceResponse-------mimeType---->" + mimi);
        // The encoding is an empty string. The mime type alone describes the content, which suits
        // binary data such as fonts.
        return new WebResourceResponse(mimi, "", 200, "ok", map, inputStream);
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    /**
     * Chrome client for file choosers, fullscreen video, progress, titles, JS alerts and page
     * permission requests. It writes the outer view's shared fields, and its own saved fields hold
     * the window state to restore after fullscreen.
     */
    public class MWebChromeClient extends WebChromeClient {

        /**
         * Legacy chooser entry: it stores the single-URI callback and then runs the same takePhoto
         * flow as onShowFileChooser. The capture argument is not used.
         */
        public void handleLegacyFileChooser(ValueCallback<Uri> callback, String acceptType,
                                            String capture) {
            mUploadCallbackBelow = callback;
            takePhoto(acceptType);
        }
        @Override
        public void onShowCustomView(android.view.View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only the first accept type is used. For example, ["image/png","image/jpeg"] gives
            // "image/png".
            mUploadCallbackAboveL = filePathCallback;
            String acceptType = null;
            String[] acceptTypes = null;
            if (fileChooserParams != null && (acceptTypes = fileChooserParams.getAcceptTypes())!=null && acceptTypes.length > 0)
                acceptType = acceptTypes[0];
            BaseNativeWebView.this.fileChooserParams = fileChooserParams;
            takePhoto(acceptType);
            // Returning true commits to answering filePathCallback later, which onUploadCallback
            // does on every path.
            return true;
        }

        @Override
        public void onShowCustomView(android.view.View view, CustomViewCallback callback) {
            if (isDestroy) return;
            //进入全屏的时候
            if (xCustomView != null) {
                // A second fullscreen request while one is shown is refused by hiding the new view
                // at once.
                callback.onCustomViewHidden();
                return;
            }
            //<editor-fold desc="进入全屏">
            Activity fullActivity = null;
            if (onWebOperationListener != null) {
                // The listener hides the page's parent and returns the activity to draw in. With
                // no activity, the view is still recorded as fullscreen but is not added to any
                // window.
                fullActivity = onWebOperationListener.setParentVisibility(BaseNativeWebView.this, GONE);
            }
            if (fullActivity != null) {
                //跟随传感器旋转屏幕
                fullActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                Window window = fullActivity.getWindow();
                //设置全屏
                FrameLayout rootView = (FrameLayout) window.getDecorView();
                LogUtils.logCallback("----------onShowCustomView---------->");
                // The container fills the decor view. The video view fills the container (-1 is
                // MATCH_PARENT), and an optional title view is added on top at full width and
                // wrap-content height (-2 is WRAP_CONTENT).
                container = new WebFullScreenContainer(fullActivity);
                container.addView(view,-1,-1);
                android.view.View titleView = null;
                if (onWebOperationListener != null){
                     titleView = onWebOperationListener.getTitleView(BaseNativeWebView.this,container);
                }
                if(titleView!=null){
                    container.addView(titleView,-1,-2);
                }
                rootView.addView(container,-1,-1);
                // enterFullScreen saves the status bar colour and cutout mode before they are
                // changed on the next lines, so exitFullScreen can restore the values from before
                // fullscreen.
                enterFullScreen(fullActivity);
                window.setStatusBarColor(Color.BLACK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                }
            }
            //</editor-fold>
            xCustomView = view;
            xCustomViewCallback = callback;
        }

        /**
         * Records the decor view's system UI flags, the cutout mode on API 28+, and the status bar
         * colour. It then hides the status and navigation bars in sticky immersive mode.
         */
        protected void enterFullScreen(Activity activity){
            final int currentSdkInt = Build.VERSION.SDK_INT;
            View mDecorView = activity.getWindow().getDecorView();
            savedSystemUiVisibility = mDecorView.getSystemUiVisibility();
            if (currentSdkInt >= Build.VERSION_CODES.P) {
                savedCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
            }
            savedStatusBarColor = activity.getWindow().getStatusBarColor();

            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        /**
         * The values saved by enterFullScreen. They belong to this client instance and are valid
         * only after an enter call.
         */
        private int savedSystemUiVisibility;
        private int savedCutoutMode;
        private int savedStatusBarColor;

        /**
         * Restores the colour, the cutout mode on API 28+, and the UI flags saved by the last
         * enterFullScreen.
         */
        protected void exitFullScreen(Activity activity){
            final int currentSdkInt = Build.VERSION.SDK_INT;
            View mDecorView = activity.getWindow().getDecorView();
            activity.getWindow().setStatusBarColor(savedStatusBarColor);
            if (currentSdkInt >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = savedCutoutMode;
                activity.getWindow().setAttributes(lp);
            }
            //复原
            mDecorView.setSystemUiVisibility(savedSystemUiVisibility);
        }

        /**
         * 退出全屏，将被添加到DecorView中的View移除，释放CustomViewCallBack
         */
        @Override
        public void onHideCustomView() {
            //退出全屏
            if (xCustomView != null && !isDestroy) {
                // The listener shows the parent again and returns the activity. Without an
                // activity the container is not removed from any window, but the state below is
                // still cleared.
                Activity fullActivity = null;
                if (onWebOperationListener != null) {
                    fullActivity = onWebOperationListener.setParentVisibility(BaseNativeWebView.this, VISIBLE);
                }
                if (fullActivity != null) {
                    FrameLayout rootView = (FrameLayout) fullActivity.getWindow().getDecorView();
                    if (container != null) {
                        rootView.removeView(container);
                    }
                    // 竖屏
                    fullActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // The orientation is set to portrait instead of the orientation held before
                    // fullscreen.
                    exitFullScreen(fullActivity);
                }
                if (container != null) {
                    container.removeAllViews();
                }
                container = null;
                xCustomView = null;
                // The callback is told after the fields are cleared, so a new onShowCustomView
                // from the page is not refused.
                xCustomViewCallback.onCustomViewHidden();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (isDestroy) return;
            // Reports an early finish once the content has height and progress reaches 70. For
            // example, progress 75 with content height 1200 reports the finish and sets isFinish,
            // so onPageFinished then stays silent.
            int height = view.getContentHeight();
            //当高度不为0说明已经加载了内容
            if (!isFinish && !isError && height > 0 && newProgress >= 70 && onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlFinish((BaseNativeWebView) view, view.getUrl());
                isFinish = true;
            }
            if (onWebViewLoadListener != null) {
                onWebViewLoadListener.onLoadUrlProgress((BaseNativeWebView) view, newProgress);
            }
        }

        //监听对话框
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogUtils.logCallback("---------BaseNativeWebView---onJsAlert------->" + message);
            // Confirms every JavaScript alert at once without showing a dialog. Returning true
            // tells the WebView the alert is handled.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (isDestroy) return;
            if (onWebViewLoadListener != null) {
                // Titles are passed through as received, including the ones the WebView reports
                // while a page is still loading.
                onWebViewLoadListener.onLoadUrlTitle((BaseNativeWebView) view, title);
            }
        }


        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The callback is kept so that onRequestPermissionsResult can answer it once the
            // location permission result arrives.
            geolocationCallback = callback;
            geolocationOrigin = origin;
            Activity activity = null;
            if(getContext() instanceof Activity)
                activity = (Activity) getContext();
            else if(getContext() instanceof ContextThemeWrapper){
                ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) getContext();
                if(contextThemeWrapper.getBaseContext() instanceof Activity)
                    activity = (Activity) contextThemeWrapper.getBaseContext();
            }
            if (activity != null) {
                String explain =  XSBCoreApplication.getInstance().getString(R.string.permissions_local_explain);
                // If the location permissions are already held, the origin is allowed and
                // remembered at once. Otherwise the answer comes from REQUEST_LOCAL_CODE. With no
                // Activity found, the prompt gets no answer here.
                if(checkPermission(activity,explain,REQUEST_LOCAL_CODE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))
                    callback.invoke(origin, true, true);
            }
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onPermissionRequest(PermissionRequest request) {
            // Only microphone and camera resources trigger a request. A page request for other
            // resources is stored but never answered here.
            mPermissionRequest = request;
            if(request !=null)
                for (String type : request.getResources()) {
                    if (android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(type)) {
                        String explain =  XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain);
                        askForPermission(request.getOrigin().toString(), explain, Manifest.permission.RECORD_AUDIO,REQUEST_RECORD_AUDIO);
                    } else if (android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(type)) {
                        String explain =  XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain);
                        askForPermission(request.getOrigin().toString(), explain, Manifest.permission.CAMERA,REQUEST_CAMERA);
                    }
                }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            // Only logs the cancellation. mPermissionRequest keeps the cancelled request until
            // another one replaces it.
            super.onPermissionRequestCanceled(request);
            if(request !=null)
                LogUtils.logCallback("---------BaseNativeWebView---onPermissionRequestCanceled------->" + request+"--->"+Arrays.toString(request.getResources()));
            else
                LogUtils.logCallback("---------BaseNativeWebView---onPermissionRequestCanceled---null---->");
        }
    }

    @Override
    public void setIsRequestDisallowInterceptTouchEvent(boolean requestDisallowInterceptTouchEvent) {
        // True makes onTouchEvent follow isIntercept. False makes it always ask the parent not to
        // intercept.
        this.requestDisallowInterceptTouchEvent = requestDisallowInterceptTouchEvent;
    }

    /**
     * Affects only HTML built by later getHtmlData calls.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    /**
     * Receives every scroll change, forwarded from onScrollChanged after the platform has handled
     * it.
     */
    public interface OnScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public IBaseWebView setOnWebViewLoadListener(com.pribevan.view.webview.OnWebViewLoadListener onWebViewLoadListener) {
        // Returns this so that the setter calls can be chained.
        this.onWebViewLoadListener = onWebViewLoadListener;
        return this;
    }

    @Override
    public IBaseWebView setOnWebOperationListener(com.pribevan.view.webview.OnWebOperationListener onWebOperationListener) {
        this.onWebOperationListener = onWebOperationListener;
        return this;
    }

    /**
     * Notified after a render-process crash has removed and destroyed this view.
     */
    OnRenderProcessGoneListener<BaseNativeWebView> onRenderProcessGoneListener;

    public void setOnRenderProcessGoneListener(OnRenderProcessGoneListener<BaseNativeWebView> onRenderProcessGoneListener) {
        this.onRenderProcessGoneListener = onRenderProcessGoneListener;
    }

    @Override
    public void setTextZoom(int textZoom) {
        getSettings().setTextZoom(textZoom);
    }

    @Override
    public void setTextSize(int textSize) {
        // Sets the default font size in CSS pixels. Effective text size also depends on the text
        // zoom set in initViewClient.
        getSettings().setDefaultFontSize(textSize);
    }


    @Override
    public void setUrlJsAndCss(String urlJs, String urlCss) {
        // The pair is used by getHtmlData only when urlCss is non-empty.
        this.urlJs = urlJs;
        this.urlCss = urlCss;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        // Adapts the SDK download listener to the platform one. Arguments are passed in the same
        // order, and a null listener ignores downloads.
        setDownloadListener(new android.webkit.DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                if(null != downloadListener){
                    downloadListener.onDownloadStart(s, s1, s2, s3, l);
                }
            }
        });
    }

    @Override
    public boolean isShouldOverrideUrlLoading() {
        return shouldOverrideUrlLoading;
    }


    @Override
    public void setShouldOverrideUrlLoading(boolean shouldOverrideUrlLoading) {
        this.shouldOverrideUrlLoading = shouldOverrideUrlLoading;
    }

    @Override
    public boolean performClick() {
        // Overridden only to call the platform implementation.
        return super.performClick();
    }
}
