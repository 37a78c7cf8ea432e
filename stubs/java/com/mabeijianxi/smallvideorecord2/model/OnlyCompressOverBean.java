// Stand-in for small-video-record2's compress result (not served).
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private final boolean succeed;
    private final String videoPath;
    public OnlyCompressOverBean(boolean succeed, String videoPath) { this.succeed = succeed; this.videoPath = videoPath; }
    public boolean isSucceed() { return succeed; }
    public String getVideoPath() { return videoPath; }
    /**
     * Null here; the library gives the thumbnail.
     */
    public String getPicPath() { return null; }
}
