/*
 * Connects script calls from a web page to native app features and sends the answers back to the
 * page. Each @JavascriptInterface method reads the page's arguments, which are often JSON parsed
 * with fastjson. It then either replies at once or starts a permission request, an activity, a
 * network task or an image load. Replies go through loadJS, which builds a javascript: URL with
 * getJs and loads it on the main thread of the weakly held view. Activity and permission results
 * return through the static onActivityResult and onRequestPermissionsResult, which the host must
 * call with this instance. Values needed across such a round trip are kept in instance fields that
 * are set before the activity starts and read when the result arrives.
 */
package com.pribevan.web.weblistener;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.AudioPlayerCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.core.network.BaseTask;
import com.core.network.api.ApiType;
import com.core.network.callback.ApiCallback;
import com.tencent.smtt.sdk.ValueCallback;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.tormenix.xsb_sensors_step.SensorMotionStep;
import com.pribevan.application.NewsApplication;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseFragment;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.mvp.utils.ClickTracker;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.mvp.utils.StatusBarUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.mvp.widget.TitleView;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NetUtils;
import com.pribevan.utils.ShareUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.utils.Utils;
import com.pribevan.view.dialog.RecyclerViewCornerRadius;
import com.pribevan.view.dialog.XSBBottomDialog;
import com.pribevan.view.dialog.XSBBottomDialog_New;
import com.pribevan.view.webview.IBaseWebView;
import com.pribevan.view.webview.JavaScriptObjectInterface;
import com.pribevan.web.AudioDialogFragment;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.web.BaseWebPresenter;
import com.pribevan.web.IWebView;
import com.pribevan.web.JsAudioCallback;
import com.pribevan.web.MapHelper;
import com.pribevan.web.SimpleIWebView;
import com.pribevan.web.bean.FileResponse;
import com.pribevan.web.bean.Zjrb_Save_cp_subscribe_event;
import com.pribevan.web.bean.Zjrb_cp_fileUpload;
import com.pribevan.web.bean.Zjrb_cp_preview;
import com.pribevan.web.bean.Zjrb_cp_select_media;
import com.pribevan.web.bean.Zjrb_cp_select_mediaType;
import com.pribevan.web.bean.Zjrb_cp_setdata;
import com.pribevan.web.bean.Zjrb_cp_show_scan_qr;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.config.MyDeviceInfo;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.PromoteDialogActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news.bean.NewsVoiceAlbumProgrammeBean;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news.response.MineAccountDetailResponse;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;
import com.pribevan.xsb_uploader_media.MediaUploadImgListener;
import com.pribevan.xsb_uploader_media.MediaUploader;
import com.pribevan.xsb_uploader_video.bean.UploadedVideo;
import com.selrovel.core.common.glide.GlideApp;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bridge is bound to one view through wrf and never holds the view strongly. Every reply and
 * container lookup goes through wrf.get(), so the page's callbacks reach only the view that is
 * currently bound.
 */
public class NewsJavaScriptObjectInterface<V extends IBaseView> implements JavaScriptObjectInterface, JsAudioCallback {
    public static final String JavaScriptObjectName = "xsb";
    /**
     * Bundle key set by zjrb_cp_show_scan_qr to tell the scanner screen how to handle its result:
     * 0 when the page asked for the result (needResult == 1), otherwise 1.
     */
    public static final String handlerResultTypeKey = "handlerResultTypeKey";
    /**
     * Intent extra read in the 13001 branch of onActivityResult to take the decoded scan text.
     */
    public static final String SCANNER_RESULT_KEY = "SCANNER_RESULT_KEY";
    //获取请求权限CODE
    public static final int ACTIVITY_RECOGNITION_CODE = 16002;
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult match with plain
     * equality. They must stay distinct from each other and from the literal codes 700, 1002 and
     * 1020 used there, or one result would be routed to two handlers.
     */
    public static final int JavaScript_takePhoto_permissionsRequestCode = 5001;
    public static final int JavaScript_TOLOGIN = 6001;
    public static final int JavaScript_TOLOGIN_BIND_PHONE = 7001;
    public static final int JavaScript_TOLOGIN_ask = 8001;
    public static final int JavaScript_takePhoto_ask = 9001;
    //选择媒体码
    public static final int zjrb_cp_select_mediaCode = 10001;
    //预览码
    public static final int zjrb_cp_preview_permissions = 11001;
    public static final int zjrb_cp_select_mediaJumpCode = 12001;
    public static final int zjrb_cp_select_mediaJumpCode_new = 12002;
    public static final int zjrb_cp_ScannerQRCode = 13001;
    public static final int zjrb_cp_CollectionOCRCode = 14001;
    public static final int zjrb_cp_EyeCoolLiveRCode = 14002;
    public static final int zjrb_cp_keyboardCode = 14003;
    /**
     * OCR arguments saved by turnToCollectionOcrActivity, so the camera permission callback can
     * repeat the call with the same values.
     */
    String api_url;
    String api_params;
    /**
     * Sentinel passed as the default to SPUtil.getString in zjrb_cp_getdata. Getting it back means
     * the key was never stored, so the reply is success "0".
     */
    public static final String default_setdata_value = "default_setdata_value_@!as$sa";
    /**
     * Copied into the picture-browser bundle by openImage. setSupportShare changes it for later
     * openings.
     */
    private boolean support_share = true;
    private Object object;
    /**
     * Last scan request from the page. The 13001 branch of onActivityResult echoes its scanType,
     * needResult and _cp_event next to the scanned data, and sends nothing if it is still null.
     */
    public Zjrb_cp_show_scan_qr zjrb_cp_show_scan_qr = null;
    /**
     * Weak reference to the bound view, so an open bridge does not keep a finished activity or
     * fragment in memory. Most methods call get() on it without a null check.
     */
    private WeakReference<V> wrf;
    /**
     * The four camera fields are filled by the camera branch of select_media before the capture
     * starts. onActivityResult reads them under zjrb_cp_select_mediaJumpCode_new and clears them
     * after replying.
     */
    private String mCurrentPhotoPath;
    private File imageFile;
    private Uri mCurrentPhotoUri;
    String imageFileName;
    /**
     * Media request parsed by zjrb_cp_select_media. It is kept so that onRequestPermissionsResult
     * can run the same request after storage access is granted.
     */
    private Zjrb_cp_select_media select_media;

    /**
     * Package names checked by zjrb_cp_open_map_guide to label each menu entry and to decide
     * whether a route link can be opened.
     */
    public static final String GAODE_PACKAGE = "com.autonavi.minimap";  //高德地图包名
    public static final String BADIDU_PACKAGE = "com.baidu.BaiduMap";  //百度地图包名
    public static final String TENGXUN_PACKAGE = "com.tencent.map";  //腾讯地图包名
    /**
     * Result codes returned by the liveness screen. onActivityResult turns each one into a message
     * string. 1011 and 1012 have no case of their own there, so they get the generic unknown-error
     * text.
     */
    public static final int RESULT_CODE_TIMEOUT_NO_FACE = 1001;
    public static final int RESULT_CODE_TIMEOUT_NO_ACTION = 1002;
    public static final int RESULT_CODE_OVER_MOTION = 1003;
    public static final int RESULT_CODE_HACK = 1004;
    public static final int RESULT_CODE_LICENSE_TIMEOUT = 1005;
    public static final int RESULT_CODE_LICENSE_NOT_EXIST = 1006;
    public static final int RESULT_CODE_LICENSE_PACKAGE_NOT_MATCH = 1007;
    public static final int RESULT_CODE_LICENSE_NOT_MATCH = 1008;
    public static final int RESULT_CODE_CANCEL = 1009;
    public static final int RESULT_CODE_NO_PERMISSION = 1010;
    public static final int RESULT_CODE_DO_OTHER_ACTION = 1011;
    public static final int RESULT_CODE_LICENSE_ILLEGAL = 1012;
    /**
     * Payment request codes. Their RESULT_OK results are passed back as the appCommonPay and
     * appCommonWXPay events.
     */
    public static final int path_XSBBodyAlipayActivityCode = 15001;
    public static final int path_XSBBodyWXpayActivityCode = 15002;

    private NewsJavaScriptObjectInterface(WeakReference<V> wrf) {
        // Private so that instances come only from get(), which wraps the view in a weak
        // reference.
        this.wrf = wrf;
    }

    /**
     * 获得 NewsJavaScriptObjectInterface
     *
     * @param v 实例 V v
     * @return javascript object interface
     */
    public static <V extends IBaseView> NewsJavaScriptObjectInterface get(V v) {
        // Each call returns a new bridge. Per-instance state such as dataMap and the pending
        // camera file is therefore not shared between bridges.
        return new NewsJavaScriptObjectInterface(Utils.weakRef(v));
    }

    /**
     * Gets sessionId.
     *
     * @return the sessionId
     */
    public static String getSessionId() {
        // Returns null when the application has no session object. Page replies such as
        // get_unique_id then carry a null id.
        final Session sessionId = XSBCoreApplication.getInstance().getSessionId();
        return sessionId == null ? null : sessionId.id;
    }

    public static String getAccountId(Account account) {
        // "-1" stands for the absent account whenever the user is logged out or the account is
        // null, even if an account object is still cached. Example: logged out with a cached
        // account whose id is "42" still gives "-1".
        return (XSBCoreApplication.getInstance().isLogin() && account != null) ? account.id : "-1";
    }

    public Activity getActivity() {
        // Resolves the activity in three steps: the view's context when it is an Activity; then
        // that context's base context when the context is a wrapper around an Activity; then the
        // app's current top activity, which may differ from the web view's own screen.
        if (wrf.get().getMyContext() instanceof Activity) {
            return (Activity) wrf.get().getMyContext();
        } else if (wrf.get().getMyContext() instanceof ContextWrapper && ((ContextWrapper) wrf.get().getMyContext()).getBaseContext() instanceof Activity) {
            return (Activity) ((ContextWrapper) wrf.get().getMyContext()).getBaseContext();
        }
        return AppManager.getAppManager().currentActivity();
    }

    public static <V extends IBaseView> Object getFragment(WeakReference<V> wrf) {
        // Fragments are returned as they are so that jumps can start the activity from the
        // fragment and the result comes back to it. Anything else falls back to the view's
        // context.
        if (wrf.get() instanceof Fragment) {
            return wrf.get();
        }
        return wrf.get().getMyContext();
    }

    private boolean goneJf() {
        // True only when the application tag under R.id.jfsc_switch holds a Boolean false. A
        // missing tag (the false default is a Boolean too) or a Boolean true gives false.
        XSBCoreApplication instance = XSBCoreApplication.getInstance();
        int jfsc_switch = R.id.jfsc_switch;
        return instance.getTag(jfsc_switch, false) instanceof Boolean
                && !(Boolean) XSBCoreApplication.getInstance().getTag(jfsc_switch, false);
    }

    /**
     * Called by the network layer for request code 1, the account fetch started in
     * zjrb_cp_get_customer_info. It replies with the cached account without fetching again.
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onGetAccountFail(String code, int paramInt) {
        zjrb_cp_get_customer_info(false, null);
    }

    /**
     * Success handler for the same request code 1. It refreshes the cached account and then
     * replies to the page, passing false so the reply does not start another fetch.
     */
    @MvpNetResult(netRequestCode = 1, isSuccess = true)
    public void onGetAccountSuccess(MineAccountDetailResponse response) {
        Account account = XSBCoreApplication.getInstance().getAccount();
        String is_real_name = null;
        // The real-name flag is added to the reply only when the response has a body. Otherwise
        // the reply leaves it out.
        if (null != response && null != response.rst) {
            is_real_name = response.rst.getRealName();
        }
        // Fields kept only on the cached account are copied onto the fetched one before it
        // replaces the cache, so they survive the refresh. The score is taken from total_integral.
        if (null != account && null != response && null != response.rst) {
            response.rst.total_score = response.rst.total_integral;
            response.rst.download_link = account.download_link;
            response.rst.ref_code = account.ref_code;
            response.rst.invitation_number = account.invitation_number;
            response.rst.invitation_switch = account.invitation_switch;
            response.rst.guidance_display = account.guidance_display;
            XSBCoreApplication.getInstance().setAccount(response.rst);
        }
        zjrb_cp_get_customer_info(false, is_real_name);
    }

    /**
     * 登陆结果返回,或者其余三方返回
     *
     * @param resultCode  the result code 返回码
     * @param requestCode 请求code
     * @param webView     网页
     * @param intent      the intent 返回值
     */
    public static void onActivityResult(NewsJavaScriptObjectInterface easter, int resultCode, int requestCode, IBaseWebView webView, Intent intent) {
        // Every block below checks the request code on its own, with no else between them. A
        // result is handled by each block whose condition matches, and the final switch runs only
        // for RESULT_OK. Request code 4322 only logs.
        if (4322 == requestCode) {
            LogUtils.debug("------------NewsJavaScriptObjectInterface----onOtherActivityClose------->");
        }

        // The OCR page reports success by calling a global page function directly. The tag set
        // just before it is read elsewhere by the web view code.
        if (requestCode == zjrb_cp_CollectionOCRCode && resultCode == Activity.RESULT_OK) {
            webView.setTag(R.id.webView_shouldOverrideUrlLoading, false);
            webView.evaluateJavascript("javascript:callback_turnToCollectionOcrActivity()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
        if (requestCode == zjrb_cp_EyeCoolLiveRCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Path of the liveness image under the extra key the liveness screen uses. A
                // missing file gives the "no image found" error instead of a success.
                String liveImagePath = intent.getStringExtra("BaseLiveActivity.result_live_image_path");
                LogUtils.debug("检活照片：" + liveImagePath);
                try {
                    File file = new File(liveImagePath);
                    if (!file.exists()) {
                        easter.eye_cool_faceError("没有找到图片");
                        return;
                    }
                    // The buffer starts at the file length. The loop copies 1024-byte chunks until
                    // read returns -1, and try-with-resources closes the stream even when a read
                    // throws; the outer catch then reports e.getMessage().
                    ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
                    try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
                        int buf_size = 1024;
                        byte[] buffer = new byte[buf_size];
                        int len = 0;
                        while (-1 != (len = in.read(buffer, 0, buf_size))) {
                            bos.write(buffer, 0, len);
                        }
                    }
                    byte[] bytes = bos.toByteArray();
                    // NO_WRAP keeps the Base64 text on one line. getJs puts the data inside a
                    // single-quoted script string, where a line break would end the literal.
                    String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    easter.eye_cool_faceSuccess(base64);
                } catch (Exception e) {
                    easter.eye_cool_faceError(e.getMessage());
                }
            } else {
                int message_no;
                // Any result other than RESULT_OK, including a plain user cancel, is turned into a
                // localized message and sent as the open_eye_cool_face failure reply.
                switch (resultCode) {
                    case RESULT_CODE_TIMEOUT_NO_FACE:
                        message_no = R.string.text_timeout_error_no_face;
                        break;
                    case RESULT_CODE_TIMEOUT_NO_ACTION:
                        message_no = R.string.text_timeout_error_no_action;
                        break;
                    case RESULT_CODE_OVER_MOTION:
                        message_no = R.string.text_live_error_over_action;
                        break;
                    case RESULT_CODE_HACK:
                        message_no = R.string.text_live_error;
                        break;
                    case RESULT_CODE_LICENSE_TIMEOUT:
                        message_no = R.string.text_license_timeout;
                        break;
                    case RESULT_CODE_LICENSE_NOT_EXIST:
                        message_no = R.string.text_license_not_exist;
                        break;
                    case RESULT_CODE_LICENSE_PACKAGE_NOT_MATCH:
                        message_no = R.string.text_license_package_not_match;
                        break;
                    case RESULT_CODE_LICENSE_NOT_MATCH:
                        message_no = R.string.text_license_not_match;
                        break;
                    case RESULT_CODE_CANCEL:
                        message_no = R.string.text_live_cancel;
                        break;
                    case RESULT_CODE_NO_PERMISSION:
                        message_no = R.string.text_no_permission;
                        break;
                    default:
                        message_no = R.string.text_unknow;
                }
                easter.eye_cool_faceError(webView.getContext().getResources().getString(message_no));
            }
        }
        if (requestCode == zjrb_cp_keyboardCode) {
            // The keyboard screen returns its input under "result". An empty or missing value is
            // reported the same way as a cancelled screen: success "0" and no password.
            if (resultCode == Activity.RESULT_OK && intent != null && intent.getExtras() != null) {
                String code = intent.getExtras().getString("result", null);
                intent.getExtras().getString("key", null);
                if (TextUtils.isEmpty(code)) {
                    easter.loadJS("open_JXCCB_powerEnter", MapHelper.create().put("success", "0").build());
                } else
                    easter.loadJS("open_JXCCB_powerEnter", MapHelper.create().put("success", "1").put("password", code).build());
            } else {
                easter.loadJS("open_JXCCB_powerEnter", MapHelper.create().put("success", "0").build());
            }
        }
        // This block runs for any result code as long as an intent came back. It returns the
        // picture browser's checked and saved lists through the preview event.
        if (requestCode == zjrb_cp_preview_permissions && intent != null) {
            ArrayList<String> checkedList = intent.getStringArrayListExtra("checkedList");
            ArrayList<String> savedList = intent.getStringArrayListExtra("savedList");
            if (easter != null)
                easter.loadJS("preview", MapHelper.create().put("success", "1").put("checked", checkedList).put("saved", savedList).build());
        }
        if (requestCode == zjrb_cp_select_mediaJumpCode) {
            // The picker returns content Uris and, optionally, a matching list of file paths. The
            // two lists are paired by index.
            List<Uri> mSelected = intent == null ? null : intent.getParcelableArrayListExtra("extra_result_selection");
            if (resultCode == Activity.RESULT_OK && mSelected != null && mSelected.size() > 0) {
                // A value of -1 means no width limit: Glide loads at original size and no scaling
                // is done later.
                final int scaleWidth = webView.getResources().getInteger(R.integer.jssSdk_scaleWidth);
                List<Zjrb_cp_select_mediaType> medias = new ArrayList<Zjrb_cp_select_mediaType>();
                // One-element array so the anonymous callbacks can all increment one counter. It
                // is also the lock in onSelectMediaItemDone.
                final int[] finished = {0};
                List<String> mSelectedPaths = intent.getStringArrayListExtra("extra_result_selection_path");
                for (int i = 0; i < mSelected.size(); i++) {
                    Uri current = mSelected.get(i);
                    String durationParam = current.getQueryParameter("duration");
                    String address;
                    // A path from the picker's list is preferred. Without one, the path is worked
                    // out from the Uri.
                    if (mSelectedPaths != null && i < mSelectedPaths.size()) {
                        address = mSelectedPaths.get(i);
                        // When the Uri carries a duration, the trailing query is cut off the path
                        // at its last '?'. Example: "/v/a.mp4?duration=3000" becomes "/v/a.mp4".
                        if (!TextUtils.isEmpty(durationParam) && address.contains("?")) {
                            int endIndex = address.lastIndexOf('?');
                            address = address.substring(0, endIndex);
                        }
                    } else
                        address = Utils.getPathFromUri(webView.getContext(), current, false);
                    // An item without a path still counts as finished, so the reply is not held
                    // back waiting for it. It is simply left out of medias.
                    if (TextUtils.isEmpty(address)) {
                        onSelectMediaItemDone(easter, medias, finished, mSelected.size(), null);
                        continue;
                    }
                    if (!current.isOpaque()) {
                        durationParam = current.getQueryParameter("duration");
                    }
                    // A missing duration becomes -1. uploadFile treats only a duration above 0 as
                    // a video, so such items count as images there. Example: "3000" parses to
                    // 3000.
                    long duration = TextUtils.isEmpty(durationParam) ? -1 : Long.parseLong(durationParam);
                    final Zjrb_cp_select_mediaType media = new Zjrb_cp_select_mediaType();
                    media.address = address;
                    media.duration = duration;
                    // The media type is the text after the last dot: "/x/a.jpg" gives "jpg". A
                    // path with no dot gives the whole path, because lastIndexOf returns -1 and
                    // adding 1 makes 0.
                    if (address.length() > 0)
                        media.mediaType = address.substring(address.lastIndexOf(".") + 1);
                    // The thumbnail is loaded from the file path through Glide. A load failure
                    // counts the item as done without adding it.
                    RequestBuilder<Bitmap> requestBuilder = GlideApp.with(webView.getContext())
                            .asBitmap()
                            .override(scaleWidth == -1 ? Target.SIZE_ORIGINAL : scaleWidth)
                            .load(media.address);
                    requestBuilder
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, Transition transition) {
                                    // Base64 encoding runs on a new thread so that Glide's ready
                                    // callback returns quickly. The shared list and counter are
                                    // guarded in onSelectMediaItemDone.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int size = resource.getWidth();
                                            if (size > scaleWidth && scaleWidth != -1) {
                                                // The scale factor is the width limit divided by the
                                                // bitmap width. Example: a limit of 720 and a width
                                                // of 1440 give 0.5, so the bitmap is halved before
                                                // encoding.
                                                float promote = scaleWidth * 1.0f / size;
                                                Bitmap bitmap = Utils.scaleBitmap(resource, promote);
                                                // The data URL prefix is image/png whatever the
                                                // source file type.
                                                media.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap);
                                            } else {
                                                media.base64 = "data:image/png;base64," + Utils.getStringByBitmap(resource);
                                            }
                                            onSelectMediaItemDone(easter, medias, finished, mSelected.size(), media);
                                        }
                                    }).start();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    onSelectMediaItemDone(easter, medias, finished, mSelected.size(), null);
                                }
                            });
                }

            } else {
                if (easter != null)
                    easter.loadJS("select_media", MapHelper.create().put("code", "0").build());
            }
        }
        // Result of the camera capture started by the camera branch of select_media, which saved
        // the photo's path, file and name on this instance.
        if (requestCode == zjrb_cp_select_mediaJumpCode_new) {
            LogUtils.debug("----------resultCode--------->" + resultCode);
            // -1 is the value of Activity.RESULT_OK.
            if (resultCode == -1) {
                // Registers the new photo with the media store so it shows up in galleries, using
                // the file and name saved before the capture.
                Utils.notifyMediaStore(webView.getContext(), easter.imageFile, easter.imageFileName);
                final int scaleWidthPhoto = webView.getResources().getInteger(R.integer.jssSdk_scaleWidth);
                // Nothing is sent when no photo path was saved.
                if (!TextUtils.isEmpty(easter.mCurrentPhotoPath)) {
                    final List<Zjrb_cp_select_mediaType> medias_photo = new ArrayList<Zjrb_cp_select_mediaType>();
                    final Zjrb_cp_select_mediaType media_phont = new Zjrb_cp_select_mediaType();
                    media_phont.address = easter.mCurrentPhotoPath;
                    media_phont.mediaType = "jpg";
                    GlideApp.with(webView.getContext())
                            .asBitmap()
                            .override(scaleWidthPhoto == -1 ? Target.SIZE_ORIGINAL : scaleWidthPhoto)
                            .load(media_phont.address)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap resource, Transition transition) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int size = resource.getWidth();
                                            if (size > scaleWidthPhoto && scaleWidthPhoto != -1) {
                                                float promote = scaleWidthPhoto * 1.0f / size;
                                                Bitmap bitmap = Utils.scaleBitmap(resource, promote);
                                                media_phont.base64 = "data:image/png;base64," + Utils.getStringByBitmap(bitmap);
                                            } else {
                                                media_phont.base64 = "data:image/png;base64," + Utils.getStringByBitmap(resource);
                                            }
                                            // A camera reply always holds exactly one item with
                                            // type "jpg", sent under the same select_media event
                                            // as gallery picks.
                                            medias_photo.add(media_phont);
                                            MapHelper mapHelper_phont = MapHelper.create().put("code", "1").put("medias", medias_photo);
                                            easter.loadJS("select_media", mapHelper_phont.build());
                                            // The camera fields are cleared only after the reply,
                                            // so the next capture starts with no leftover file.
                                            easter.imageFile = null;
                                            easter.mCurrentPhotoPath = null;
                                            easter.mCurrentPhotoUri = null;
                                            easter.imageFileName = null;
                                        }
                                    }).start();
                                }
                            });

                }
            } else {
                // When the capture did not succeed, any file at the prepared path is deleted and
                // the reference dropped. The page then gets code "0".
                if (easter.imageFile != null) {
                    try {
                        easter.imageFile.delete();
                    } catch (Exception e) {

                    }
                    easter.imageFile = null;
                }
                easter.loadJS("select_media", MapHelper.create().put("code", "0").build());
            }
        }
        // These two older page APIs are answered by calling their global callback with SUCCESS or
        // FAIL, not through cloudplate.trigger.
        if (requestCode == JavaScript_TOLOGIN_BIND_PHONE) {
            String call = "javascript:callback_zbccpaper_js_bindmobile('" + ((resultCode == Activity.RESULT_OK) ? "SUCCESS" : "FAIL") + "')";
            webView.loadUrl(call);
        }
        if (requestCode == JavaScript_TOLOGIN_ask) {
            String call = "javascript:callback_zbccpaper_js_login('" + ((resultCode == Activity.RESULT_OK) ? "SUCCESS" : "FAIL") + "')";
            webView.loadUrl(call);
        }

        // Takes the image path from the result intent. When there is none, as after a camera
        // capture, it falls back to the Uri that zbccpaper_js_selectImage stored on the web view.
        if (JavaScript_takePhoto_ask == requestCode && resultCode == Activity.RESULT_OK) {
            String filePath = null;
            if (null != intent) {
                Uri resultUri = intent.getData();
                filePath = Utils.getFilePathFromUri(webView.getContext(), resultUri);
            }
            if (null == filePath) {
                Uri resultUri = webView.getImageUri();
                filePath = Utils.getFilePathFromUri(webView.getContext(), resultUri);
            }
            if (null != filePath) {
                String call = "javascript:callback_zbccpaper_js_selectImage('" + filePath + "')";
                webView.loadUrl(call);
            } else {
                ToastUtils.show(webView.getContext(), "没有找到图片");
            }
        }
        // The reset event carries the session id, the account id and the login flag built by
        // resetJSLogin. "1" is sent only when the login screen returned RESULT_OK.
        if (JavaScript_TOLOGIN == requestCode) {
            String call = getJs("reset", resetJSLogin((resultCode == Activity.RESULT_OK) ? "1" : "0"));
            LogUtils.debug("----------JavaScript_TOLOGIN---load--js()------->" + call);
            webView.loadUrl(call);
        }
        // 1002 is the bind-phone request code used by zjrb_cp_bindmobile, and 13001 equals
        // zjrb_cp_ScannerQRCode.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case path_XSBBodyAlipayActivityCode://支付宝
                    String appCommonPayResult = intent == null ? null : intent.getStringExtra("result");
                    LogUtils.debug("----------appCommonPayResult---------------->" + appCommonPayResult);
                    if (easter != null)
                        easter.loadJS("appCommonPay", MapHelper.create().put("appCommonPayResult", appCommonPayResult).build());
                    break;
                case path_XSBBodyWXpayActivityCode://微信
                    int appCommonWXPayResult = intent == null ? -1 : intent.getIntExtra("result", -1);
                    LogUtils.debug("----------appCommonPayResult-------微信--------->" + appCommonWXPayResult);
                    if (easter != null)
                        easter.loadJS("appCommonWXPay", MapHelper.create().put("appCommonWXPayResult", appCommonWXPayResult).build());
                    break;
                case 1002:
                    // The bind state is read again from the cached account after the bind screen
                    // closes, so the page sees the stored mobile number and not a guess.
                    boolean is_binded_bindmobile = !TextUtils.isEmpty(XSBCoreApplication.getInstance().getAccount().mobile);
                    webView.loadUrl(getJs("bindmobile", MapHelper.create().put("is_binded", is_binded_bindmobile ? 1 : 0).build()));
                    break;
                case 13001:
                    // The scan result is sent only when the page's scan request is still on this
                    // instance. Otherwise it is just logged.
                    if (intent != null && easter != null && easter.zjrb_cp_show_scan_qr != null) {
                        String data = intent.getStringExtra(SCANNER_RESULT_KEY);
                        easter.loadJS("get_scan_qr", MapHelper.create().
                                put("scanType", easter.zjrb_cp_show_scan_qr.scanType).
                                put("needResult", easter.zjrb_cp_show_scan_qr.needResult).
                                put("_cp_event", easter.zjrb_cp_show_scan_qr._cp_event).
                                put("data", data)
                                .build());
                    } else {
                        LogUtils.debug("----------appCommonPayResult---------------->" + (intent == null ? null : intent.getStringExtra("result")));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 定位结果回调给网页
     */
    public static void onLocationCallBack(final IBaseWebView webView, final AMapLocation location) {
        if (webView != null) {
            // The reply is posted to the main looper of the web view's context, because loadUrl
            // must run on the UI thread.
            new Handler(webView.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // With a null location the reply still goes out, with lat and lon "0",
                    // accuracy "-1", speed "0" and empty place fields. radius is always empty, and
                    // time is the current milliseconds as a string.
                    webView.loadUrl(getJs("address_change", MapHelper.create()
                            .put("time", String.valueOf(System.currentTimeMillis()))
                            .put("lat", location == null ? "0" : Double.valueOf(location.getLatitude()))
                            .put("lon", location == null ? "0" : Double.valueOf(location.getLongitude()))
                            .put("radius", "")
                            .put("city", location == null ? "" : location.getCity())
                            .put("province", location == null ? "" : location.getProvince())
                            .put("region", location == null ? "" : location.getDistrict())
                            .put("addr", location != null ? location.getAddress() : "")
                            .put("speed", location != null ? Float.valueOf(location.getSpeed()) : "0")
                            .put("accuracy", location == null ? "-1" : Float.valueOf(location.getAccuracy()))
                            .build()));
                }
            });
        }
    }

    /**
     * 权限申请结果
     */
    public static void onRequestPermissionsResult(NewsJavaScriptObjectInterface newsJs, int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, IBaseWebView webView) {
        // All branches need the web view, so nothing is handled without it. Each branch also
        // checks that grantResults is non-empty before reading its first entry.
        if (webView == null) {
            return;
        }
        // Code 700 saves the picture whose URL is kept on a web view tag. The tag is then cleared
        // so a later grant does not save it again.
        if (requestCode == 700 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Object picUrl = webView.getTag(R.id.news_webView_save_picUrl);
            if (picUrl instanceof String) {
                Utils.saveImage(webView.getContext(), (String) picUrl, null);
                webView.setTag(R.id.news_webView_save_picUrl, null);
            }
        }
        // Repeats the OCR call with the URL and parameters saved on the first attempt.
        if (requestCode == zjrb_cp_CollectionOCRCode && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && newsJs != null) {
            newsJs.turnToCollectionOcrActivity(newsJs.api_url, newsJs.api_params);
        }
        // Runs the media request saved by zjrb_cp_select_media after a grant. A denial replies
        // code "0" so the page is not left waiting.
        if (requestCode == zjrb_cp_select_mediaCode && grantResults.length != 0 && newsJs != null) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                newsJs.select_media(newsJs.select_media, (FragmentActivity) webView.getContext());
            } else {
                newsJs.loadJS("select_media", MapHelper.create().put("code", "0").build());
            }
        }
        // After the photo permission is granted, the image pick or capture is started again with
        // the same codes that zbccpaper_js_selectImage uses.
        if (requestCode == JavaScript_takePhoto_permissionsRequestCode && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.startPickImageOrCapture(webView.getContext(), JavaScript_takePhoto_ask, JavaScript_takePhoto_permissionsRequestCode);
        }
        if (requestCode == 1020 && grantResults.length != 0) {
            // Code 1020 reads the bridge stored on the web view by zjrb_cp_start_voice, not the
            // newsJs argument. The recording dialog then reports back to the bridge that asked for
            // it, and a denial sends cancel_voice with the saved event id.
            Object newsJsTag = webView.getTag(R.id.start_voice_id_newsJs);
            if (newsJsTag instanceof NewsJavaScriptObjectInterface) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AudioDialogFragment.newInstance((String) webView.getTag(R.id.start_voice_id))
                            .setJsAudioCallback((NewsJavaScriptObjectInterface) newsJsTag)
                            .show(((FragmentActivity) webView.getContext()).getSupportFragmentManager(), "MoreDialog");
                } else {
                    webView.loadUrl(getJs("cancel_voice", MapHelper.create().put("id", webView.getTag(R.id.start_voice_id)).build()));
                }
            }
        }
        if (requestCode == ACTIVITY_RECOGNITION_CODE && newsJs != null) {
            // An empty grant array counts as a denial, so the step request always gets an answer.
            newsJs.loadJsStep(grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public static String getJs(String event, String data) {
        // Builds a javascript: URL that calls cloudplate.trigger(event, data, callback) only when
        // that function exists on the page. Both arguments are escaped because they sit inside
        // single quotes; example: event "x" and data "a'b" give "...trigger('x', 'a\'b',
        // function(){})...".
        return String.format("javascript:(function(){cloudplate&&cloudplate.trigger&&cloudplate.trigger('%s', '%s', function(){});})()", escapeJsString(event), escapeJsString(data));
    }

    private static String escapeJsString(String s) {
        // Backslashes are doubled before quotes are escaped. The reverse order would double the
        // backslashes added for quotes. Example: it's\ becomes it\'s\\.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static void onSelectMediaItemDone(NewsJavaScriptObjectInterface easter, List<Zjrb_cp_select_mediaType> medias, int[] finished, int total, Zjrb_cp_select_mediaType media) {
        // Counts finished items under the lock of the shared array. It replies once, when the
        // count reaches the total, with only the items that loaded. Example: 3 picks and one
        // failure reply after the third call with 2 items, in the order they finished.
        synchronized (finished) {
            if (media != null) medias.add(media);
            finished[0]++;
            if (finished[0] == total && easter != null) {
                easter.loadJS("select_media", MapHelper.create().put("code", "1").put("medias", medias).build());
            }
        }
    }

    public String getShareTo(PlatformType platform) {
        // Maps a share platform to the name the page expects. A platform not listed here gives an
        // empty string.
        String shareTo = "";
        switch (platform) {
            case QQ:
                shareTo = "ShareQQ";
                break;
            case SINA:
                shareTo = "WeiBo";
                break;
            case QZONE:
                shareTo = "QQZone";
                break;
            case WEIXIN:
                shareTo = "AppMessage";
                break;
            case WEIXIN_CIRCLE:
                shareTo = "Timeline";
                break;
            case DINGDING:
                shareTo = "DingDing";
                break;
        }
        return shareTo;
    }

    /**
     * 预览原图
     *
     * @param image_list          图片列表 数据格式HEADER:@:--------@:
     * @param image_url_newsJs    图片地址
     * @param image_target_newsJs 图片下标
     */
    @JavascriptInterface
    @Override
    public void openImage(String image_list, String image_url_newsJs, int image_target_newsJs) {
        // Returns without opening anything when there is no list or no usable activity, or while
        // the detail page's loading view is shown.
        if (null == image_list) return;
        Activity activity = getActivity();
        if (null == activity) return;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        boolean swMsg = activity instanceof NewsDetailActivity;
        if (swMsg) {
            View view = ((NewsDetailActivity) activity).lv_loading;
            if (null != view && view.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        // The picture browser is never opened when the app's package name ends with "lsrb".
        if (activity.getPackageName().endsWith("lsrb")) return;
        Bundle bundle = toPicBrowseBundle(image_list, image_url_newsJs);
        // The browser is started for a result with code zjrb_cp_preview_permissions. Its checked
        // and saved lists later come back as the preview event.
        bundle.putBoolean("STRING_SAVE_SHARE_IMG_KEY", support_share);
        jumpToNewsPicBrowseActivity(activity, bundle);
        NewsDetailBean article = null;
        if (swMsg) {
            article = ((NewsDetailActivity) activity).article;
        }
        // The statistics event is sent only from a news detail page that already has an article
        // loaded.
        if (article == null) return;
        NewsDetailPresenter presenter = new NewsDetailPresenter();
        Utils.sendSWStatisticsEvent(presenter.getSWBuilder("图片预览模式", "A0010", "PictureRelatedOperation", "新闻详情页", article)
                .addParam("operationType", "点击图片预览")
                .putEntry(null, "se_objectType", "C11"));
    }

    public static Bundle toPicBrowseBundle(String image_list, String image_url_newsJs) {
        Bundle bundle = new Bundle();
        bundle.putString("STRING_ARRAY_KEY", image_list);
        bundle.putString("STRING_KEY", image_url_newsJs);
        return bundle;
    }

    public static <V extends IBaseView> void jumpToNewsPicBrowseActivity(Object o, Bundle bundle) {
        // Jumps from a Context directly. A weak reference is first resolved through getFragment,
        // so a fragment host receives the result itself. Any other object starts nothing.
        if (o instanceof Context) {
            JumpUtils.activityJump((Context) o, ((Context) o).getResources().getString(R.string.NewsPicBrowseActivity), bundle, zjrb_cp_preview_permissions);
        } else if (o instanceof WeakReference) {
            JumpUtils.activityObjectJump(getFragment((WeakReference) o), XSBCoreApplication.getInstance().getResources().getString(R.string.NewsPicBrowseActivity),
                    bundle, zjrb_cp_preview_permissions);
        }
    }

    /**
     * 获取手机运动步数
     *
     * @param success 是否已获得权限
     */
    public void loadJsStep(boolean success) {
        Activity activity = getActivity();
        if (success && activity != null) {
            // The step count is read through the application context and sent as success "1" with
            // the total. The else branch answers "0" when permission is missing or no activity is
            // found.
            SensorMotionStep.getStepCount(XSBCoreApplication.getInstance(), i -> loadJS("get_step_count", MapHelper.create().put("success", "1").put("total", i).build()));
        } else {
            loadJS("get_step_count", MapHelper.create().put("success", "0").build());
        }
    }

    @JavascriptInterface
    public void news_voice_Play(int time, String url, final String content) {
        IWebView webView = (IWebView) wrf.get();
        LogUtils.debug("---------news_voice_Play---------->" + url + "---->" + time);
        if (null == webView) return;
        // Only a news detail page starts playback. The work is posted to its UI thread, where the
        // article fields are read and playback is handed to AudioPlayerCompat.
        if (getActivity() instanceof NewsDetailActivity) {
            final NewsDetailActivity detailActivity = (NewsDetailActivity) webView.getMyContext();
            detailActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == detailActivity.article) return;
                    LogUtils.debug("---------news_voice_Play-----id----->" + (AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()) != null ? AudioPlayer.getInstance().getBeanAt(AudioPlayer.getInstance().getCurrentIndex()).getId() : null));
                    NewsVoiceAlbumProgrammeBean newsVoiceAlbumProgrammeBean = new NewsVoiceAlbumProgrammeBean();
                    newsVoiceAlbumProgrammeBean.url = url;
                    newsVoiceAlbumProgrammeBean.channel_article_id = detailActivity.article.id_2;
                    newsVoiceAlbumProgrammeBean.audio_video_id = content;
                    List<String> list_pics = detailActivity.article.list_pics;
                    // The first article picture is the cover. An article without pictures gets an
                    // empty cover.
                    newsVoiceAlbumProgrammeBean.coverImg = list_pics == null || list_pics.size() == 0 ? "" : detailActivity.article.list_pics.get(0);
                    newsVoiceAlbumProgrammeBean.title = content;
                    newsVoiceAlbumProgrammeBean.routerUrl = detailActivity.article.url;
                    newsVoiceAlbumProgrammeBean.channel_id = detailActivity.article.channel_id;
                    AudioPlayerCompat.playBean(newsVoiceAlbumProgrammeBean, System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * 申请相机权限后跳转到OCR采集页面
     *
     * @param api_url
     * @param api_params
     */
    @JavascriptInterface
    public void turnToCollectionOcrActivity(String api_url, String api_params) {
        // Duplicate taps close together are dropped.
        if (ClickTracker.isDoubleClick())
            return;
        // Saved first, because the permission request may end this call.
        // onRequestPermissionsResult then calls this method again with these values.
        this.api_url = api_url;
        this.api_params = api_params;
        Object object = getWebViewContainerActivityOrFragment();
        String content = XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain);
        // The camera permission is requested from the fragment or activity that hosts the web
        // view, so the result returns to the host that forwards it here. A false return stops here
        // until the grant arrives.
        if (object instanceof Fragment) {
            if (!Utils.requestFragmentPermissions((Fragment) object, content, zjrb_cp_CollectionOCRCode, Manifest.permission.CAMERA)) {
                return;
            }
        } else if (object instanceof Activity) {
            if (!Utils.requestActivityPermissions((Activity) object, content, zjrb_cp_CollectionOCRCode, Manifest.permission.CAMERA)) {
                return;
            }
        } else if (!Utils.requestActivityPermissions(getActivity(), content, zjrb_cp_CollectionOCRCode, Manifest.permission.CAMERA)) {
            return;
        }
        LogUtils.debug("-----------turnToCollection-------->" + api_params);
        Bundle bundle = new Bundle();
        bundle.putString("api_url", api_url);
        try {
            // When api_params is JSON with an "apiparams" key, only that value is forwarded.
            // Example: {"apiparams":"k=1"} forwards "k=1". Text that is not JSON is forwarded as
            // it is.
            JSONObject jsonObject = JSON.parseObject(api_params);
            if (jsonObject.containsKey("apiparams"))
                api_params = jsonObject.getString("apiparams");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bundle.putString("api_params", api_params);
        JumpUtils.activityObjectJump(object == null ? getActivity() : object, XSBCoreApplication.getInstance().getResources().getString(R.string.ocr), bundle, zjrb_cp_CollectionOCRCode);
    }

    @JavascriptInterface
    public void appCommonPay(String data) {
        LogUtils.debug("---------appCommonPay----------->" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = JSON.parseObject(data);
                // The payment screen opens only when orderInfo is present. Its result returns
                // under path_XSBBodyAlipayActivityCode as the appCommonPay event.
                String channel = jsonObject.getString("channel");
                String orderInfo = jsonObject.getString("orderInfo");
                if (!TextUtils.isEmpty(orderInfo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderInfo", orderInfo);
                    bundle.putString("channel", channel);
                    JumpUtils.activityObjectJump(getWebViewContainerActivityOrFragment(), XSBCoreApplication.getInstance().getResources().getString(R.string.path_XSBBodyAlipayActivity), bundle, path_XSBBodyAlipayActivityCode);
                }
            } catch (Exception e) {
                ToastUtils.show(AppManager.getAppManager().currentActivity(), "失败,遇到异常");
            }
        } else {
            ToastUtils.show(AppManager.getAppManager().currentActivity(), "未查询到相关信息");
        }
    }

    @JavascriptInterface
    public void appCommonWXPay(String data) {
        LogUtils.debug("---------appCommonWXPay----------->" + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                // The order info for this payment channel is read from the "data" key. The result
                // returns under path_XSBBodyWXpayActivityCode as appCommonWXPay.
                String orderInfo = JSON.parseObject(data).getString("data");
                if (!TextUtils.isEmpty(orderInfo)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderInfo", orderInfo);
                    JumpUtils.activityObjectJump(getWebViewContainerActivityOrFragment(), XSBCoreApplication.getInstance().getResources().getString(R.string.path_XSBBodyWXActivity), bundle, path_XSBBodyWXpayActivityCode);
                }
            } catch (Exception e) {
                ToastUtils.show(AppManager.getAppManager().currentActivity(), "失败,遇到异常");
            }
        } else {
            ToastUtils.show(AppManager.getAppManager().currentActivity(), "未查询到相关信息");
        }
    }

    @JavascriptInterface
    public void disPatchTouchViewPager(boolean intercept) {
        // Lets the page tell the web view whether to keep touch events for itself or leave them to
        // the surrounding pager.
        IWebView iWebView = (IWebView) wrf.get();
        LogUtils.debug("------------------->" + intercept);
        if (iWebView != null) {
            IBaseWebView webView = iWebView.getWebView();
            if (webView != null) {
                webView.setIntercept(intercept);
            }
        }
    }

    @JavascriptInterface
    public void sign_success() {
        LogUtils.debug("-----------sign_success---->");
        // The signed-in mark is stored only for a logged-in user, but event 1004 is sent to the
        // application in every case.
        if (XSBCoreApplication.getInstance().isLogin()) {
            XSBCoreApplication.getInstance().setTag(R.id.member_has_sign, Boolean.TRUE);
        }
        XSBCoreApplication.getInstance().doSomething(1004);
    }

    @JavascriptInterface
    public void zjrb_cp_setdata(String data) {
        LogUtils.debug("--------------zjrb_cp_setdata-------------->");
        try {
            Zjrb_cp_setdata setdata = JSON.parseObject(data, Zjrb_cp_setdata.class);
            // Storage 0 keeps the value in dataMap on this bridge only, so it is gone when the
            // bridge is gone. Any other value stores it through SPUtil across launches.
            if (setdata.storage == 0) {
                if (dataMap == null) dataMap = new HashMap<>();
                dataMap.remove(setdata.key);
                dataMap.put(setdata.key, setdata.value);
            } else {
                SPUtil.get().put(setdata.key, setdata.value);
            }
            // Every call answers set_data: "1" after storing, "0" when parsing or storing throws.
            loadJS("set_data", MapHelper.create().put("success", "1").build());
        } catch (Exception e) {
            loadJS("set_data", MapHelper.create().put("success", "0").build());
        }
    }

    @JavascriptInterface
    public void zjrb_cp_getdata(String data) {
        LogUtils.debug("--------------zjrb_cp_getdata-------------->");
        try {
            Zjrb_cp_setdata setdata = JSON.parseObject(data, Zjrb_cp_setdata.class);
            String string = "";
            boolean isOk = false;
            if (setdata.storage == 0) {
                // Storage 0 succeeds only when dataMap exists and has the key. Example: after
                // set_data stored key "k" with value "v" at storage 0, a get for "k" at storage 0
                // answers success "1" and data "v".
                isOk = !(dataMap == null || !dataMap.containsKey(setdata.key));
                if (isOk) {
                    string = dataMap.get(setdata.key);
                }
            } else {
                // A stored value equal to the sentinel would be reported as missing.
                string = SPUtil.get().getString(setdata.key, default_setdata_value);
                isOk = !default_setdata_value.equals(string);
            }
            loadJS("get_data", MapHelper.create().put("success", isOk ? "1" : "0").put("data", string).build());
        } catch (Exception e) {

        }
    }

    /**
     * Created lazily by zjrb_cp_setdata. It stays null until the first storage-0 write.
     */
    public Map<String, String> dataMap;

    @JavascriptInterface
    public void xsb_sport_invokeNativeEvent(String data) {
        try {
            LogUtils.debug("-----xsb_sport_invokeNativeEvent---->" + data);
            // Forwards the page's raw data as a broadcast extra for sport code in the app to
            // handle. No reply is sent to the page.
            Intent intent = new Intent();
            intent.setAction("xsb.action.sport.js");
            intent.putExtra("xsb_sport_invokeNativeEvent", data);
            XSBCoreApplication.getInstance().sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStartVoice(String cp_event) {
        loadJS("start_voice", MapHelper.create().put("id", cp_event).build());
    }

    @Override
    public void onSubmitVoice(String cp_event, String mp3Path) {
        getVoice(cp_event, mp3Path);
    }

    @Override
    public void onCancel() {

    }

    public void getVoice(String id, String address) {
        loadJS("get_voice", MapHelper.create().put("id", id).put("address", address).build());
    }

    @JavascriptInterface
    public void zjrb_cp_get_voice(String context) {
        LogUtils.debug("--------------zjrb_cp_get_voice-------------->");

    }

    /**
     * 自定义菜单
     */
    @JavascriptInterface
    public void zjrb_cp_define_menu(String context) {
        // Posted to the main looper because it changes views and script calls arrive off the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TitleView titleView = null;
                IBaseView iBaseView = wrf.get();
                // The title bar is found on a BaseActivity or a BaseFragment host. Other hosts
                // leave the right-hand button alone.
                if (iBaseView instanceof BaseActivity) {
                    titleView = ((BaseActivity) iBaseView).titleView;
                } else if (iBaseView instanceof BaseFragment) {
                    titleView = ((BaseFragment) iBaseView).getTitleView();
                }
                View tvView = null;
                if (null != titleView) tvView = titleView.getTv_right_one();
                // The right-hand button is tagged and shown before the JSON is parsed, so it stays
                // visible even when parsing fails.
                if (null != tvView) tvView.setTag(R.id.zjrb_cp_define_menu, true);
                Utils.setVisibility(tvView, View.VISIBLE);
                try {
                    LogUtils.debug("---------zjrb_cp_define_menu-------->");
                    JSONObject params = JSON.parseObject(context);
                    final String showMenuShareTo = params.getJSONObject("menuShareto").getString("show");
                    if (null != tvView) {
                        final View referenceView = tvView;
                        // Hiding is posted to the button's own queue, so it runs after the
                        // visibility change made just above.
                        referenceView.post(new Runnable() {
                            @Override
                            public void run() {
                                //show 为 0 时隐藏
                                if ("0".equals(showMenuShareTo)) {
                                    Utils.setVisibility(referenceView, View.GONE);
                                }
                            }
                        });
                    }
                    // The reply has a fixed shape: success "1" and
                    // define_result.menu_shareto.success "1", whatever show value was read.
                    Map menuShareToHashMap = new HashMap();
                    menuShareToHashMap.put("success", "1");
                    Map result = new HashMap<>();
                    result.put("menu_shareto", menuShareToHashMap);
                    loadJS("define_menu", MapHelper.create().put("success", "1").put("define_result", result).build());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadJS("define_menu", MapHelper.create().put("success", "0").put("menu_shareto", " {success:'0'}").build());
                }
            }
        });
    }

    @JavascriptInterface
    public void exerciseSportReport(final String dataJs) {
        try {
            LogUtils.debug("-----exerciseSportReport---->" + dataJs);
            // Forwards the page's report as a broadcast extra. The page receives no answer.
            Intent intent = new Intent();
            intent.setAction("xsb.action.exerciseSportReport");
            intent.putExtra("xsb_sport_report_params", dataJs);
            XSBCoreApplication.getInstance().sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void zjrb_cp_open_url_dinghai(String params) {
        // Stores the page's parameters in an application tag and signals event 1010. The code that
        // receives 1010 reads them from that tag.
        XSBCoreApplication.getInstance().setTag(R.id.zjrb_cp_open_url_dinghai, params);
        XSBCoreApplication.getInstance().doSomething(1010);
    }

    @JavascriptInterface
    public void zjrb_cp_open_url_byOtherSdk(String params) {
        // Same tag and event as zjrb_cp_open_url_dinghai.
        XSBCoreApplication.getInstance().setTag(R.id.zjrb_cp_open_url_dinghai, params);
        XSBCoreApplication.getInstance().doSomething(1010);
    }

    /**
     * 允许或禁止滑动返回
     */
    @JavascriptInterface
    public void zjrb_cp_behavior_set(final String context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // If parsing fails, the "0" default is echoed with success "0".
                String interactivePopDisabled = "0";
                try {
                    JSONObject params = JSON.parseObject(context);
                    // Only "0" turns swipe-back on. Any other value, or a missing key (null),
                    // turns it off. Example: "1" disables it.
                    interactivePopDisabled = params.getString("interactivePopDisabled");
                    Activity activity = getActivity();
                    if (activity instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) activity;
                        // Swipe-back is changed only on a BaseActivity host that has a sliding
                        // pane layout. The reply still reports success "1" otherwise.
                        if (null != baseActivity.slidingPaneLayout)
                            baseActivity.setSwipeBack(TextUtils.equals("0", interactivePopDisabled));
                    }
                    loadJS("behavior_set", MapHelper.create().put("interactivePopDisabled", interactivePopDisabled).put("success", "1").build());
                } catch (Exception e) {
                    loadJS("behavior_set", MapHelper.create().put("interactivePopDisabled", interactivePopDisabled).put("success", "0").build());
                }
            }
        });
    }

    /**
     * 创建桌面快捷方式
     */
    @JavascriptInterface
    public void zjrb_cp_create_shortcut(final String context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.debug("-----------zjrb_cp_create_shortcut-------->" + context);
                    JSONObject params = JSON.parseObject(context);
                    final String icon_url = params.getString("icon_url");
                    Activity activity = getActivity();
                    if (activity instanceof BaseActivity) {
                        final BaseActivity baseActivity = (BaseActivity) activity;
                        // The icon is loaded through Glide with the activity as lifecycle owner.
                        // The shortcut is built only once the bitmap arrives or the load fails.
                        GlideApp.with(baseActivity).asBitmap().load(icon_url).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                String link = params.getString("link");
                                String name = params.getString("name");
                                ShareUtils.createAddShortcutDialog(baseActivity);
                                // A null bitmap, which is what onLoadFailed passes, is replaced by
                                // the bundled default shortcut image.
                                if (resource == null) {
                                    resource = BitmapFactory.decodeResource(baseActivity.getResources(), R.mipmap.news_localnumber_img_default_shortcut);
                                }

                                Uri uri = Uri.parse(link == null ? "" : link);
                                // The link must have a scheme. "page.html" has none and is refused
                                // with a toast and success "0".
                                String headerUriOpenScheme = uri.getScheme();
                                try {
                                    if (!TextUtils.isEmpty(headerUriOpenScheme)) {
                                        Intent targetIntent = new Intent();
                                        targetIntent.putExtra("headerUriOpenScheme", headerUriOpenScheme);
                                        targetIntent.setAction(Intent.ACTION_VIEW);
                                        targetIntent.setData(Uri.parse(link));
                                        targetIntent.putExtra("ON_ShortCut_CLICK", 1001);
                                        // The shortcut opens UriOpenActivity, looked up by class
                                        // name at run time. If the class cannot be loaded, the
                                        // exception is caught and success "0" is sent.
                                        Class<?> aClass = Class.forName("com.pribevan.xsb_main.UriOpenActivity");
                                        targetIntent.setClass(baseActivity, aClass);
                                        ShareUtils.addDesktopShortcut(baseActivity, name, resource, targetIntent);
                                        loadJS("create_shortcut", MapHelper.create().put("success", "1").build());
                                    } else {
                                        ToastUtils.show(baseActivity, "链接不规范");
                                        loadJS("create_shortcut", MapHelper.create().put("success", "0").build());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadJS("create_shortcut", MapHelper.create().put("success", "0").build());
                                }
                            }


                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // Goes through onResourceReady with a null bitmap so a failed icon
                                // download still creates the shortcut with the default image.
                                onResourceReady(null, null);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    }
                } catch (Exception e) {
                    loadJS("create_shortcut", MapHelper.create().put("success", "0").build());
                }
            }
        });
    }

    @JavascriptInterface
    public void zjrb_cp_open_map_guide(final String latitude, final String longitude, final String title) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Uses the app's current top activity to show the dialog and start the map apps.
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null) return;
                LogUtils.debug("-------------zjrb_cp_open_map_guide--latitude---->" + latitude + "--longitude->" + longitude);
                // The list order is fixed, and positions 0, 1 and 2 in the click handler refer to
                // these entries. An app that is not installed still gets an entry, marked with a
                // suffix.
                String[] mapArray = new String[]{
                        Utils.isPackageInstalled(activity, GAODE_PACKAGE) ? "高德地图" : "高德地图(未安装)",
                        Utils.isPackageInstalled(activity, BADIDU_PACKAGE) ? "百度地图" : "百度地图(未安装)",
                        Utils.isPackageInstalled(activity, TENGXUN_PACKAGE) ? "腾讯地图" : "腾讯地图(未安装)",
                };
                XSBBottomDialog_New xsbDialog = XSBBottomDialog.createNewDialog(activity, new XSBBottomDialog.OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View view, String s, int position, XSBBottomDialog dialog) {
                        dialog.dismiss();
                        // Each entry checks again that its app is installed before building a
                        // route link to the given point. A missing app gets a toast instead.
                        switch (position) {
                            case 0:
                                if (Utils.isPackageInstalled(activity, GAODE_PACKAGE)) {
                                    String title_terminal = (!TextUtils.isEmpty(title) ? title : "终点");
                                    Uri uri = Uri.parse("amapuri://route/plan/?sname=我的位置&dlat=" + latitude
                                            + "&dlon=" + longitude + "&dname=" + title_terminal
                                            + "&dev=0&t=0&sourceApplication=" + activity.getString(R.string.app_name));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    activity.startActivity(intent);
                                } else {
                                    ToastUtils.show(activity, "您尚未安装高德地图");
                                }
                                break;
                            case 1:
                                if (Utils.isPackageInstalled(activity, BADIDU_PACKAGE)) {
                                    String destination_name = TextUtils.isEmpty(title) ? "" : (title);
                                    Uri uri = Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:"
                                            + destination_name + "|latlng:" + latitude + "," + longitude);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    activity.startActivity(intent);
                                } else {
                                    ToastUtils.show(activity, "您尚未安装百度地图");
                                }
                                break;
                            case 2:
                                if (Utils.isPackageInstalled(activity, TENGXUN_PACKAGE)) {
                                    String title_terminal = (!TextUtils.isEmpty(title) ? title : "终点");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=CurrentLocation&to="
                                            + title_terminal + "&tocoord=" + latitude + "," + longitude + "&referer=YOUR_TENCENT_MAP_KEY"));
                                    activity.startActivity(intent);
                                } else {
                                    ToastUtils.show(activity, "您尚未安装腾讯地图");
                                }
                                break;
                        }
                    }
                }, mapArray);
                // Only the top corners are rounded, by 4dp converted to pixels.
                int dp = DensityUtil.dip2px(activity, 4.0f);
                xsbDialog.setRecyclerViewCornerRadius(new RecyclerViewCornerRadius(dp, dp, 0, 0));
                xsbDialog.show();
            }
        });
    }

    /**
     * 友盟分享
     */
    public void showShare(final String batchCountStr, final boolean setInfo) {
        // Posted to the main looper because the share dialog and the activity's share settings
        // must be used on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = JSON.parseObject(batchCountStr);
                    String title = jsonObject.getString("title");
                    String context_newsJs = jsonObject.getString("context");
                    String image = jsonObject.getString("image");
                    String linkinfo = jsonObject.getString("linkinfo");
                    UMengToolsInit.ShareBean shareBean = new UMengToolsInit.ShareBean(title, linkinfo, image, context_newsJs);
                    Activity activity = getActivity();
                    // With setInfo true, the share data is only stored on a BaseWebActivity for
                    // later use. With false, the share dialog opens at once.
                    if (setInfo) {
                        if (activity instanceof BaseWebActivity) {
                            BaseWebActivity webActivity = (BaseWebActivity) activity;
                            webActivity.setShareBean(true);
                            if (null != webActivity.shareBean) {
                                webActivity.shareBean.title = title;
                                webActivity.shareBean.message = context_newsJs;
                                webActivity.shareBean.link = linkinfo;
                                webActivity.shareBean.imgUrl = image;
                            }
                        }
                    } else {
                        ShareUtils.showShareDialog(activity, shareBean, null);
                    }
                    // Success "1" is sent after either branch, including when setInfo was true but
                    // the host was not a BaseWebActivity.
                    loadJS("show_share", MapHelper.create().put("success", "1").build());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadJS("show_share", MapHelper.create().put("success", "0").build());
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    @JavascriptInterface
    public void zjrb_cp_get_customer_info() {
        LogUtils.debug("--------------zjrb_cp_get_customer_info-------------->");
        // A script call asks for a fresh account fetch when the user is logged in.
        zjrb_cp_get_customer_info(true, null);
    }

    public void zjrb_cp_get_customer_info(boolean haveOneFetch_account, String is_real_name) {
        // Logged-out values are "-1" for the account id and empty strings for the rest. Score and
        // invitation count still come from a cached account when one exists.
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        Account account = XSBCoreApplication.getInstance().getAccount();
        String account_id = getAccountId(account);
        String username = (isLogin && account != null) ? account.nick_name : "";
        String head_img = (isLogin && account != null) ? account.image_url : "";
        String nick_name = (isLogin && account != null) ? account.nick_name : "";
        long total_score = account == null ? 0 : account.total_score;
        String mobileNum = (isLogin && account != null) ? account.mobile : "";
        String ref_code = (isLogin && account != null) ? account.ref_code : "";
        String ref_user_uid = (isLogin && account != null) ? account.ref_user_uid : "";
        String ref_user_code = (isLogin && account != null) ? account.ref_user_code : "";
        long invitation_number = account == null ? 0 : account.invitation_number;
        if (isLogin && haveOneFetch_account) {
            // Starts request 1 with this bridge as the result target. The reply is sent later by
            // onGetAccountSuccess or onGetAccountFail, which call back with false so no loop
            // occurs.
            CreateTaskFactory.createTask(this, NewsApplication.getApi().getAccountDetail(), 1);
        } else {
            MapHelper mapHelper = MapHelper.create()
                    .put("account_id", account_id)
                    .put("username", username)
                    .put("head_img", head_img)
                    .put("nick_name", nick_name)
                    .put("score", total_score)
                    .put("mobile", mobileNum)
                    .put("ref_code", ref_code)
                    .put("ref_user_uid", ref_user_uid)
                    .put("ref_user_code", ref_user_code)
                    .put("invitation_number", invitation_number);
            // is_real_name is added only when the fetch produced one, so a direct reply leaves the
            // key out.
            if (!TextUtils.isEmpty(is_real_name)) {
                mapHelper.put("is_real_name", is_real_name);
            }
            loadJS("get_customer_info", mapHelper.build());
        }
    }

    @JavascriptInterface
    public void zjrb_cp_get_css_mode() {
        LogUtils.debug("--------------zjrb_cp_get_css_mode-------------->");
        // Always answers day mode.
        loadJS("mode_change", MapHelper.create().put("mode", "day").build());
    }

    @JavascriptInterface
    public void zjrb_cp_get_location_info() {
        LogUtils.debug("--------------zjrb_cp_get_location_info-------------->");
        // Only starts location on a BaseFragment or BaseActivity host. No reply is sent from here.
        Object activity_fragment = getWebViewContainerActivityOrFragment();
        if (activity_fragment instanceof BaseFragment)
            ((BaseFragment) activity_fragment).startLocation();
        else if (activity_fragment instanceof BaseActivity)
            ((BaseActivity) activity_fragment).startLocation();
    }

    /**
     * 获取步伐总数
     */
    @JavascriptInterface
    public void zjrb_cp_get_step_count(final String data) {
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                Activity activity = getActivity();
                // From Android Q on, activity recognition is a runtime permission. Without it the
                // request goes out under ACTIVITY_RECOGNITION_CODE, and onRequestPermissionsResult
                // answers through loadJsStep.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final String[] recordAudioPermissions = new String[]{Manifest.permission.ACTIVITY_RECOGNITION};
                    int checkSelfPermission = PermissionsUtils.getPermissionStatus(activity, recordAudioPermissions[0]);
                    if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                        String content = XSBCoreApplication.getInstance().getString(R.string.permissions_ACTIVITY_RECOGNITION_explain);
                        PermissionsUtils.requestPermissions(activity, content, NewsJavaScriptObjectInterface.ACTIVITY_RECOGNITION_CODE, recordAudioPermissions);
                    } else {
                        loadJsStep(true);
                    }
                } else {
                    loadJsStep(true);
                }
            });
        } catch (Exception e) {
            // Catches only failures of posting the task. Exceptions inside the posted code do not
            // reach this handler.
            loadJsStep(false);
        }
    }

    /**
     * 活体检测
     */
    @JavascriptInterface
    public void zjrb_cp_open_eye_cool_face(String data) {
        try {
            JSONObject params = JSON.parseObject(data);
            String config = params.getString("config");
            Bundle bundle = new Bundle();
            LogUtils.debug("--------------zjrb_cp_open_eye_cool_face------->" + config);
            // The page's config string goes to the liveness screen under the ".param" key.
            bundle.putString(".param", config);
            // The screen is started from the hosting fragment or activity for result
            // zjrb_cp_EyeCoolLiveRCode, which onActivityResult turns into an image or an error
            // reply.
            Object container = getWebViewContainerActivityOrFragment();
            if (container instanceof Fragment) {
                JumpUtils.activityJump((Fragment) container, "/face/EyeCoolLiveActivity", bundle, zjrb_cp_EyeCoolLiveRCode);
            } else if (container instanceof Activity) {
                JumpUtils.activityJump((Activity) container, "/face/EyeCoolLiveActivity", bundle, zjrb_cp_EyeCoolLiveRCode);
            } else
                JumpUtils.activityJump(getActivity(), "/face/EyeCoolLiveActivity", bundle, zjrb_cp_EyeCoolLiveRCode);
        } catch (Exception e) {
            String message = e.getMessage();
            eye_cool_faceError(message);
        }
    }

    /**
     * Shared failure reply of the liveness flow, used for start-up errors and for error result
     * codes.
     */
    public void eye_cool_faceError(String msg) {
        loadJS("open_eye_cool_face", MapHelper.create().put("message", msg).put("success", "0").build());
    }

    public void eye_cool_faceSuccess(String base64) {
        // Adds a data URL prefix to the raw Base64 text coming from onActivityResult.
        loadJS("open_eye_cool_face", MapHelper.create().put("image", "data:image/jpg;base64," + base64).put("success", "1").build());
    }

    /**
     * 电子密码键盘
     *
     * @param data
     */
    @JavascriptInterface
    public void zjrb_cp_open_JXCCB_powerEnter(String data) {
        try {
            // The keyboard screen's result returns under zjrb_cp_keyboardCode as
            // open_JXCCB_powerEnter.
            Object container = getWebViewContainerActivityOrFragment();
            if (container instanceof Fragment) {
                JumpUtils.activityJump((Fragment) container, "/face/CissKbdActivity", zjrb_cp_keyboardCode);
            } else if (container instanceof Activity) {
                JumpUtils.activityJump((Activity) container, "/face/CissKbdActivity", zjrb_cp_keyboardCode);
            } else
                JumpUtils.activityJump(getActivity(), "/face/CissKbdActivity", zjrb_cp_keyboardCode);
        } catch (Exception e) {
            loadJS("open_JXCCB_powerEnter", MapHelper.create().put("success", "0").build());
        }
    }

    @JavascriptInterface
    public void zjrb_cp_get_device_info() {
        LogUtils.debug("--------------zjrb_cp_get_device_info-------------->");
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The status bar height is converted from pixels to dp before it is sent, because page
        // layout works in CSS pixels.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        int statusBarHeight_dp = DensityUtil.px2dip(activity, statusBarHeight);
        String deviceId = MyDeviceInfo.getDeviceId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature is computed from the device id and the same timestamp that goes out with
        // it.
        String signature = MapHelper.sign(deviceId, timestamp);
        loadJS("get_device_info", MapHelper.create()
                .put("device_no", deviceId)
                .put("system", "Android")
                .put("system_version", MyDeviceInfo.getOsVersion())
                .put("device_type", MyDeviceInfo.getDeviceName())
                .put("appName", XSBCoreApplication.getInstance().getString(R.string.app_name))
                .put("timestamp", timestamp)
                .put("statusBarHeight", statusBarHeight_dp)
                .put("signature", signature)
                .put("networkType", BaseWebPresenter.getNetName(NetUtils.getNetworkType(getActivity())))
                .build());
    }

    /**
     * 获取下载信息
     */
    @JavascriptInterface
    public void zjrb_cp_get_download_info() {
        LogUtils.debug("--------------zjrb_cp_get_download_info-------------->");
        Account account = XSBCoreApplication.getInstance().getAccount();
        String alertinfo = "";
        // A missing account or a null link both become an empty string. alertinfo is always empty.
        String downlaod_link = account == null ? "" : account.download_link;
        downlaod_link = downlaod_link == null ? "" : downlaod_link;
        loadJS("get_download_info", MapHelper.create()
                .put("alertinfo", alertinfo)
                .put("downloadlink", downlaod_link)
                .build());
    }

    @JavascriptInterface
    public void zjrb_cp_get_client_info() {
        LogUtils.debug("--------------zjrb_cp_get_client_info-------------->");
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // No reply is sent when there is no live activity.
        loadJS("get_client_info", MapHelper.create().put("client_code", XSBCoreApplication.getInstance().getUserAgent()).put("detail", "").put("version", MyDeviceInfo.getAppVersion()).build());
    }

    @JavascriptInterface
    public void zjrb_cp_get_unique_id() {
        LogUtils.debug("--------------zjrb_cp_get_unique_id-------------->");
        // Replies with the session id as the unique id. It can be null when there is no session.
        loadJS("get_unique_id", MapHelper.create().put("unique_id", getSessionId()).build());
    }

    @JavascriptInterface
    public void zjrb_cp_get_account_id() {
        LogUtils.debug("--------------zjrb_cp_get_account_id-------------->");
        Account account = XSBCoreApplication.getInstance().getAccount();
        String account_id = getAccountId(account);
        loadJS("get_account_id", MapHelper.create().put("account_id", account_id).build());
    }

    private static String resetJSLogin(String login_state) {
        // Builds the data part of the reset event: the session id (null without a session), the
        // account id ("-1" when logged out) and the given login flag.
        Session sessionId = XSBCoreApplication.getInstance().getSessionId();
        String unique_id = sessionId == null ? null : sessionId.id;
        Account account = XSBCoreApplication.getInstance().getAccount();
        String account_id = getAccountId(account);
        return MapHelper.create()
                .put("unique_id", unique_id)
                .put("account_id", account_id)
                .put("is_login", login_state)
                .build();
    }

    @JavascriptInterface
    public void zjrb_cp_is_login() {
        LogUtils.debug("--------------zjrb_cp_is_login-------------->");
        // The login flag goes out as a number, 1 or 0.
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        loadJS("is_login", MapHelper.create().put("is_login", isLogin ? 1 : 0).build());
    }

    @JavascriptInterface
    public void zjrb_cp_show_login() {
        LogUtils.debug("--------------zjrb_cp_show_login-------------->");
        boolean isLogin = XSBCoreApplication.getInstance().isLogin();
        // A logged-in user gets the reset event at once. Otherwise the login screen opens for
        // JavaScript_TOLOGIN, and onActivityResult sends reset with "1" or "0".
        if (isLogin) {
            loadJS("reset", resetJSLogin("1"));
        } else {
            // Stores 3 in an application tag read by the login flow. Its meaning is not shown
            // here.
            XSBCoreApplication.getInstance().setTag(R.id.fourPowerAnalysis_toRegisterId, 3);
            JumpUtils.activityObjectJump(getWebViewContainerActivityOrFragment(), XSBCoreApplication.getInstance().getResources().getString(R.string.loginregister_login_path), null, JavaScript_TOLOGIN);
        }
    }

    @JavascriptInterface
    public void zjrb_cp_isbindmobile() {
        // Counts as bound only when a cached account has a non-empty mobile number.
        boolean is_binded_bindmobile = XSBCoreApplication.getInstance().getAccount() != null && !TextUtils.isEmpty(XSBCoreApplication.getInstance().getAccount().mobile);
        loadJS("is_bindmobile", MapHelper.create().put("is_binded", is_binded_bindmobile ? 1 : 0).build());
    }

    @JavascriptInterface
    public void zjrb_cp_bindmobile() {
        if (XSBCoreApplication.getInstance().isLogin()) {
            boolean is_binded_bindmobile = !TextUtils.isEmpty(XSBCoreApplication.getInstance().getAccount().mobile);
            // Opens the bind screen for request code 1002 from the host, so the 1002 branch of
            // onActivityResult re-reads the number and answers. An already bound user gets
            // is_binded 1 at once.
            if (!is_binded_bindmobile) {
                Object activity_fragment = getWebViewContainerActivityOrFragment();
                if (activity_fragment instanceof Fragment)
                    JumpUtils.activityJump((Fragment) activity_fragment, R.string.loginregister_bind_phone_path, 1002);
                else if (activity_fragment instanceof Activity)
                    JumpUtils.activityJump((Activity) activity_fragment, R.string.loginregister_bind_phone_path, 1002);
                else
                    JumpUtils.activityJump(getActivity(), R.string.loginregister_bind_phone_path, 1002);
            } else {
                loadJS("bindmobile", MapHelper.create().put("is_binded", 1).build());
            }
        } else {
            ToastUtils.show(getActivity(), "请先登录");
        }
    }

    /**
     * 关闭浏览器
     */
    @JavascriptInterface
    public void zjrb_cp_close() {
        LogUtils.debug("--------------zjrb_cp_close-------->");
        // Outside a main screen, the page gets a close event first and the container is closed on
        // the next main-thread turn. On a main screen, only application event 1009 is signalled.
        String currentClassName = getActivity().getClass().getCanonicalName();
        if (currentClassName != null && !currentClassName.contains("MainActivity")) {
            loadJS("close", MapHelper.create().put("close", "1").build());
            new Handler(getActivity().getMainLooper()).post(this::close);
        } else {
            XSBCoreApplication.getInstance().doSomething(1009);
        }
    }

    public void close() {
        Object webContainer = getWebViewContainer();
        // A Dialog is dismissed, and a DialogFragment uses dismissAllowingStateLoss, which does
        // not throw after the host saved its state. Any other host finishes its activity.
        if (webContainer instanceof Dialog) {
            ((Dialog) webContainer).dismiss();
        } else if (webContainer instanceof DialogFragment) {
            ((DialogFragment) webContainer).dismissAllowingStateLoss();
        } else {
            Activity activity = getActivity();
            if (null != activity) activity.finish();
        }
    }

    public Object getWebViewContainer() {
        Object webViewContainer = null;
        // Finds the object that holds the web view. A Fragment or Activity view is the container
        // itself.
        if (wrf.get() instanceof Fragment) {
            webViewContainer = wrf.get();
        } else if (wrf.get() instanceof Activity) {
            webViewContainer = wrf.get();
        } else if (wrf.get() instanceof SimpleIWebView) {
            Object object = ((SimpleIWebView) wrf.get()).getWebViewContainer();
            if (object instanceof Fragment || object instanceof Dialog) {
                return object;
            } else if (null != ((SimpleIWebView) wrf.get()).getWebView()) {
                webViewContainer = ((SimpleIWebView) wrf.get()).getWebView().getTag(R.id.tag_fragment);
            }
        } else if (wrf.get() instanceof IWebView) {
            IWebView iWebView = (IWebView) wrf.get();
            if (null != iWebView.getWebView()) {
                IBaseWebView webView = iWebView.getWebView();
                if (null != webView && null != webView.getTag(R.id.tag_fragment)) {
                    webViewContainer = webView.getTag(R.id.tag_fragment);
                }
            }
            if (null == webViewContainer) {
                webViewContainer = iWebView.getMyContext();
                if (webViewContainer instanceof ContextWrapper) {
                    webViewContainer = ((ContextWrapper) webViewContainer).getBaseContext();
                }
            }
        }
        return webViewContainer;
    }

    public Object getWebViewContainerActivityOrFragment() {
        Object webViewContainer = getWebViewContainer();
        // A Dialog is replaced by its context, so callers can request permissions and start
        // activities from it.
        if (webViewContainer instanceof Dialog) {
            return ((Dialog) webViewContainer).getContext();
        }
        return webViewContainer;
    }

    @JavascriptInterface
    public void zjrb_cp_user_member_points_change(String data) {
        LogUtils.info("==> call promote dialog, params = " + data);
        BaseResponse.ScoreNotify response = null;
        try {
            response = JSON.parseObject(data, BaseResponse.ScoreNotify.class);
        } catch (Exception e) {
            LogUtils.error("zjrb_cp_user_member_points_change params error, params = " + data + ",\treason=" + e.getLocalizedMessage());
        }
        // Unparsable input, or input without a grade, shows no dialog.
        if (response == null) {
            return;
        }
        String grade = response.grade;
        if (TextUtils.isEmpty(grade)) {
            return;
        }
        String euqity_num = response.euqity_num;
        // The count defaults to 0 when missing or not a number. Example: "3" gives 3 and "x" gives
        // 0.
        int equality_num = 0;
        if (!TextUtils.isEmpty(euqity_num)) {
            try {
                equality_num = Integer.parseInt(euqity_num);
            } catch (Exception e) {
                LogUtils.error("接口返回數據錯誤, msg=" + euqity_num);
            }
        }

        Activity activity = getActivity();

        PromoteDialogActivity.show(activity, grade, equality_num);
    }

    @JavascriptInterface
    public void zjrb_cp_preview(String data) {
        try {
            Zjrb_cp_preview preview = JSON.parseObject(data, Zjrb_cp_preview.class);
            if (preview != null && !Utils.isEmpty(preview.imageList)) {
                // Builds the list string in the form openImage expects: "HEADER:" followed by each
                // URL and "@:@". Example: ["a","b"] becomes "HEADER:a@:@b@:@".
                StringBuilder builder = new StringBuilder("HEADER:");
                for (String image : preview.imageList) {
                    builder.append(image);
                    builder.append("@:@");
                }
                // The current image is the one at index target. An index outside the list throws,
                // the exception is caught, and nothing opens.
                openImage(builder.toString(), preview.imageList.get(preview.target), preview.target);
            }
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void zjrb_cp_select_media(final String data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Object object = getWebViewContainerActivityOrFragment();
                    // The request is kept on the instance so onRequestPermissionsResult can run it
                    // after a grant.
                    select_media = JSON.parseObject(data, Zjrb_cp_select_media.class);
                    LogUtils.debug("--------------select_media-------------->" + select_media);
                    String content = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
                    // Storage permission is requested from the host. A false return stops here and
                    // the permission callback continues. A host that is neither Fragment nor
                    // Activity gets no reply.
                    if (object instanceof Fragment) {
                        if (!Utils.requestFragmentPermissions((Fragment) object, content, zjrb_cp_select_mediaCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            return;
                        }
                    } else if (object instanceof Activity) {
                        if (!Utils.requestActivityPermissions((Activity) object, content, zjrb_cp_select_mediaCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            return;
                        }
                    } else {
                        return;
                    }

                    Activity activity = getActivity();
                    if (null != activity)
                        select_media(select_media, activity);
                    // Cleared after use so a later permission result does not run an old request.
                    select_media = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadJS("select_media", MapHelper.create().put("code", "0").build());
                }
            }
        });

    }

    /**
     * 拍照或选择媒体文件
     *
     * @param select_media  sourceType is one of album,camera
     * @param photoActivity 发起页面
     */
    public void select_media(final Zjrb_cp_select_media select_media, final Activity photoActivity) {
        // A missing request shows a toast and sends no reply.
        if (null == select_media) {
            ToastUtils.show(photoActivity, "缺少参数");
            return;
        }
        if (TextUtils.equals("camera", select_media.sourceType)) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo name is "JPEG_" followed by the local time as yyyyMMdd_HHmmss, with a .jpg
            // ending. It is kept in imageFileName for the media-store notice after capture.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            imageFileName = String.format("JPEG_%s.jpg", timeStamp);
            // The photo goes to the app's "pictures" folder on external storage. It is shared with
            // the camera app through a FileProvider whose authority is the package name plus the
            // provider name resource.
            imageFile = new File(Utils.getAppSubDirInExternal(photoActivity, "pictures"), imageFileName);
            mCurrentPhotoPath = imageFile.getAbsolutePath();
            mCurrentPhotoUri = FileProvider.getUriForFile(photoActivity,
                    photoActivity.getPackageName() + photoActivity.getResources().getString(R.string.provider_providerName),
                    imageFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
            // Gives the camera app write access to the output Uri.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            boolean fontCamera = TextUtils.equals("frontCamera", select_media.cameraSide);
            // Stops with a toast when the device reports no cameras.
            int numberOfCameras = Camera.getNumberOfCameras();
            if (numberOfCameras <= 0) {
                ToastUtils.show(photoActivity, "没有找到可用的相机");
                return;
            }
            if (fontCamera) {
                takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                //找不到前置摄像头，直接return
                boolean haveFrontCamera = false;
                // Looks for at least one front-facing camera and stops with a toast when none is
                // found.
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        haveFrontCamera = true;
                        break;
                    }
                }
                if (!haveFrontCamera) {
                    ToastUtils.show(photoActivity, "没有找到前置相机");
                    return;
                }
                // Several extra keys ask for the front camera, since camera apps read different
                // keys. Each one is only a request to the camera app.
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
            }
            // Started from the activity itself. Its result arrives under
            // zjrb_cp_select_mediaJumpCode_new and is matched to the saved photo fields.
            photoActivity.startActivityForResult(takePictureIntent, zjrb_cp_select_mediaJumpCode_new);
        } else {
            // Any source type other than "camera" opens the gallery picker. Its result comes back
            // under zjrb_cp_select_mediaJumpCode.
            Utils.openMediaPicker(select_media, photoActivity, null, zjrb_cp_select_mediaJumpCode);
        }
    }

    public void uploadFile(List<Zjrb_cp_select_mediaType> list) {
        List<String> mImages = new ArrayList<>();
        List<String> mVideos = new ArrayList<>();
        for (Zjrb_cp_select_mediaType zjrb_cp_selectMediaType : list) {
            // An item with a duration above 0 is uploaded as a video. The -1 given to items
            // without a duration makes them images.
            if (zjrb_cp_selectMediaType.duration > 0) {
                mVideos.add(zjrb_cp_selectMediaType.address);
            } else {
                mImages.add(zjrb_cp_selectMediaType.address);
            }
        }
        final MediaUploader uploader = new MediaUploader();
        uploader.upload_new(mImages, mVideos, new MediaUploadImgListener() {
            @Override
            public void onMediaUploadSuccess(List<String> successImgs, List<UploadedVideo> successVideos) {

            }

            @Override
            public void onMediaUploadFailed(int size, String msg_errorJsMessage) {
            }

            @Override
            public void onMediaUploadCanceled() {

            }

        }, 1);
    }

    public void setSupportShare(boolean supportShare) {
        this.support_share = supportShare;
    }

    public void onDestroy() {

    }

    @JavascriptInterface
    public void zjrb_cp_show_scan_qr(String data) {
        try {
            LogUtils.debug("--------------zjrb_cp_show_scan_qr-------------->" + data);
            zjrb_cp_show_scan_qr = JSON.parseObject(data, Zjrb_cp_show_scan_qr.class);
            Bundle bundle = new Bundle();
            // needResult 1 maps to 0 under handlerResultTypeKey. Any other value maps to 1.
            bundle.putInt(handlerResultTypeKey, zjrb_cp_show_scan_qr.needResult == 1 ? 0 : 1);
            Object container = getWebViewContainerActivityOrFragment();
            // The scanner's result returns under zjrb_cp_ScannerQRCode, where the request saved in
            // zjrb_cp_show_scan_qr is echoed with the data.
            JumpUtils.activityObjectJump(container, XSBCoreApplication.getInstance().getResources().getString(R.string.ScannerActivityPath), bundle, zjrb_cp_ScannerQRCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void zjrb_cp_fileUpload(final String data) {
        Zjrb_cp_fileUpload upLoadData = null;
        try {
            upLoadData = JSON.parseObject(data, Zjrb_cp_fileUpload.class);
            final Zjrb_cp_fileUpload finalUpLoadData = upLoadData;
            LogUtils.debug("--------------zjrb_cp_fileUpload-------------->" + upLoadData);
            List<String> mImages = new ArrayList<>();
            List<String> mVideos = new ArrayList<>();
            // The file name is checked against four video endings in all-lowercase or
            // all-uppercase only. "a.mp4" matches, while "a.Mp4" goes on to the MIME lookup below.
            boolean isVideoName = upLoadData.filename.endsWith(".mov") || upLoadData.filename.endsWith(".MOV")
                    || upLoadData.filename.endsWith(".mp4") || upLoadData.filename.endsWith(".MP4")
                    || upLoadData.filename.endsWith(".avi") || upLoadData.filename.endsWith(".AVI")
                    || upLoadData.filename.endsWith(".mkv") || upLoadData.filename.endsWith(".MKV");
            if (isVideoName) {
                mVideos.add(upLoadData.localfile);
            } else {
                // The MIME type is guessed from the file name. It decides video only when it
                // contains "video/", and everything else is uploaded as an image.
                String fileType = URLConnection.getFileNameMap().getContentTypeFor(upLoadData.filename);
                if (!TextUtils.isEmpty(upLoadData.filename) && fileType != null && fileType.contains("video/")) {
                    mVideos.add(upLoadData.localfile);
                } else {
                    mImages.add(upLoadData.localfile);
                }
            }
            final MediaUploader uploader = new MediaUploader();
            uploader.upload_new(mImages, mVideos, new MediaUploadImgListener() {
                @Override
                public void onUploadVideoCanceled(String msg, int requestId) {
                    loadJS("file_upload", Utils.convertToJsonObject(finalUpLoadData._cp_event).toString());
                }

                @Override
                public void onUploadVideoSuccess(List<UploadedVideo> list, List<UploadedVideo> failedList) {
                    String contentVideo = "上传成功";
                    int codeVideo = 0;
                    Object dataVideo;
                    if (null == failedList || failedList.isEmpty()) {
                        // Only the first uploaded video is reported. A non-empty videoUrl is
                        // copied into video_url first, so the reply reads one field. Any failed
                        // entry turns the whole reply into code -1.
                        if (!TextUtils.isEmpty(list.get(0).videoUrl)) {
                            list.get(0).video_url = list.get(0).videoUrl;
                        }
                        JSONObject videoObject = new JSONObject();
                        videoObject.put("video_id", list.get(0).video_id);
                        videoObject.put("video_url", list.get(0).video_url);
                        dataVideo = videoObject;
                    } else {
                        codeVideo = -1;
                        dataVideo = "上传失败";
                        contentVideo = "上传失败";
                    }
                    loadJS("file_upload", getFileUploadString(dataVideo, contentVideo, codeVideo, finalUpLoadData._cp_event));
                }

                @Override
                public void onUploadImageCanceled(String msg, int requestId) {
                    loadJS("file_upload", Utils.convertToJsonObject(finalUpLoadData._cp_event).toString());
                }

                @Override
                public void onUploadImageSuccess(List<UploadFileResponse> list, List<UploadFileResponse> failedList) {
                    String contentImage = "上传成功";
                    int codeImage = 0;
                    Object dataImage;
                    // Only the first image URL is reported, inside a nested object with code "0".
                    // Any failed entry gives code -1 and the failure text.
                    if (null == failedList || failedList.isEmpty()) {
                        JSONObject data = new JSONObject();
                        JSONObject data_image = new JSONObject();
                        data_image.put("url", list.get(0).imgUrl);
                        data.put("data", data_image);
                        data.put("message", contentImage);
                        data.put("code", "0");
                        dataImage = data;
                    } else {
                        codeImage = -1;
                        dataImage = "上传失败";
                        contentImage = "上传失败";
                    }
                    loadJS("file_upload", getFileUploadString(dataImage, contentImage, codeImage, finalUpLoadData._cp_event));
                }

            }, mVideos.isEmpty() ? 6 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String getFileUploadString(Object dataVideo, String message, int code, String _cp_event) {
        JSONObject json = new JSONObject();
        // The reply holds requestcode, the page's _cp_event parsed as JSON, the upload result
        // under "return" and the message under "info".
        json.put("requestcode", code);
        json.put("_cp_event", Utils.convertToJsonObject(_cp_event));
        if (null != dataVideo) {
            // A text result has its double quotes escaped before it is stored. A JSON object is
            // stored as it is.
            if (dataVideo instanceof String) {
                dataVideo = ((String) dataVideo).replace("\"", "\\\"");
                json.put("return", dataVideo);
            } else {
                json.put("return", dataVideo);
            }
        }
        json.put("info", message);
        return json.toJSONString();
    }

    @JavascriptInterface
    public void zjrb_cp_show_share(String data) {
        LogUtils.debug("--------------zjrb_cp_show_share-------------->");
        // Opens the share dialog at once. zjrb_cp_setshareinfo stores the same fields instead.
        showShare(data, false);
    }

    @JavascriptInterface
    public void zjrb_cp_setshareinfo(String data) {
        LogUtils.debug("--------------zjrb_cp_setshareinfo-------------->");
        showShare(data, true);
    }

    @JavascriptInterface
    public void zjrb_cp_start_voice(String cp_event) {
        LogUtils.debug("--------------zjrb_cp_start_voice-------------->");
        if (null == wrf.get()) return;
        if (wrf.get() instanceof IWebView) {
            IWebView fragmentWebView = (IWebView) wrf.get();
            // The event id and this bridge are stored on the web view. This lets the 1020
            // permission callback open the recording dialog later with the right id and callback.
            fragmentWebView.getWebView().setTag(R.id.start_voice_id, cp_event);
            fragmentWebView.getWebView().setTag(R.id.start_voice_id_newsJs, this);
            Object fragment_activity = getWebViewContainerActivityOrFragment();
            String content = XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain);
            // When the helper returns true, the dialog opens now. Otherwise it waits for the 1020
            // permission result.
            boolean isPermisson = false;
            if (fragment_activity instanceof Fragment) {
                isPermisson = Utils.requestFragmentPermissions((Fragment) fragment_activity, content, 1020, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (fragment_activity instanceof Activity) {
                isPermisson = Utils.requestActivityPermissions((Activity) fragment_activity, content, 1020, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (isPermisson) {
                AudioDialogFragment audioDialogFragmen = null;
                FragmentManager fragmentManager = null;
                // A fragment host uses its child fragment manager and an activity host uses its
                // support manager. Any other host opens no dialog.
                if (fragment_activity instanceof Fragment)
                    fragmentManager = ((Fragment) fragment_activity).getChildFragmentManager();
                else if (fragment_activity instanceof FragmentActivity)
                    fragmentManager = ((FragmentActivity) fragment_activity).getSupportFragmentManager();
                if (null != fragmentManager)
                    audioDialogFragmen = AudioDialogFragment.newInstance(cp_event)
                            .setJsAudioCallback(this);
                if (audioDialogFragmen != null)
                    audioDialogFragmen.show(fragmentManager, "MoreDialog");
            }
        }
    }

    @JavascriptInterface
    public void zjrb_cp_stop_voice(String data) {
        LogUtils.debug("--------------zjrb_cp_stop_voice-------------->");
    }

    @JavascriptInterface
    public void zjrb_cp_subscribe_event(String data) {
        try {
            Zjrb_Save_cp_subscribe_event subscribeEvent = JSON.parseObject(data, Zjrb_Save_cp_subscribe_event.class);
            LogUtils.debug("--------------zjrb_cp_subscribe_event-------------->" + subscribeEvent);
            // Stores the page's subscription on the web view only when the view is an IWebView.
            if (wrf.get() instanceof IWebView) {
                ((IWebView) wrf.get()).saveSubscribeEvent(subscribeEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void zbccpaper_js_login() {
        LogUtils.debug("--------------zbccpaper_js_login-------------->");
        if (XSBCoreApplication.getInstance().isLogin()) {
            // Already logged in: the global callback is called with SUCCESS right away. Otherwise
            // the login screen's result is sent by the JavaScript_TOLOGIN_ask branch of
            // onActivityResult.
            loadJS("javascript:callback_zbccpaper_js_login('" + "SUCCESS" + "')");
        } else {
            Object container = getWebViewContainerActivityOrFragment();
            if (container != null) {
                JumpUtils.activityObjectJump(container, XSBCoreApplication.getInstance().getResources().getString(R.string.loginregister_login_path), null, JavaScript_TOLOGIN_ask);
            } else
                JumpUtils.activityObjectJump(getActivity(), XSBCoreApplication.getInstance().getResources().getString(R.string.loginregister_login_path), null, JavaScript_TOLOGIN_ask);
        }
    }

    @JavascriptInterface
    public void zbccpaper_js_close() {
        LogUtils.debug("--------------zbccpaper_js_close-------------->");
        close();
    }

    @JavascriptInterface
    public void zbccpaper_js_getUserInfo() {
        LogUtils.debug("--------------zbccpaper_js_getUserInfo-------------->");
        Account account = XSBCoreApplication.getInstance().getAccount();
        JSONObject data = new JSONObject();
        data.put("appTenantId", XSBCoreApplication.getInstance().getTENANT_ID());
        data.put("sessionId", getSessionId());
        data.put("userId", account == null ? "" : account.id);
        data.put("headerImageUrl", account == null ? "" : account.image_url);
        data.put("nickName", account == null ? "" : account.nick_name);
        data.put("phoneNumber", account == null ? "" : account.mobile);
        // The user info JSON is escaped before it goes inside the single-quoted callback argument.
        // Without an account, the user fields are empty strings.
        String call = "javascript:callback_zbccpaper_js_getUserInfo('" + escapeJsString(data.toJSONString()) + "')";
        loadJS(call);
    }

    @JavascriptInterface
    public void zbccpaper_js_fileUpload(final String api, final String localfile, final String filename, final String filename2) {
        LogUtils.debug("--------------zbccpaper_js_fileUpload-------------->" + api);
        // A path inside the app's private data folder is answered with FAIL and errorCode=-1
        // without any upload.
        if (localfile != null && isAppPrivateFile(localfile)) {
            callback_zbccpaper_js_fileUpload("FAIL", "errorCode=-1");
            return;
        }

        new BaseTask<FileResponse>(new ApiCallback<FileResponse>() {

            @Override
            public void onSuccess(FileResponse response) {
                // Only code 0 counts as success and sends the uploaded URL. Any other response
                // sends FAIL with its code, or -1 when the response is null.
                if (null != response && response.code == 0) {
                    callback_zbccpaper_js_fileUpload("SUCCESS", response.data != null ? response.data.url : "");
                } else {
                    callback_zbccpaper_js_fileUpload("FAIL", "errorCode=" + (response == null ? -1 : response.code));
                }
            }

            @Override
            public void onCancel() {
                callback_zbccpaper_js_fileUpload("FAIL", "errorCode=-1");
            }

            @Override
            public void onError(String str, int errorFromInterface) {
                callback_zbccpaper_js_fileUpload("FAIL", "errorCode=" + errorFromInterface);
            }
        }, ApiType.POST_UPLOAD) {

            @Override
            public void onSetupParams(Object... objs) {
                Account account = XSBCoreApplication.getInstance().getAccount();
                // Fixed source fields identify the uploader. The session id can be null.
                put("source_type", "2");
                put("source_user_id", account == null ? "" : account.id);
                put("source_session_id", NewsJavaScriptObjectInterface.getSessionId());
                String source_tenant_id = null;
                IBaseView iBaseView = wrf.get();
                LogUtils.debug("-------zbccpaper_js_fileUpload-IBaseView------>" + iBaseView);
                if (iBaseView instanceof BaseWebActivity) {
                    LogUtils.debug("-------zbccpaper_js_fileUpload-IBaseView--instanceof---->" + iBaseView);
                    String url = ((BaseWebActivity) iBaseView).getUrl();
                    LogUtils.debug("-------zbccpaper_js_fileUpload-WebViewUrl------>" + url);
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        // The tenant id comes from the "tid" query parameter of the page URL, and
                        // only when the host is a BaseWebActivity. When it is empty, the field is
                        // left out.
                        source_tenant_id = uri.getQueryParameter("tid");
                        LogUtils.debug("-------zbccpaper_js_fileUpload-WebViewUrl--source_tenant_id---->" + source_tenant_id);
                    }
                }
                if (!TextUtils.isEmpty(source_tenant_id))
                    put("source_tenant_id", source_tenant_id);
                // The file part is named after filename2, or "file" when that is empty. objs[0] is
                // the localfile passed to exe.
                putFile(TextUtils.isEmpty(filename2) ? "file" : filename2, (String) objs[0]);
            }

            @Override
            public String getApi() {
                // A configured upload URL overrides everything, including the page's api argument.
                String url = XSBCoreApplication.getInstance().getString(R.string.net_wenZhengUploadUrl);
                if (!TextUtils.isEmpty(url)) return url;
                // Without an api argument, the release base gets the scheme resource prepended
                // when it does not start with "http", and the fixed upload path is appended.
                if (TextUtils.isEmpty(api)) {
                    url = XSBCoreApplication.getInstance().getString(R.string.news_wenzhengBaseUrl_release);
                    url = url.startsWith("http") ? url : XSBCoreApplication.getInstance().getString(R.string.net_url_scheme) + "://" + url;
                    url = url + "/advice/politics-api/api/file/android/upload";
                } else if (api.startsWith("http"))
                    url = api;
                else if (XSBCoreApplication.getInstance().getResources().getInteger(R.integer.news_has_change_api) != 10) {
                    String addressUrl = XSBCoreApplication.getInstance().getString(R.string.news_wenzhengBaseUrl_test);
                    String addressFileName = api.startsWith("/") ? api : "/" + api;
                    if (addressUrl.startsWith("http"))
                        url = addressUrl + addressFileName;
                    else
                        url = XSBCoreApplication.getInstance().getString(R.string.net_url_scheme) + "://" + XSBCoreApplication.getInstance().getString(R.string.news_wenzhengBaseUrl_test) + addressFileName;
                } else if (api.startsWith("/"))
                    url = XSBCoreApplication.getInstance().getString(R.string.net_url_scheme) + "://" + XSBCoreApplication.getInstance().getString(R.string.news_wenzhengBaseUrl_release) + api;
                else
                    url = XSBCoreApplication.getInstance().getString(R.string.net_url_scheme) + "://" + XSBCoreApplication.getInstance().getString(R.string.news_wenzhengBaseUrl_release) + "/" + api;
                return url;
            }
        }.exe(localfile);
    }

    public void callback_zbccpaper_js_fileUpload(String message, String data) {
        // Both values are put between single quotes without escaping.
        loadJS("javascript:callback_zbccpaper_js_fileUpload('" + message + "', '" + data + "')");
    }

    public void callback_zbccpaper_js_bindmobile(String data) {
        loadJS("javascript:callback_zbccpaper_js_bindmobile('" + data + "')");
    }

    @JavascriptInterface
    public void zbccpaper_js_getAccountID() {
        LogUtils.debug("--------------zbccpaper_js_getAccountID-------------->");
        Account account = XSBCoreApplication.getInstance().getAccount();
        // An empty id is sent when there is no account.
        loadJS("javascript:callback_zbccpaper_js_getAccountId('" + (account == null ? "" : account.id) + "')");
    }

    @JavascriptInterface
    public void zbccpaper_js_selectImage() {
        LogUtils.debug("--------------zbccpaper_js_selectImage-------------->");
        IWebView iWebView = (IWebView) wrf.get();
        if (null != iWebView) {
            // The Uri returned by the helper is stored on the web view. onActivityResult falls
            // back to it when the result intent has no data, as happens after a camera capture.
            Uri imageUri = Utils.startPickImageOrCapture(getActivity(), JavaScript_takePhoto_ask, JavaScript_takePhoto_permissionsRequestCode);
            iWebView.getWebView().setImageUri(imageUri);
        }
    }

    @JavascriptInterface
    public void zbccpaper_js_updateShareInfo(String sharetitle, String summary, String shareurl, String sharepic, String loglocation) {
        LogUtils.debug("--------------zbccpaper_js_updateShareInfo-------------->" + sharepic);
        Activity activity = getActivity();
        // Only a BaseWebActivity host takes the share data. Other hosts ignore the call.
        if (activity instanceof BaseWebActivity) {
            ((BaseWebActivity) activity).setShareBean(true);
            if (null != ((BaseWebActivity) activity).shareBean) {
                ((BaseWebActivity) activity).shareBean.title = sharetitle;
                ((BaseWebActivity) activity).shareBean.message = summary;
                ((BaseWebActivity) activity).shareBean.link = shareurl;
                ((BaseWebActivity) activity).shareBean.imgUrl = sharepic;
                // Share-card mode also uses the picture URL as the card URL.
                if (1 == ((BaseWebActivity) activity).isShareCard) {
                    ((BaseWebActivity) activity).shareBean.cardShareUrl = sharepic;
                }
            }
        }
    }

    @JavascriptInterface
    public void zbccpaper_js_reweet(String sharetitle, String sharepic, String summary, String shareurl, String forwardurl, String hookurl) {
        LogUtils.debug("--------------zbccpaper_js_reweet-------------->");
        // Only title, link, picture and summary are used. forwardurl, hookurl and loglocation are
        // not read.
        UMengToolsInit.ShareBean shareBean = new UMengToolsInit.ShareBean(sharetitle, shareurl, sharepic, summary);
        ShareUtils.showShareDialog(getActivity(), shareBean, null);
    }

    @JavascriptInterface
    public void zbccpaper_js_isUserBindMobile() {
        LogUtils.debug("--------------zbccpaper_js_isUserBindMobile-------------->");
        // The bound state is passed as '1' or '0'.
        String call = "javascript:callback_zbccpaper_js_bindmobile('" + ((XSBCoreApplication.getInstance().getAccount() != null && !TextUtils.isEmpty(XSBCoreApplication.getInstance().getAccount().mobile)) ? 1 : 0) + "')";
        loadJS(call);
    }

    @JavascriptInterface
    public void zbccpaper_js_bindmobile() {
        LogUtils.debug("--------------zbccpaper_js_bindmobile-------------->");
        zjrb_cp_bindmobile();
    }

    @JavascriptInterface
    public void zbccpaper_js_isUserLogin() {
        LogUtils.debug("--------------zbccpaper_js_isUserLogin-------------->");
        // The login state is passed as the text "true" or "false".
        String call = "javascript:callback_zbccpaper_js_isUserLogin('" + (XSBCoreApplication.getInstance().isLogin()) + "')";
        loadJS(call);
    }

    @JavascriptInterface
    public void zbccpaper_js_getSessionID() {
        LogUtils.debug("--------------zbccpaper_js_getSessionID-------------->");
        String call = "javascript:callback_zbccpaper_js_getSessionId('" + getSessionId() + "')";
        loadJS(call);
    }

    public void loadJS(String event, String data) {
        // Every cloudplate reply of this class goes through here.
        loadJS(getJs(event, data));
    }

    public void loadJS(String js) {
        IBaseView iBaseView = wrf.get();
        LogUtils.debug("--------------loadJS---------->" + js);
        // Only an IWebView view can run script. Other views, or a cleared reference, send nothing.
        if (iBaseView instanceof IWebView) {
            final String finalJs = js;
            final IBaseWebView webView = ((IWebView) iBaseView).getWebView();
            // The web view is fetched before posting. The load itself runs on the main looper of
            // the view's context, because script-interface calls arrive on a background thread.
            new Handler(iBaseView.getMyContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(finalJs);
                }
            });
        }
    }

    public WeakReference<V> getWrf() {
        return wrf;
    }

    public void setWrf(WeakReference<V> wrf) {
        this.wrf = wrf;
    }

    private String changeFileName(String old, String newName) {
        // Copies the file into the app's media folder under the new name. The new path is returned
        // only when the target exists or could be created, and the old path on any other outcome
        // or IOException.
        File openFile = new File(old);
        File newFile = new File(Utils.getAppMediaPath(getActivity()), newName);
        try {
            if (newFile.exists() || newFile.createNewFile()) {
                Utils.copyFile(openFile, newFile);
                old = newFile.getAbsolutePath();
            }
            return old;
        } catch (IOException e) {
            e.printStackTrace();
            return old;
        }
    }

    /**
     * Whether the path is a file of the app's private data folder (files, shared_prefs, databases...),
     * which a page may not upload; the pictures the page picks are in shared storage.
     */
    private static boolean isAppPrivateFile(String path) {
        try {
            // Canonical paths resolve ".." and symbolic links before the prefix test, so
            // "x/../files" is judged by where it really points.
            String dataDir = new File(XSBCoreApplication.getInstance().getApplicationInfo().dataDir).getCanonicalPath();
            // The separator is appended so that a sibling folder whose name only begins with the
            // data folder's name does not match. Example: data dir "/d/app" does not match
            // "/d/appx/f".
            return new File(path).getCanonicalPath().startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as private, so the upload is refused.
            return true;
        }
    }

    public void setObject(Object object) {
        // Stores an arbitrary object on the bridge.
        this.object = object;
    }

}
