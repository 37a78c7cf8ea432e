/*
 * Maps each supported share or login platform to its UMeng SHARE_MEDIA constant and a display
 * name, and finds the platform for a given SHARE_MEDIA value.
 */
package com.pribevan.umeng_tools.common;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享/授权平台，对应友盟的 SHARE_MEDIA
 */
public enum PlatformType {
    WEIXIN(SHARE_MEDIA.WEIXIN, "微信"),
    WEIXIN_CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "微信朋友圈"),
    QQ(SHARE_MEDIA.QQ, "QQ"),
    QZONE(SHARE_MEDIA.QZONE, "QQ空间"),
    SINA(SHARE_MEDIA.SINA, "新浪微博"),
    DINGDING(SHARE_MEDIA.DINGTALK, "钉钉");

    private final SHARE_MEDIA media;
    private final String name;

    PlatformType(SHARE_MEDIA media, String name) {
        this.media = media;
        this.name = name;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    /**
     * 友盟平台对应的 PlatformType，没有时为 null
     */
    public static PlatformType get(SHARE_MEDIA media) {
        // Scans the six constants and compares by identity. Any SHARE_MEDIA not listed here, or
        // null, gives null, and the share wrapper passes that null on to its listener.
        for (PlatformType type : values()) {
            if (type.media == media) {
                return type;
            }
        }
        return null;
    }
}
