/*
 * Parameters for loading one page of a channel's article list; paging uses list_count, size and
 * start, and is_new starts true to mark a fresh query.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * file：NewsListRequest<br/>
 * description：新闻列表请求实体<br/>
 * isAiRecommend 是否是推荐频道
 */

public class NewsListRequest extends BaseRequest {
    public int aiType;
    public String historyId;
    public int list_count;// 当前一共点击的次数 第一页1第二页2
    /**
     * Boxed Integer, so it stays null unless set.
     */
    public Integer size;// 每页的条目数
    public String start;// 起始编号 从1开始
    public String channel_code;
    public String channel_id;
    public String publish_date;// 区分每日上新的日期，其他频道传null或者不传
    public boolean isDiFangHao;
    public boolean isAiRecommend = false;
    public boolean is_new = true;//是否为第一次查询，第一次上传true,下拉加载时false，刷新传true

    /**
     * 获取新闻列表请求
     *
     * @param channel_id 频道id
     */
    public NewsListRequest(String channel_id) {
        super();
        this.channel_id = channel_id;
    }

    /**
     * Leaves channel_id null; only the String constructor sets it.
     */
    public NewsListRequest() {

    }


}
