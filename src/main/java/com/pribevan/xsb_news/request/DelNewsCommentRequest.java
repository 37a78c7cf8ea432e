/*
 * Holds one public field, the id of the comment to remove, set through the constructor.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 删除评论(comment/delete)
 */
public class DelNewsCommentRequest extends BaseRequest {
    public String comment_id;

    public DelNewsCommentRequest(String comment_id) {
        this.comment_id = comment_id;
    }
}
