package com.pribevan.xsb_news.response;

/**
 * 地方号详情的频道列表(article/channel_list): a channel's list (NewsLocalNumberDetailActivity's
 * getNewsListSuccess reads it as NewsListResponse: the number in channel_children, its articles)
 */
public class NewsLocalNumberDetailResponse extends NewsListResponse {
}
