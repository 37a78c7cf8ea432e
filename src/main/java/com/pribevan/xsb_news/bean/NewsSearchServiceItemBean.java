/*
 * A service or topic hit in the search results: its id, plain name, picture, link, sort number and
 * creation value.
 */
package com.pribevan.xsb_news.bean;

/**
 * 搜索结果中的服务/话题项
 */
public class NewsSearchServiceItemBean {
    public String id;
    public String name;
    /** 搜索词高亮后的名称 (HTML) */
    public String highlight_name;
    public String pic_url;
    public String service_url;
    public Long sort_number;
    public Long created_at;
}
