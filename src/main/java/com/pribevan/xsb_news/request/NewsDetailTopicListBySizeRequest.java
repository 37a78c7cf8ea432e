/*
 * Topic-list request that adds a numeric group id and page size through its constructor, leaving
 * the String start unset (null) for callers.
 */
package com.pribevan.xsb_news.request;

public class NewsDetailTopicListBySizeRequest extends NewsDetailTopicListRequest {
    public long group_id;
    public int size;
    public String start;

    public NewsDetailTopicListBySizeRequest(long group_id, int size) {
        super();
        this.group_id = group_id;
        this.size = size;
    }
}
