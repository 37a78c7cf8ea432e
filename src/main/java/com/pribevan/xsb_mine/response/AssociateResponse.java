/*
 * Parsed reply with the interaction messages as AssociateBean entries; nothing here gives
 * message_list a default, so it is null unless filled.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.AssociateBean;

import java.util.List;

/**
 * 消息-互动 (关注、收藏、积分等动态)
 */
public class AssociateResponse extends BaseResponse {
    public List<AssociateBean> message_list;
}
