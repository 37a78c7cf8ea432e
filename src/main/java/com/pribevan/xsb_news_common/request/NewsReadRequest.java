package com.pribevan.xsb_news_common.request;

/**
 * Body of article/read: the id of the article that was opened.
 */
public class NewsReadRequest {
    public String id;

    public NewsReadRequest(String id) {
        this.id = id;
    }
}
