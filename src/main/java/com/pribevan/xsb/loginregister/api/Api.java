/*
 * Declares the login module's HTTP endpoints as annotated interface methods; the networking layer
 * turns each call into a BaseTask whose payload is an RT wrapper around the named response type.
 * Paths are relative, and @POST or @GET chooses the verb. Only bindThirdAct marks its request with
 * @JSONPARAMS, and only getAppFeatureSwitch carries a cache annotation (mode AFTER).
 */
package com.pribevan.xsb.loginregister.api;

import com.core.network.BaseTask;
import com.pribevan.xsb.loginregister.request.AccountMergeRequest;
import com.pribevan.xsb.loginregister.request.BindThirdRequest;
import com.pribevan.xsb.loginregister.request.LogOutRequest;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.request.MultiAccountRequest;
import com.pribevan.xsb.loginregister.response.AboutOtherAppResponse;
import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.xsb.loginregister.response.AccountMergeResponse;
import com.pribevan.xsb.loginregister.response.AgreementResponse;
import com.pribevan.xsb.loginregister.response.AppFeatureSwitchResponse;
import com.pribevan.xsb.loginregister.response.BindThirdActResponse;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.response.LogoutResponse;
import com.pribevan.xsb.loginregister.response.MultiAccountResponse;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetIsCache;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.basebean.RT;

/**
 * login, oneKeyLogin and oneKeyLoginNetease share LoginRequest and LoginResponse, so the caller
 * can treat their results alike. getAccessToken, getRelatedClients, getAgreement and
 * getAppFeatureSwitch take no arguments. getMultiAccountDetail is the only GET that takes a
 * request object.
 */
public interface Api {
    //登录
    @POST("zbtxz/login")
    BaseTask<RT<LoginResponse>> login(LoginRequest request);

    //登录账号合并
    @POST("zbtxz/account_merge")
    BaseTask<RT<AccountMergeResponse>> mergeAccount(AccountMergeRequest request);

    //读取accesstoken
    @GET("zbtxz/get_access_token")
    BaseTask<RT<AccessTokenResponse>> getAccessToken();

    //一键登录
    @POST("zbtxz/onekeylogin")
    BaseTask<RT<LoginResponse>> oneKeyLogin(LoginRequest request);

    // 获取互通应用列表
    @GET("account/related_client")
    BaseTask<RT<AboutOtherAppResponse>> getRelatedClients();

    // 获取第三方登录后的互通应用列表
    @GET("zbtxz/multi_account_detail")
    BaseTask<RT<MultiAccountResponse>> getMultiAccountDetail(MultiAccountRequest request);

    //网易sdk一键登录
    @POST("zbtxz/onekeylogin_netease")
    BaseTask<RT<LoginResponse>> oneKeyLoginNetease(LoginRequest request);

    //三方绑定手机
    @POST("zbtxz/bind_third_act")
    BaseTask<RT<BindThirdActResponse>> bindThirdAct(@JSONPARAMS BindThirdRequest request);

    //注销
    @POST("zbtxz/log_out")
    BaseTask<RT<LogoutResponse>> logOut(LogOutRequest request);

    //用户协议
    @GET("account/agreement")
    BaseTask<RT<AgreementResponse>> getAgreement();

    //账号上功能分组开关
    @MvpNetIsCache(cacheMode = MvpNetIsCache.CacheMode.AFTER)
    @GET("app_feature_switch/list")
    BaseTask<RT<AppFeatureSwitchResponse>> getAppFeatureSwitch();
}
