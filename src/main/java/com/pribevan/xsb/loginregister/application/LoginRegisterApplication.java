/*
 * Holds the login module's network entry points: a process-wide instance and one Api service, both
 * created on first use and then reused. Each request method returns the BaseTask built by the
 * matching Api method; the caller decides how to run it. getApi and getLoginApi hand out the same
 * cached service. The instance also owns a single-thread executor that runs the work given to it
 * in order.
 */
package com.pribevan.xsb.loginregister.application;

import com.core.network.BaseTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.pribevan.xsb.loginregister.api.Api;
import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.xsb.loginregister.request.AccountMergeRequest;
import com.pribevan.xsb.loginregister.request.BindThirdRequest;
import com.pribevan.xsb.loginregister.request.LogOutRequest;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.request.MultiAccountRequest;
import com.pribevan.xsb.loginregister.response.AboutOtherAppResponse;
import com.pribevan.xsb.loginregister.response.AccountMergeResponse;
import com.pribevan.xsb.loginregister.response.BindThirdActResponse;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.response.LogoutResponse;
import com.pribevan.xsb.loginregister.response.MultiAccountResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

/**
 * The login module's API holder: the lazily created {@link Api} and the tasks its screens send.
 */
public class LoginRegisterApplication {
    private static LoginRegisterApplication instance;
    private static Api api;
    /** Runs the login screens' small background tasks one after another. */
    private final Executor taskExecutor = Executors.newSingleThreadExecutor();

    public static LoginRegisterApplication getInstance() {
        // The instance is created on the first call and returned on every later call.
        if (instance == null) {
            instance = new LoginRegisterApplication();
        }
        return instance;
    }

    public static Api getApi() {
        // CreateTaskFactory builds the service once. It is kept in a static, so instance methods
        // and static callers all share it.
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }

    /** zbtxz/login: exchanges the passport auth code for the app's account and session. */
    public BaseTask<RT<LoginResponse>> login(LoginRequest request) {
        // Each request method only forwards its request body to the cached Api and returns the
        // resulting task.
        return getApi().login(request);
    }

    /**
     * Returns the same cached service as getApi.
     */
    public static Api getLoginApi() {
        return getApi();
    }

    /** zbtxz/onekeylogin_netease: signs in with the NetEase one-click token and carrier access code. */
    public BaseTask<RT<LoginResponse>> requestLogin(LoginRequest request) {
        return getApi().oneKeyLoginNetease(request);
    }

    public BaseTask<RT<AccessTokenResponse>> accessTokenRequest() {
        return getApi().getAccessToken();
    }

    public BaseTask<RT<AccountMergeResponse>> accountMergeRequest(AccountMergeRequest request) {
        return getApi().mergeAccount(request);
    }

    public BaseTask<RT<BindThirdActResponse>> bindThirdRequest(BindThirdRequest request) {
        return getApi().bindThirdAct(request);
    }

    public BaseTask<RT<LogoutResponse>> createLogOutTask(LogOutRequest request) {
        return getApi().logOut(request);
    }

    public BaseTask<RT<AboutOtherAppResponse>> getAboutOtherAppCall() {
        return getApi().getRelatedClients();
    }

    public BaseTask<RT<MultiAccountResponse>> multiAccountRequest(MultiAccountRequest request) {
        return getApi().getMultiAccountDetail(request);
    }

    /**
     * Work submitted here runs one task at a time, in submission order, on a single background
     * thread rather than the calling thread.
     */
    public Executor getTaskExecutor() {
        return taskExecutor;
    }
}
