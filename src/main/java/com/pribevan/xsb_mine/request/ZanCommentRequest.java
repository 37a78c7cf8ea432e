/*
 * Carries only the id of the comment to like, set by the constructor.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 评论点赞
 */
public class ZanCommentRequest extends BaseRequest {
    public String comment_id;

    public ZanCommentRequest(String comment_id) {
        this.comment_id = comment_id;
    }
}
