// Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e.union:union, not served): SDK start-up.
// No ad network is reachable from this build, so the stand-in only records the app id.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
