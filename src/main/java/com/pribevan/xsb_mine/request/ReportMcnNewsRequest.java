/*
 * Has no constructor of its own, so every field is assigned directly and any field left unassigned
 * stays null.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 吐槽 (mcn 稿件): 正文、联系人、电话、图片/视频 id、地址、频道与标签
 */
public class ReportMcnNewsRequest extends BaseRequest {
    public String article_content;
    public String phone_number;
    public String picture_ids;
    public String related_name;
    public String video_id;
    public String detail;
    public String channel_id;
    public String first_tag_id;
    public String second_tag_id;
}
