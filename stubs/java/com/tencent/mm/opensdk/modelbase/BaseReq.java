// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android; a sign-in/share SDK,
// plain stand-in): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
