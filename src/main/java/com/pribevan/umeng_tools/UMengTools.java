/*
 * Sets up the Umeng SDK through one shared instance, whose constructor initializes the common SDK
 * with the app key from resources and the current static channel. The constructor also stores the
 * context and builds a file provider authority for later calls. Instance setters form a fluent
 * chain that passes analytics, logging, encryption, login and per-platform share keys to the SDK,
 * each returning the same instance. Static helpers check permissions and whether a share platform
 * is installed and configured in manifest metadata, and pass activity results and release calls to
 * UMShareAPI. The channel is read only when the instance is built, so setChannel must run before
 * the first create.
 */
package com.pribevan.umeng_tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.pribevan.umeng_tools.analytics.UMengAnalytics;
import com.pribevan.umeng_tools.common.AnalyticsType;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.common.UMengBaseListener;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.umeng_tools.utils.DeviceInfoUtil;
import com.pribevan.umeng_tools.utils.PermissionUtil;

public final class UMengTools {

    /**
     * Null unless setChannel was called; it is read only by the constructor, so changing it after
     * the instance exists has no effect on the SDK.
     */
    public static String channel;//默认通道名
    private static UMengTools mInstance;//全局单例
    /**
     * Static and set by the constructor, so getContext returns null until create or onCreateAgain
     * has run; setAnalyticsSecret, setAnalyticsType and setNeedAuthOn3rdLogin all read it.
     */
    private static Context mContext;
    /**
     * Package name followed by a suffix from string resources; every platform setter below passes
     * it as that platform's file provider authority.
     */
    String fileproviderName;

    private UMengTools(@NonNull Context context) {
        mContext = context;
        fileproviderName = mContext.getPackageName() + mContext.getResources().getString(R.string.provider_providerName);
        // The channel passed here is whatever the static field holds at this moment, possibly
        // null.
        UMConfigure.init(mContext, context.getString(R.string.UMENG_APP_KEY), channel, 1, null);
        UMengAnalytics.setAnalyticsAutoTrack(false);//默认关闭自动统计
        Tencent.setIsPermissionGranted(true);
        //设置Activity页面收集模式为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @NonNull
    public static UMengTools create(@NonNull Context context) {
        // The outer check skips locking once an instance exists, and the inner check stops two
        // threads that both saw null from each building one; any later call ignores its context
        // argument and returns the first instance.
        if (mInstance == null) {
            synchronized (UMengTools.class) {
                if (mInstance == null) {
                    mInstance = new UMengTools(context);
                }
            }
        }
        return mInstance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取测试设备信息
     *
     * @param context 上下文
     * @return 设备信息（test_device_info参数）
     */
    @NonNull
    public static String getTestDeviceInfo(@NonNull Context context) {
        return DeviceInfoUtil.getDeviceInfo(context);
    }

    /**
     * 友盟判断权限是否申请，返回true是没有申请此权限
     *
     * @param context     context
     * @param listener    回调
     * @param permissions 权限数组
     * @return boolean
     */
    public static boolean isPermissionDenied(@NonNull Context context, @Nullable PlatformType mPlatformType, @Nullable UMengBaseListener listener, @NonNull String... permissions) {
        // Denied means checkPermission returned false; only then does the listener get the
        // platform, which may be null, and the whole permission array.
        boolean isDenied = !PermissionUtil.checkPermission(context, permissions);
        if (isDenied && listener != null) {
            listener.onPermissionDenied(mPlatformType, permissions);
        }
        return isDenied;
    }


    /**
     * 判断分享应用是否安装，是否集成
     *
     * @param mPlatformType 分享类型
     * @param listener      未安装回调
     * @return 是否可用
     */
    public static boolean isSupported(@NonNull Context context, @NonNull PlatformType mPlatformType, @Nullable UMengBaseListener listener) {
        // The checks run in this order and each throws before any SDK call, so a non-Activity
        // context fails even when the platform is valid.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be an activity");
        }
        if (mPlatformType == null) {
            throw new IllegalArgumentException("platformType is null");
        }
        boolean install = false;
        // If isInstall throws, install stays false and the platform is reported as not installed.
        try {
            install = UMShareAPI.get(context).isInstall((Activity) context, mPlatformType.getMedia());
        } catch (Exception e) {
            // 检查失败时按未安装处理
        }
        if (!install) {
            if (listener != null) {
                // The message is the platform name directly followed by the not-installed text
                // from resources, with no separator.
                listener.onNotSupported(mPlatformType, String.format("%s%s", mPlatformType.getName(), context.getString(R.string.xsb_share_not_install)));
            }
            return false;
        }
        boolean isInit = false;
        String sign = "";
        try {
            // Each platform maps to a manifest metadata key; QQ and QZONE share one key, and
            // WEIXIN and WEIXIN_CIRCLE share another. Any other platform leaves sign empty, so the
            // method returns false even when the app is installed.
            switch (mPlatformType) {
                case SINA:
                    sign = "SinaWeibo_Id";
                    break;
                case QQ:
                case QZONE:
                    sign = "QQ_APP_ID";
                    break;
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    sign = "WiXin_APP_ID";
                    break;
                case DINGDING:
                    sign = "DingDing";
                    break;
            }
            if (!TextUtils.isEmpty(sign)) {
                // The platform counts as integrated only when the application metadata holds a
                // non-empty value under that key.
                String id = UMengShareBuilder.getMetaDataValue(((Activity) context).getApplication(), sign, false);
                if (!TextUtils.isEmpty(id)) {
                    isInit = true;
                }

            }
        } catch (Exception e) {
            // Any failure in the lookup leaves isInit false, so the method returns false instead
            // of throwing.
            e.fillInStackTrace();
        }
        return isInit;
    }

    /**
     * 处理授权/分享回调结果
     */
    public static void onActivityResult(@NonNull Context context, int requestCode, int resultCode, Intent data) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // Share and authorization callbacks reach UMShareAPI only if the hosting Activity forwards
        // its onActivityResult here.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 再次初始化
     *
     * @param context application
     * @return UMengTools
     */
    @NonNull
    public static UMengTools onCreateAgain(@NonNull Context context) {
        // Unlike create this takes no lock; it builds an instance only when none exists and never
        // replaces the existing one.
        if (mInstance == null) {
            mInstance = new UMengTools(context);
        }
        return mInstance;
    }


    /**
     * Context中的资源被销毁的时候（如Activity中的onDestroy()方法）
     * 调用release()方法来删除对应Context中的资源
     */
    public static void release(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        UMShareAPI.get(context).release();
    }


    /**
     * 设置自定义channel
     */
    public static void setChannel(String channel) {
        // Affects only an instance constructed after this call.
        UMengTools.channel = channel;
    }

    public UMengTools setAnalyticsAutoTrack(boolean autoTrack) {
        UMengAnalytics.setAnalyticsAutoTrack(autoTrack);
        return this;
    }

    /**
     * 设置统计密钥
     */
    public UMengTools setAnalyticsSecret(@NonNull String secret) {
        UMengAnalytics.setAnalyticsSecret(mContext, secret);
        return this;
    }


    /**
     * 设置session过期时间，单位毫秒
     */
    public UMengTools setAnalyticsSessionTimeout(long millisecond) {
        UMengAnalytics.setAnalyticsSessionTimeout(millisecond);
        return this;
    }

    /**
     * 设置统计场景类型
     */
    public UMengTools setAnalyticsType(@NonNull AnalyticsType analyticsType) {
        UMengAnalytics.setAnalyticsType(mContext, analyticsType);
        return this;
    }


    /**
     * 设置是否自动捕获异常
     */
    public UMengTools setAnalyticsWithExceptions(boolean flag) {
        UMengAnalytics.setCatchUncaughtExceptions(flag);
        return this;
    }

    /**
     * 设置用户账号
     */
    public UMengTools setAnalyticsWithUser(@Nullable String userId) {
        UMengAnalytics.setAnalyticsWithUser(userId);
        return this;
    }

    /**
     * 设置用户账号及账号来源
     */
    public UMengTools setAnalyticsWithUser(@Nullable String provider, @Nullable String userId) {
        UMengAnalytics.setAnalyticsWithUser(provider, userId);
        return this;
    }


    /**
     * 集成钉钉分享授权
     */
    public UMengTools setDingDing(@Nullable String appId) {
        // A null or empty appId skips registering the app id, but the file provider is still set.
        if (!TextUtils.isEmpty(appId)) {
            PlatformConfig.setDing(appId);
        }
        PlatformConfig.setDingFileProvider(fileproviderName);
        return this;
    }

    /**
     * 设置是否加密传输
     */
    public UMengTools setEncryptEnabled(boolean flag) {
        UMConfigure.setEncryptEnabled(flag);
        return this;
    }


    /**
     * 设置是否输出日志
     */
    public UMengTools setLogEnabled(boolean flag) {
        UMConfigure.setLogEnabled(flag);
        return this;
    }

    /**
     * 设置获取用户信息时是否需要授权
     */
    public UMengTools setNeedAuthOn3rdLogin(boolean isNeedAuth) {
        // A fresh config is built on every call, so it replaces any config set by an earlier call;
        // only the get-user-info authorization flag is changed from its defaults.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(isNeedAuth);
        UMShareAPI.get(mContext).setShareConfig(config);
        return this;

    }

    /**
     * 集成QQ分享授权
     */
    public UMengTools setQQZone(@Nullable String appId, @Nullable String appSecret) {
        // The app id and secret are registered only when both are non-empty; the file provider is
        // set in either case. The Sina and WeChat setters below follow the same rule.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setQQZone(appId, appSecret);
        }
        PlatformConfig.setQQFileProvider(fileproviderName);
        return this;
    }

    /**
     * 集成新浪分享授权
     */
    public UMengTools setSinaWeibo(@Nullable String appId, @Nullable String appSecret, @Nullable String callbackUrl) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            // callbackUrl is passed unchecked and may be null.
            PlatformConfig.setSinaWeibo(appId, appSecret, callbackUrl);
        }
        PlatformConfig.setSinaFileProvider(fileproviderName);
        return this;
    }

    /**
     * 集成微信分享授权
     */
    public UMengTools setWeixin(@Nullable String appId, @Nullable String appSecret) {
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setWeixin(appId, appSecret);
        }
        PlatformConfig.setWXFileProvider(fileproviderName);
        return this;
    }
}
