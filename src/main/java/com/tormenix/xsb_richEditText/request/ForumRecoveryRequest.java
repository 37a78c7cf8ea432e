/*
 * Holds the id of the post to restore; setId returns this so it can be chained.
 */
package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 恢复已删除的帖子
 */
public class ForumRecoveryRequest extends BaseRequest {
    public String id;

    public ForumRecoveryRequest setId(String id) {
        this.id = id;
        return this;
    }
}
