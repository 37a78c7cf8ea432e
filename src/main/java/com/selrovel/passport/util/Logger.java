package com.selrovel.passport.util;

import android.util.Log;

/**
 * The passport SDK's debug log; {@link #b(String)} is the SDK's own short name.
 */
public class Logger {

    private static final String TAG = "ZbPassport";

    public static void b(String msg) {
        Log.d(TAG, msg);
    }
}
