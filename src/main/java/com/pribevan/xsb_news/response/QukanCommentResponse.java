package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

import java.util.List;

/**
 * 趣看评论列表(quklive/nativeapp/comment/list)
 */
public class QukanCommentResponse extends BaseResponse {
    /** one page of comments, newest first (NewsQkCommentFragment) */
    public List<NewsCommentBean> list;
}
