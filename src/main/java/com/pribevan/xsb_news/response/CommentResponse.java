/*
 * Adds only the comment field to the base response.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

/**
 * 发表评论的结果: 新评论
 */
public class CommentResponse extends BaseResponse {
    public NewsCommentBean comment;
}
