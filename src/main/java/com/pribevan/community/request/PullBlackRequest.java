/*
 * Request body whose only field names the thread the call applies to.
 */
package com.pribevan.community.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 不感兴趣(forum/pull_black)
 */
public class PullBlackRequest extends BaseRequest {
    public String thread_id;
}
