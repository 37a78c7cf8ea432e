package com.pribevan.xsb.settings.api;

import com.core.network.BaseTask;
import com.pribevan.xsb.settings.response.AboutUsCheckVersionResponse;
import com.pribevan.xsb.settings.response.AccountLicenseResponse;
import com.pribevan.xsb.settings.response.AgreementResponse;
import com.pribevan.xsb.settings.response.CopyRightInfoResponse;
import com.pribevan.xsb.settings.response.CopyRightResponse;
import com.pribevan.xsb.settings.response.LogoutResponse;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;

/**
 * describe：设置 api
 *
 */
public interface Api {

    //检测版本
    @GET("app_version/detail")
    BaseTask<RT<AboutUsCheckVersionResponse>> checkVersion();

    //退出登录
    @POST("zbtxz/log_out")
    BaseTask<RT<LogoutResponse>> logout();

    //账号协议
    @GET("account/agreement")
    BaseTask<RT<AgreementResponse>> getAgreement();

    //版权标识
    @GET("about/copyright_notice")
    BaseTask<RT<CopyRightResponse>> getCopyrightNotice();

    //开源库版权声明
    @GET("account/licence")
    BaseTask<RT<AccountLicenseResponse>> getAccountLicense();

    //关于我们版权声明
    @GET("about/copyright_info")
    BaseTask<RT<CopyRightInfoResponse>> getCopyrightInfo();

}
