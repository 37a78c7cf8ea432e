/*
 * Has no constructor: id and channel_id start null and size starts at 0 until set.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 竖视频更多(article/video_list_more)
 */
public class NewsDetailVerticalVideoViewPagerRequest extends BaseRequest {
    public String id;
    public String channel_id;
    public int size;
}
