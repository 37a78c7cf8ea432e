package com.pribevan.xsb_splash.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads the start-page images of the splash screens.
 */
public class ImageUtils {

    /**
     * Loads an ad / start-page image into the view, using the disk cache the next page was
     * preloaded into; the listener hears when the image is ready or failed.
     *
     * @param placeholder drawable shown while loading, 0 for none
     */
    public static void loadADImage(Context context, String url, ImageView imageView, int placeholder, RequestListener listener) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(listener);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(imageView);
    }
}
