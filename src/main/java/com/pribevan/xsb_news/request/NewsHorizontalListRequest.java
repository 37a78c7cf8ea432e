/*
 * begin_time and end_time are boxed Long, so either can be null, unlike departure and size. The
 * constructor takes size between the two times.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 横滑列表(article/banner_list): 类别, 起止时间与每页条数
 */
public class NewsHorizontalListRequest extends BaseRequest {
    public int departure;
    public Long begin_time;
    public int size;
    public Long end_time;

    public NewsHorizontalListRequest(int departure, Long begin_time, int size, Long end_time) {
        this.departure = departure;
        this.begin_time = begin_time;
        this.size = size;
        this.end_time = end_time;
    }
}
