/*
 * Static helpers that start Glide loads into an ImageView and return the request. The short
 * helpers fill in a default placeholder or size and pass through to loadImageFull, which decodes a
 * Bitmap and can resize and center-crop it, or to loadCircleImageFull, which crops to a circle
 * with GlideCircleTransform. loadCircleResource does the same crop for a drawable resource. Every
 * helper calls into() itself, so the load is already running when the request is returned.
 */
package com.tormenix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.common.glide.GlideRequest;

import java.security.MessageDigest;

import pribevan.com.xsb_vip.R;

/**
 * 图片加载工具简单封装
 */
public class ImageUtil {
    //带错误图片的缩放加载
    public static GlideRequest loadImage(Context context, String url, int width, int height, ImageView iv) {
        // R.color.color_img_bg_line serves as both the placeholder and the error image.
        return loadImageWithPlaceholder(context, url, width, height, iv, R.color.color_img_bg_line);
    }

    public static GlideRequest loadImageWithPlaceholder(Context context, String url, int width, int height, ImageView iv, @DrawableRes int placeholderRes) {
        return loadImageFull(context,url,width,height,iv,null,placeholderRes);
    }

    /**
     * A placeholderRes of 0 sets neither placeholder nor error image, and a null listener is not
     * attached.
     */
    public static GlideRequest loadImageFull(Context context, String url, int width, int height, ImageView iv, RequestListener listener, @DrawableRes int placeholderRes) {
        GlideRequest<Bitmap> request = GlideApp.with(context)
                .asBitmap()
                .load(url);
        if (placeholderRes != 0) {
            request.error(placeholderRes).placeholder(placeholderRes);
        }
        if (listener != null) {
            request.listener(listener);
        }
        // Resizing needs a non-zero width and height and a non-null url. Example: 200 and 100
        // decode to a 200x100 center crop and cache the transformed result on disk. With 0 the
        // image loads at Glide's default size.
        if (width != 0 && height != 0 && url !=null) { //width=0&height=0等于不重置大小
            request.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(new RequestOptions()
                            .override(width, height)
                            .centerCrop());
        }
        request.into(iv);
        return request;
    }

    //默认加载
    public static GlideRequest loadImageDefault(Context context, String url, ImageView iv) {
        // Loads at natural size, with the same default placeholder as loadImage.
        return loadImageDefaultSize(context, url, iv, R.color.color_img_bg_line);
    }

    public static GlideRequest loadImageDefaultSize(Context context, String url, ImageView iv, @DrawableRes int placeholderRes) {
        return loadImageFull(context,url,0,0,iv,null,placeholderRes);
    }

    /**
     * Loads a drawable resource as a circle, with no placeholder or listener.
     */
    public static GlideRequest loadCircleResource(Context context, @DrawableRes int resId, ImageView imageView) {
        GlideRequest<Drawable> request = GlideApp.with(context).load(resId);
        request.transform(new GlideCircleTransform(context)).into(imageView);
        return request;
    }

    public static GlideRequest loadCircleImage(Context context, String url, ImageView iv) {
        return loadCircleImageWithPlaceholder(context, url, iv, R.color.color_img_bg_line);
    }

    public static GlideRequest loadCircleImageWithPlaceholder(Context context, String url, ImageView iv, @DrawableRes int placeholderRes) {
        return loadCircleImageFull(context,url,iv,null,placeholderRes);
    }

    /**
     * Keeps the request as a Drawable and never resizes; the circle crop is applied in every case.
     */
    public static GlideRequest loadCircleImageFull(Context context, String url, ImageView iv, RequestListener listener, @DrawableRes int placeholderRes) {
        GlideRequest<Drawable> request = GlideApp.with(context)
                .load(url);
        if (placeholderRes != 0) {
            request.error(placeholderRes).placeholder(placeholderRes);
        }

        if (listener != null) {
            request.listener(listener);
        }
        request.transform(new GlideCircleTransform(context)).into(iv);
        return request;
    }

    /**
     * Glide 圆形图片处理
     */
    public final static class GlideCircleTransform extends BitmapTransformation {

        public GlideCircleTransform(Context context) {

        }

        /**
         * Cuts the centered square from the source and paints it as an anti-aliased disc into a
         * size x size ARGB_8888 bitmap. Example: a 300x200 source gives size 200, x 50, y 0, and a
         * circle of radius 100 centered at (100, 100). A null source returns null.
         */
        private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            // Falls back to a new bitmap when the pool has none to give.
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }
    }

}
