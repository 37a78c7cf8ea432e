package com.pribevan.xsb.loginregister.application;

import com.core.network.BaseTask;
import com.pribevan.xsb.loginregister.api.Api;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

/**
 * The login module's API holder: the lazily created {@link Api} and the tasks its screens send.
 */
public class LoginRegisterApplication {
    private static LoginRegisterApplication instance;
    private static Api api;

    public static LoginRegisterApplication getInstance() {
        if (instance == null) {
            instance = new LoginRegisterApplication();
        }
        return instance;
    }

    public static Api getApi() {
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }

    /** zbtxz/login: exchanges the passport auth code for the app's account and session. */
    public BaseTask<RT<LoginResponse>> login(LoginRequest request) {
        return getApi().login(request);
    }
}
