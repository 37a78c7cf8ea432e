// Stand-in for com.trs.ta.proguard.utils.Logger (TRS analytics SDK, not served by any registry):
// the warning SWUtil logs, written to android.util.Log.
package com.trs.ta.proguard.utils;

import android.util.Log;

public class Logger {
    public static void w(String msg, Throwable e) {
        Log.w("TA", msg, e);
    }
}
