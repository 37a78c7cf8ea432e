/*
 * Collects debug logging and toast display behind a static flag and a lazily created singleton.
 * Error messages go to Logcat under one fixed tag, and only while the public debug flag is true.
 * Toasts go through Toaster, whose position is set once when the singleton is first built.
 */
package com.lorvivan.listen_news.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.hjq.toast.Toaster;
import com.melnefen.torvitix.attendance.view.helper.ScreenUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class DebugUntil {
    private static final String logTag = "RG";
    /**
     * Off by default, so callers must set it to true before logError writes anything.
     */
    public static boolean debug = false;

    public static DebugUntil instance;

    /**
     * The instance is created on the first call, so Toaster's position is configured at that point
     * rather than when the class loads.
     */
    public static DebugUntil getInstance() {
        if (instance == null) {
            instance = new DebugUntil();
        }

        return instance;
    }

    private Toast toast = null;

    private DebugUntil(){
        Toaster.setGravity(17, 0, ScreenUtils.INSTANCE.dip2px(XSBCoreApplication.getInstance(), 80.0f));
    }


    public static void logError(String msg) {
        if (debug) {
            Log.e(logTag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
    }


    /**
     * Null or empty text is skipped, and Toaster is initialised with the application on first use,
     * so this can run before Toaster is set up elsewhere.
     */
    public void showToast(String msg) {
        if (msg != null && !msg.isEmpty()) {
            if (!Toaster.isInit()) {
                Toaster.init(XSBCoreApplication.getInstance());
            }
            Toaster.C(msg);
        }

    }

    public void showMessage(String msg, Context context) {
        Toaster.C(msg);
    }
}
