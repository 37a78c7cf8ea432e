/*
 * Builders for sharing through UMeng. ImageBuilder attaches an optional image to the base
 * builder's share action. LinkBuilder instead wraps a URL, title, description and that image, used
 * as a thumbnail, in a UMWeb. Both keep their fluent setters returning their own type and hook in
 * through share, which adds the media just before the base class sends the action.
 */
package com.pribevan.umeng_tools.share;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.share.builder.UMengShareBuilder;
import com.pribevan.umeng_tools.share.listener.UMengShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 分享：图片（ImageBuilder）和链接（LinkBuilder）
 */
public final class UMengShare {
    /**
     * The private constructor exists because the class only groups the two builders.
     */
    private UMengShare() {
    }

    /**
     * 分享一张图片（文件、Bitmap 或字节）；没有图片时只分享文字
     */
    public static class ImageBuilder extends UMengShareBuilder {
        /**
         * Each image overload replaces this value, so the last call wins; LinkBuilder reuses it as
         * the link thumbnail.
         */
        protected UMImage mImage;

        public ImageBuilder(@NonNull Context context) {
            super(context);
        }

        public ImageBuilder image(@NonNull File file) {
            mImage = new UMImage(mContext, file);
            return this;
        }

        public ImageBuilder image(@NonNull Bitmap bitmap) {
            mImage = new UMImage(mContext, bitmap);
            return this;
        }

        public ImageBuilder image(@NonNull byte[] bytes) {
            mImage = new UMImage(mContext, bytes);
            return this;
        }

        @Override
        public ImageBuilder platform(@NonNull PlatformType platform) {
            super.platform(platform);
            return this;
        }

        @Override
        public ImageBuilder callback(@Nullable UMengShareListener listener) {
            super.callback(listener);
            return this;
        }

        @Override
        public void share() {
            // Media must be attached before super.share sends the action, so these two calls must
            // stay in this order.
            addMedia();
            super.share();
        }

        protected void addMedia() {
            // When no image was set, no media is attached.
            if (mImage != null) {
                mShareAction.withMedia(mImage);
            }
        }
    }

    /**
     * 分享一个链接：地址、标题、描述和缩略图（网址、资源 id 或 Bitmap）
     */
    public static class LinkBuilder extends ImageBuilder {
        private String mUrl;
        private String mTitle;
        private String mDescription;

        public LinkBuilder(@NonNull Context context) {
            super(context);
        }

        public LinkBuilder url(@NonNull String url) {
            mUrl = url;
            return this;
        }

        public LinkBuilder title(@Nullable String title) {
            mTitle = title;
            return this;
        }

        public LinkBuilder description(@Nullable String description) {
            mDescription = description;
            return this;
        }

        public LinkBuilder image(@Nullable String imageUrl) {
            // A null URL clears any image set earlier, so the link goes out without a thumbnail.
            mImage = imageUrl == null ? null : new UMImage(mContext, imageUrl);
            return this;
        }

        public LinkBuilder image(int resId) {
            mImage = new UMImage(mContext, resId);
            return this;
        }

        @Override
        public LinkBuilder image(@NonNull Bitmap bitmap) {
            super.image(bitmap);
            return this;
        }

        @Override
        public LinkBuilder platform(@NonNull PlatformType platform) {
            super.platform(platform);
            return this;
        }

        @Override
        protected void addMedia() {
            // A null, empty or blank URL such as "  " throws from share before super.share runs,
            // so nothing is sent.
            if (mUrl == null || mUrl.trim().length() == 0) {
                throw new IllegalArgumentException("url is null or empty");
            }
            UMWeb web = new UMWeb(mUrl);
            web.setTitle(mTitle);
            web.setDescription(mDescription);
            // Title and description may be null. The thumbnail is set only when one of the image
            // overloads was called.
            if (mImage != null) {
                web.setThumb(mImage);
            }
            mShareAction.withMedia(web);
        }
    }
}
