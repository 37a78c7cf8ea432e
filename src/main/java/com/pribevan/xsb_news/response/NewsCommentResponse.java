/*
 * Carries the comments in comment_list, with comment_count kept as its own long field apart from
 * the list.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import java.util.List;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

/**
 * 评论列表(comment/list)
 */
public class NewsCommentResponse extends BaseResponse {
    public List<NewsCommentBean> comment_list;
    public long comment_count;
}
