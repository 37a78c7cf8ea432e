// Stand-in for com.umeng.socialize.media.UMImage (UMeng share SDK, not served by any registry):
// an image to share, kept as given (url, file, bitmap, bytes or resource id).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public final Object source;

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, byte[] bytes) {
        this.source = bytes;
    }

    public UMImage(Context context, int resId) {
        this.source = resId;
    }
}
