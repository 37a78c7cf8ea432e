package com.melnefen.torvitix.newsdetail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Shares a web page a moment after the share button (once the page has answered with its share
 * data): a message makes the page share, if it is still there.
 */
public class MelneFenWebViewShareHander extends Handler {
    private final WeakReference<MelneFenNlWebActivity> activity;

    public MelneFenWebViewShareHander(MelneFenNlWebActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MelneFenNlWebActivity page = activity.get();
        if (page != null && !page.isFinishing()) {
            page.sharedGo();
        }
    }
}
