/*
 * No constructor: channel_id and start start null and list_count 0 until set.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 直播频道列表(article/live_channel_list)
 */
public class NewsLiveTabRequest extends BaseRequest {
    public String channel_id;
    public String start;
    public int list_count;
}
