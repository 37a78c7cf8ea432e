/*
 * An ImageSpan that also remembers where its picture came from. Each constructor fills just one of
 * path, Uri, url or resource id and hands the drawable and a source string to ImageSpan.
 * getImagePath and getImageType read these back; toHtml writes getImagePath as the img src.
 */
package com.tormenix.xsb_richEditText.spans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 正文中的图片: 本地图片记路径或 Uri(发布前上传), 网络图片记 url, 表情记资源 id。
 */
public class AreImageSpan extends ImageSpan {

    public enum ImageType {
        URI, URL, RES
    }

    private Uri mUri;
    private String mUrl;
    private String mPath;
    private int mResId;

    /** 表情等资源图片 */
    public AreImageSpan(Context context, int resourceId) {
        super(context, resourceId);
        mResId = resourceId;
    }

    /** 网络图片 */
    public AreImageSpan(Context context, String url, Drawable drawable) {
        // A null url becomes an empty source for ImageSpan while mUrl stays null, so getImageType
        // then reports URI.
        super(drawable, url == null ? "" : url);
        mUrl = url;
    }

    /** 本地图片路径 */
    public AreImageSpan(Context context, Drawable drawable, String path) {
        super(drawable, path == null ? "" : path);
        mPath = path;
    }

    public AreImageSpan(Context context, Drawable drawable, Uri uri) {
        super(drawable, uri == null ? "" : uri.toString());
        mUri = uri;
    }

    /** 本地路径, 没有时依次取 Uri、url */
    public String getImagePath() {
        // A local path wins over a url, so an image that has both is written with its path.
        if (mPath != null) return mPath;
        if (mUri != null) return mUri.toString();
        return mUrl;
    }

    public String getURL() {
        return mUrl;
    }

    public Uri getUri() {
        return mUri;
    }

    public int getResId() {
        return mResId;
    }

    public ImageType getImageType() {
        // URL is tested before RES, and every other case, a local path included, reports URI.
        if (mUrl != null) return ImageType.URL;
        if (mResId != 0) return ImageType.RES;
        return ImageType.URI;
    }
}
