/*
 * Area list response: the current area and the choices are both NewsTab, the type
 * LocalChangeCityAdapter shows.
 */
package com.pribevan.xsb_local.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsTab;

import java.util.List;

/**
 * 地区列表: own_area 为当前选择的地区, areas 为可选地区(栏目)
 */
public class OtherCityListResponse extends BaseResponse {
    public NewsTab own_area;
    public List<NewsTab> areas;
}
