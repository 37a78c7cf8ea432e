// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): its debug logger (b = debug).
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void b(String msg) {
        Log.d(TAG, msg);
    }
}
