// Stand-in for com.umeng.commonsdk.UMConfigure, one class of UMeng's common SDK (com.umeng.umsdk:common 9.8.9
// is served, but this class fails bytecode verification in a JVM: "Expecting a stackmap frame"), so it is
// replaced here and the jar's other classes stay: init marks the SDK as started; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean getInitStatus() {
        return initialized;
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
