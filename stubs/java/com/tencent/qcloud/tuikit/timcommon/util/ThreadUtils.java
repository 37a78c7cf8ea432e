// Stand-in for Tencent TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, source-only, on the
// unserved IM SDK): its main-thread helper, which posts a task to the main looper.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean postOnUiThreadDelayed(Runnable task, long delayMillis) {
        return MAIN.postDelayed(task, delayMillis);
    }
}
