/*
 * Request body naming the address to open after logging in.
 */
package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 积分商城登录(duiba/score_mall_login): 登录后跳转的地址
 */
public class DuiBaRequest extends BaseRequest {
    public String redirect;
}
