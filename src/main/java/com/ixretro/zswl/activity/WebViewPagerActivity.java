/*
 * Shows a web page in a WebView and links it to native features through a JavaScript object
 * registered as "JSInterface". Through it the page can open login, an image slideshow or another
 * page, share, or upload media. An upload runs in this order: uploadMaterial, then an action
 * sheet, a camera, recorder or picker activity, onActivityResult copying the result into the app
 * folder, prepareFile compressing images, and doUploadFile posting a multipart request. The upload
 * result goes back to the main thread through the handler, which passes the upload path to the
 * page. The login token is added to the start URL only for the opening host, and after each page
 * load it is written to the WebView's cookies.
 */
package com.ixretro.zswl.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixretro.zswl.R;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.bean.GetShareInfoBean;
import com.ixretro.zswl.bean.UploadFileBean;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.net.APIConstants;
import com.ixretro.zswl.userstat.UserStat;
import com.ixretro.zswl.utils.ActivityUtils;
import com.ixretro.zswl.utils.MyUtils;
import com.ixretro.zswl.utils.PaxWebChromeClient;
import com.ixretro.zswl.utils.PhotoUtils;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.ixretro.zswl.utils.StatusBarUtil;
import com.ixretro.zswl.utils.ToastUtil;
import com.ixretro.zswl.utils.ViewUtils;
import com.ixretro.zswl.utils.WebViewUtils;
import com.ixretro.zswl.view.ActionSheetDialog;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * One activity instance per web page; push_webpage starts a new instance instead of reusing this
 * one.
 */
public class WebViewPagerActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Used both as the camera activity request code and as a permission request code.
     * checkAndRequestPermission also uses the literal 100, so onPermissionsGranted and
     * onPermissionsDenied cannot tell the two requests apart.
     */
    private static final int PHOTO_REQUEST = 100;
    private static final int VIDEO_REQUEST = 120;
    private static final int CHOOSE_REQUEST_CODE = 130;

    /**
     * Set in takePhoto before the camera starts, and read in onActivityResult to find the photo
     * the camera wrote.
     */
    private Uri imageUri;

    @ViewInject(R.id.news_webView)
    private WebView mWebview;

    @ViewInject(R.id.loadingView)
    private View loadingView;
    /**
     * Kept as a field so that onActivityResult can pass it any request code that this class does
     * not handle itself.
     */
    private PaxWebChromeClient chromeClient;

    /**
     * Read from the "flag" extra. The value 1 means that closing this screen while it is the top
     * activity should first bring HomeActivity back.
     */
    private int _flag = 0;

    /**
     * The four share fields are filled either by the page's share calls or by get_share_info, and
     * doShare reads them when it opens the share panel.
     */
    private String _shareTitle;
    private String _shareContent;
    private String _shareImage;
    private String _shareUrl;
    /**
     * Holds the last URL seen by the URL override or by onPageStarted. Upload success uses its
     * domain as the target for the upload_path cookie.
     */
    private String _currentUrl;
    /**
     * Holds the latest known state of the camera permission. It is set by
     * checkAndRequestPermission and by the permission callbacks.
     */
    private boolean hasPermission = false;

    @ViewInject(R.id.title_back)
    private TextView title_back;
    @ViewInject(R.id.title_name)
    private TextView title_name;
    @ViewInject(R.id.share)
    private ImageView moreImageView;

    /**
     * Holds the start URL. onCreate adds the token and site_id before loading it.
     */
    private String url;
    /**
     * The host the first page in this chain was opened on. It is passed on to every page opened
     * through push_webpage, so a pushed page gets the token only when its host matches this one.
     */
    private String ownHost;

    /**
     * Created on the main thread, so every message is handled there. Network callbacks, the
     * JavaScript bridge and the compression thread post here instead of touching views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by open_app_share, and makes the share button in the title bar visible.
                case 200:
                    moreImageView.setVisibility(View.VISIBLE);
                    break;

                // Upload failed at the network level, or the response could not be parsed.
                case 3:
                    showToast("\u4e0a\u4f20\u5931\u8d25\uff01");
                    loadingView.setVisibility(View.GONE);
                    break;

                // The server answered with a status other than 200; msg.obj carries its message
                // and is shown to the user.
                case 2:
                    Log.d(APIConstants.LOG_TAG, (String) msg.obj);
                    showToast((String) msg.obj);
                    loadingView.setVisibility(View.GONE);
                    break;

                // Upload succeeded and msg.obj is the server's data field. The path is stored as
                // an upload_path cookie on the current page's domain and also passed to the page's
                // getUploadPathInApp function.
                case 1:
                String uploadPath = (String) msg.obj;
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String domain = MyUtils.getDomain(_currentUrl);
                Log.d(APIConstants.LOG_TAG, "domain=" + domain);
                cookieManager.setCookie(domain, "upload_path=" + uploadPath);
                CookieSyncManager.getInstance().sync();
                // The path is placed inside single quotes in the script, so a path containing a
                // quote would end the string early.
                mWebview.loadUrl(String.format("javascript:getUploadPathInApp('%s');", uploadPath));
                showToast("\u4e0a\u4f20\u6210\u529f\uff01");
                loadingView.setVisibility(View.GONE);
                break;

                // Posted by compressVideo after compression finishes, and uploads the compressed
                // file stored in pathVideo.
                case 100:
                doUploadFile(pathVideo, "");
                break;

                case 101:
                showToast("\u538b\u7f29\u5931\u8d25\uff01");
                loadingView.setVisibility(View.GONE);
                break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Hides the loading view only when progress reaches 100; values from 0 to 99 leave it
     * unchanged.
     */
    private class WebChromeClientC extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                // page fully loaded
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs upload progress. The percentage divides by contentLength, so it needs a non-zero
     * length.
     */
    final NewsDetailActivity1.ProgressRequestListener progressListener = new NewsDetailActivity1.ProgressRequestListener() {
        @Override
        public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
            Log.e("alex", "bytesWrite:" + bytesWrite);
            Log.e("alex", "contentLength" + contentLength);
            Log.e("alex", (100 * bytesWrite) / contentLength + " % done ");
            Log.e("alex", "done:" + done);
            Log.e("alex", "================================");
        }
    };

    /**
     * Sends OkHttp logging interceptor output to logcat under its own tag.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("alex-okhttp", message);
        }
    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread. This is why
     * open_app_share posts to the handler instead of changing the view itself.
     */
    private class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void businessJudgment(String state) {
            switch (state) {
                case "2":
                case "login":
                    Intent intent = new Intent(WebViewPagerActivity.this, LoginOrRegisterActivity.class);
                    startActivityForResult(intent, 11);
                    break;
            }
        }

        @android.webkit.JavascriptInterface
        public void businessJudgment(String state, String[] images, String position) {
            switch (state) {
                case "slide":
                    Intent intent = new Intent(WebViewPagerActivity.this, WebImagesActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Position", position);
                    bundle.putSerializable("Images", images);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        }

        @android.webkit.JavascriptInterface
        public void share(String shareUrl, String shareTitle, String shareIcon) {
            _shareTitle = shareTitle;
            _shareContent = shareTitle;
            _shareImage = shareIcon;
            _shareUrl = shareUrl;
            doShare();
        }

        @android.webkit.JavascriptInterface
        public void share(String shareUrl, String shareTitle, String shareIcon, String shareContent) {
            _shareTitle = shareTitle;
            _shareContent = shareContent;
            _shareImage = shareIcon;
            _shareUrl = shareUrl;
            doShare();
        }

        @android.webkit.JavascriptInterface
        public void uploadMaterial(String uploadType) { // "1" = image, "2" = video
            Log.d(APIConstants.LOG_TAG, "uploadMaterial: type=" + uploadType);

            if (uploadType.equals("1")) {
                uploadType = "image";
            } else if (uploadType.equals("2")) {
                uploadType = "video";
            }
            showActionSheet(uploadType);
        }

        @android.webkit.JavascriptInterface
        public void open_app_share() {
            Log.d(APIConstants.LOG_TAG, "open_app_share");
            if (moreImageView == null) {
                Log.d(APIConstants.LOG_TAG, "moreImageView== null");
            } else {
                Message message = new Message();
                message.what = 200;
                handler.sendMessage(message);
            }
        }

        @android.webkit.JavascriptInterface
        public void push_webpage(String url, String title, int refresh) {
            String newUrl = MyUtils.addGetParams(url, "site_id", 8);
            Intent intent = new Intent(WebViewPagerActivity.this, WebViewPagerActivity.class);
            intent.putExtra("url", newUrl);
            intent.putExtra("title", title);
            intent.putExtra("ownHost", ownHost);
            startActivity(intent);
            // With refresh == 1 this page closes, so going back from the new page returns to the
            // page before it.
            if (refresh == 1) {
                finish();
            }
        }

        @android.webkit.JavascriptInterface
        public void goto_apppage(String appPage) {
            String[] articlePages = {"article_read", "article_read_time", "comment", "like", "share"};
            String[] videoPages = {"video_read", "video_read_time"};
            String[] livePages = {"live_particiment"};
            if (Arrays.asList(articlePages).contains(appPage)) {
                DataModule.jumpName = "rong";
            } else if (Arrays.asList(videoPages).contains(appPage)) {
                DataModule.jumpName = "video";
            } else if (Arrays.asList(livePages).contains(appPage)) {
                DataModule.jumpName = "live";
            } else {
                DataModule.jumpName = "";
            }
            finish();
        }
    }

    /**
     * Puts the title in both the title and content slots of the share panel; the content id is
     * built with UserStat.formatContentId(0, "1").
     */
    private void doShare(String title, String url, String image) {
        ViewUtils.sharePopWindow(WebViewPagerActivity.this, mWebview, 1, title,
                image, title, "", "", getClass().getName(), UserStat.formatContentId(0, "1"), url, 0);
    }

    /**
     * Opens login with request code 222. The url argument is not read.
     */
    private void doLogin(String url) {
        Intent intent = new Intent(this, LoginOrRegisterActivity.class);
        startActivityForResult(intent, 222);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "themecolor" extra chooses the layout and status bar style. Only "red" selects the
        // red layout, and anything else, null included, gets the white layout.
        String bgColor = getIntent().getStringExtra("themecolor");
        if(bgColor != null && bgColor.equals("red")){
            setContentView(R.layout.activity_web_view_pager_red);
            setAndroidNativeLightStatusBar(this, false);
        }
        else {
            setContentView(R.layout.activity_web_view_pager);
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.StatusBarLightMode(this);
        }

        // Must run after setContentView, because the view fields are found in the layout just set.
        // Before this call title_back and the other views are still null.
        x.view().inject(this);
        title_back.setOnClickListener(this);

        mWebview.getSettings().setJavaScriptEnabled(true);
        // Mixed-content settings exist only from API 21. Compatibility mode lets some HTTP content
        // load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewUtils.updateUserAgent(this, mWebview);
        mWebview.setWebViewClient(new WebViewClientC());

        chromeClient = new PaxWebChromeClient(this, loadingView);
        mWebview.setWebChromeClient(chromeClient);
        // Passes the WebView and its chrome client to the StatService analytics library.
        StatService.trackWebView(this, mWebview, chromeClient);

        PreferencesUtil.getToken(this);

        url = getIntent().getStringExtra("url");
        Log.d(APIConstants.LOG_TAG, "url=" + url);
        // Defaults to 0 when the extra is missing, which turns off the return-to-home handling.
        _flag = getIntent().getIntExtra("flag", 0);
        String title = getIntent().getStringExtra("title");
        if (title != null && title.length() > 0) {
            title_name.setText(title);
        }
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);

        mWebview.getSettings().setDomStorageEnabled(true);

        // The page reaches the inner JavascriptInterface class as window.JSInterface.
        mWebview.addJavascriptInterface(new WebViewPagerActivity.JavascriptInterface(), "JSInterface");

        // the token goes only to the host the app opened; a page's pushed address (push_webpage)
        // on another host gets none
        String host = url == null ? null : Uri.parse(url).getHost();
        ownHost = getIntent().hasExtra("ownHost") ? getIntent().getStringExtra("ownHost") : host;
        if (TextUtils.equals(ownHost, host)) {
            url = MyUtils.addGetParams(url, "token", PreferencesUtil.getToken(this));
        }

        // site_id=8 is added to every start URL, whether or not the token was added.
        url = MyUtils.addGetParams(url, "site_id", 8);

        WebViewUtils.webloadUrl(mWebview, url, this);

        // pages for submitting news tips need the camera
        if(title != null && title.contains("\u7206\u6599")){
            checkAndRequestPermission();
        }
    }

    /**
     * Asks the page for its share info and opens the share panel.
     *
     * @param view
     */
    @Event(value = R.id.share)
    private void onNavbarMore(View view) {
        // evaluateJavascript returns the result encoded as JSON. A string result arrives quoted,
        // so the first Gson pass strips the quotes, and a result that is not a string makes value
        // null.
        mWebview.evaluateJavascript("javascript:get_share_info();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    value = new Gson().fromJson(value, String.class);
                } catch (Exception ex) {
                    value = null;
                }
                Log.v("alex", "get_share_info=" + value);

                // Each non-empty field from the page replaces the stored value, so an empty field
                // keeps the value set by an earlier share call. A missing field makes its getter
                // return null, the call throws, and the code falls through to the error toast.
                if (value != null && value.length() > 0) {
                    try {
                        final Gson gson = new Gson();
                        GetShareInfoBean bean = gson.fromJson(value, GetShareInfoBean.class);
                        if (bean.getTitle().length() > 0) {
                            _shareTitle = bean.getTitle();
                        }
                        if (bean.getContent().length() > 0) {
                            _shareContent = bean.getContent();
                        }
                        if (bean.getLogo_url().length() > 0) {
                            _shareImage = bean.getLogo_url();
                        }
                        if (bean.getUrl().length() > 0) {
                            _shareUrl = bean.getUrl();
                        }
                        Log.v("alex", String.format("title=%s, content=%s, url=%s, logo=%s", _shareTitle, _shareContent, _shareUrl, _shareImage));
                        // The return skips the toast below, which is shown only when parsing
                        // failed or the page returned nothing.
                        doShare();
                        return;
                    } catch (Exception ex) {
                        Log.v("alex", ex.getMessage());
                        ex.printStackTrace();
                    }
                }
                ToastUtil.showToast("\u6b64\u9875\u9762\u4e0d\u652f\u6301\u5206\u4eab\uff01");
            }
        });
    }

    /**
     * Opens the share panel with whatever the share fields hold at the time of the call.
     */
    private void doShare() {
        ViewUtils.sharePopWindow(WebViewPagerActivity.this, mWebview, 1, _shareTitle,
                _shareImage, _shareContent, "", "", getClass().getName(), UserStat.formatContentId(0, "1"), _shareUrl, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts an
     * asynchronous request with code 100 and returns false, and the answer arrives later in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private boolean checkAndRequestPermission() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            hasPermission = true;
            return true;
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "\u8bf7\u5141\u8bb8\u83b7\u53d6\u6444\u50cf\u5934\u76f8\u5173\u6743\u9650",
                    100, perms);
        }
        // Returning false here means the request is still pending, not that it was denied.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) { // Some permissions have been granted
        // Both requests that use code 100 end here, the camera check and takePhotoPrepare. A grant
        // only records the state and does not start the action the user asked for.
        if (requestCode == 100) {
            hasPermission = true;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { // Some permissions have been denied
        if (requestCode == 100) {
            hasPermission = false;
            showToast("\u9700\u8981\u6444\u50cf\u5934\u6743\u9650\uff0c\u8bf7\u5728\u8bbe\u7f6e\u91cc\u6253\u5f00\u6388\u6743\uff01");
        }
    }

    /**
     * Closes the page; when opened with flag 1 as the top activity, returns to the home screen first.
     *
     * @param view
     */
    @Event(R.id.title_back)
    private void finish(View view) {
        // Only when opened with flag 1 and still on top is HomeActivity brought forward with
        // CLEAR_TOP, so closing does not leave the user without a home screen.
        if (_flag == 1 && ActivityUtils.isTopActivity(this, WebViewPagerActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same rule as the back button in the title bar. Other keys, or the rule not
        // matching, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
                && _flag == 1 && ActivityUtils.isTopActivity(this, WebViewPagerActivity.class.getSimpleName())) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(APIConstants.LOG_TAG, "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Each of the three upload branches returns, so these request codes never reach
        // chromeClient or the superclass.
        if (requestCode == PHOTO_REQUEST) {
            if (resultCode == RESULT_OK) {
                try {
                    // The camera wrote into imageUri. Copying it into SAVE_REAL_PATH gives a plain
                    // file path that prepareFile can compress and later delete.
                    String path = saveContentResolverFile(imageUri, "image.jpg");
                    Log.d(APIConstants.LOG_TAG, "path=" + path);
                    if (path != null){
                        uploadFile(path, "");
                    }
                    else{
                        ToastUtil.showToast("\u83b7\u53d6\u6587\u4ef6\u5931\u8d25\uff01");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        } else if (requestCode == VIDEO_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A null result or null data means nothing was recorded, and the code returns
                // without any message.
                if (data != null && data.getData() != null) {
                    String path = saveContentResolverFile(data.getData(), "video.mp4");
                    if (path != null){
                        uploadFile(path, "");
                    }
                    else{
                        ToastUtil.showToast("\u83b7\u53d6\u6587\u4ef6\u5931\u8d25\uff01");
                    }
                }
            }
            return;
        } else if (requestCode == CHOOSE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getData() != null) {
                    Log.d(APIConstants.LOG_TAG, data.getData().getPath() + ",type=" + data.getType());

                    String path = "";
                    // The MIME type is checked by substring. For example, "image/png" gives a .jpg
                    // copy and "video/3gpp" gives a .mp4 copy.
                    if (data.getType() != null) {
                        if (data.getType().contains("image")) {
                            path = saveContentResolverFile(data.getData(), "image.jpg");
                        } else if (data.getType().contains("video")) {
                            path = saveContentResolverFile(data.getData(), "video.mp4");
                        } else {
                            ToastUtil.showToast("\u4e0d\u652f\u6301\u7684\u6587\u4ef6\u7c7b\u578b\uff1a" + data.getType());
                            return;
                        }
                    }
                    else{
                        // no MIME type: guess from the path
                        if(data.getData().getPath().contains("image") || data.getData().getPath().contains("IMG_")
                                || data.getData().getPath().endsWith(".jpg") || data.getData().getPath().endsWith(".png")
                                || data.getData().getPath().endsWith(".bmp")){
                            // For example, a path ending in "IMG_01.png" or containing "image" is
                            // treated as an image, and one ending in ".mov" is treated as a video.
                            path = saveContentResolverFile(data.getData(), "image.jpg");
                        }
                        else if(data.getData().getPath().contains("video") || data.getData().getPath().contains("VID_")
                                || data.getData().getPath().endsWith(".mp4") || data.getData().getPath().endsWith(".mpg")
                                || data.getData().getPath().endsWith(".mov") || data.getData().getPath().endsWith(".avi")){
                            path = saveContentResolverFile(data.getData(), "video.mp4");
                        }
                        else {
                            ToastUtil.showToast("\u4e0d\u652f\u6301\u7684\u6587\u4ef6\u7c7b\u578b\uff1a" + data.getType());
                            return;
                        }
                    }
                    Log.d(APIConstants.LOG_TAG, "path=" + path);
                    // Both the null result of a failed copy and the empty initial value lead to
                    // the same error toast.
                    if(path != null && path.length() > 0){
                        uploadFile(path, "");
                    }
                    else{
                        ToastUtil.showToast("\u83b7\u53d6\u6587\u4ef6\u5931\u8d25\uff01");
                    }
                }
            }
            return;
        }

        // Request codes not handled above are passed to the chrome client, which uses them for
        // WebView file choosers.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showActionSheet(final String uploadType) {
        // When the permission has to be requested first, no sheet is shown. The page must call
        // uploadMaterial again after the user grants it.
        boolean checked = checkAndRequestPermission();
        if (checked) {
            doShowActionSheet(uploadType);
        }
    }

    private void doShowActionSheet(final String uploadType) {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().
                setTitle("\u9009\u62e9\u65b9\u5f0f").setCancelable(true)
                .setCanceledOnTouchOutside(true).
                        setCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
        // For "image" the sheet shows take photo and album, for "video" it shows record video and
        // album, and for null or "" it shows all three.
        if (uploadType == null || uploadType.equals("") || uploadType.equals("image")) {
            dialog.addSheetItem("\u62cd\u6444\u7167\u7247", ActionSheetDialog.SheetItemColor.Black,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            takePhotoPrepare();
                        }
                    });
        }
        if (uploadType == null || uploadType.equals("") || uploadType.equals("video")) {
            dialog.addSheetItem("\u5f55\u5236\u89c6\u9891", ActionSheetDialog.SheetItemColor.Black,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            recordVideo();
                        }
                    });
        }
        // The album option is always added and gets the same upload type, so the picker is
        // filtered the same way.
        dialog.addSheetItem("\u672c\u5730\u76f8\u518c", ActionSheetDialog.SheetItemColor.Black,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        photoalbumChoose(uploadType);
                    }
                })
                .show();
    }

    private void takePhotoPrepare() {
        // The request uses PHOTO_REQUEST (100) as its code, so a grant updates hasPermission but
        // does not open the camera until the user taps again.
        if (EasyPermissions.hasPermissions(this, WebViewUtils.perms)) {
            Log.d(APIConstants.LOG_TAG, "takePhotoPrepare");
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "\u9700\u8981\u8bf7\u6c42\u76f8\u673a\u6743\u9650\uff01",
                    PHOTO_REQUEST, WebViewUtils.perms);
        }
    }

    private void takePhoto() {
        // The file name comes from SystemClock.currentThreadTimeMillis, which is the calling
        // thread's CPU time in milliseconds.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        Log.d(APIConstants.LOG_TAG, "file path=" + file.getAbsolutePath());
        imageUri = Uri.fromFile(file);
        Log.d(APIConstants.LOG_TAG, "Uri path=" + imageUri.getPath() + "," + imageUri.getEncodedPath());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        }
        Log.d(APIConstants.LOG_TAG, "Uri path=" + imageUri.getPath() + "," + imageUri.getEncodedPath());
        PhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
    }

    private void recordVideo() {
        if (EasyPermissions.hasPermissions(this, WebViewUtils.perms)) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 asks for high quality. The 40 MB size limit matches the limit doUploadFile
            // enforces.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60); // seconds
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 40L);
            // Starting with no permission asks with code VIDEO_REQUEST (120). The permission
            // callbacks only react to 100, so recording starts only on the next tap.
            startActivityForResult(intent, VIDEO_REQUEST);
        } else {
            EasyPermissions.requestPermissions(this, "\u9700\u8981\u8bf7\u6c42\u76f8\u673a\u6743\u9650\uff01",
                    VIDEO_REQUEST, WebViewUtils.perms);
        }
    }

    private void photoalbumChoose(String uploadType) {
        // ACTION_PICK on a MediaStore collection. The MIME type limits the picker to images or to
        // videos, depending on uploadType.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
       if(uploadType != null && uploadType.equals("image")){
           intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
       }
       else if(uploadType !=null && uploadType.equals("video")){
           intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
       }
       else {
           // With no type given, both kinds are allowed. onActivityResult then sorts the result by
           // MIME type or by path.
           intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*;image/*;");
       }
        startActivityForResult(intent, CHOOSE_REQUEST_CODE);
    }

    private void uploadFile(String path, String type) {
        prepareFile(path, type);
    }

    /**
     * Written by compressVideo's background thread and read by the handler when it gets message
     * 100.
     */
    private String pathVideo = "";
    /**
     * Worked out once when the activity is built. It uses the external storage root when storage
     * is mounted, and "/mnt/sdcard" otherwise.
     */
    private String SAVE_PIC_PATH = ((android.os.Environment.getExternalStorageState().equalsIgnoreCase(android.os.Environment.MEDIA_MOUNTED)) ? android.os.Environment
            .getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard");
    private String SAVE_REAL_PATH = SAVE_PIC_PATH + "/ncrm/data";

    /**
     * The path given here is always a copy made by saveContentResolverFile, so deleting it leaves
     * the user's original media alone.
     */
    private void prepareFile(String path, String type) {
        if (isVideo(path)) {
            doUploadFile(path, type);
        } else {
            // When the output folder cannot be created, the upload stops before anything is
            // compressed.
            if(!MyUtils.createPath(SAVE_REAL_PATH)){
                ToastUtil.showToast("\u521b\u5efa\u8f93\u51fa\u76ee\u5f55\u5931\u8d25\uff01");
                return;
            }
            try {
                String outputPath = SAVE_REAL_PATH;
                // The output name is the current time plus "-1.jpg", for example
                // ".../ncrm/data/1700000000000-1.jpg", so it does not clash with the copy being
                // compressed.
                String outPath = String.format("%s/%d-1.jpg", outputPath, System.currentTimeMillis());
                // MyUtils.compressImage is called with 80 and 1024. On success the copy is deleted
                // and the compressed file is uploaded; on failure both files are deleted and
                // nothing is uploaded.
                boolean compressImageResult = MyUtils.compressImage(path, outPath, 80, 1024);
                if (compressImageResult) {
                    MyUtils.deleteFile(path);
                    path = outPath;
                } else {
                    MyUtils.deleteFile(path);
                    MyUtils.deleteFile(outPath);
                    showToast("\u538b\u7f29\u56fe\u50cf\u5931\u8d25\uff01");
                    return;
                }
            } catch (Exception e) {
                showToast("\u538b\u7f29\u56fe\u50cf\u5f02\u5e38\uff01");
            }

            // If compression threw, the toast is shown and the upload still goes ahead with the
            // path it has at that point.
            doUploadFile(path, type);
        }
    }

    private boolean isVideo(String path) {
        // Checks only the suffix. Copies from saveContentResolverFile always end in .mp4 or .jpg,
        // so this matches what the picker branches produce.
        return path.endsWith("mp4") || path.endsWith("mpg") || path.endsWith("avi");
    }

    private void doUploadFile(String path, String type) {
        String fileSizeStr = "";
        File fileSize = null;
        try {
            fileSize = new File(path);
        }
        catch (Exception ex){
            ex.printStackTrace();
            ToastUtil.showToast("\u4e0a\u4f20\u6570\u636e\u6587\u4ef6\u5f02\u5e38\uff01");
            return;
        }
        // The size is shown in MB, or in KB when under 1 MB. For example, 524288 bytes is 0.50 MB,
        // so the log shows 512.00KB.
        float fileSizeMb = fileSize.length() / 1048576f;
        fileSizeStr = String.format("\u6587\u4ef6\u5927\u5c0f\uff1a%.2fMB", fileSizeMb);
        if (fileSizeMb < 1) { // under 1MB: show KB
            float fileSizeKb = fileSize.length() / 1024f;
            fileSizeStr = String.format("\u6587\u4ef6\u5927\u5c0f\uff1a%.2fKB", fileSizeKb);
        }
        Log.d(APIConstants.LOG_TAG, "upload file size: " + fileSizeStr);
        // files of 40MB or more are rejected
        if (fileSize.length() >= 1024 * 1024 * 40L) {
            MyUtils.deleteFile(path);
            showToast("\u6587\u4ef6\u5927\u5c0f\u4e0d\u80fd\u8d85\u8fc740M");
            return;
        }
        // The loading view stays visible until the handler gets message 1, 2 or 3.
        loadingView.setVisibility(View.VISIBLE);

        String mediaType = "image/jpg";
        String fileName = "image_file.jpg";
        String fileKey = "image_file"; // form field name
        // The form field name and file name tell the server what kind of media it receives; videos
        // go in video_file and everything else in image_file.
        if (isVideo(path)) {
            mediaType = "video/mp4";
            fileName = "video_file.mp4";
            fileKey = "video_file";
        } else {
            mediaType = "image/jpg";
            fileName = "image_file.jpg";
            fileKey = "image_file";
        }
        Log.d(APIConstants.LOG_TAG, "uploadFile: type=" + mediaType + ", " + path);
        // The token is sent as a query parameter on the upload URL.
        String url = "https://upload.example/api/files/upload?token=" + PreferencesUtil.getToken(this);
        // The token value is masked in the log, so "token=abc&x=1" is logged as "token=***&x=1".
        Log.d(APIConstants.LOG_TAG, url.replaceAll("token=[^&]*", "token=***"));
        // The file is streamed from disk as a single form part, and the request body is built from
        // the path again instead of reusing fileSize.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, fileName,
                        RequestBody.create(MediaType.parse(mediaType), new File(path)));

        MultipartBody requestBody = builder.build();

        // A new client is built for each upload. callTimeout limits the whole call to 300 seconds,
        // from connect to response, whatever the other timeouts allow.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .callTimeout(300, TimeUnit.SECONDS)
                .writeTimeout(900, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = okHttpClient.newCall(request);

        // The callbacks run on an OkHttp worker thread, so the results go through the handler
        // rather than to views directly.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d(APIConstants.LOG_TAG, "onFailure:" + e.getMessage());
                // The local copy is deleted on failure too, so a retry means picking or capturing
                // the media again.
                MyUtils.deleteFile(path);
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                // The body is read before the temporary file is deleted. string() reads the whole
                // response into memory.
                MyUtils.deleteFile(path);
                Log.e(APIConstants.LOG_TAG, "result:" + result);
                final Gson gson = new Gson();
                UploadFileBean res = null;
                try {
                    res = gson.fromJson(result, UploadFileBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A response that is not JSON makes res null and is reported like a network
                // failure (message 3).
                if (res == null) {
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                } else if (res.getStatus_code() == 200) {
                    Message message = new Message();
                    message.what = 1; // upload succeeded
                    // data is taken as the server-side path. The handler passes it on as a cookie
                    // and to the page's JavaScript.
                    message.obj = res.getData();
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = 2; // server reported an error
                    message.obj = res.getMessage();
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Wraps another request body and sends write progress to a
     * NewsDetailActivity1.ProgressRequestListener, not to the ProgressRequestListener interface
     * declared below.
     */
    public class ProgressRequestBody extends RequestBody {
        private final RequestBody requestBody;
        private final NewsDetailActivity1.ProgressRequestListener progressListener;
        /**
         * Created on the first writeTo and then reused, so a repeated writeTo keeps writing
         * through the same progress-counting sink.
         */
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody requestBody, NewsDetailActivity1.ProgressRequestListener progressListener) {
            this.requestBody = requestBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            if (bufferedSink == null) {
                bufferedSink = Okio.buffer(sink(sink));
            }
            // The flush pushes the buffered bytes into the wrapped sink. Without it, the bytes
            // could stay in the buffer after writeTo returns.
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();
        }

        /**
         * Wraps the sink to report write progress.
         */
        private Sink sink(Sink sink) {
            // The counter lives in this forwarding sink. For a 3000-byte body written as 2048 and
            // then 952 bytes, the listener gets (2048, 3000, false) and then (3000, 3000, true).
            return new ForwardingSink(sink) {
                long bytesWritten = 0L;
                long contentLength = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // The length is read on the first write and cached. The check against 0 reads
                    // it again only while it is still 0.
                    if (contentLength == 0) {
                        contentLength = contentLength();
                    }
                    bytesWritten += byteCount;

                    progressListener.onRequestProgress(bytesWritten, contentLength,  bytesWritten == contentLength);
                }
            };
        }
    }

    /**
     * Gets the bytes sent so far, the total length, and whether the two are equal.
     */
    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

    public void compressVideo(final String videoPath) {
        // Compression runs on its own thread. The result goes back through the handler: message
        // 100 uploads pathVideo and message 101 shows an error.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File videoFile = new File(videoPath);
                    Log.d(APIConstants.LOG_TAG, String.format("origin size=%.2fMB", (float) (videoFile.length() / 1048576)));
                    // SiliCompressor writes the compressed file into SAVE_REAL_PATH and returns
                    // its path. That path is stored before message 100 is sent, so the handler
                    // reads the new value.
                    pathVideo = SiliCompressor.with(WebViewPagerActivity.this)
                            .compressVideo(videoPath, SAVE_REAL_PATH);

                    Log.d(APIConstants.LOG_TAG, "compressed video path: " + pathVideo);
                    videoFile = new File(pathVideo);
                    Log.d(APIConstants.LOG_TAG, String.format("compress size=%.2fMB", (float) (videoFile.length() / 1048576)));
                    Message msg = new Message();
                    msg.what = 100; // compression done
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.d(APIConstants.LOG_TAG, e.getMessage());
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 101; // compression failed
                    handler.sendMessage(msg);
                }

            }
        };
        thread.start();
    }

    private String saveFile(Bitmap background, String filename) throws IOException {
        // Writes the bitmap as a JPEG at quality 100 to SAVE_REAL_PATH/filename, creating the
        // folder if needed, and returns the file path.
        String outputPath = SAVE_REAL_PATH;
        File file = new File(outputPath);

        if (!file.exists()) {
            file.mkdirs();
        }
        // Create a media file name
        File mediaFile = new File(outputPath, filename);
        Log.d(APIConstants.LOG_TAG, "\u56fe\u7247\u4fdd\u6301\u3002\u3002\u3002\u3002wwww\u3002\u3002\u3002\u3002" + mediaFile);
        if (!mediaFile.exists()) {
            mediaFile.createNewFile();
        }
        // FileOutputStream truncates an existing file, so a file with the same name is
        // overwritten.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mediaFile));
        background.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

        // The media scan broadcast makes the new image visible to gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(mediaFile);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

        return mediaFile.getPath();
    }

    private String saveContentResolverFile(Uri input, String filename) {
        // Copies any content URI into a new file in SAVE_REAL_PATH and returns its path, or null
        // if the copy fails. The later steps need a real file they can measure, compress and
        // delete.
        String outputPath = SAVE_REAL_PATH;
        File file = new File(outputPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String outPath = "";
        // The filename argument only selects the extension; names containing "video" get .mp4 and
        // all others get .jpg. The actual name is the current time in milliseconds.
        if(filename.contains("video")){
            outPath  = String.format("%s/%d.mp4", outputPath, System.currentTimeMillis());
        }
        else{
            outPath  = String.format("%s/%d.jpg", outputPath, System.currentTimeMillis());
        }
        Log.d(APIConstants.LOG_TAG, "saveContentResolverFile: out="+outPath);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(input);
            File outFile = new File(outPath);
            fileOutputStream = new FileOutputStream(outPath);

            // Copies in 1024-byte chunks until read returns -1, so memory use stays fixed even for
            // long videos.
            byte[] buffer = new byte[1024];
            int byteRead = -1;
            while ((byteRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, byteRead);
            }

            // Closes on success so the file is complete before the path is returned. The closes in
            // finally then act on streams already closed, which Closeable allows without effect.
            inputStream.close();
            fileOutputStream.close();
            Log.d(APIConstants.LOG_TAG, "save file ok");
        } catch (Exception ioex) {
            Log.d(APIConstants.LOG_TAG, "saveContentResolverFile:" + ioex.getMessage());
            // Any failure while opening or copying returns null, and callers show the file error
            // toast.
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return outPath;
    }

    /**
     * Accepts null and ignores IOException, so cleanup in finally cannot hide the method's own
     * result.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sends links in the page either to other apps or back into this WebView, shows the loading
     * view during each load, and keeps the token cookies in step after every load.
     */
    private class WebViewClientC extends WebViewClient {

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // If working out the URL throws, true is still returned, so the WebView does not load
            // that URL itself.
            try {
                String url;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                Log.v("alex", "shouldOverrideUrlLoading1-->url=" + url);
                return myShouldOverrideUrlLoading(view, url);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older WebViews call this String form, and it shares the same handling as the request
            // form.
            return myShouldOverrideUrlLoading(view, url);
        }

        // Always handles the URL itself: app schemes are handed to other apps, the rest loads in this WebView.
        public boolean myShouldOverrideUrlLoading(WebView view, String url) {
            // Recorded before the URL is sent anywhere, so a later upload sets its cookie on this
            // URL's domain.
            _currentUrl = url;

            try {
                // The first app URL scheme is started as an ACTION_VIEW intent. If no app handles
                // it, the exception is caught and the page stays as it is.
                if (url.startsWith("sinaweibo://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The second scheme is started only when some activity can take the intent, so
                    // a missing app leads to no action instead of an exception.
                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivityIfNeeded(intent, -1);
                    }
                } else {
                    // Any other URL is loaded here again, so every link stays in this WebView and
                    // keeps this client.
                    view.loadUrl(url);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning true tells WebView the URL has been handled, so it does not load it a
            // second time.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.v("alex", "onPageStarted-->url=" + url);

            super.onPageStarted(view, url, favicon);
            // Also updated here, because loads that skip shouldOverrideUrlLoading (the first
            // loadUrl, redirects) still set the cookie domain.
            _currentUrl = url;

            // The WebView is disabled during a load so the page cannot be tapped until
            // onPageFinished turns it back on.
            mWebview.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.v("alex", "onPageFinished-->url=" + url);
            super.onPageFinished(view, url);

            mWebview.setEnabled(true);
            loadingView.setVisibility(View.GONE);

            // sync the login token into the cookies
            String token = PreferencesUtil.getToken(WebViewPagerActivity.this);
            // When logged out, the stored cookies are removed instead, so a page loaded after
            // logout does not keep the old login.
            if (token != null && token.length() > 0) {
                WebViewUtils.updateTokenCookies(WebViewPagerActivity.this, url, token);
            }
            else{
                WebViewUtils.removeCookie(WebViewPagerActivity.this);
            }
        }

        /**
         * Handles SSL certificate errors.
         *
         * @param view
         * @param handler
         * @param error
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, whatever kind of error it is.
            handler.cancel();
        }
    }
}
