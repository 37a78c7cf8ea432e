/*
 * Holds either the code being entered or the code sent back; the one-argument constructor fills
 * only ref_code and leaves back_ref_code null.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 填写邀请码 (ref_code) 或回邀 (back_ref_code)
 */
public class InvitationCodeRequest extends BaseRequest {
    public String ref_code;
    public String back_ref_code;

    public InvitationCodeRequest() {
    }

    public InvitationCodeRequest(String ref_code) {
        this.ref_code = ref_code;
    }
}
