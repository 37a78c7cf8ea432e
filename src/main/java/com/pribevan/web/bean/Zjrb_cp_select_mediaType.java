package com.pribevan.web.bean;

/**
 * 选中的一个媒体文件，回传给页面
 */
public class Zjrb_cp_select_mediaType {
    /**
     * 本地路径
     */
    public String address;
    /**
     * data:image/png;base64,... 形式的缩略图
     */
    public String base64;
    /**
     * 视频时长，图片为 -1 或 0
     */
    public long duration;
    /**
     * 文件扩展名，如 jpg、mp4
     */
    public String mediaType;
}
