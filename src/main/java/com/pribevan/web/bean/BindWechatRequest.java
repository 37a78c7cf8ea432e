package com.pribevan.web.bean;

/**
 * 绑定微信(zbtxz/bind_third_act): code 为微信授权所得用户的 unionid
 */
public class BindWechatRequest {
    public String code;
}
