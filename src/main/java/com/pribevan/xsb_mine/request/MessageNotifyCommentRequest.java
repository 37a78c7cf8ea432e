/*
 * One request type serves posting, liking and deleting notice comments, and which fields are
 * filled decides the use.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 通知评论: 评论 (notify_id, preview_id = 回复的评论, content), 点赞与删除 (comment_id)
 */
public class MessageNotifyCommentRequest extends BaseRequest {
    public String notify_id;
    public String preview_id;
    public String content;
    public String comment_id;

    public MessageNotifyCommentRequest() {
    }

    /**
     * Fills only comment_id, the form used for liking or deleting.
     */
    public MessageNotifyCommentRequest(String comment_id) {
        this.comment_id = comment_id;
    }
}
