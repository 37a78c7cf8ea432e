package com.pribevan.xsb_news.bean;

import java.util.List;

/**
 * One tab of the live page (live/original/home's menu): menu_type picks the page (1-6), menu_name
 * is its title; link is the web tab's address, about_activity the about text, materialList the
 * list tabs' items.
 */
public class NewsDetailLiveContentPagerItem {
    public int menu_type;
    public String menu_name;
    public String link;
    public String about_activity;
    public List<NewsDetailLiveSingleListBean> materialList;
}
