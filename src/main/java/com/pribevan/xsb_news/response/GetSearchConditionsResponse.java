/*
 * Groups six lists of SearchConditionBean options, three for each search kind. Any list that is
 * not filled stays null, so callers must check before iterating.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news.bean.SearchConditionBean;

import java.util.List;

/**
 * 搜索条件(article/search_param, article/post_option_list)
 */
public class GetSearchConditionsResponse extends BaseResponse {
    // 文章搜索: 类型, 频道, 时间
    public List<SearchConditionBean> doc_types;
    public List<SearchConditionBean> app_nav;
    public List<SearchConditionBean> search_times;
    // 帖子搜索: 帖子类型, 版块, 排序
    public List<SearchConditionBean> post_types;
    public List<SearchConditionBean> category_ids;
    public List<SearchConditionBean> sort_types;
}
