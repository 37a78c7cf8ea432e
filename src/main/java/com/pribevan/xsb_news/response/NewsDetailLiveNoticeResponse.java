package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 直播公告(live/original/notice/list)
 */
public class NewsDetailLiveNoticeResponse extends BaseResponse {
}
