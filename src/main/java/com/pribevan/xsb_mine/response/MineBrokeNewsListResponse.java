/*
 * One page of reports as MineBrokeNewsBean entries; has_more reads false unless the reply sets it.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineBrokeNewsBean;

import java.util.List;

/**
 * 我的报料列表
 */
public class MineBrokeNewsListResponse extends BaseResponse {
    public List<MineBrokeNewsBean> records;
    public boolean has_more;
}
