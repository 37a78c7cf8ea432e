/*
 * One class serves both the hot-word list and the search suggestions: suggestions are plain
 * strings, while hot words and hot articles are beans.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.mvp.bean.HotWordBean;
import com.pribevan.xsb_news.bean.NewsHotSearchBean;

/**
 * 热搜词与搜索联想(hot_word/list, article/search/suggestion)
 */
public class NewsHotSearchResponse extends BaseResponse {
    public List<NewsHotSearchBean> hot_word_list;
    public List<String> suggestions;
    public int show_type;
    public List<HotWordBean> hot_article_list;
}
