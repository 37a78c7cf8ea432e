package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 举报帖子或评论: id 为帖子或评论的 id, type 为举报理由 (1-5, 5 为其他), content 为补充说明
 */
public class ForumWhistleRequest extends BaseRequest {
    public String id;
    public String type;
    public String content;

    public ForumWhistleRequest(String id, String type, String content) {
        this.id = id;
        this.type = type;
        this.content = content;
    }
}
