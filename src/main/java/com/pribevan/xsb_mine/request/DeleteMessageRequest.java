/*
 * Wraps the id of one sent comment, and the only constructor requires that id.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 删除动态: 发出的评论 id
 */
public class DeleteMessageRequest extends BaseRequest {
    public long send_comment_id;

    public DeleteMessageRequest(long send_comment_id) {
        this.send_comment_id = send_comment_id;
    }
}
