/*
 * Builds and runs a third-party login. The constructor takes an Activity, to picks the platform,
 * and callback sets an optional listener. login then asks UMShareAPI for the user's platform info
 * and routes the results through a UMAuthListenerWrapper. to must be called before login, because
 * login reads the chosen platform's media.
 */
package com.pribevan.umeng_tools.oauth;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.umeng_tools.UMengTools;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.oauth.listener.UMAuthListenerWrapper;
import com.pribevan.umeng_tools.oauth.listener.UMengOAuthListener;
import com.umeng.socialize.UMShareAPI;

/**
 * 第三方授权登录：new UMengOAuth(activity).to(platform).callback(listener).login()
 */
public class UMengOAuth {
    private final Context mContext;
    private PlatformType mPlatformType;
    private UMengOAuthListener mListener;

    public UMengOAuth(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        // Rejecting any context that is not an Activity here is what makes the (Activity) cast in
        // login valid.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("context must be an activity");
        }
        mContext = context;
    }

    public UMengOAuth to(@NonNull PlatformType platformType) {
        if (platformType == null) {
            throw new IllegalArgumentException("platformType is null");
        }
        mPlatformType = platformType;
        return this;
    }

    public UMengOAuth callback(@Nullable UMengOAuthListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * 平台未安装或未配置时只回调 onNotSupported；否则取用户信息，结果经 UMAuthListenerWrapper 回调
     */
    public void login() {
        // The listener is handed to the availability check too. When the check reports false,
        // login returns before UMShareAPI is touched.
        if (!UMengTools.isSupported(mContext, mPlatformType, mListener)) {
            return;
        }
        UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, mPlatformType.getMedia(), new UMAuthListenerWrapper(mListener));
    }
}
