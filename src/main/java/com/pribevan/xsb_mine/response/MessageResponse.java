/*
 * System notices arrive as MessageWrapper entries in notice_list, without a has_more flag.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MessageWrapper;

import java.util.List;

/**
 * 消息-通知 (系统公告)
 */
public class MessageResponse extends BaseResponse {
    public List<MessageWrapper> notice_list;
}
