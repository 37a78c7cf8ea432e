/*
 * Serializable channel and news ids that subclasses such as SharedBean inherit with their
 * accessors; both stay null until set.
 */
package com.melnefen.torvitix.attendance.bean.share;

import java.io.Serializable;

public class ReportBaseBean implements Serializable {//提交调用接口的通用数据
    private String channel_id;
    private String news_id;

    public String getChannel_id() {
        return channel_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }
}
