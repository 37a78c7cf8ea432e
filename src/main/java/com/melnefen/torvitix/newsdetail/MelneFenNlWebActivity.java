/*
 * Shows a web page in a WebView and connects it to the app. The URL comes from the intent extra
 * "id". The activity configures the WebView, routes each navigation (phone links, app bridge URLs,
 * new windows, external schemes) and registers itself as the JavaScript object "ttnews", so the
 * page can push share metadata, a share-visibility switch and a screenshot-blocking switch into
 * its fields. File inputs on the page open a four-choice dialog, which starts one of the
 * activity-result launchers registered in the constructor. Each result, or a null on cancel or
 * denial, goes back through the single pending ValueCallback that the chrome client stored.
 * Sharing first re-reads the page's meta tags and then waits 500 ms on a handler before it builds
 * the share dialog from the collected values.
 */
package com.melnefen.torvitix.newsdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.app.utils.kt.KtUtilsKt;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MelneFenNlWebActivity extends WebViewBaseActivity<String> implements GetShareDataInterface {
    /**
     * Pending callback from onShowFileChooser. Every path that finishes a pick answers it once,
     * with URIs or null, and then clears it to null.
     */
    ValueCallback<Uri[]> mUploadMessagesAboveL;
    /**
     * Pending single-URI callback from the openFileChooser overloads. While it is set,
     * openFileChooser ignores new requests.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Request codes compared only inside onActivityResultAboveL.
     */
    protected static final int REQUEST_VIDEO = 3;
    protected static final int REQUEST_CHOOSE = 2;
    protected static final int REQUEST_CAMERA = 1;
    /**
     * Launchers assigned in the constructor, which runs before the activity is created, as the
     * Activity Result API requires for registration.
     */
    private ActivityResultLauncher<Uri> launcherCamera11;
    private ActivityResultLauncher<Intent> launcherVideo;
    private ActivityResultLauncher<Intent> launcherPic;
    private ActivityResultLauncher<Intent> launcherMp3;

    /**
     * A value already present here is kept; onActivityCreate falls back to the "id" extra only
     * when it is empty.
     */
    protected String mUrl;
    private String mTitle;
    /**
     * Starts from the "share" extra and is then overwritten by the page's sharePage meta through
     * OnGetSharePage. goToPopuwindowns opens sharing only while it is true.
     */
    private boolean isVisableShare = true;
    /**
     * The share fields are reset to "" by getWebViewShareInfo and refilled by the page's bridge
     * calls. sharedGo substitutes the page title or URL for any field that is still empty.
     */
    private String mSharedDescription;
    private String mSharedTitle;
    private String mSharedLink;
    private String mSharedLogo;
    /**
     * Receives the delayed message that sharedClick posts. onDestroy clears its queue.
     */
    private final MelneFenWebViewShareHander mMelneFenPaperHander = new MelneFenWebViewShareHander(this);
    /**
     * Set by the isTakShap bridge call. Once it is true, the long-press listener returns at once
     * and no longer records image URLs.
     */
    private boolean isTakShap;
    /**
     * True once the intent supplied a title for a visible toolbar. setTitle then returns early, so
     * page titles cannot replace it.
     */
    private boolean isFirst;
    /**
     * When true, permissionIsGranted answers the stored geolocation callback instead of continuing
     * a media pick.
     */
    private boolean isLocation = false;
    /**
     * -1 means no pending choice; 0 to 3 are the dialog indexes. The value is kept so
     * selectHasPermissionPic can repeat the same choice after a permission grant.
     */
    private int mSelectImageType = -1;
    private String mImageUrl;
    private boolean mSaveImage;
    private ProgressBar progressbar;

    /**
     * Offers camera, gallery, video or audio. Cancelling the dialog answers both pending callbacks
     * with null, so the page is not left waiting and can open its chooser again.
     */
    private void selectImage() {
        final String[] items = {"拍照", "图库", "视频", "音频"};
        new AlertDialog.Builder(this).setOnCancelListener(new ReOnCancelListener1()).setItems(
                items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before dispatch so a later permission grant can replay this exact
                        // choice.
                        mSelectImageType = which;
                        switch (which) {
                            case 0:
                                openCarcme();
                                break;
                            case 1:
                                chosePicture();
                                break;
                            case 2:
                                choseVideo();
                                break;
                            case 3:
                                choseAudio();
                                break;
                        }
                    }
                }).show();

    }

    /**
     * Intent values are read before super.onActivityCreate runs. The WebView settings are applied
     * after it, and then the clients are attached and the URL is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        webView = (WebView) findView(R.id.nl_webview_id);
        progressbar = (ProgressBar) findView(R.id.progressBar1);
        // Uses the "id" extra only when no URL was set earlier.
        if (StringUtil.isEmptyString(mUrl)) {
            mUrl = getIntent().getStringExtra("id");
        }
        mTitle = getIntent().getStringExtra("title");
        isVisableShare = getIntent().getBooleanExtra("share", true);
        if (!StringUtil.isEmptyString(mTitle)) {
            // With a transparent bar no title is shown and isFirst stays false, so later setTitle
            // calls can still update mTitle.
            if (!isTranBar) {
                setMyTitle(mTitle);
                isFirst = true;
            }
        }
        super.onActivityCreate(savedInstanceState);
        //如果页面中图片或者内容过宽，使其能够满屏显示
        webView.getSettings().setUseWideViewPort(true);
        //加载不缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // every one.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setBackgroundColor(0);// 设置背景色
        String userAgent = webView.getSettings().getUserAgentString();
        // The user agent becomes app info, then the night-mode marker, then " ttwebview ", then
        // the original string, so pages can detect the app.
        webView.getSettings().setUserAgentString(AppconfigBase.getAppInfo() + KtUtilsKt.webSettingAddNight() + " ttwebview " + userAgent);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to the page as window.ttnews.
        webView.addJavascriptInterface(this, "ttnews");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webView.getSettings().setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // Together with JavaScriptCanOpenWindowsAutomatically, window.open calls reach
        // MyWebChromeClient.onCreateWindow instead of replacing the page.
        webView.getSettings().setSupportMultipleWindows(true); // 支持多窗口
        webView.getSettings().setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //js方法能够打开popup
        webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath()); //设置定位的数据库路径
        webView.getSettings().setGeolocationEnabled(true);//启用地理定位
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Skips all work once the activity's webView field is null, for example after
                // teardown has begun.
                if (MelneFenNlWebActivity.this.webView == null) return;
                // A transparent bar gets an empty title; otherwise the loaded document's title is
                // shown.
                setMyTitle(isTranBar ? "" : view.getTitle());
                progressbar.setVisibility(View.GONE);
                //在webview加载完成之后然后再加载图片
                webView.getSettings().setBlockNetworkImage(false);
                // Calls the page's app_info function with "<app_type>/<versionName>
                // Android/<release>", for example "news/2.1.0 Android/13".
                view.loadUrl("javascript:app_info('" + XSBCoreApplication.getInstance().getString(R.string.app_type) + "/" + TDevice.getVersionName() + " Android/" + Build.VERSION.RELEASE + "')");
                super.onPageFinished(view, url);
                KtUtilsKt.setAppInfo(view);
                KtUtilsKt.setUserInfo(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressbar.setVisibility(View.VISIBLE);
                // If the page has no sharePage meta, querySelector returns null, the script
                // throws, and isVisableShare keeps its previous value.
                view.loadUrl("javascript:window.ttnews.OnGetSharePage(document.querySelector('meta[name=\"sharePage\"]').getAttribute('content'));");
            }

            // Routes in this order: ignore everything while finishing; handle "tel:" with an
            // external viewer; apply the special routes only to URLs not ending in "#new";
            // otherwise load http(s) here and hand any other scheme to an external app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isFinishing()) {
                    return true;
                }
                // Runs for every URL before any other check. It does not change which branch below
                // is taken.
                AppconfigBase.goAlipayWachat(url, MelneFenNlWebActivity.this);
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (!url.endsWith("#new")) {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        // For a plain http(s) link, true means the app consumed the URL and false
                        // lets the WebView load it.
                        return AppconfigBase.webviewJumpActivity(MelneFenNlWebActivity.this, url);//以url进行判断是否因为广告等进行跳转
                    } else if (url.contains("link://")) {
                        Uri pageUri = Uri.parse(url);
                        String authority = pageUri.getHost();
                        String path = pageUri.getPath();
                        AppAdvertEnum advertType = AppAdvertEnum.valueOf(!AppAdvertEnum.contains(authority) ? "None" : authority);

                        if (advertType != null) {
                            authority = path.replace("/", "");
                        }
                        return true;
                    } else if (url.toLowerCase().contains(AppconfigBase.getFlover().toLowerCase()) || url.toLowerCase().contains("jxtt")) {
                        if (url.contains("users/login")) {
                            goToLogin();
                            return true;
                        } else {
                            // The query parameters are parsed. The page names its callback in
                            // "cb", and the bridge answers by running that function through a
                            // javascript: URL.
                            Map<String, String> mMap = UrlRequest.URLRequest(url);
                            // the page's callback is called by its name only: a plain (dotted) JS identifier
                            String cb = mMap.get("cb");
                            // Accepts only identifiers, optionally dotted. "app.onUser" passes,
                            // "f();alert(1)" fails, so nothing but a function name is spliced into
                            // the script.
                            boolean plainCb = cb != null && cb.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
                            if (url.contains("users/getInfo")) {
                                String user = "null";
                                if (SharedPreferencesUtil.getInstance().getIsLogin()) {
                                    // Built as a JS object literal. The strings are escaped with
                                    // JSONObject.quote, so a nick like Tom"s stays one string, for
                                    // example {id:5, nick:"Tom\"s", ...}. A logged-out user
                                    // produces the literal null.
                                    user = String.format("{id:%d, nick:%s, face:%s, token:%s}", SharedPreferencesUtil.getInstance().getUserId(), JSONObject.quote(SharedPreferencesUtil.getInstance().getUserNick()), JSONObject.quote(SharedPreferencesUtil.getInstance().getUserFace()), JSONObject.quote(SharedPreferencesUtil.getInstance().getToken()));
                                }
                                // Without a usable cb the request is still consumed, just with no
                                // reply.
                                if (plainCb) {
                                    view.loadUrl("javascript:" + cb + "(" + user + ")");
                                }
                                return true;
                            } else if (url.contains("device/getInfo")) {
                                // Object literal with os, app, imei and jpushID fields, handed to
                                // the page's callback in the same way as the user info.
                                String device = String.format("{os:{name:'android', version:'%s'}, app:{name:'%s', version:'%s'}, imei:'%s', jpushID:'%s'}", Build.VERSION.RELEASE, AppconfigBase.getFlover(), AppConfig.getVersionName(), AppconfigBase.getImei(), "ThisAppApplication.getJpushId()");
                                if (plainCb) {
                                    view.loadUrl("javascript:" + cb + "(" + device + ")");
                                }
                                return true;
                            } else return false;
                        }
                    } else if (url.contains("tt://")) {
                        return true;
                    }
                }
                // This point is reached for "#new" URLs and for schemes that no earlier branch
                // matched.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                // Non-web schemes open in an external app. If no app can handle them, the
                // exception is only printed, and the URL is still reported as handled.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient());
        loadUrl(mUrl);
        // On a long-press over an image, the image URL is stored. Returning false keeps the
        // WebView's default long-press behaviour.
        webView.setOnLongClickListener(v -> {
            if (isTakShap) return false;

            final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null != result) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    savePopuwindowns(result.getExtra());
                }
            }
            return false;
        });
        // Records the raw screen position of each ACTION_DOWN. Returning false lets the WebView
        // still receive the touch.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    break;
            }
            return false;
        });
    }

    private void savePopuwindowns(String url) {
        //当前选择的图片地址
        this.mImageUrl = url;

    }

    /**
     * Answers both pending callbacks with null and clears them, so each pick ends exactly once.
     */
    private void selectCancel() {
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
            mUploadMessagesAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Opening the share flow depends on the page's latest sharePage value.
     */
    protected void goToPopuwindowns(View view) {
        if (isVisableShare) share();
    }

    /**
     * Runs when the picker dialog is dismissed without a choice, for example by back or an outside
     * tap. It frees both pending callbacks with null.
     */
    private class ReOnCancelListener1 implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;

            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;

            }
        }
    }

    /**
     * Chrome client that handles popups, permissions, progress and file choosers for the main
     * WebView.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Falls back to the app's loading drawable when the platform supplies no default
            // poster.
            if (super.getDefaultVideoPoster() == null) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_loading);
                return bitmap;
            } else {
                return super.getDefaultVideoPoster();
            }

        }

        /**
         * Hands the page a detached WebView that is never shown. Its client catches the first
         * navigation and opens it either through webviewJumpActivity or in a new instance of this
         * activity, with the URL as "id".
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean userGesture, Message resultMsg) {
            //  for create new page
            WebView newWebView = new WebView(view.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!AppconfigBase.webviewJumpActivity(MelneFenNlWebActivity.this, url)) {
                        Intent intent = new Intent();
                        intent.putExtra("id", url);
                        startMyActivity(intent, MelneFenNlWebActivity.class);
                    }
                    return true;
                }
            });
            // The new view must be placed in the transport and the message sent, or the page's
            // window.open request is not completed.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Keeps origin and callback so permissionIsGranted can answer later, then passes the
            // prompt to the default implementation.
            try {
                MelneFenNlWebActivity.this.origin = origin;
                MelneFenNlWebActivity.this.callback = callback;
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onGeolocationPermissionsShowPrompt(MelneFenNlWebActivity.this.origin, MelneFenNlWebActivity.this.callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms every alert without showing it, so page scripts that wait on alert()
            // continue at once.
            result.confirm();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Shows the requesting origin. OK grants every requested resource; the cancel button
            // or dismissing the dialog denies the request.
            new AlertDialog.Builder(MelneFenNlWebActivity.this)
                    .setMessage(String.valueOf(request.getOrigin()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                    .setOnCancelListener(dialog -> request.deny())
                    .show();
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar is hidden. Any other value only updates the bar, which onPageStarted
            // makes visible.
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A new request first answers the older pending one with null, because the previous
            // callback is replaced here.
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            mSelectImageType = -1;
            selectImage();
            return true;
        }

        /**
         * Both shorter and longer legacy overloads funnel into the two-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMessage) {
            openFileChooser(uploadMessage, "");
        }

        /**
         * In contrast to onShowFileChooser, a request that arrives while one is pending is
         * dropped, and the new callback is never answered.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            mSelectImageType = -1;
            selectImage();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

    }

    /**
     * MediaStore row created by openCarcme, which the camera fills. It is also the default first
     * element of the launcher result arrays when a picker returns neither clip data nor a data
     * string.
     */
    private Uri cameraUri;


    /**
     * The chosen video URI returns to launcherVideo, which converts it to a path before anything
     * reaches the page.
     */
    protected void choseVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        Intent chooser = Intent.createChooser(intent, null);
        launcherVideo.launch(chooser);
    }

    /**
     * 选择音乐
     */
    protected void choseAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("audio/*");
        Intent chooser = Intent.createChooser(intent, null);
        launcherMp3.launch(chooser);
    }

    /**
     * ALLOW_MULTIPLE lets the picker return several images through ClipData, which launcherPic
     * turns into a URI array.
     */
    protected void chosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        Intent chooser = Intent.createChooser(intent, null);
        launcherPic.launch(chooser);
    }


    /**
     * Registers four launchers: the camera result goes into cameraUri, and the picture, video and
     * audio results arrive as Intents.
     */
    public MelneFenNlWebActivity() {
        // When the camera saved, cameraUri goes to whichever callback is pending. A cancelled or
        // failed capture frees both callbacks with null.
        launcherCamera11 = registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
            if (saved) {
                //成功的拿取了拍的照片
                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL.onReceiveValue(new Uri[]{cameraUri});
                    mUploadMessagesAboveL = null;
                }
                if (mUploadMessage == null) return;
                mUploadMessage.onReceiveValue(cameraUri);
                mUploadMessage = null;
            } else {
                selectCancel();
            }
        });
        launcherVideo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the multi-URI callback is handled here. The first URI is resolved to a file
                // path and passed to compassVideo, and systemComplessVideo later delivers a
                // finished path to the page.
                if (result.getResultCode() == RESULT_OK) {
                    Uri[] arr = new Uri[]{cameraUri};
                    if (mUploadMessagesAboveL != null) {
                        String dataString = result.getData().getDataString();
                        //多选
                        ClipData clipData;
                        clipData = result.getData().getClipData();
                        if (clipData != null) {
                            arr = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                arr[i] = item.getUri();
                            }
                        }

                        // A data string overrides the clip list, so a result with three clip items
                        // plus data yields one URI.
                        if (dataString != null) {
                            arr = new Uri[]{Uri.parse(dataString)};
                        }

                        String path = FileSelectUtils.getPath(MelneFenNlWebActivity.this, arr[0]);
                        isSystemSelect = true;
                        compassVideo(path);
                    }
                } else {
                    selectCancel();
                }
            }
        });
        // Delivers the whole array to the multi-URI callback. The single-URI callback instead
        // receives afterChosePic's filtered URI, which can be null.
        launcherPic = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Uri[] arr = new Uri[]{cameraUri};
                    if (mUploadMessagesAboveL != null) {
                        String dataString = result.getData().getDataString();
                        ClipData clipData;
                        clipData = result.getData().getClipData();
                        if (clipData != null) {
                            arr = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                arr[i] = item.getUri();
                            }
                        }

                        if (dataString != null) {
                            arr = new Uri[]{Uri.parse(dataString)};
                        }
                        mUploadMessagesAboveL.onReceiveValue(arr);
                        mUploadMessagesAboveL = null;
                    }
                    if (mUploadMessage == null) return;
                    Uri afterChosePic = afterChosePic(result.getData());
                    mUploadMessage.onReceiveValue(afterChosePic);
                    mUploadMessage = null;
                } else {
                    selectCancel();
                }
            }
        });
        // Same delivery rules as the picture launcher, including the png/jpg filter on the
        // single-URI callback.
        launcherMp3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Uri[] arr = new Uri[]{cameraUri};
                    if (mUploadMessagesAboveL != null) {
                        String dataString = result.getData().getDataString();
                        ClipData clipData;
                        clipData = result.getData().getClipData();
                        if (clipData != null) {
                            arr = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                arr[i] = item.getUri();
                            }
                        }

                        if (dataString != null) {
                            arr = new Uri[]{Uri.parse(dataString)};
                        }
                        mUploadMessagesAboveL.onReceiveValue(arr);
                        mUploadMessagesAboveL = null;
                    }
                    if (mUploadMessage == null) return;
                    Uri afterChosePic = afterChosePic(result.getData());
                    mUploadMessage.onReceiveValue(afterChosePic);
                    mUploadMessage = null;
                } else {
                    selectCancel();
                }
            }
        });
    }

    /**
     * Accepts only a data path ending in .png, .PNG, .jpg or .JPG. For example, ".../a.jpeg" shows
     * the toast and yields null, and a null intent also yields null.
     */
    private Uri afterChosePic(Intent intent) {
        if (intent != null) {
            String path = intent.getData().getPath();
            if (path != null && (path.endsWith(".png") || path.endsWith(".PNG") || path.endsWith(".jpg") || path.endsWith(".JPG"))) {
                return intent.getData();
            } else {
                Toast.makeText(this, "上传的图片仅支持png或jpg格式", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    /**
     * Creates a new external MediaStore image entry named "photo_<millis>" with type image/jpeg,
     * and lets the camera write into it.
     */
    private void openCarcme() {
        // 激活相机组件
        cameraUri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        launcherCamera11.launch(cameraUri);
    }

    /**
     * Builds the URI array from a request code. A successful camera result gives cameraUri; a
     * successful choose or video result gives the clip URIs, replaced by the data string when
     * present. Every other case gives null. The multi-URI callback is then answered and cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        }
        if (requestCode == REQUEST_CHOOSE || requestCode == REQUEST_VIDEO) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }

    /**
     * Undoes the listener and EventBus registrations made in onCreate, blanks and detaches the
     * WebView before destroying it, and drops pending handler messages so a delayed share cannot
     * run afterwards.
     */
    @Override
    protected void onDestroy() {

        AndroidBugActivityPanner.getInstance(this).removeListener();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.loadUrl("about:blank");
            //	    讲webView从viewGroup中移除
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            try {
                // Errors thrown while destroying the WebView are swallowed so that super.onDestroy
                // still runs.
                webView.destroy();
            } catch (Throwable ex) {
            }

        }
        mMelneFenPaperHander.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * Back first walks the WebView history; it leaves the screen only when there is no page to go
     * back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saved by onGeolocationPermissionsShowPrompt for the isLocation branch of
     * permissionIsGranted.
     */
    private String origin;
    private GeolocationPermissions.Callback callback;

    /**
     * A denial first frees both pending file callbacks with null. Then either the geolocation
     * prompt is answered or, when granted, the pending media selection continues.
     */
    @Override
    protected void permissionIsGranted(String permission, boolean isGranted) {
        if (!isGranted) {
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

        }
        if (isLocation) {
            if (isGranted) {
                // The third argument is false, so the WebView does not remember the decision and
                // asks again next time.
                callback.invoke(origin, true, false);
            } else {
                callback.invoke(origin, false, false);
            }
            isLocation = false;

        } else {
            if (isGranted) {
                if (mSaveImage) {
                    /** 保存图片*/
                    mSaveImage = false;
                    String currentPath = Environment.getExternalStorageDirectory().getPath();
                    String fileName = FileUtils.getFileName(mImageUrl);
                } else {
                    selectHasPermissionPic();
                }
            }
        }
    }

    /**
     * Replays the stored dialog choice and then resets it to -1, so a second grant does nothing.
     */
    private void selectHasPermissionPic() {
        switch (mSelectImageType) {
            case 0:
                openCarcme();
                break;
            case 1:
                chosePicture();
                break;
            case 2:
                choseVideo();
                break;
            case 3:
                choseAudio();
                break;
        }
        mSelectImageType = -1;

    }

    /**
     * With a visible toolbar this restores the dark icon set and the white background after a skin
     * switch; a transparent bar is left unchanged.
     */
    @Override
    public void onThemeSkinSwitchRunOnUiThread() {
        super.onThemeSkinSwitchRunOnUiThread();
        if (!isTranBar) {
            ((ImageView) findViewById(R.id.app_web_title_back)).setImageResource(R.drawable.back_icon_b);
            ((ImageView) findViewById(R.id.app_title_back)).setImageResource(R.drawable.close_icon_b);
            ((ImageView) findViewById(R.id.app_title_right_id)).setImageResource(R.drawable.more_icon_b);
            mAppToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
        }
    }

    private void shareImage(String url) {
    }

    @JavascriptInterface
    @Override
    public String getInfo() {
        // Called by page scripts; it returns the app's info string for the page.
        return AppconfigBase.getJavaToWebViewInfo();
    }

    @JavascriptInterface
    public void requestEvent(boolean param) {
    }

    /**
     * The back area steps through WebView history or finishes the activity. The right area opens
     * sharing when it is allowed. Both cases still reach super.click.
     */
    @Override
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.app_title_web_back_root) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.app_title_right_root) {
            goToPopuwindowns(view);
        }

        super.click(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The bridge setters run on a WebView thread, not the UI thread. They only store the value in
     * a field.
     */
    @JavascriptInterface
    @Override
    public void OnGetShareTitle(String title) {
        this.mSharedTitle = title;
    }

    @JavascriptInterface
    @Override
    public void OnGetShareDescription(String description) {
        this.mSharedDescription = description;
    }

    @JavascriptInterface
    @Override
    public void OnGetShareLink(String link) {
        this.mSharedLink = link;
    }

    @JavascriptInterface
    @Override
    public void OnGetShareLogo(String logo) {
        this.mSharedLogo = logo;
    }

    /**
     * An empty or null value leaves visibility unchanged. "0" hides sharing, and any other text,
     * such as "1", shows it.
     */
    @JavascriptInterface
    @Override
    public void OnGetSharePage(String param) {
        if (!StringUtil.isEmptyString(param)) {
            if (param.equals("0")) {//隐藏分享
                isVisableShare = false;
            } else {
                isVisableShare = true;
            }
        }
    }

    private float touchX;
    private float touchY;
    boolean isTranBar;

    /**
     * For event type 9004: with proxy data of type 2, the stored success callback is called with
     * true. With no proxy data, the page reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppConstant event) {
        if (event.type == 9004) {
            if (mWebProxyHttpData != null) {
                if (mWebProxyHttpData.getProxyType() == 2) {
                    evaluateJavascript(mWebProxyHttpData.getSuccess() + "(true)");
                }
            } else if (webView != null) {
                webView.reload();
            }
        }
    }

    /**
     * Shows the share dialog with values supplied by the caller, without reading meta tags.
     */
    @Override
    public void share(String sharedTitle, String sharedDescription, String sharedLogo, String sharedLink) {
        sharedShowDialog(sharedLogo, sharedDescription, sharedTitle, sharedLink);

    }

    @Override
    public void share() {
        sharedClick();
    }

    /**
     * The meta values come back through asynchronous bridge calls, so the handler message is
     * delayed 500 ms to let them arrive before it is handled.
     */
    private void sharedClick() {
        getWebViewShareInfo();
        mMelneFenPaperHander.sendEmptyMessageDelayed(0, 500);// 延时分享
    }

    /**
     * Empty description and title fall back to the page title, and an empty link falls back to the
     * current URL. The logo gets no fallback.
     */
    public void sharedGo() {
        if (StringUtil.isEmptyString(mSharedDescription)) {
            mSharedDescription = webView.getTitle();
        }
        if (StringUtil.isEmptyString(mSharedTitle)) {
            mSharedTitle = webView.getTitle();
        }
        if (StringUtil.isEmptyString(mSharedLink)) {
            mSharedLink = webView.getUrl();
        }
        sharedShowDialog(mSharedLogo, mSharedDescription, mSharedTitle, mSharedLink);

    }

    /**
     * The fields are cleared first so values from an earlier share cannot leak in. Each meta tag
     * is read in its own script, so one missing tag leaves only that field empty.
     */
    private void getWebViewShareInfo() {
        OnGetShareTitle("");
        OnGetShareDescription("");
        OnGetShareLink("");
        OnGetShareLogo("");
        webView.loadUrl("javascript:window.ttnews.OnGetShareLogo(document.querySelector('meta[name=\"shareLogo\"]').getAttribute('content'));");
        webView.loadUrl("javascript:window.ttnews.OnGetShareDescription(document.querySelector('meta[name=\"description\"]').getAttribute('content'));");
        webView.loadUrl("javascript:window.ttnews.OnGetShareTitle(document.querySelector('meta[name=\"shareTitle\"]').getAttribute('content'));");
        webView.loadUrl("javascript:window.ttnews.OnGetShareLink(document.querySelector('meta[name=\"shareLink\"]').getAttribute('content'));");
        webView.loadUrl("javascript:window.ttnews.isTakShap(document.querySelector('meta[name=\"screenshot\"]').getAttribute('content'));");
        webView.loadUrl("javascript:window.ttnews.OnGetSharePage(document.querySelector('meta[name=\"sharePage\"]').getAttribute('content'));");
    }

    /**
     * Any value containing "0", such as "0" or "10", sets FLAG_SECURE, which blocks screenshots
     * and screen capture. Nothing in this activity clears the flag.
     */
    @JavascriptInterface
    public void isTakShap(String mShap) {
        if (!StringUtil.isEmptyString(mShap) && mShap.contains("0")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            isTakShap = true;
        }
    }

    @Override
    protected int getActivitylayout() {
        return R.layout.webview_nl_layout;
    }

    /**
     * Shows the saved message, then broadcasts a media-scan request for the file so it appears in
     * the gallery.
     */
    private void notifyImage(String result) {
        ToastUtils.getInstance().showToast("下载成功，保存在相册目录！");
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File file = new File(result);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

    }

    /**
     * A URL ending in "#full" selects the transparent bar. This flag, the navigation flags and the
     * swipe-back flag are all assigned before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        isNavigationClick = true;
        webViewBack = true;
        if (!StringUtil.isEmptyString(getIntent().getStringExtra("id")) && getIntent().getStringExtra("id").endsWith("#full")) {
            isTranBar = true;
        }
        isSwipeBack = getIntent().getBooleanExtra("isswipe", true);
        if (isTranBar) {
            isToolbarTextColorWrite = true;
        }
        super.onCreate(savedInstanceState);
        setToolbarView();
        AndroidBugActivityPanner.getInstance(this).setListener(this);
        onThemeSkinSwitchRunOnUiThread();
    }

    /**
     * A visible toolbar places the content below it and uses dark icons with a light status bar. A
     * transparent bar uses white icons over a mask background.
     */
    private void setToolbarView() {
        if (!isTranBar) {
            //父容器位于标题栏下方
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.web_root_id).getLayoutParams();
            params.addRule(RelativeLayout.BELOW, mAppToolbar.getId());
            ((ImageView) findViewById(R.id.app_web_title_back)).setImageResource(R.drawable.back_icon_b);
            ((ImageView) findViewById(R.id.app_title_back)).setImageResource(R.drawable.close_icon_b);
            ((ImageView) findViewById(R.id.app_title_right_id)).setImageResource(R.drawable.more_icon_b);
            //设置状态栏黑色白底
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            ((ImageView) findViewById(R.id.app_web_title_back)).setImageResource(R.drawable.back_icon_w);
            ((ImageView) findViewById(R.id.app_title_back)).setImageResource(R.drawable.close_icon_w);
            ((ImageView) findViewById(R.id.app_title_right_id)).setImageResource(R.drawable.more_icon_w);
            mAppToolbar.setBackgroundResource(R.mipmap.list_mask_head);
        }
        KtUtilsKt.changeToolbarColor(this);
    }

    @Override
    protected String getTitleText() {
        return mTitle;
    }

    /**
     * Once isFirst is set, every later title is ignored, including the base class's own call.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (isFirst) return;
        if (title != null) {
            mTitle = title.toString();
        }

        setTitle();
        super.setTitle(title);
    }

    @Override
    protected void systemComplessVideo(String result) {

        if (result == null) return;
        if (mUploadMessagesAboveL != null) {
            Uri uri = Uri.fromFile(new File(result));
            mUploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
            mUploadMessagesAboveL = null;
        }
        if (mUploadMessage == null) return;
        Uri uri = Uri.parse(result);
        mUploadMessage.onReceiveValue(uri);
        mUploadMessage = null;
    }

    @Override
    protected void initWebView() {
    }

}
