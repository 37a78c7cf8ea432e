// Stand-in for the Tencent GDT (YLH) ad SDK (com.qq.e.union:union, not served): a splash ad.
// There is no ad network here: fetching always ends in onNoAD (error 5004, no ad), on the main
// thread, as the SDK reports an empty fill.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }

    public void showAd(ViewGroup container) {
        throw new IllegalStateException("no ad loaded");
    }
}
