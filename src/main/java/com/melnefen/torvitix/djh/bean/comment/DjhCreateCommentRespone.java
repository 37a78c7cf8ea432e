/*
 * Adds the newly created comment to the base response fields.
 */
package com.melnefen.torvitix.djh.bean.comment;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 创建评论
 */
public class DjhCreateCommentRespone extends BaseResponse {
    public CommentListNewBean comment;
}
