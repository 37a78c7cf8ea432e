/*
 * Holds a single flag; if the reply does not set it, the boolean keeps Java's default of false.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 是否首次登录 (首次登录时可填写邀请码)
 */
public class InvitationSwitchResponse extends BaseResponse {
    public boolean first_login;

    public boolean isFirst_login() {
        return first_login;
    }
}
