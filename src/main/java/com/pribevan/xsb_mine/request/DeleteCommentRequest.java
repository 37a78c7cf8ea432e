/*
 * Carries the single id of the comment or reply to delete.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 删除评论 / 帖子回复: 评论 id
 */
public class DeleteCommentRequest extends BaseRequest {
    public String id;

    public DeleteCommentRequest() {
    }

    public DeleteCommentRequest(String id) {
        this.id = id;
    }

    /**
     * Returns this so that the id can be set and the request passed on in one expression.
     */
    public DeleteCommentRequest setId(String id) {
        this.id = id;
        return this;
    }
}
