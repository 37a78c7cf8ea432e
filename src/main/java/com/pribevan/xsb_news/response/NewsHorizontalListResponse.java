/*
 * Carries the horizontal list's rows in article_banner_list, together with the share icon, title
 * and url for the page.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news_common.bean.NewsHorizontalListBean;

/**
 * 横滑列表(article/banner_list)
 */
public class NewsHorizontalListResponse extends BaseResponse {
    public List<NewsHorizontalListBean> article_banner_list;
    public String share_icon;
    public String share_title;
    public String share_url;
}
