// Stand-in for the WeChat OpenSDK (plain stand-in): the host has no WeChat, so nothing is installed
// and a request is not sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            public boolean isWXAppInstalled() { return false; }
            public boolean sendReq(BaseReq req) { return false; }
        };
    }
}
