// Stand-in for com.netease.nis.quicklogin.QuickLogin (NetEase Yidun one-click login SDK, not served
// by any registry). There is no carrier gateway here: pre-fetching the number and getting a token
// both answer with an error on the main thread, so the app falls back to its SMS login.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    /** Network type when no carrier is known (1 telecom, 2 mobile, 3 unicom). */
    public static final int NET_TYPE_UNKNOWN = 0;
    private static final String NO_CARRIER = "no carrier network for one-click login";
    private static QuickLogin instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private int prefetchTimeout;
    private int fetchTimeout;
    private boolean privacyState;
    private boolean debugMode;
    private UnifyUiConfig unifyUiConfig;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void setPrefetchNumberTimeout(int seconds) {
        prefetchTimeout = seconds;
    }

    public void setFetchNumberTimeout(int seconds) {
        fetchTimeout = seconds;
    }

    public void setPrivacyState(boolean checked) {
        privacyState = checked;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        unifyUiConfig = config;
    }

    public int checkNetWork(Context context) {
        return NET_TYPE_UNKNOWN;
    }

    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        main.post(() -> listener.onGetMobileNumberError("", NO_CARRIER));
    }

    public void onePass(final QuickLoginTokenListener listener) {
        main.post(() -> listener.onGetTokenError("", NO_CARRIER));
    }

    /** Closes the SDK's auth page; the stand-in never opens one. */
    public void quitActivity() {
    }
}
