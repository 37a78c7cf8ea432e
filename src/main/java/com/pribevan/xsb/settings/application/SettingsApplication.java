package com.pribevan.xsb.settings.application;

import com.core.network.BaseTask;
import com.pribevan.xsb.settings.api.Api;
import com.pribevan.xsb.settings.response.AboutUsCheckVersionResponse;
import com.pribevan.xsb.settings.response.AccountLicenseResponse;
import com.pribevan.xsb.settings.response.AgreementResponse;
import com.pribevan.xsb.settings.response.CopyRightInfoResponse;
import com.pribevan.xsb.settings.response.CopyRightResponse;
import com.pribevan.xsb.settings.response.LogoutResponse;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

/**
 * The settings module's API holder: the lazily created {@link Api} and the tasks its screens send.
 */
public class SettingsApplication {
    private static SettingsApplication instance;
    private static Api api;

    public static SettingsApplication getInstance() {
        if (instance == null) {
            instance = new SettingsApplication();
        }
        return instance;
    }

    public static Api getApi() {
        if (api == null) {
            api = CreateTaskFactory.createService(Api.class);
        }
        return api;
    }

    public static Api api() {
        return getApi();
    }

    public BaseTask<RT<AboutUsCheckVersionResponse>> getVersionUrl() {
        return getApi().checkVersion();
    }

    public BaseTask<RT<LogoutResponse>> getLogoutUrl() {
        return getApi().logout();
    }

    public BaseTask<RT<AgreementResponse>> getAgreementUrl() {
        return getApi().getAgreement();
    }

    public BaseTask<RT<AgreementResponse>> getProtocolRequest() {
        return getApi().getAgreement();
    }

    public BaseTask<RT<CopyRightResponse>> getCopyrightUrl() {
        return getApi().getCopyrightNotice();
    }

    public BaseTask<RT<CopyRightInfoResponse>> getCopyrightInfoUrl() {
        return getApi().getCopyrightInfo();
    }

    public BaseTask<RT<AccountLicenseResponse>> getAccountLicenseUrl() {
        return getApi().getAccountLicense();
    }
}
