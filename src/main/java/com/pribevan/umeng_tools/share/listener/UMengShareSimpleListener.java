/*
 * Base UMengShareListener whose seven callbacks each build a text from the platform name, the
 * callback name and any message or permissions, then drop it. Every callback with a platform skips
 * this when the platform is null. onCopyLink has no platform and always builds its text.
 * Subclasses override only the callbacks they need.
 */
package com.pribevan.umeng_tools.share.listener;

import com.pribevan.umeng_tools.common.PlatformType;

import java.util.Arrays;

public abstract class UMengShareSimpleListener implements UMengShareListener {

    @Override
    public void onCancel(PlatformType platformType) {
        // The null guard lets share callbacks arrive without a platform, unlike the OAuth
        // listener, which would throw.
        if (platformType != null) {
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onCancel");
        }
    }

    @Override
    public void onCopyLink(boolean success, String url, String msg) {
        // Only the outcome word and msg go into the text; url is not appended.
        new StringBuilder()
                .append(" ====> onCopyLink ").append(success ? "success" : "failed")
                .append(", msg=").append(msg);
    }

    @Override
    public void onError(PlatformType platformType, String message) {
        // A null message is written as "null".
        if (platformType != null) {
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onError")
                    .append(", msg=").append(message);
        }
    }

    @Override
    public void onNotSupported(PlatformType platformType, String message) {
        if (platformType != null) {
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onNotSupported")
                    .append(", msg=").append(message);
        }
    }

    @Override
    public void onPermissionDenied(PlatformType platformType, String... permission) {
        if (platformType != null) {
            // Arrays.toString gives "[a, b]" for the permissions, or "null" for a null array.
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onPermissionDenied")
                    .append(", permissions=").append(Arrays.toString(permission));
        }
    }

    @Override
    public void onResult(PlatformType platformType) {
        if (platformType != null) {
            // Unlike onError, onResult carries no message, only the platform name.
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onResult");
        }
    }

    @Override
    public void onStart(PlatformType platformType) {
        if (platformType != null) {
            new StringBuilder()
                    .append(" ====> ").append(platformType.getName()).append(" Share: ").append("onStart");
        }
    }

}
