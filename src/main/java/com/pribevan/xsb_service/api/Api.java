package com.pribevan.xsb_service.api;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_service.response.ServiceResponse;

/**
 * 服务模块接口
 */
public interface Api {
    //服务页：头图、分类服务、栏目资讯、天气
    @GET("web_link/list")
    BaseTask<RT<ServiceResponse>> getService();
}
