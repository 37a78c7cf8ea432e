package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

import java.util.List;

/**
 * 直播公告(live/original/notice/list): notice is the count of new replies to the reader's comments,
 * result_list the replies grouped (each group a list of notices).
 */
public class NewsDetailLiveNoticeResponse extends BaseResponse {
    public int notice;
    public List<NewsDetailLiveNoticeData> result_list;
}
