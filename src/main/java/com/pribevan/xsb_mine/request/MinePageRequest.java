package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 游标分页: size 每页条数, start 为已取到的最后一条的游标 (首页为 null)
 */
public class MinePageRequest extends BaseRequest {
    public int size;
    public Long start;

    public MinePageRequest(int size, Long start) {
        this.size = size;
        this.start = start;
    }
}
