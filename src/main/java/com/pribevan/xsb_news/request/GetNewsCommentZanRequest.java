/*
 * Holds the id of the comment to like, given to the one constructor.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 评论点赞(comment/like)
 */
public class GetNewsCommentZanRequest extends BaseRequest {
    public String comment_id;

    public GetNewsCommentZanRequest(String comment_id) {
        this.comment_id = comment_id;
    }
}
