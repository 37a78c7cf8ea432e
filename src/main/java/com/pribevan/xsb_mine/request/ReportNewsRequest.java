/*
 * The constructor takes name, phone, content, picture ids and video ids in that order; all five
 * are strings, so arguments passed in the wrong order still compile.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 报料: 联系人、电话、内容、图片 id 与视频 id (逗号分隔)
 */
public class ReportNewsRequest extends BaseRequest {
    public String related_name;
    public String phone_number;
    public String content;
    public String picture_ids;
    public String video_ids;

    public ReportNewsRequest(String related_name, String phone_number, String content, String picture_ids, String video_ids) {
        this.related_name = related_name;
        this.phone_number = phone_number;
        this.content = content;
        this.picture_ids = picture_ids;
        this.video_ids = video_ids;
    }
}
