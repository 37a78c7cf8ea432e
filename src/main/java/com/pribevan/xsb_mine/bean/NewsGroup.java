/*
 * Pairs a section title with its list of NewsBean posts for grouped display; both are set once in
 * the constructor and only exposed through getters.
 */
package com.pribevan.xsb_mine.bean;

import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 带标题分组的帖子列表
 */
public class NewsGroup {

    public NewsGroup(String title, List<NewsBean> newsList) {
        this.title = title;
        this.newsList = newsList;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    private List<NewsBean> newsList;

    public String getTitle() {
        return title;
    }

    private String title;
}
