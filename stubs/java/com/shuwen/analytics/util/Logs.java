// Stand-in for com.shuwen.analytics.util.Logs (Shuwen analytics SDK, not served by any registry):
// the two log calls news.shuwen.analytics.util.UniqueId makes, written to android.util.Log.
package com.shuwen.analytics.util;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void warn(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
