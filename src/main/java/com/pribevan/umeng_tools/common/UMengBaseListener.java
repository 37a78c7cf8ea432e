/*
 * Callbacks shared by sharing and login, for a platform that cannot be used and for refused
 * permissions.
 */
package com.pribevan.umeng_tools.common;

/**
 * 分享、授权共同的回调：平台不可用、权限被拒绝
 */
public interface UMengBaseListener {
    void onNotSupported(PlatformType platformType, String message);

    void onPermissionDenied(PlatformType platformType, String... permission);
}
