// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share SDK, not served by any registry):
// the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA,
    DINGTALK
}
