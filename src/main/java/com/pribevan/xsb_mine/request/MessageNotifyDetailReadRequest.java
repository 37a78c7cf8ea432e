/*
 * Names the notice to mark as read and its channel, and the only constructor requires both values.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 标记通知已读
 */
public class MessageNotifyDetailReadRequest extends BaseRequest {
    public String notify_id;
    public String channel_id;

    public MessageNotifyDetailReadRequest(String notify_id, String channel_id) {
        this.notify_id = notify_id;
        this.channel_id = channel_id;
    }
}
