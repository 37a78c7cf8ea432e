/*
 * Base UMengOAuthListener whose six callbacks each build a text from the platform name, the
 * callback name and any message, user info or permissions, then drop it without passing it
 * anywhere. Subclasses override only the callbacks they need and inherit these bodies for the
 * rest.
 */
package com.pribevan.umeng_tools.oauth.listener;

import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo;

import java.util.Arrays;

public abstract class UMengOAuthSimpleListener implements UMengOAuthListener {

    @Override
    public void onCancel(PlatformType platformType) {
        // platformType.getName() is called without a null check, so a null platform throws
        // NullPointerException here, unlike the share listener, which guards it.
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onCancel");
    }

    @Override
    public void onComplete(PlatformType platformType, UMengOAuthUserInfo userInfo) {
        // StringBuilder.append(Object) writes a null userInfo as "null" instead of failing.
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onComplete")
                .append(", userInfo=").append(userInfo);
    }

    @Override
    public void onError(PlatformType platformType, String message) {
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onError")
                .append(", msg=").append(message);
    }

    @Override
    public void onNotSupported(PlatformType platformType, String message) {
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onNotSupported")
                .append(", msg=").append(message);
    }

    @Override
    public void onPermissionDenied(PlatformType platformType, String... permission) {
        // Arrays.toString renders the varargs as "[a, b]", or as "null" when the array itself is
        // null.
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onPermissionDenied")
                .append(", permissions=").append(Arrays.toString(permission));
    }

    @Override
    public void onStart(PlatformType platformType) {
        new StringBuilder()
                .append(" ====> ").append(platformType.getName()).append(" OAuth: ").append("onStart");
    }

}
