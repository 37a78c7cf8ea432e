package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 地方号详情的频道列表(article/channel_list)
 */
public class NewsLocalNumberDetailResponse extends BaseResponse {
}
