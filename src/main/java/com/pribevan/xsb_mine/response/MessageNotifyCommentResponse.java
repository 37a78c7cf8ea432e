/*
 * Holds a single comment object rather than a list, as a MineMessageNotifyDetailComment.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;
import com.pribevan.xsb_mine.bean.MineMessageNotifyDetailComment;

/**
 * 通知下发表的评论
 */
public class MessageNotifyCommentResponse extends BaseResponse {
    public MineMessageNotifyDetailComment comment;
}
