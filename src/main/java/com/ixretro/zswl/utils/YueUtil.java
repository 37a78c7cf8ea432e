/*
 * Decodes the image twice: first only its size, then its pixels with a power-of-two sample size
 * chosen from that size.
 */
package com.ixretro.zswl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picked or taken photo, scaled down to about 800 pixels on its long side.
 */
public class YueUtil {
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int longSide = Math.max(o.outWidth, o.outHeight);
        // Example: a 3000 by 2000 photo tests 3000, 1500, then 750, so sample becomes 4 and the
        // result is about 750 by 500. If the size can't be read, both sides are -1 and sample
        // stays 1.
        int sample = 1;
        while (longSide / sample > 800) sample *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = sample;
        // A second stream is opened because the first one was used up and closed.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, o2);
        }
    }
}
