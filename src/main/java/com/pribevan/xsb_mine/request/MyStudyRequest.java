/*
 * Uses offset paging: for example, offset 20 with limit 10 asks for the third page of ten.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 我的课程, 分页: offset 已取条数, limit 每页条数
 */
public class MyStudyRequest extends BaseRequest {
    public int offset;
    public int limit;

    public MyStudyRequest(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
