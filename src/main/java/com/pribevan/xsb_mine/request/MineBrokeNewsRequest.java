package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 分页请求: start 为已取到的最后一条的 sort_number (阅读历史) 或 postTime (报料列表), 首页为 null; size 每页条数; id 为删除的报料
 */
public class MineBrokeNewsRequest extends BaseRequest {
    public Long start;
    public Long size;
    public String id;
}
