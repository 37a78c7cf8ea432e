/*
 * Returns the referrer's nickname and code; the getters expose the same public fields, so either
 * way of reading gives the same value.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 填写邀请码后返回邀请人
 */
public class InvitationCodeResponse extends BaseResponse {
    public String ref_user_nick_name;
    public String ref_user_code;

    public String getRef_user_nick_name() {
        return ref_user_nick_name;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }
}
