package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineAccountDetails;

/**
 * 账号详情(user_mumber/account_detail)
 */
public class MineAccountDetailResponse extends BaseResponse {
    /**
     * 账号详情，取到后存为当前账号
     */
    public MineAccountDetails rst;
}
