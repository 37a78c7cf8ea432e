/*
 * Carries the local number categories as one list, under a field spelled like the endpoint,
 * local_number_classfications.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news_common.bean.NewsMoreLocalNumberBean;

/**
 * 更多地方号分类(app_nav/local_number_classfications)
 */
public class NewsMoreLocalNumberResponse extends BaseResponse {
    public List<NewsMoreLocalNumberBean> local_number_classfications;
}
