package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 网页 JS-SDK 授权(tenant/jssdk/authority): 页面地址
 */
public class AppConfigRequest extends BaseRequest {
    public String url;
}
