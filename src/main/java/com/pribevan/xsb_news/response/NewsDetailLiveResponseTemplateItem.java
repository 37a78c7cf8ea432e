package com.pribevan.xsb_news.response;

/**
 * One item of the live page's top banner (a picture or a video stream): its tab label, cover and
 * address.
 */
public class NewsDetailLiveResponseTemplateItem {
    public String tab;
    public String image;
    public String url;
}
