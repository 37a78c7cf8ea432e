package com.melnefen.torvitix.attendance.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

/**
 * The channel module's toasts: b() (or getInstance()) is the one instance, d(text) (or show,
 * showToast, showMessage) shows a short toast on the main thread (an empty text shows nothing).
 */
public class ToastUtils {
    private static volatile ToastUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtils b() {
        if (instance == null) {
            synchronized (ToastUtils.class) {
                if (instance == null) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void d(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        handler.post(() -> Toast.makeText(XSBCoreApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static ToastUtils getInstance() {
        return b();
    }

    public void show(String text) {
        d(text);
    }

    public void showToast(String text) {
        d(text);
    }

    public void showMessage(String text) {
        d(text);
    }
}
