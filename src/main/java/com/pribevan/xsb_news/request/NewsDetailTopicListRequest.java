/*
 * group_id can be given to the constructor or set later through setGroupId, which returns this so
 * calls can be chained. With the no-argument constructor it is 0, and start stays null until
 * assigned.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 专题分组文章(article/subject_group_list)
 */
public class NewsDetailTopicListRequest extends BaseRequest {
    public long group_id;
    public String start;

    public NewsDetailTopicListRequest() {
    }

    public NewsDetailTopicListRequest(long group_id) {
        this.group_id = group_id;
    }

    public NewsDetailTopicListRequest setGroupId(long group_id) {
        this.group_id = group_id;
        return this;
    }
}
