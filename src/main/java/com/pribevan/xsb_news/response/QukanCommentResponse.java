package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 趣看评论列表(quklive/nativeapp/comment/list)
 */
public class QukanCommentResponse extends BaseResponse {
}
