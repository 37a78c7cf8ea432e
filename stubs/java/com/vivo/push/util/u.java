// Stand-in for the vivo push SDK (not served): its log helper, u.a(tag, throwable).
package com.vivo.push.util;

import android.util.Log;

public final class u {
    public static void a(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
