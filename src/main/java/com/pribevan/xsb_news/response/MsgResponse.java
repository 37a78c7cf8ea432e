/*
 * Carries the message text of a result, which getMsg returns unchanged.
 */
package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 只带提示文字的结果(趣看评论)
 */
public class MsgResponse extends BaseResponse {
    public String msg;

    public String getMsg() {
        return msg;
    }
}
