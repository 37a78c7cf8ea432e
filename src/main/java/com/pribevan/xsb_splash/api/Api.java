package com.pribevan.xsb_splash.api;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_splash.bean.SplashRequest;
import com.pribevan.xsb_splash.response.HzResponse;
import com.pribevan.xsb_splash.response.SplashResponse;

import java.util.List;

/**
 * Endpoints of the splash: the start pages and the HZ ad configuration.
 */
public interface Api {

    /**
     * 启动页列表（冷启动 launchType 1，热启动 2）
     */
    @POST("app_start_page/list")
    BaseTask<RT<SplashResponse>> getSplashData(@JSONPARAMS SplashRequest request);

    /**
     * 宏泽广告位配置
     */
    @GET("hongze_ad/config")
    BaseTask<RT<List<HzResponse>>> getHzAdsConfig();
}
