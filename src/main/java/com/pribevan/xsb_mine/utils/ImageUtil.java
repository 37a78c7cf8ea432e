/*
 * Loads images with Glide. Every variant that takes a String url goes through load, which does
 * nothing when the context or the view is null. When a placeholder is given, load uses it as both
 * the placeholder and the error image. The variants differ only in the RequestOptions they pass:
 * none, a fixed size with center crop, or a circle crop.
 */
package com.pribevan.xsb_mine.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 我的模块的图片加载 (Glide): 普通、圆形、指定尺寸
 */
public class ImageUtil {

    public static void disPlay(Context context, String url, ImageView imageView) {
        // 0 means no placeholder, because load only applies a non-zero resource.
        disPlay(context, url, imageView, 0);
    }

    public static void disPlay(Context context, String url, ImageView imageView, int placeHolderRes) {
        load(context, url, imageView, placeHolderRes, new RequestOptions());
    }

    public static void disPlay(Context context, String url, int width, int height, ImageView imageView, int placeHolderRes) {
        load(context, url, imageView, placeHolderRes, new RequestOptions().override(width, height).centerCrop());
    }

    public static void disPlayRound(Context context, String url, ImageView imageView, int placeHolderRes) {
        load(context, url, imageView, placeHolderRes, RequestOptions.circleCropTransform());
    }

    public static void disPlayRound(Context context, int resId, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // Loads a local drawable resource rather than a url and crops it to a circle, with no
        // placeholder.
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        disPlay(context, url, imageView, 0);
    }

    private static void load(Context context, String url, ImageView imageView, int placeHolderRes, RequestOptions options) {
        if (context == null || imageView == null) {
            return;
        }
        if (placeHolderRes != 0) {
            // The same resource is shown while loading and on failure; for example, a default
            // avatar appears both before the url loads and if it fails.
            options = options.placeholder(placeHolderRes).error(placeHolderRes);
        }
        RequestBuilder<?> builder = Glide.with(context).load(url).apply(options);
        builder.into(imageView);
    }
}
