/*
 * Only id is set by the constructor; parent_comment_id stays null unless assigned.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 直播详情(live/original/home, like, notice)
 */
public class NewsDetailLiveRequest extends BaseRequest {
    public String id;
    public String parent_comment_id;

    public NewsDetailLiveRequest(String id) {
        this.id = id;
    }
}
