// Stand-in for com.umeng.socialize.PlatformConfig (UMeng share SDK, not served by any registry):
// keeps the platform keys the app configures; nothing is sent anywhere.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String> APP_IDS = new EnumMap<>(SHARE_MEDIA.class);
    static String fileProvider;

    /**
     * This stub ignores appSecret and keeps only the app id, unlike the SDK, which keeps the
     * secret for WeChat sign-in.
     */
    public static void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
        APP_IDS.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
        APP_IDS.put(SHARE_MEDIA.QZONE, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        APP_IDS.put(SHARE_MEDIA.SINA, appKey);
    }

    public static void setDing(String appId) {
        APP_IDS.put(SHARE_MEDIA.DINGTALK, appId);
    }

    public static void setWXFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setSinaFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setDingFileProvider(String authority) {
        fileProvider = authority;
    }
}
