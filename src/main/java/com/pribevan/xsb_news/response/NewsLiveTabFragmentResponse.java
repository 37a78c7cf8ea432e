/*
 * Carries one channel as a NewsTab together with a list of NewsBean articles.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsTab;

/**
 * 直播频道列表(article/live_channel_list)
 */
public class NewsLiveTabFragmentResponse extends BaseResponse {
    public NewsTab channel;
    public List<NewsBean> article_list;
}
