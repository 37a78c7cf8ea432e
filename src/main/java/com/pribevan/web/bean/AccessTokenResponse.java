/*
 * Holds an access token, which bindWx passes to the account detail lookup.
 */
package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * zbtxz/get_access_token
 */
public class AccessTokenResponse extends BaseResponse {
    public String access_token;
}
