/*
 * One page of benefits for a member grade, using camel-case field names, plus a has_more flag for
 * further pages.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineVipGradeItemBean;

import java.util.List;

/**
 * 会员等级下的权益
 */
public class MineVipGradeItemResponse extends BaseResponse {
    public List<MineVipGradeItemBean> mineVipGradeItemBeans;
    public boolean has_more;
}
