/*
 * Reply that carries pushed notices as PushNotifiesBean entries in push_notifies, with no paging
 * flag of its own.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.PushNotifiesBean;

import java.util.List;

/**
 * 消息-热点 (推送过的通知)
 */
public class HotResponse extends BaseResponse {
    public List<PushNotifiesBean> push_notifies;
}
