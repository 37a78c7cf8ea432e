/*
 * Request body holding two user ids and one message sequence number.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

public class AutoReplyRequest {
    public String from_third_party_im_user_id;//接受消息的人
    public String to_third_party_im_user_id;//消息发送者
    public long msg_seq;//消息序列seq
}
