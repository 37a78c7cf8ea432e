/*
 * One page of collected activities as NewsBean entries; has_more tells whether another page
 * exists.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import java.util.List;

/**
 * 收藏的活动
 */
public class MineActivityResponse extends BaseResponse {
    public List<NewsBean> collection_list;
    public boolean has_more;
}
