package com.pribevan.xsb_main;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_main.bean.AliLogBean;
import com.pribevan.xsb_main.bean.CheckVersionResponse;
import com.pribevan.xsb_main.bean.HomeConfigResponse;
import com.pribevan.xsb_main.bean.MainFunctionSwitcherResponse;
import com.pribevan.xsb_main.bean.MainHomeAdResponse;

/**
 * 首页 api
 */
public interface Api {

    //首页底部导航配置
    @GET("app_nav/list")
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    BaseTask<RT<HomeConfigResponse>> getHomeConfig();

    //检测版本
    @GET("app_version/detail")
    BaseTask<RT<CheckVersionResponse>> getVersionDetail();

    //首页自定义弹框
    @GET("bullet_frame/detail")
    BaseTask<RT<MainHomeAdResponse>> getHomeAd();

    //功能开关（含应急响应图标）
    @GET("app_feature_switch/list")
    BaseTask<RT<MainFunctionSwitcherResponse>> getDisasterIcons();

    //阿里云日志 STS 凭证（正式环境）
    @GET("log/sts_token")
    BaseTask<RT<AliLogBean>> refreshStsToken();

    //阿里云日志 STS 凭证（预发环境）
    @GET("log/pre_sts_token")
    BaseTask<RT<AliLogBean>> refreshPreStsToken();
}
