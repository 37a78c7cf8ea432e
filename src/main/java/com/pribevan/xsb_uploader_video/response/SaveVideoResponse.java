package com.pribevan.xsb_uploader_video.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a video completion call: the stored video's ids, its play url (or its renditions in
 * ratios) and cover.
 */
public class SaveVideoResponse implements Serializable {
    public long video_id;
    public String videoId;
    public String nativeVideoId;
    public String video_url;
    public String cover;
    public List<Ratio> ratios;
    private Object mvideo;

    public Object getMvideo() {
        return mvideo;
    }

    public void setMvideo(Object mvideo) {
        this.mvideo = mvideo;
    }

    /** One rendition of the video. */
    public static class Ratio implements Serializable {
        public String url;
    }
}
