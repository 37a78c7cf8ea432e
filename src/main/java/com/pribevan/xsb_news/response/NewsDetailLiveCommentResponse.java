/*
 * Carries the live page's comments as one flat result_list of the shared comment bean, with no
 * count field.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

import java.util.List;

/**
 * 直播评论列表(live/original/comment/list)
 */
public class NewsDetailLiveCommentResponse extends BaseResponse {
    public List<NewsCommentBean> result_list;
}
