package com.pribevan.xsb_uploader_video.bean;

import java.io.Serializable;

/**
 * One uploaded video as the uploaders hand it back: its ids, play url, cover and the local file
 * it came from.
 */
public class UploadedVideo implements Serializable {
    public String id;
    public String video_id;
    public String nativeVideoId;
    public String videoUrl;
    public String video_url;
    public String cover;
    /** 视频时长(毫秒), 服务端给出时才有 */
    public long duration;
    public String originalFilePath;
    private Object mvideo;

    public UploadedVideo() {
    }

    public UploadedVideo(String id, String videoUrl) {
        this.id = id;
        this.video_id = id;
        this.videoUrl = videoUrl;
        this.video_url = videoUrl;
    }

    public String getId() {
        return id;
    }

    public Object getMvideo() {
        return mvideo;
    }

    public void setMvideo(Object mvideo) {
        this.mvideo = mvideo;
    }
}
