/*
 * One page of read articles as NewsBean entries in article_list, with has_more telling whether
 * more remain.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 阅读历史
 */
public class MineReadHistoryListResponse extends BaseResponse {
    public List<NewsBean> article_list;
    public boolean has_more;
}
