/*
 * Carries the followed local number accounts as one list, attention_account_list, with no paging
 * or count field.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.NumberDetailAttentionBean;

import java.util.List;

/**
 * 已关注地方号列表(place/attention/list)
 */
public class NumberDetailAttentionBeanResponse extends BaseResponse {
    public List<NumberDetailAttentionBean> attention_account_list;
}
