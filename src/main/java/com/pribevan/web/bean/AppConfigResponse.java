package com.pribevan.web.bean;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 网页 JS-SDK 授权的结果(tenant/jssdk/authority)
 */
public class AppConfigResponse extends BaseResponse {
}
