/*
 * Response body holding the single url string the server returns.
 */
package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 积分商城登录地址
 */
public class DuiBaResponse extends BaseResponse {
    public String url;
}
