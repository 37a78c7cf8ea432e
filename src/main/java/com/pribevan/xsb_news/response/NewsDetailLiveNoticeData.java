package com.pribevan.xsb_news.response;

import java.util.List;

/**
 * One group of live notices (live/original/notice/list's result_list).
 */
public class NewsDetailLiveNoticeData {
    public List<NewsDetailLiveNoticeBean> list;
}
