/*
 * Base activity for screens that host a WebView and expose a JavaScript bridge named ttnews,
 * through which page scripts ask the app for login state, sharing, QR scanning, media playback and
 * file uploads. initWebView runs from onActivityCreate and configures the WebView a subclass has
 * supplied. Bridge calls store their parsed request in mWebProxyHttpData, and the app answers by
 * evaluating that request's success or error callback name with a result. Uploads go from a picker
 * choice (selectImage, goSelectFile) through the picker results and optional image or video
 * compression to a sequential upload chain over the shared uploadFile list, with a progress dialog
 * shown throughout. Lifecycle overrides pause, resume and tear down the WebView.
 */
package com.melnefen.torvitix.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.app.bean.shared.WebShareBean;
import com.app.bean.webjump.webProxyHttpData;
import com.app.picture.lib.entity.LocalMedia;
import com.app.ui.BaseSelectPictureVideoActivity;
import com.app.ui.activity.vedio.WebViewVideoPlayer;
import com.app.utils.kt.KtUtilsKt;
import com.blankj.utilcode.util.LogUtils;
import com.melnefen.torvitix.attendance.bean.share.SharePoster;
import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.attendance.utils.Convert;
import com.melnefen.torvitix.attendance.utils.KtFlowKt;
import com.melnefen.torvitix.attendance.utils.ToastUtils;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.activity.music.LocalMusicSelectActivity;
import com.melnefen.torvitix.djh.utils.PhotoBitmapUtils;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.maning.mndialoglibrary.base.BaseDialog;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.web.weblistener.NewsWebOnTouchListener;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class WebViewBaseActivity<T> extends BaseSelectPictureVideoActivity<T> implements IWebPageView, SelectListener {

    /**
     * Static, so one list is shared by every instance of this class and its subclasses. It first
     * holds the local paths of the files to send. The upload completion handler overwrites each
     * entry in place with its returned URL, so after the last upload the list is sent to the page
     * as a JSON array of URLs.
     */
    private static final List<String> uploadFile = new ArrayList<>();
    /**
     * When true, back presses step back through WebView history; when false, back finishes the
     * activity even if history exists.
     */
    protected boolean webViewBack;
    /**
     * When true, a finished or failed video compression is handed to systemComplessVideo instead
     * of being uploaded here; the upload bridge call resets it to false.
     */
    protected Boolean isSystemSelect = false;
    /**
     * Audio mode flag set by goSelectFile. While it is true, selectLocalData ignores media picker
     * results, and upload shows audio progress text and stores its single result at index 0.
     */
    private boolean isSelectMp3 = false;
    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires. A returned bgm_path replaces the whole upload list
     * with that one file and uploads it; any non-OK result tells the page the upload was
     * cancelled.
     */
    private ActivityResultLauncher<Intent> launchermp3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                String bgm_path = result.getData().getStringExtra("bgm_path");
                uploadFile.clear();
                uploadFile.add(bgm_path);
                configProgressbarCircleDialog();
                upload(0);
            }
        } else {
            cancalUpload();
        }
    });

    /**
     * The most recent request parsed from a bridge call. Every bridge method that parses input
     * overwrites it, so results and cancellations go to the callbacks of whichever call came last.
     */
    protected webProxyHttpData mWebProxyHttpData;

    /**
     * Result of the QR scan screen. On success, the scanned text from the _data extra is passed to
     * the page's success callback; on any other result, the error callback receives an empty JS
     * string. Both are skipped when no request is stored.
     */
    private ActivityResultLauncher<Intent> launcherscanQRCode = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                String _data = result.getData().getStringExtra("_data");
                // For example, a scan of a"b becomes cb("a\"b"), so quotes in the scanned text
                // cannot end the string literal.
                if (mWebProxyHttpData != null) {
                    // 扫码内容转为 JS 字符串字面量，避免注入
                    evaluateJavascript(mWebProxyHttpData.getSuccess() + "(" + JSONObject.quote(_data) + ")");
                }
            }
        } else {
            if (mWebProxyHttpData != null) {
                evaluateJavascript(mWebProxyHttpData.getError() + "(" + String.format("\"%s\"", "") + ")");
            }
        }
    });
    /**
     * Handles image taps forwarded by imageClick; created in initWebView with this activity as its
     * SelectListener.
     */
    protected ImageClickInterface mImageClickInterface;
    /**
     * Kept so back handling, hideCustomView and file chooser results reach the same client set on
     * the WebView; null until initWebView runs with a WebView.
     */
    private MyWebChromeClient mWebChromeClient;

    @Override
    public void showWebView() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideoFullView() {
        videoFullView.setVisibility(View.VISIBLE);
        // Hides the other views while the fullscreen video holder is visible; hindVideoFullView
        // restores them.
        isVisableView(View.INVISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        videoFullView.setVisibility(View.GONE);
        isVisableView(View.VISIBLE);
    }

    @Override
    public void progressChanged(int newProgress) {
    }

    @Override
    public void startProgress() {
        // Delegates to startProgress90, which has an empty body here and can be overridden.
        startProgress90();
    }

    public void startProgress90() {

    }

    public void startProgress90to100() {

    }

    @Override
    public void hindProgressBar() {
    }

    /**
     * Wraps the view handed over for fullscreen playback in a new FullscreenHolder and adds it on
     * top of the window's decor view; videoFullView is replaced on each call.
     */
    @Override
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        videoFullView = new FullscreenHolder(WebViewBaseActivity.this);
        videoFullView.addView(view);
        decor.addView(videoFullView);
    }

    public FrameLayout getVideoFullView() {
        return videoFullView;
    }

    /**
     * Asks the chrome client to leave fullscreen custom view mode, then forces portrait
     * orientation again.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void hindWebView() {
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Lifts the network image block that initWebView turns on, so images load only after the page
     * itself has finished.
     */
    @Override
    public void pageOnFinish() {
        if (webView != null) {
            webView.getSettings().setBlockNetworkImage(false);
        }
    }

    @Override
    public void addImageClickListener() {

    }

    @Override
    public void pageStart() {

    }

    protected WebView webView;

    /**
     * Downloads are not handled inside the WebView: the URL is handed to whatever app can view it,
     * through an ACTION_VIEW intent started with startMyActivity.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startMyActivity(intent);
        }
    }

    /**
     * Fullscreen video container, created by fullViewAddView and emptied in onDestroy; null until
     * a page first enters fullscreen.
     */
    FrameLayout videoFullView;

    public static void loadUrl(Context context, String url, boolean z) {
    }

    /**
     * Does nothing when no WebView has been set up or after onDestroy has cleared it.
     */
    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // Subclasses must assign webView before this runs, because initWebView returns without
        // configuring anything when it is null.
        initWebView();
    }


    protected void initWebView() {
        if (webView == null) {
            return;
        }
        KtUtilsKt.setWebviewTextSize(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//适配
        webView.getSettings().setLoadWithOverviewMode(true);//适配
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(AppconfigBase.getWebViewAppinfo() + KtUtilsKt.webSettingAddNight() + userAgent);
        // 设置编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowContentAccess(true);
        //支持文件读取
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setBlockNetworkImage(true);//网页加载下载完之后放开
        webView.getSettings().setSupportMultipleWindows(true);
        // The chrome client is kept in a field because back handling and onActivityResult call
        // into it later.
        mWebChromeClient = new MyWebChromeClient(this);
        webView.setWebChromeClient(mWebChromeClient);
        mImageClickInterface = new ImageClickInterface(this);
        mImageClickInterface.setActionSelectListener(this);
        // Binds this activity under the name ttnews; image taps reach mImageClickInterface through
        // the imageClick bridge method.
        webView.addJavascriptInterface(this, "ttnews");
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setDownloadListener(new MyWebViewDownLoadListener());
    }

    /**
     * Renders an HTML fragment rather than a URL. Empty input only lifts the image block through
     * pageOnFinish, so the page still reaches its finished state; a missing WebView returns
     * without doing anything.
     */
    public void loadTextHtml(String htmlText) {
        if (StringUtil.isEmptyString(htmlText)) {
            pageOnFinish();
            return;
        }
        if (webView == null) {
            return;
        }
        // Builds a script tag that defines a global __app_info object with app type, version name,
        // OS release, device id and the stored user's id, nickname, avatar and token, so the page
        // can read them without a bridge call. String.format with %d requires the user id to be an
        // integer type.
        String script = String.format("<script>var __app_info={app:{key:'%s', version:'%s'}, os:{name:'Android', version:'%s'},imei:'%s',jpushID:'%s',user:{id:%d,nick:'%s',face:'%s',token:'%s'}}</script>"
                , XSBCoreApplication.getInstance().getString(R.string.app_type), TDevice.getVersionName(), Build.VERSION.RELEASE, AppconfigBase.getImei()
                , "ThisAppApplication.getJpushId()"
                , SharedPreferencesUtil.getInstance().getUserId(), SharedPreferencesUtil.getInstance().getUserNick()
                , SharedPreferencesUtil.getInstance().getUserFace(), SharedPreferencesUtil.getInstance().getToken());
        // Text zoom follows the stored font_size preference, falling back to the default_textSize
        // integer resource, converted by NewsWebOnTouchListener.getTextSizeZoom.
        webView.getSettings().setTextZoom(NewsWebOnTouchListener.getTextSizeZoom(SPUtil.get().getInt("font_size", XSBCoreApplication.getInstance().getResources().getInteger(com.pribevan.xsb_news.R.integer.default_textSize))));
        // injectCss combines the page with the script above; the app typeface is applied next, and
        // the dark mode transform last, just before loading.
        String html = AppconfigBase.injectCss(htmlText, script);

        html = AppConfig.setWebViewTypeFace(this, html);

        // Loading with a fixed https base URL gives the fragment that origin for relative links
        // and storage instead of a blank one.
        webView.loadDataWithBaseURL("https://portal.example", KtUtilsKt.webViewDrak(html), "text/html", "utf-8", null);
    }


    /**
     * SelectListener callback. Only the second argument is used, and it is passed to
     * AppconfigBase.copy. The callback bridge method swaps its arguments, so ttnews.callback(name,
     * data) arrives here with name as data1.
     */
    @Override
    public void onClick(String data, String data1) {
        AppconfigBase.copy(data1, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // resumeTimers acts on all WebViews in the process, not just this one.
            webView.resumeTimers();
        }
        // Landscape is kept only when it was explicitly requested; any other requested orientation
        // is reset to portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // When the WebView is a MyAppWebView, dismissAction is called before the WebView is
            // paused.
            if (webView instanceof MyAppWebView) {
                ((MyAppWebView) webView).dismissAction();
            }
            webView.onPause();
        }
    }

    @Override
    public void onThemeSkinSwitchRunOnUiThread() {
        super.onThemeSkinSwitchRunOnUiThread();
        // Reapplies night mode to the page and toolbar after a skin switch, then calls changTheme,
        // an empty hook here. Nothing is done when there is no WebView.
        if (webView != null) {
            KtUtilsKt.webviewChangeNight(webView);
            KtUtilsKt.changeToolbarColor(this);
            changTheme();
        }
    }

    protected void changTheme() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoFullView != null) {
            videoFullView.removeAllViews();
        }
        // The WebView is detached from its parent and its loading, JavaScript and history are shut
        // down before destroy. destroy is wrapped in a catch that swallows any Throwable, and the
        // field is nulled so later evaluateJavascript and loadUrl calls become no-ops.
        if (webView != null) {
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
                webView.destroy();
            } catch (Throwable ex) {
            }
            webView = null;
        }
        // Pending messages are dropped and the handler is nulled; compassSelectBitmap checks for
        // null before posting, so a compression that finishes after destroy does not start an
        // upload.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void finish() {
        // Clears the picture list held by AppConfig when leaving this screen, then finishes
        // normally.
        if (AppConfig.mNewsDetailWebPic != null) {
            AppConfig.mNewsDetailWebPic.clear();
        }
        super.finish();
    }

    /**
     * Media picker result. Audio mode ignores it, because audio comes through launchermp3. For
     * video, only the first item is used: the list is reset to that path and compressed before
     * upload. Images are all compressed on a background thread, which then triggers the upload.
     */
    @Override
    protected void selectLocalData(@androidx.annotation.NonNull ArrayList<LocalMedia> list) {
        if (isSelectMp3) {
            return;
        }
        if (this.isSelectVideo()) {
            configProgressbarCircleDialog();
            uploadFile.clear();
            uploadFile.add(list.get(0).C());
            compassVideo(uploadFile.get(0));
        } else {
            compassSelectBitmap(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the chrome client's two file chooser request codes back to it, each to its own
        // handler; other codes are left to the superclass.
        if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE) {
            mWebChromeClient.mUploadMessage(data, resultCode);
        } else if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            mWebChromeClient.mUploadMessageForAndroid5(data, resultCode);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes fullscreen video first. With history, it goes back only when webViewBack is
        // set and otherwise finishes; without history, it finishes.
        if (mWebChromeClient != null && mWebChromeClient.inCustomView()) {
            hideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            if (webViewBack) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    protected void compassVideo(String pathName) {
        configProgressbarCircleDialog();
        // Runs on the io scheduler and delivers progress, completion and errors on the main
        // thread, disposed with the activity lifecycle. A missing metadata key makes parseInt
        // throw, which surfaces as onError.
        Observable.create((ObservableOnSubscribe<Float>) emitter -> {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            int width;
            int height;
            int bitrate;
            int trackRotation;
            try {
                retr.setDataSource(pathName);
                width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                bitrate = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                trackRotation = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } finally {
                retr.release();
            }
            // Only a 90 degree rotation counts as vertical, which decides whether height or width
            // is compared with 720.
            boolean vertical = trackRotation == 90;
            // Output goes to the same tall_video file in the external cache, keeping the source
            // extension, so each compression overwrites the previous one.
            String output = getExternalCacheDir().getAbsolutePath() + File.separator + "tall_video." + com.melnefen.torvitix.attendance.utils.FileUtils.getExtension(pathName);
            // Re-encodes when the bitrate exceeds 2,500,000 or the compared side exceeds 720.
            // Example: 1920x1440 at 8,000,000 with no rotation gives scale 720/1440 = 0.5, so the
            // output is 960x720 at 2,500,000. A 1280x720 file at 3,000,000 gives scale 1.0, so the
            // size stays and only the bitrate drops to 2,500,000.
            if (bitrate > 2500000 || (vertical ? height > 720 : width > 720)) {
                ///////////////////////////////////////////////////////////////////////////
                // 处理比特率 > 2500，宽/高 >720 的视频 start
                ///////////////////////////////////////////////////////////////////////////
                double scale;
                // Both branches derive the scale from height; only the non-vertical branch caps it
                // at 1.0, so that output is never enlarged.
                if (vertical) {
                    scale = 720.0 / height;
                } else {
                    scale = 720.0 / height;
                    if (scale >= 1) {
                        scale = 1.0;
                    }
                }
                // Width is truncated and height is rounded.
                int outWidth = (int) (width * scale);
                int outHeight = (int) Math.round(height * scale);
                int bitrate2 = Math.min(bitrate, 2500000);
                // Progress fractions from the processor are forwarded as onNext values, which the
                // observer turns into percentages.
                VideoProcessor.processor(this)
                        .progressListener(emitter::onNext)
                        .input(pathName)
                        .output(output)
                        .outWidth(outWidth)
                        .outHeight(outHeight)
                        .bitrate(bitrate2)
                        .process();
                // Slot 0 is created when the list is empty so set(0, ...) cannot fail; it then
                // holds the compressed path in place of the source.
                if (uploadFile.isEmpty()) {
                    uploadFile.add("");
                }
                uploadFile.set(0, output);
                emitter.onComplete();
                ///////////////////////////////////////////////////////////////////////////
                // 处理比特率 > 2500，宽/高 >720 的视频 end
                ///////////////////////////////////////////////////////////////////////////
            } else {
                // Videos under the limits are uploaded as they are, through the same slot.
                if (uploadFile.isEmpty()) {
                    uploadFile.add("");
                }
                uploadFile.set(0, pathName);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // On failure the dialog closes; system selections then get
                        // systemComplessVideo(null), and others get a cancel notice to the page.
                        ToastUtils.getInstance().show("取消压缩或压缩失败！");
                        dismissUpload();
                        if (isSystemSelect) {
                            systemComplessVideo(null);
                        } else {
                            cancalUpload();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // System selections take the resulting path through systemComplessVideo;
                        // others start the upload chain at index 0.
                        if (isSystemSelect) {
                            dismissUpload();
                            systemComplessVideo(uploadFile.get(0));
                        } else {
                            upload(0);
                        }

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Float aFloat) {
                        // Progress values are fractions, so 0.42 shows as 42.
                        uploadDialogProgress((int) (aFloat * 100),"正在压缩视频");
                    }
                });
    }

    /**
     * Empty hook here. When isSystemSelect is set, it receives the compressed or original video
     * path, or null after a failure.
     */
    protected void systemComplessVideo(String videPath) {
    }

    /**
     * Uploads one entry of uploadFile. Completion callbacks chain to the next index, so files go
     * out one at a time in list order.
     */
    private void upload(int position) {
        UploadFileUtils.with().loadFile(uploadFile.get(position), com.melnefen.torvitix.attendance.utils.FileUtils.getFileType(uploadFile.get(position)))
                .setUpLoadListener(new UploadFileUtils.OnUpLoadListener() {
                    @Override
                    public void onUpload(int progress, int all) {
                        // Integer percent of the current file: 512 of 2048 gives 25.
                        int progres = progress * 100 / all;
                        if (isSelectMp3){
                            uploadDialogProgress(progres, String.format("正在传音频文件%s%s", progres, "%"));
                            return;
                        }
                        if (isSelectVideo()) {
                            uploadDialogProgress(progres, String.format("正在传视频%s%s", progres, "%"));
                        } else if (isSelectFile){
                            uploadDialogProgress(progres, String.format("正在传文件%s%s",  progres, "%"));
                        }
                        else {
                            if (uploadFile.size() == 1) {
                                uploadDialogProgress(progres, String.format("正在传图片%s%s", progres, "%"));
                            } else {
                                // With several images the shown percentage is the share of files
                                // already done, not bytes: at uploadPostion 1 of 4 the text reads
                                // 25.0, while progres still drives the bar.
                                float subPro = uploadPostion / (float) uploadFile.size();
                                uploadDialogProgress(progres, String.format("正在传图片%s%s", subPro * 100, "%"));
                            }
                        }
                    }

                    @Override
                    public void onComplete(UploadEntity d) {
                        if (isSelectMp3){
                            // Audio keeps a single entry, so its URL goes to index 0 and the page
                            // gets a one-element array.
                            uploadFile.set(0, d.getUrl().get(0));
                            dismissUpload();
                            if (mWebProxyHttpData != null) {
                                String results = Convert.toJson(uploadFile);
                                String script = mWebProxyHttpData.getSuccess() + "(" + results + ")";
                                evaluateJavascript(script);
                            }
                        } else{
                            // Each returned URL replaces the local path at the current position.
                            // With three images, positions 0, 1 and 2 are sent in turn; after the
                            // third completes, uploadPostion is 3, which exceeds size minus one,
                            // so the dialog closes and the page receives all three URLs.
                            uploadFile.set(uploadPostion, d.getUrl().get(0));
                            uploadPostion = uploadPostion + 1;
                            if (uploadPostion > (uploadFile.size() - 1)) {
                                dismissUpload();
                                if (mWebProxyHttpData != null) {
                                    String results = Convert.toJson(uploadFile);
                                    String script = mWebProxyHttpData.getSuccess() + "(" + results + ")";
                                    evaluateJavascript(script);
                                }
                            } else {
                                upload(uploadPostion);
                            }
                        }

                    }

                    @Override
                    public void onUploadFailed() {
                        // A failed file stops the chain; URLs already returned are not reported,
                        // and the page gets the error or empty success callback.
                        dismissUpload();
                        cancalUpload();
                    }

                    @Override
                    public void start() {
                        // Opens each file's progress at 0 with a label for the current mode,
                        // checked in the same order as onUpload: audio, video, file, then images.
                        if (isSelectMp3){
                            uploadDialogProgress(0,  "正在传音频文件");
                        } else{
                            if (isSelectVideo()) {
                                uploadDialogProgress(0,  "正在传视频");
                            } else if (isSelectFile){
                                uploadDialogProgress(0,  String.format("正在传文件"));
                            } else {
                                uploadDialogProgress(0, "正在传图片");
                            }
                        }

                    }
                }).launch();
    }

    private void compassSelectBitmap(@NonNull final ArrayList<LocalMedia> list) {
        // Runs on a plain thread. The save directory is deleted and recreated first, so files from
        // an earlier selection are gone. Each picture is decoded as RGB_565, written by NativeUtil
        // into that directory under AppConfig.getFileName of the source, then passed through
        // PhotoBitmapUtils.processPhoto with degree 0.
        new Thread(() -> {
            try {
                AppconfigBase.deleteDirectory(AppConstant.FILE_SAVEPATH);
                ArrayList<String> filePath = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String compressPath = list.get(i).C();
                    BitmapFactory.Options options = null;
                    FileInputStream is = null;
                    File file = new File(compressPath);
                    is = new FileInputStream(file);
                    options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    File file1 = new File(AppConstant.FILE_SAVEPATH);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    file1 = new File(AppConstant.FILE_SAVEPATH, AppConfig.getFileName(compressPath));
                    NativeUtil.BBscompressBitmap(bitmap, 90, file1.getAbsolutePath(), true);
                    bitmap.recycle();
                    int degree = 0;
                    PhotoBitmapUtils.processPhoto(file1.getAbsolutePath(), XSBCoreApplication.getInstance(), degree);
                    filePath.add(file1.getAbsolutePath());
                }

                // Paths are appended and the upload triggered on the main thread, and only while
                // mHandler still exists, meaning onDestroy has not run.
                runOnUiThread(() -> {
                    if (mHandler != null) {
                        uploadFile.addAll(filePath);
                        mHandler.sendEmptyMessage(0);
                    }
                });

            } catch (IOException e) {
                // An IOException, such as a source file that cannot be opened, stops the whole
                // batch and reports a cancel to the page.
                e.printStackTrace();
                cancalUpload();
            }
        }).start();
    }

    /**
     * Main-looper handler that starts the upload chain at index 0 when compressed images arrive;
     * the message contents are ignored, and an empty list starts nothing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!uploadFile.isEmpty()) {
                configProgressbarCircleDialog();
                upload(0);
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Used when the type choice dialog is dismissed without a pick, so the page still gets its
     * error or empty success callback.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancalUpload();
        }
    }

    @JavascriptInterface
    public void callback(String name, final String data) {
        onClick(data, name);
    }

    @JavascriptInterface
    public void xhr(final String data) {
        LogUtils.d(data);
        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        mWebProxyHttpData.setProxyType(0);
        requestWebProxy();
    }

    @JavascriptInterface
    public void scanQRCode(final String data) {
        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        mWebProxyHttpData.setProxyType(4);
        Intent intent = new Intent();
        intent.putExtra("isApp", true);
        intent.putExtra("needResult", mWebProxyHttpData.getNeedResult());
        launcherscanQRCode.launch(intent);
    }

    @JavascriptInterface
    public void upload(final String data) {
        if (!SharedPreferencesUtil.getInstance().getIsLogin()) {
            goToLogin();
            return;
        }
        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        mWebProxyHttpData.setProxyType(1);
        runOnUiThread(() -> {
            if (mWebProxyHttpData.getMultiple() == 0) {
                ToastUtils.getInstance().show("上传数量已达上限！");
            } else {
                isSystemSelect = false;
                selectImage(mWebProxyHttpData.getAccept().split(","));
                LogUtils.d(data);
            }
        });

    }

    @JavascriptInterface
    public void version(final String data) {
        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        if (!StringUtil.isEmptyString(mWebProxyHttpData.getSuccess())) {
            evaluateJavascript(mWebProxyHttpData.getSuccess() + "('0.0.1')");
        }
    }

    @JavascriptInterface
    public void loginStatus(final String data) {
        LogUtils.d(data);
        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        mWebProxyHttpData.setProxyType(2);
        if (SharedPreferencesUtil.getInstance().getIsLogin()) {
            evaluateJavascript(mWebProxyHttpData.getSuccess() + "(" + true + ")");
        } else {
            evaluateJavascript(mWebProxyHttpData.getSuccess() + "(" + false + ")");
        }
    }


    @JavascriptInterface
    public void broadcast(final String data) {


    }

    @JavascriptInterface
    public void login(final String data) {
        LogUtils.d(data);

        mWebProxyHttpData = Convert.fromJson(data, webProxyHttpData.class);
        mWebProxyHttpData.setProxyType(2);
        if (SharedPreferencesUtil.getInstance().getIsLogin()) {
            evaluateJavascript(mWebProxyHttpData.getSuccess() + "(" + true + ")");
        } else {
            runOnUiThread(this::goToLogin);
        }

    }

    @JavascriptInterface
    public void share(String jsonData) {
        try {
            WebShareBean shareBean = Convert.fromJson(jsonData, WebShareBean.class);
            if (StringUtil.isEmptyString(shareBean.getBanner())
                    || !StringUtil.isEmptyString(shareBean.getLink())
                    || !StringUtil.isEmptyString(shareBean.getTitle())
                    || !StringUtil.isEmptyString(shareBean.getDesc())) {
                SharedBean info = new SharedBean();
                info.setDescription(shareBean.getDesc());
                info.setLink(shareBean.getLink());
                info.setTitle(shareBean.getTitle());
                info.setLogo(shareBean.getBanner());
                SharePoster poster = new SharePoster();
                poster.setBanners(shareBean.getPosters());
                info.setPoster(poster);
                runOnUiThread(() -> KtFlowKt.share(this, info));
            } else {
                NewsPosterDialog dialog = new NewsPosterDialog();
                dialog.setBitmap(shareBean.getBanner());
                dialog.show(getSupportFragmentManager(), "poster");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shareInfo(String bitmap) {
        NewsPosterDialog dialog = new NewsPosterDialog();
        dialog.setBitmap(bitmap);
        dialog.show(getSupportFragmentManager(), "poster");
    }

    @JavascriptInterface
    public void text(String data) {

    }

    @JavascriptInterface
    public void videoClick(String imageUrl) {
        WebViewVideoPlayer.startPlayer(this, AppconfigBase.ImageUrl(KtUtilsKt.replaceAllBlank(imageUrl)));
    }

    @JavascriptInterface
    public void imageClick(String src) {
        if (mImageClickInterface != null) {
            mImageClickInterface.imageClick(src);
        }
    }

    private void requestWebProxy() {

    }

    private void selectImage(String[] allowTypes) {
        // Maps each accepted MIME entry to a picker label. Image, video and audio entries each add
        // their label, and every other entry folds into one file label. A single label skips the
        // dialog: "video/mp4" goes straight to the video picker, while "image/png,image/jpeg"
        // gives two gallery entries and still shows the dialog.
        List<String> arrDialog = new ArrayList<>();
        for (String item : allowTypes) {
            if (item.contains("image/")) {
                arrDialog.add("图库");
            } else if (item.contains("video/")) {
                arrDialog.add("视频");
            } else if (item.contains("audio/")) {
                arrDialog.add("音频");
            } else {
                if (!arrDialog.contains("文件")) {
                    arrDialog.add("文件");
                }
            }
        }
        String[] chooseTypes = arrDialog.toArray(new String[0]);
        if (chooseTypes.length == 1) {
            goSelectFile(chooseTypes[0], allowTypes);
            return;
        }
        new AlertDialog.Builder(this)
                .setOnCancelListener(new ReOnCancelListener())
                .setItems(chooseTypes, (dialog, which) -> {
                    goSelectFile(chooseTypes[which], allowTypes);
                })
                .show();
    }

    private void goSelectFile(String type, String[] accept) {
        // Sets the mode flags before opening a picker. The string cases must match the labels
        // built in selectImage; any other label, including the file one, reaches default.
        switch (type) {
            default: {
                // File mode passes on only entries containing application/, so an accept list
                // without any gives an empty type array.
                List<String> fileTypes = new ArrayList<>();
                for (String item : accept) {
                    if (item.contains("application/")) {
                        fileTypes.add(item);
                    }
                }
                choseFile(fileTypes.toArray(new String[0]));
                break;
            }
            case "视频":
                // Video allows one item, and the list and position are reset so old entries cannot
                // be uploaded again.
                setMaxSelect(1);
                setSelectVideo(true);
                uploadPostion = 0;
                isSelectMp3 = false;
                isSelectFile = false;
                uploadFile.clear();
                goSelectImageOrVideoOther();
                break;
            case "图库":
                setSelectVideo(false);
                uploadFile.clear();
                uploadPostion = 0;
                isSelectMp3 = false;
                isSelectFile = false;
                // The image count limit comes from the request's multiple value.
                setMaxSelect(mWebProxyHttpData.getMultiple());
                goSelectImageOrVideoOther();
                break;
            case "音频":
                // Audio only sets flags here; the list is replaced when launchermp3 returns.
                isSelectMp3 = true;
                isSelectFile = false;
                Intent intent = new Intent();
                intent.setClass(this, LocalMusicSelectActivity.class);
                launchermp3.launch(intent);
                break;
        }
    }

    /**
     * Chose file
     *
     * @param mimeTypes the mime types
     */
    private void choseFile(String[] mimeTypes) {
        // Sends both EXTRA_MIME_TYPES and a joined type string; for application/pdf and
        // application/zip, the type becomes application/pdf;application/zip; with a trailing
        // separator.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        StringBuffer stringBuffer = new StringBuffer();
        Arrays.stream(mimeTypes).forEach(s -> {
            stringBuffer.append(s);
            stringBuffer.append(";");
        });
        //设置文件类型和后缀
        intent.setType(stringBuffer.toString());
        Intent destIntent = Intent.createChooser(intent, null);
        launcherFile.launch(destIntent);
    }

    /**
     * Set only when a document picker result is being uploaded; it switches the progress text to
     * the file wording.
     */
    private boolean isSelectFile = false;
    /**
     * Converts the picked content URI into a path with FileSelectUtils, makes it the only entry
     * and uploads it in file mode; a cancelled pick notifies the page.
     */
    private ActivityResultLauncher<Intent> launcherFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                configProgressbarCircleDialog();
                String path = FileSelectUtils.getPath(this, result.getData().getData());
                uploadFile.clear();
                uploadFile.add(path);
                isSelectFile = true;
                isSelectMp3 = false;
                setSelectVideo(false);
                upload(0);
            }
        } else {
            cancalUpload();
        }
    });

    private void cancalUpload() {
        // Reports a cancelled or failed upload: the error callback with a message when one is
        // named, otherwise the success callback with an empty string, so the page hears back
        // whenever a request is stored.
        if (mWebProxyHttpData != null) {
            if (!StringUtil.isEmptyString(mWebProxyHttpData.getError())) {
                evaluateJavascript(mWebProxyHttpData.getError() + "(" + "\"取消上传了/上传失败\"" + ")");
            } else {
                evaluateJavascript(mWebProxyHttpData.getSuccess() + "(" + "\"\"" + ")");
            }

        }
    }

    protected void evaluateJavascript(String script) {
        // Callable from bridge and worker threads because the call is posted to the UI thread;
        // dropped once onDestroy has nulled the WebView. The result is only logged.
        runOnUiThread(() -> {
            if (webView != null) {
                webView.evaluateJavascript("javascript:" + script, value -> LogUtils.d(""));
            }
        });
    }


    /**
     * 关闭上传进度 dialog
     */
    private void dismissUpload() {
        // No-op until configProgressbarCircleDialog has created a dialog.
        if (mProgressBarDialog != null) {
            mProgressBarDialog.e();
        }
    }

    private MProgressBarDialog mProgressBarDialog;

    /**
     * 配置 进度圆形 dialog
     */
    private void configProgressbarCircleDialog() {
        // Each call builds a fresh dialog and replaces the field. Reflection reaches the private
        // mDialog field to make the inner dialog cancelable and to close it on cancel; if the
        // field is missing or inaccessible, the error is only printed and the dialog stays as
        // built.
        mProgressBarDialog = new MProgressBarDialog.Builder(this)
                .b(false)
                .o(1)
                .a();
        Class<?> obj = mProgressBarDialog.getClass();
        try {
            Field field = obj.getDeclaredField("mDialog");
            field.setAccessible(true);
            BaseDialog dialog = (BaseDialog) field.get(mProgressBarDialog);
            if (dialog != null) {
                dialog.setCancelable(true);
                dialog.setOnCancelListener(dialog1 -> {
                    dismissUpload();
                });
            }
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * UploadListener 实现上传进度显示
     *
     * @param progress int
     */
    private void uploadDialogProgress(int progress, String text) {
        // Ignored before the first dialog is built; callers pass a percentage and a label.
        if (mProgressBarDialog != null) {
            mProgressBarDialog.m(progress, text, true);
        }
    }

    /**
     * Index of the file being uploaded; reset to 0 when video or images are chosen and advanced by
     * each completed upload.
     */
    int uploadPostion = 0;
}
