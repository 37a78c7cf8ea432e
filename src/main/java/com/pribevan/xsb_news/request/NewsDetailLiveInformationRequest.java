/*
 * Built with onair_id and id. start stays null and asc stays false until the caller sets them.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 直播资讯/评论列表(live/original/information/list, comment/list)
 */
public class NewsDetailLiveInformationRequest extends BaseRequest {
    public String onair_id;
    public String id;
    public String start;
    public boolean asc;

    public NewsDetailLiveInformationRequest(String onair_id, String id) {
        this.onair_id = onair_id;
        this.id = id;
    }
}
