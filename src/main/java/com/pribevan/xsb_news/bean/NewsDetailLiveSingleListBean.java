package com.pribevan.xsb_news.bean;

/**
 * An item of a live page's list tab: title, picture, type and the article it opens.
 */
public class NewsDetailLiveSingleListBean {
    public String title;
    public String media_url;
    public int type;
    public String article_url;
}
