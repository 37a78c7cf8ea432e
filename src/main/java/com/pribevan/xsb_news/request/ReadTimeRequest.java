/*
 * The constructor sets id and read_time; is_end stays false until a caller sets it.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 阅读时长上报(article/read_time)
 */
public class ReadTimeRequest extends BaseRequest {
    public String id;
    public long read_time;
    public boolean is_end;

    public ReadTimeRequest(String id, long read_time) {
        this.id = id;
        this.read_time = read_time;
    }
}
