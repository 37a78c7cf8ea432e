/*
 * One page of favourited articles as NewsBean entries; hasMore returns has_more, which reads false
 * if the reply leaves it out.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 我的收藏
 */
public class MineFavouriteResponse extends BaseResponse {
    public List<NewsBean> collection_list;
    public boolean has_more;

    public boolean hasMore() {
        return has_more;
    }
}
