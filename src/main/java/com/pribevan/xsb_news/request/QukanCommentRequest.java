/*
 * Both h5Id and start are null until the caller assigns them.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 趣看评论列表(quklive/nativeapp/comment/list)
 */
public class QukanCommentRequest extends BaseRequest {
    public String h5Id;
    public String start;
}
