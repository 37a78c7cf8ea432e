/*
 * An ImageSpan that shows a bitmap for a video and keeps a fixed local path plus a url that can be
 * set after upload; toHtml writes the url when it is set, else the path.
 */
package com.tormenix.xsb_richEditText.spans;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

/**
 * 正文中的视频, 以首帧图显示; videoPath 为本地视频(发布前上传), videoUrl 为上传后或网络地址。
 */
public class AreVideoSpan extends ImageSpan {
    private final String mVideoPath;
    private String mVideoUrl;

    public AreVideoSpan(Context context, Bitmap bitmap, String videoPath, String videoUrl) {
        super(context, bitmap);
        mVideoPath = videoPath;
        mVideoUrl = videoUrl;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    /**
     * Setting it back to null makes toHtml fall back to the local path.
     */
    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }
}
