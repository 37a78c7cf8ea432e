/*
 * The constructor sets the whole feedback body; picture_ids and video_ids are single strings, so
 * the caller must already have joined several ids.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 意见反馈: 内容、图片 id 与视频 id (逗号分隔)
 */
public class SubmitRequest extends BaseRequest {
    public String content;
    public String picture_ids;
    public String video_ids;

    public SubmitRequest(String content, String picture_ids, String video_ids) {
        this.content = content;
        this.picture_ids = picture_ids;
        this.video_ids = video_ids;
    }
}
