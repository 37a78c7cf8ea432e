/*
 * Request body carrying one post id, with type set only for a like or unlike.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 帖子 id (详情、收藏、删除…); 点赞时 type 1 点赞, 0 取消
 */
public class ForumIdRequest extends BaseRequest {
    public String id;
    /**
     * Boxed, so the one-argument constructor leaves it null.
     */
    public Integer type;

    public ForumIdRequest(String id) {
        this.id = id;
    }

    public ForumIdRequest(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
