package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 直播评论列表(live/original/comment/list)
 */
public class NewsDetailLiveCommentResponse extends BaseResponse {
}
