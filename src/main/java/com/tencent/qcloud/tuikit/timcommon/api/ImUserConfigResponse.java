/*
 * Carries chat limits for a sender and receiver pair: a limit count for each side, the receiver's
 * role, whether sending is limited, and the day's send and receive counts. Every field is private
 * and is read and written only through plain getters and setters. Fields that are never set stay 0
 * or false. toString prints all of them.
 */
package com.tencent.qcloud.tuikit.timcommon.api;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go through Java serialization, and every field is a
 * primitive that gets written.
 */
public class ImUserConfigResponse implements Serializable {
    private int from_chat_limit_count;//身份 换数据库 每天一条
    private int to_chat_limit_count;//vip 消息发送限制
    private int to_im_role_id;//接收人类型 1-普通；2-VIP；3-空椅子

    /**
     * Read through isIs_limit, whose name copies the field name.
     */
    private boolean is_limit;//是否限速 true-限制；false-不限制
    private int send_count;//接收方今日发送消息数（只有120区互聊功能才有）
    private int receive_count;//接收方今日发送的消息数【空椅子接收对象】


    public int getFrom_chat_limit_count() {
        return from_chat_limit_count;
    }

    public int getReceive_count() {
        return receive_count;
    }

    public int getSend_count() {
        return send_count;
    }

    public int getTo_chat_limit_count() {
        return to_chat_limit_count;
    }

    public int getTo_im_role_id() {
        return to_im_role_id;
    }

    public boolean isIs_limit() {
        return is_limit;
    }

    public void setFrom_chat_limit_count(int from_chat_limit_count) {
        this.from_chat_limit_count = from_chat_limit_count;
    }

    public void setIs_limit(boolean is_limit) {
        this.is_limit = is_limit;
    }

    public void setReceive_count(int receive_count) {
        this.receive_count = receive_count;
    }

    public void setSend_count(int send_count) {
        this.send_count = send_count;
    }

    public void setTo_chat_limit_count(int to_chat_limit_count) {
        this.to_chat_limit_count = to_chat_limit_count;
    }

    public void setTo_im_role_id(int to_im_role_id) {
        this.to_im_role_id = to_im_role_id;
    }

    /**
     * Lists all six fields in declaration order, for logging.
     */
    @Override
    public String toString() {
        return "ImUserConfigResponse{" +
                "from_chat_limit_count=" + from_chat_limit_count +
                ", to_chat_limit_count=" + to_chat_limit_count +
                ", to_im_role_id=" + to_im_role_id +
                ", is_limit=" + is_limit +
                ", send_count=" + send_count +
                ", receive_count=" + receive_count +
                '}';
    }
}
