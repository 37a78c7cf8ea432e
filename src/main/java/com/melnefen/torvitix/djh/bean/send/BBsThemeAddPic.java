/*
 * Describes one slot in a list of media for a post. One flag marks the slot as an add button,
 * another as a video, and the remaining fields hold the image path, the local video path, a second
 * video path, whether the picture comes from the network, and the video length. Every value is set
 * and read through plain accessors with no checks between the flags, so a slot can carry several
 * flags at once.
 */
package com.melnefen.torvitix.djh.bean.send;

import java.io.Serializable;

public class BBsThemeAddPic implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not compute its own version number from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;
    //视频文件时长
    private long duration;

    public boolean isAddButton() {
        return isAddButton;
    }

    /**
     * Starts false, as isVideo and isNetPic do, so a new slot is a plain local picture until a
     * setter changes it.
     */
    private boolean isAddButton = false;

    public void setAddButton(boolean b) {
        isAddButton = b;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 是否视频  true是视频
     */
    private boolean isVideo = false;
    private String source_image;
    /**
     * 视频的本地存储路径
     **/
    private String videoSource;
    /**
     * A second video path kept beside videoSource; nothing here fills one from the other.
     */
    private String compassVideoSource;
    /**
     * 是否为网络图片
     */
    private boolean isNetPic;

    public String getSource_image() {
        return source_image;
    }

    public String getCompassVideoSource() {
        return compassVideoSource;
    }

    public void setCompassVideoSource(String compassVideoSource) {
        this.compassVideoSource = compassVideoSource;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public void setNetPic(boolean netPic) {
        isNetPic = netPic;
    }

    public void setSource_image(String source_image) {
        this.source_image = source_image;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }
}
