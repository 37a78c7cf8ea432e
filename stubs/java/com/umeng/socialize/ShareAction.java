// Stand-in for com.umeng.socialize.ShareAction (UMeng share SDK, not served by any registry): share()
// hands the link (or text) to the platform's app with ACTION_SEND and reports onResult; without that
// app it reports onError. The share and its callbacks run on the main thread, whichever thread starts it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    public String text;
    public Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        activity.runOnUiThread(this::shareNow);
    }

    private void shareNow() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException("没有可用的分享应用"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(UMShareAPI.packageOf(platform)).setType("text/plain");
        if (media instanceof UMWeb) {
            send.putExtra(Intent.EXTRA_SUBJECT, ((UMWeb) media).title);
            send.putExtra(Intent.EXTRA_TEXT, ((UMWeb) media).url);
        } else if (media instanceof UMMin) {
            send.putExtra(Intent.EXTRA_SUBJECT, ((UMMin) media).title);
            send.putExtra(Intent.EXTRA_TEXT, ((UMMin) media).url);
        } else {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(send);
        // In this stub onResult fires once the send intent starts, not when the platform confirms
        // the share.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
