package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 账号详情(user_mumber/account_detail)
 */
public class MineAccountDetailResponse extends BaseResponse {
}
