package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 搜索条件(article/search_param, article/post_option_list)
 */
public class GetSearchConditionsResponse extends BaseResponse {
}
