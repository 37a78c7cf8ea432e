// Stand-in for com.umeng.socialize.UMShareAPI (UMeng share SDK, not served by any registry): a
// platform counts as installed when the device has its app; sign-in reports onError without the app,
// and with it authorises the device's user of that platform (uid = unionid, kept on the device) with a
// fresh access token.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            return platform != null && activity.getPackageManager().getPackageInfo(packageOf(platform), 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** the app a platform's share goes to */
    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.alibaba.android.rimet";
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (activity == null || !isInstall(activity, platform)) {
            listener.onError(platform, 2, new IllegalStateException("未安装该应用"));
            return;
        }
        android.content.SharedPreferences users = activity.getSharedPreferences("umeng_stand_in_users", Context.MODE_PRIVATE);
        String uid = users.getString(platform.name(), null);
        if (uid == null) {
            uid = platform.name().toLowerCase() + "_" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            users.edit().putString(platform.name(), uid).apply();
        }
        java.util.Map<String, String> data = new java.util.HashMap<>();
        data.put("uid", uid);
        data.put("unionid", uid);
        data.put("accessToken", java.util.UUID.randomUUID().toString());
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
