/*
 * Loads a URL into an ImageView with Glide, showing the img_default color while loading and on
 * error; a null context or view makes the call do nothing.
 */
package com.pribevan.xsb_service.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pribevan.xsb_service.R;

/**
 * 服务模块图片加载
 */
public class ImageUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).placeholder(R.color.img_default).error(R.color.img_default).into(imageView);
    }
}
