/*
 * Static setup reads third-party platform keys and configures a UMengTools instance. An instance
 * builder shares text to one platform through the SDK's ShareAction. The boolean resource
 * isGetKeyFromMata decides where keys come from: manifest meta-data, or the static keys map filled
 * by putKey. A share is built with an Activity, given a platform plus optional text and callback,
 * then share() initialises the SDK if needed, checks platform support and storage permissions, and
 * hands a wrapped listener to ShareAction.
 */
package com.pribevan.umeng_tools.share.builder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.pribevan.umeng_tools.R;
import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.AnalyticsType;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.listener.UMShareListenerWrapper;
import com.pribevan.umeng_tools.share.listener.UMengShareListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于封装简单的分享方式
 *
 */
public class UMengShareBuilder {

    /**
     * Process-wide and mutable; filled by putKey and read by getMetaDataValue only when the
     * meta-data resource flag is false.
     */
    public static final Map<String, String> keys = new HashMap<>();

    /**
     * The first write wins: once a name has a value, later calls with that name are ignored, and
     * null or empty values are never stored, so an entry cannot be cleared.
     */
    public static void putKey(String keyName, String keyValue) {
        // keyValue可以为null
        if (!TextUtils.isEmpty(keyValue)) {
            if (!keys.containsKey(keyName)) {
                keys.put(keyName, keyValue);
            }
        }
    }

    /**
     * Meta-data branch: a missing package or key gives "", a String comes back as is, anything
     * else through its string form. An integer 12345 becomes "12345". Map branch: a name never
     * passed to putKey gives null.
     */
    public static String getMetaDataValue(Application application, String key, boolean canLog) {
        if (application.getResources().getBoolean(R.bool.isGetKeyFromMata)) {
            ApplicationInfo appInfo;
            try {
                // the application's own info carries no meta-data; the package manager gives it when asked
                appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            if (value == null) {
                return "";
            }
            if (value instanceof String) {
                return (String) value;
            } else if (value instanceof Integer) {
                return String.valueOf(value);
            } else {
                return String.valueOf(value.toString());
            }
        } else {
            return keys.get(key);
        }
    }


    /**
     * Reads eight values, gets a UMengTools instance, and registers a platform only when its id is
     * non-empty; secrets and the redirect URL pass through even if empty or null.
     */
    public static void initUMengTools(Application app, boolean isDebug, boolean firstInitSDK) {
        // 读取相关key
        String qZoneId = getMetaDataValue(app, "QQ_APP_ID", isDebug);
        String qZoneSecret = getMetaDataValue(app, "QQ_APP_KEY", isDebug);
        String weixinId = getMetaDataValue(app, "WiXin_APP_ID", isDebug);
        String weixinSecret = getMetaDataValue(app, "WiXin_APP_Secret", isDebug);
        String sinaId = getMetaDataValue(app, "SinaWeibo_Id", isDebug);
        String sinaSecret = getMetaDataValue(app, "SinaWeibo_Secret", isDebug);
        String sinaRedirectUrl = getMetaDataValue(app, "SinaWeibo_RedirectUrl", isDebug);
        String dingDingId = getMetaDataValue(app, "DingDing", isDebug);

        UMengTools uMengTools = null;
        // firstInitSDK picks UMengTools.create for the first setup and onCreateAgain otherwise.
        if (firstInitSDK) {
            uMengTools = UMengTools.create(app);
        } else {
            uMengTools = UMengTools.onCreateAgain(app);
        }

        uMengTools.setLogEnabled(isDebug)
                .setEncryptEnabled(true)
                .setNeedAuthOn3rdLogin(true);
        if (!TextUtils.isEmpty(qZoneId)) {
            uMengTools.setQQZone(qZoneId, qZoneSecret);
        }
        if (!TextUtils.isEmpty(weixinId)) {
            uMengTools.setWeixin(weixinId, weixinSecret);
        }
        if (!TextUtils.isEmpty(sinaId)) {
            uMengTools.setSinaWeibo(sinaId, sinaSecret, sinaRedirectUrl);
        }
        if (!TextUtils.isEmpty(dingDingId)) {
            uMengTools.setDingDing(dingDingId);
        }
        // The session timeout 1000L * 30L evaluates to 30000; auto-track is off and exceptions are
        // reported.
        uMengTools.setAnalyticsAutoTrack(false)
                .setAnalyticsSessionTimeout(1000L * 30L)
                .setAnalyticsType(AnalyticsType.NORMAL)
                .setAnalyticsWithExceptions(true);
    }

    protected Context mContext;

    /**
     * Built once in the constructor around the Activity and configured again on each share() call.
     */
    protected ShareAction mShareAction;

    protected UMengShareListener mUMengShareListener;

    /**
     * share() calls mPlatformType.getMedia(), so platform() must be called before share().
     */
    protected PlatformType mPlatformType;
    protected String mText;

    public UMengShareBuilder(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // ShareAction is built from an Activity, so application or service contexts are rejected
        // here.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be an activity");
        }
        mContext = context;
        mShareAction = new ShareAction((Activity) mContext);
    }

    /**
     * 回调监听器
     */
    public UMengShareBuilder callback(@Nullable UMengShareListener listener) {
        mUMengShareListener = listener;
        return this;
    }

    /**
     * 设置平台
     */
    public UMengShareBuilder platform(@NonNull PlatformType platform) {
        if (platform == null) {
            throw new IllegalArgumentException("platformType is null");
        }
        mPlatformType = platform;
        return this;
    }

    /**
     * 设置分享的文本
     */
    public UMengShareBuilder text(@NonNull String text) {
        // trim() makes whitespace-only text fail the same way as empty text.
        if (text == null || text.trim().length() == 0) {
            throw new IllegalArgumentException("text is null or empty");
        }
        mText = text;
        return this;
    }

    /**
     * 分享
     */
    public void share() {
        // SDK未初始化时先初始化
        if (!UMConfigure.getInitStatus()) {
            // The lazy setup runs only when the application context is an Application; otherwise
            // share() goes on without it.
            if (mContext.getApplicationContext() instanceof Application) {
                // isDebug is false here, so this lazy setup turns logging off.
                initUMengTools((Application) mContext.getApplicationContext(), false, true);
            }
        }
        // An unsupported platform ends the share here, before any ShareAction call.
        if (!UMengTools.isSupported(mContext, mPlatformType, mUMengShareListener)) {
            return;
        }
        // 判断权限
        if (mContext.getResources().getBoolean(R.bool.isCheckPermission)
                && UMengTools.isPermissionDenied(mContext, mPlatformType, mUMengShareListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // This check runs only when the isCheckPermission resource is true; a denied storage
            // permission ends the share.
            return;
        }

        // Blank text is skipped, so a share with no text() call sends no text.
        if (mText != null && mText.trim().length() > 0) {
            mShareAction.withText(mText);
        }

        // The listener is wrapped even when it is null.
        mShareAction
                .setPlatform(mPlatformType.getMedia())
                .setCallback(new UMShareListenerWrapper(mUMengShareListener))
                .share();
    }

}
