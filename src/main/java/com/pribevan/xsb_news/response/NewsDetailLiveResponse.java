package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 直播详情(live/original/home)
 */
public class NewsDetailLiveResponse extends BaseResponse {
    public String onair_id;
    public String title;
}
