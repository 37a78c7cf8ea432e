/*
 * Reply of the video-path request; the detail page plays url.
 */
package com.torsadex.familyeducation.bean;

/**
 * 视频课时的播放地址
 */
public class VideoPathBean {
    public String mediaType;
    public String url;
    public String uri;
    public String length;
}
