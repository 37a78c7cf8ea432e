/*
 * Connects the share and analytics library to activities. It records page start and end events,
 * shares images and links to a chosen platform or the clipboard, checks storage permissions before
 * a share, and sends a task request through the network factory. A share call builds an image or
 * link builder and stores it, with the listener, on a BaseActivity. It then either shares at once
 * and returns true, or requests storage permissions and returns false so the share can be rerun
 * from onRequestPermissionsResult. Every platform share goes through the private share method,
 * which wraps the caller's listener so that a null listener is allowed.
 */
package com.pribevan.mvp.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.pribevan.mvp.Api;
import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.BaseTaskRequest;
import com.pribevan.mvp.R;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.analytics.UMengAnalytics;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.UMengShare;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.umeng_tools.share.listener.UMengShareSimpleListener;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

import java.io.File;

/**
 * Desc: umeng_tools 初始化及分享处理
 */
public class UMengToolsInit {
    /**
     * 初始化UMengTools
     */
    public static void initUMengTools(Application mApplication, boolean isTest) {
        // Passes isTest through and fixes the library's third flag to false.
        UMengShareBuilder.initUMengTools(mApplication, isTest, false);
    }

    public static void onPageEnd(AppCompatActivity activity) {
        // The page name is the Activity's fully qualified class name, so start and end events for
        // one screen match only when both come from the same class.
        UMengAnalytics.onPageEnd(activity, activity.getClass().getName());
    }

    public static void onPageStart(AppCompatActivity activity) {
        UMengAnalytics.onPageStart(activity, activity.getClass().getName());
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, UMengShare.ImageBuilder shareBuilder, UMengShareSimpleListener shareListener) {
        // requestCode, permissions and grantResults are never checked. Whenever a builder is
        // passed the share runs again, whether or not the permissions were granted, and passing
        // null skips sharing.
        if (shareBuilder != null)
            share(activity, shareBuilder, shareListener).share();
    }

    public static void release(Context context) {
        // A null context is ignored.
        if (context == null) return;
        UMengTools.release(context);
    }


    /**
     * Request code passed to every storage permission request made by the share methods.
     */
    public static final int requestPermissionsCode = 10101;

    /**
     * 分享
     *
     * @param activity
     * @param builder  真正的基类
     */
    private static UMengShareBuilder share(Activity activity, UMengShareBuilder builder, final UMengShareSimpleListener listener) {
        // Installs a forwarding callback on the builder and returns that same builder, so callers
        // can chain share(). Each callback checks the listener for null before forwarding, so
        // sharing works without a listener and events reach it unchanged.
        return builder.callback(new UMengShareSimpleListener() {
            @Override
            public void onCopyLink(final boolean isDone, String link, String message) {
                if (listener != null)
                    listener.onCopyLink(isDone, link, message);
            }

            @Override
            public void onStart(final PlatformType platformType) {
                if (listener != null)
                    listener.onStart(platformType);
            }

            @Override
            public void onResult(final PlatformType platformType) {
                if (listener != null)
                    listener.onResult(platformType);
            }

            @Override
            public void onError(final PlatformType platformType, final String errorMessage) {
                if (listener != null)
                    listener.onError(platformType, errorMessage);
            }

            @Override
            public void onNotSupported(final PlatformType platformType, String errorMessage) {
                if (listener != null)
                    listener.onNotSupported(platformType, errorMessage);
            }

            @Override
            public void onCancel(final PlatformType platformType) {
                if (listener != null)
                    listener.onCancel(platformType);
            }

            @Override
            public void onPermissionDenied(final PlatformType platformType, String... permissions) {
                if (listener != null)
                    listener.onPermissionDenied(platformType, permissions);
            }
        });
    }

    /**
     * @param activity     请在Activity.onRequestPermissionsResult()里面调用
     * @param platformType 平台分享品牌，为null时复制到剪贴板
     * @param textInPbd    复制到剪贴板的文字
     * @return true 可以直接分享
     */
    public static boolean shareImagePlatformType(final Activity activity, final PlatformType platformType, Bitmap bitmap, String textInPbd) {
        // Overload without a listener that shares a Bitmap.
        return shareImagePlatformType(activity, platformType, bitmap, null, textInPbd);
    }

    /**
     * @param activity     请在Activity.onRequestPermissionsResult()里面调用
     * @param platformType 平台分享品牌，为null时复制到剪贴板
     * @param listener     分享状态监听器
     * @return true 可以直接分享
     */
    public static boolean shareImagePlatformType(final Activity activity, final PlatformType platformType, Object image, final UMengShareSimpleListener listener, String textInPbd) {
        // A null platform copies textInPbd to the clipboard with a toast and returns true without
        // sharing. If no clipboard service is available nothing happens, and it still returns
        // true. An unsupported platform shows a toast and returns false.
        if (platformType == null) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("text/plain", textInPbd));
                Toast.makeText(activity, "已经复制到粘贴板", Toast.LENGTH_SHORT).show();
            }
        } else {// 微信、微博朋友圈 生成图片、设置图片
            if (!UMengTools.isSupported(activity, platformType, null)) {
                Toast.makeText(activity, String.format(activity.getString(R.string.share_noSupport_type), platformType.getName()), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                UMengShare.ImageBuilder builder;
                // The image is chosen by runtime type: File, Bitmap or byte array. Anything else,
                // including null, gives a builder with only the platform set.
                if (image instanceof File) {
                    builder = new UMengShare.ImageBuilder(activity).image((File) image).platform(platformType);
                } else if (image instanceof Bitmap) {
                    builder = new UMengShare.ImageBuilder(activity).image((Bitmap) image).platform(platformType);
                } else if (image instanceof byte[]) {
                    builder = new UMengShare.ImageBuilder(activity).image((byte[]) image).platform(platformType);
                } else {
                    builder = new UMengShare.ImageBuilder(activity).platform(platformType);
                }
                // The builder and listener are stored on a BaseActivity before any permission
                // request, so the share can be rerun once the permission result arrives. Other
                // Activity types are not stored.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setShareBuilder(builder);
                    ((BaseActivity) activity).setShareListener(listener);
                }
                // When the isNeedCheckSharePermission boolean resource is true, a missing read or
                // write storage permission triggers a request and returns false. QQ and QZONE then
                // check both permissions again whatever that resource says, while other platforms
                // share immediately. A true result means the share was started, not that it
                // succeeded; the outcome arrives through the listener.
                if (activity.getResources().getBoolean(R.bool.isNeedCheckSharePermission)) {//如果需要验证权限
                    if ((PermissionsUtils.getPermissionStatus(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (PermissionsUtils.getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        PermissionsUtils.requestPermissions(activity, XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_external_explain), requestPermissionsCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        return false;
                    }
                }
                if (platformType == PlatformType.QZONE || platformType == PlatformType.QQ) {//如果是QQ/QQZone 需要存储权限
                    if (PermissionsUtils.getPermissionStatus(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionsUtils.getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        share(activity, builder, listener).share();
                    } else {
                        PermissionsUtils.requestPermissions(activity, XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_external_explain), requestPermissionsCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        return false;
                    }
                } else {
                    share(activity, builder, listener).share();
                }
            }
        }
        return true;
    }
    /**
     *
     * @param activity 请在Activity.onRequestPermissionsResult()里面调用
     * @param platformType 平台分享品牌，为null时复制链接到剪贴板
     * @param shareBean
     * @param listener 分享状态监听器
     * @return true 可以直接分享；false 需要在回调中分享
     */
    public static boolean sharePlatformType(final Activity activity, final PlatformType platformType, final ShareBean shareBean, final UMengShareSimpleListener listener) {
        // A null bean returns false before any clipboard or platform work. With a null platform
        // the link is copied only when it is non-null, but true is returned either way.
        if(shareBean ==null){
            return false;
        }
        if (platformType == null) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                if(shareBean.link!=null) {
                    cm.setPrimaryClip(ClipData.newPlainText("text/plain", shareBean.link));
                    Toast.makeText(activity, R.string.xsb_mvp_copy_link, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (!UMengTools.isSupported(activity, platformType, null)) {
                Toast.makeText(activity, String.format(activity.getString(R.string.share_noSupport_type), platformType.getName()), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // Builds a link share with fallbacks. A missing title uses
                // share_default_title_link, and a missing message uses 来自 plus the app name, or no
                // description when isDJNews is true. The image is picked in order: first imgUrl,
                // with watermark handling, unless mvp_share_noImg is true; then the bean's bitmap;
                // then the app logo, as a URL string or an Integer resource id. Any exception from
                // the logo lookup is ignored and the share goes on without an image.
                UMengShare.LinkBuilder builder = new UMengShare.LinkBuilder(activity);
                if (shareBean.link != null) {
                   builder.url(shareBean.link);
                }
                if (!TextUtils.isEmpty(shareBean.title)) {
                    builder.title(shareBean.title);
                } else {
                    builder.title(activity.getString(R.string.share_default_title_link));
                }
                if (!TextUtils.isEmpty(shareBean.message)){
                    builder.description(shareBean.message);
                } else {
                    if (!AppBaseConfigUtils.getInstance().isDJNews()) {
                        builder.description("来自" + AppBaseConfigUtils.getInstance().getAppName());
                    }
                }
                if (!TextUtils.isEmpty(shareBean.imgUrl)&&!XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.mvp_share_noImg)) {
                    shareBeanImgAddWatermark(builder, shareBean);
                } else if (shareBean.bitmap != null) {
                    builder.image(shareBean.bitmap);
                } else {
                    try {
                        if (AppBaseConfigUtils.getInstance().getAppLogo() instanceof String) {
                            builder.image((String) AppBaseConfigUtils.getInstance().getAppLogo());
                        }else if(AppBaseConfigUtils.getInstance().getAppLogo() instanceof Integer ){
                            builder.image(((Integer) AppBaseConfigUtils.getInstance().getAppLogo()).intValue());
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                // The platform is set after the content. What follows is the same store,
                // permission check and share flow as the image variant, but without the
                // QQ-specific check.
                builder.platform(platformType);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setShareBuilder(builder);
                    ((BaseActivity) activity).setShareListener(listener);
                }
                if(activity.getResources().getBoolean(R.bool.isNeedCheckSharePermission)){//如果需要验证权限
                    if((PermissionsUtils.getPermissionStatus(activity, Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)||(PermissionsUtils.getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED)){
                        PermissionsUtils.requestPermissions(activity, XSBCoreApplication.getInstance().getResources().getString(R.string.permissions_external_explain), requestPermissionsCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        return false;
                    }
                }
                share(activity, builder, listener).share();
            }
        }
        return true;
    }

    /**
     * Overload without a listener.
     */
    public static boolean sharePlatformType(final Activity activity, final PlatformType platformType, final ShareBean shareBean) {
        return sharePlatformType(activity, platformType, shareBean, null);
    }

    public static void shareBeanImgAddWatermark(UMengShare.LinkBuilder builder, ShareBean shareBean) {
        // Only type 1 gets watermark parameters, taken from the shareBeanImgAddWatermark string
        // resource and joined with ? or & depending on whether the URL already has a query. With
        // params w=1, a/b.jpg becomes a/b.jpg?w=1 and a/b.jpg?x=2 becomes a/b.jpg?x=2&w=1. An
        // empty resource leaves the URL unchanged. imgUrl must be non-null for type 1, and
        // sharePlatformType only calls this with a non-empty imgUrl.
        if (shareBean.type == 1) {//加分享图片水印参数
            String watermarkParams = XSBCoreApplication.getInstance().getString(R.string.shareBeanImgAddWatermark);
            String imgUrl;
            if (!TextUtils.isEmpty(watermarkParams)) {
                if (shareBean.imgUrl.contains("?")) {
                    imgUrl = shareBean.imgUrl + "&" + watermarkParams;
                } else {
                    imgUrl = shareBean.imgUrl + "?" + watermarkParams;
                }
            } else {
                imgUrl = shareBean.imgUrl;
            }
            LogUtils.logCallback("--------------分享图片水印--shareBeanImgAddWatermark------->" + imgUrl);
            builder.image(imgUrl);
        } else {
            builder.image(shareBean.imgUrl);
        }
    }

    public static <V> void doTask(final V v, BaseTaskRequest request) {
        // Creates the Api service, builds its doTask call for the request and hands it, with v and
        // the value 100, to CreateTaskFactory.createTask.
        CreateTaskFactory.createTask(v,CreateTaskFactory.createService(Api.class).doTask(request),100);
    }
    public static <V> void doTask(final V v,int member_type){
        // Copies member_type into both request fields, memberType and member_type, before sending.
        BaseTaskRequest request = new BaseTaskRequest();
        request.memberType = member_type;
        request.member_type = member_type;
        doTask(v,request);
    }
    /**
     * Share content read by sharePlatformType. Title, link, imgUrl, bitmap and message feed the
     * link builder, and type 1 turns on image watermarking.
     */
    public static class ShareBean {
        public String title;
        public String link;
        public String imgUrl;
        public Bitmap bitmap;
        public String message;
        public String cardShareUrl;
        public int type;
        public boolean operateImageUrl = false;

        /**
         * Fluent setter that returns this, so it can be chained after a constructor.
         */
        public ShareBean operateImageUrl(boolean operateImageUrl) {
            this.operateImageUrl = operateImageUrl;
            return this;
        }
        public ShareBean(String title, String link, String imgUrl, String message, boolean operateImageUrl) {
            this(title, link, imgUrl, message);
            this.operateImageUrl = operateImageUrl;
        }
        public ShareBean(String title, String link, String imgUrl, String message) {
            super();
            this.title = title;
            this.link = link;
            this.imgUrl = imgUrl;
            this.message = message;
        }


    }
    private static String getMetaDataValue(ApplicationInfo appInfo,String metaKey,boolean isInstrumentation) {
        // A null appInfo or a missing key gives an empty string. Any other value becomes text:
        // Strings as they are, Integers through String.valueOf and everything else through
        // toString. When isInstrumentation is true, the key and raw value are first logged at
        // error level.
        if (appInfo == null) return "";
        // A null metaData counts as a missing key.
        Object valueObj = appInfo.metaData == null ? null : appInfo.metaData.get(metaKey);
        if (isInstrumentation) {
            Log.e("----UMengToolsInit--->", "---key:" + metaKey + "---value:" + (valueObj == null ? null : valueObj.toString()));
        }
        if (valueObj == null) {
            return "";
        } else if (valueObj instanceof String) {
            return (String) valueObj;
        } else if (valueObj instanceof Integer) {
            return String.valueOf(valueObj);
        } else {
            return valueObj.toString();
        }
    }
}
