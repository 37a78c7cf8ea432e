package com.pribevan.mvp.bean;

import java.util.List;

/**
 * Answer of Api.getSearchHot: what the home search box rotates through. show_type 0 shows
 * nothing, 1 the hot words, any other value the hot articles.
 */
public class HotWordResponse {
    public int show_type;
    public List<HotWordBean> hot_word_list;
    public List<HotWordBean> hot_article_list;
}
