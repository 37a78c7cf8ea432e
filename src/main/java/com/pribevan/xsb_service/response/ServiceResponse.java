/*
 * Holds the service page response: banner items, service categories, news items and the weather.
 */
package com.pribevan.xsb_service.response;

import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_service.bean.BannerBean;
import com.pribevan.xsb_service.bean.ServiceCategoryBean;
import com.pribevan.xsb_service.bean.Weather;

import java.util.List;

/**
 * 服务页数据：头图、分类服务、栏目资讯、天气
 */
public class ServiceResponse {
    public List<BannerBean> top_list;
    public List<ServiceCategoryBean> category_list;
    public List<NewsBean> custom_list;
    public Weather weather;
}
