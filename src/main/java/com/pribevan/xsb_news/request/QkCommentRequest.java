/*
 * No constructor; h5Id, commentId and msg are public strings left null until set.
 */
package com.pribevan.xsb_news.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 趣看评论与回复(quklive/nativeapp/comment, comment/reply)
 */
public class QkCommentRequest extends BaseRequest {
    public String h5Id;
    public String commentId;
    public String msg;
}
