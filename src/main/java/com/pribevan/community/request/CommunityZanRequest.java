/*
 * Request body for a like, holding the target's id and a type code saying what kind of item it is.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 点赞(forum/like): type 1 帖子, 2 评论
 */
public class CommunityZanRequest extends BaseRequest {
    public String id;
    public int type;

    public CommunityZanRequest(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
