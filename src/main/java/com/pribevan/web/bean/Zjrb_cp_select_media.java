/*
 * Media selection parameters parsed from a page request. Numbers such as the count, the durations
 * and the size arrive as strings, and isEmpty reports whether no count was given.
 */
package com.pribevan.web.bean;

import android.text.TextUtils;

/**
 * 选择媒体（zjrb_cp_select_media）的参数
 */
public class Zjrb_cp_select_media {
    /**
     * 可选数量（数字字符串）
     */
    public String count;
    /**
     * image、video、audio 或其他（不限）
     */
    public String type;
    public String isedit;
    /**
     * 视频最短、最长时长（秒，数字字符串）
     */
    public String minDuration;
    public String maxDuration;
    /**
     * 单个文件大小上限（字节，数字字符串）
     */
    public String size;
    public boolean jsStyle;
    /**
     * album 或 camera
     */
    public String sourceType;
    /**
     * 拍照时用 frontCamera 打开前置相机
     */
    public String cameraSide;
    /**
     * 1 后置拍照，2 前置拍照，其他为相册
     */
    public String mediaSource;

    /**
     * 没有可选数量时为空
     */
    public boolean isEmpty() {
        // TextUtils.isEmpty is true for null as well as "", so a request that omits count is
        // empty; selectImage in JsProxy fills a missing count with "9" first.
        return TextUtils.isEmpty(count);
    }

    @Override
    public String toString() {
        return "Zjrb_cp_select_media{count='" + count + "', type='" + type + "', sourceType='" + sourceType + "', cameraSide='" + cameraSide + "'}";
    }
}
