package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 评论帖子 (replyId: 回复的评论, relationReplyId: 所在的楼); replyImgs 为逗号分隔的图片地址
 */
public class AddReplyRequest extends BaseRequest {
    public String content;
    public String postId;
    public String replyId;
    public String relationReplyId;
    public String replyImgs;
}
