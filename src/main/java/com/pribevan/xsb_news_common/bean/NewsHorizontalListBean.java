package com.pribevan.xsb_news_common.bean;

/**
 * One row of the horizontal (hot) list page: its title, the route it opens and the sort number,
 * a millisecond time that is also the cursor for the next page.
 */
public class NewsHorizontalListBean {
    public String id;
    public String title;
    public String url;
    public Long sort_number;
}
