package com.tormenix.xsb_richEditText.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 删除评论
 */
public class DelReplyRequest extends BaseRequest {
    /** 评论 id */
    public String ids;
}
