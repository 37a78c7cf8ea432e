/*
 * Here start is an int that defaults to 0, and place_number_id defaults to null.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 已关注地方号列表(place/attention/list)
 */
public class NewsLocalNumberAttentionListRequest extends BaseRequest {
    public String place_number_id;
    public int start;
}
