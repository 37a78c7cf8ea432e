/*
 * Response body holding a single integer count of messages sent.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class AutoReplyResponse {
    public int send_count;//发送消息成功数  0 失败
}
