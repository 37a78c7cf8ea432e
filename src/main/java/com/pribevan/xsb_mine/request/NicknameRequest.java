/*
 * Carries only the new nickname, which the single constructor supplies.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 修改昵称
 */
public class NicknameRequest extends BaseRequest {
    public String nick_name;

    public NicknameRequest(String nick_name) {
        this.nick_name = nick_name;
    }
}
