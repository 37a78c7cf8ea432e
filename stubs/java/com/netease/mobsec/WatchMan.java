// Stand-in for com.netease.mobsec.WatchMan (NetEase Yidun WatchMan anti-fraud SDK, not served by
// any registry). There is no Yidun service here: init answers "not available" and getToken
// answers at once with that code and an empty token, which the app sends as a blank risk token.
package com.netease.mobsec;

import android.content.Context;

public class WatchMan {
    public static final int CODE_UNAVAILABLE = 201;
    private static final String UNAVAILABLE = "anti-fraud service not available";

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE, UNAVAILABLE);
        }
    }

    public static void getToken(GetTokenCallback callback) {
        callback.onResult(CODE_UNAVAILABLE, UNAVAILABLE, "");
    }
}
