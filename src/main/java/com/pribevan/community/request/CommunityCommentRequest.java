/*
 * Holds the fields of a post comment. Only thread_id is set by the constructor; content and
 * reply_comment_id stay null until the caller assigns them.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 帖子评论(forum/post_comment): 帖子 id, 内容, 回复的评论 id
 */
public class CommunityCommentRequest extends BaseRequest {
    public String thread_id;
    public String content;
    public String reply_comment_id;

    public CommunityCommentRequest(String thread_id) {
        this.thread_id = thread_id;
    }
}
