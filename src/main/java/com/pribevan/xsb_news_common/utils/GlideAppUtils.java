/*
 * Wraps Glide, through GlideApp, to load images into ImageViews with a shared line-colour
 * placeholder, full disk caching and optional crops. The disPlay overloads chain down to the
 * five-argument version, each filling in a default: first the line-colour placeholder, then no
 * listener. setImagePathWithTag builds on disPlay, while displayImg and disCirclePlay build their
 * own requests. getImgPathFromCache fetches a URL as a file and waits on the result.
 */
package com.pribevan.xsb_news_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pribevan.xsb_news_common.R;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.io.File;
import java.util.concurrent.Future;

public class GlideAppUtils {
    /**
     * Uses the line-colour resource as both the placeholder and the error image.
     */
    public static GlideRequest disPlay(Context context, String url, ImageView imageView) {
        return disPlay(context, url, imageView, R.color.color_img_bg_line);
    }

    public static GlideRequest disPlay(Context context, String url, ImageView imageView, @DrawableRes int placeHolderRes) {
        return disPlay(context, url, imageView, null, placeHolderRes);
    }

    public static GlideRequest disPlay(Context context, String url, ImageView imageView, RequestListener listener, @DrawableRes int placeHolderRes) {
        // With no view to load into, returns null before any request is built.
        if (imageView == null) {
            return null;
        }
        GlideRequest<Drawable> request = GlideApp.with(context)
                .load(url);
        // A value of 0 is treated as no resource, so neither a placeholder nor an error drawable
        // is set.
        if (placeHolderRes != 0) {
            request
                    .error(placeHolderRes)
                    .placeholder(placeHolderRes);
        }
        if (listener != null) {
            request.listener(listener);
        }
        // ALL caches both the original data and the decoded, transformed result on disk.
        request
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        return request;
    }


    /**
     * 获取缓存图片路径
     */
    public static String getImgPathFromCache(Context context, String url) {
        String path = null;
        // asFile makes Glide deliver the cached or downloaded file for url, and future.get holds
        // the calling thread until it is ready.
        Future<File> future = GlideApp.with(context).asFile().load(url).submit();
        try {
            File cacheFile = future.get();
            path = cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Exposed to data binding as the imageData attribute. data may be any model Glide accepts, and
     * it is decoded as a Bitmap. Both listener callbacks return false, so Glide itself still shows
     * the error drawable or sets the bitmap.
     */
    @BindingAdapter("imageData")
    public static void setImageData(ImageView imageView, Object data) {
        if (imageView != null) {
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(data)
                    .error(R.color.color_img_bg_line)
                    .placeholder(R.color.color_img_bg_line)
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 静态方法：
     * 给imageiew 设置图片（避免重复设置）
     *
     * @param iv
     * @param url
     */
    public static void setImagePathWithTag(ImageView iv, String url) {
        // An empty url returns without loading, leaving whatever image the view already shows.
        if (iv == null || url.isEmpty())
            return;
        try {
            // The last URL is stored as a tag keyed by the view's own id, so a repeated call with
            // the same URL, e.g. on a list rebind, skips reloading.
            Object currentUrl = iv.getTag(iv.getId());
            if (currentUrl == null ||
                    !TextUtils.equals(currentUrl.toString(), url)) {
                disPlay(iv.getContext(), url, iv);
                iv.setTag(iv.getId(), url);
            }
        } catch (Exception e) {
            // setTag with a key throws IllegalArgumentException when the view's id is not an
            // application resource id. The catch then still loads the image, just without
            // recording it.
            e.fillInStackTrace();
            disPlay(iv.getContext(), url, iv);
        }
    }


    public static void displayImg(ImageView imageView, String urlPath) {
        // The corner radius comes from a dimension resource in pixels. The int cast drops the
        // fraction, e.g. 7.5 becomes 7.
        int radIos = (int) imageView.getResources()
                .getDimension(R.dimen.new_news_list_img_radios);
        // An empty urlPath shows transparent instead of the line colour, leaving the slot blank.
        GlideRequest<Drawable> request = GlideApp.with(imageView)
                .load(getDisplayImgUrl(urlPath, imageView))
                .error(TextUtils.isEmpty(urlPath) ?
                        R.color.transparent :
                        R.color.color_img_bg_line)
                .placeholder(TextUtils.isEmpty(urlPath) ?
                        R.color.transparent :
                        R.color.color_img_bg_line);

        // Cropping and rounding apply only for a positive radius. CenterCrop runs first, so the
        // corners are rounded on the already-cropped image.
        if (radIos > 0) {
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(radIos));
            request.apply(options);
        }
        request.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void disCirclePlay(String url, ImageView imageview) {
        if (imageview == null) {
            return;
        }
        // Sets no placeholder or error drawable, unlike the three-argument overload.
        GlideApp.with(imageview.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageview);
    }

    public static void disCirclePlay(String url, ImageView imageView,@DrawableRes int placeHolder) {
        if (imageView == null) {
            return;
        }
        // placeHolder is passed through without the 0 check that disPlay makes.
        GlideApp.with(imageView.getContext())
                .load(url)
                .error(placeHolder)
                .placeholder(placeHolder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public static String getDisplayImgUrl(String newImgUrl, ImageView imageView) {
        String displayImgUrl = newImgUrl;
        return displayImgUrl;
    }
}
