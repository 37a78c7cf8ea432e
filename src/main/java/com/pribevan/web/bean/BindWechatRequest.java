package com.pribevan.web.bean;

/**
 * 绑定微信(zbtxz/bind_third_act): 微信授权 code
 */
public class BindWechatRequest {
    public String code;
}
