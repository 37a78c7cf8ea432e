/*
 * Pages start at 1 with 10 per page unless the caller changes current or size.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 通知下我的评论, 分页
 */
public class MessageNotifyDetailCommentRequest extends BaseRequest {
    public String notify_id;
    public int current = 1;
    public int size = 10;
}
