package com.pribevan.xsb.settings.presenter;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.settings.R;
import com.pribevan.xsb.settings.activity.SettingWebActivity;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

public class SettingsWebPresenter extends IBasePresenter<SettingWebActivity> {

    //获取用户条款信息
    public void agreement() {
        // Without a live view, no dialog is shown and no request is sent; all three methods use
        // the same guard.
        if (v == null || v.getMyContext() == null) {
            return;
        }
        v.showProgressDialog(XSBCoreApplication.getInstance().getString(R.string.xsb_view_loading_string), false);
        // Type 1 identifies the agreement response.
        getHttpData(SettingsApplication.getInstance().getAgreementUrl(), 1);
    }

    /**
     * 获取版权信息
     */
    public void copyright() {
        if (v == null || v.getMyContext() == null) {
            return;
        }
        v.showProgressDialog(XSBCoreApplication.getInstance().getString(R.string.xsb_view_loading_string), false);
        // Type 2 is shared with getAccountLicense, so the type-2 handler receives either response.
        getHttpData(SettingsApplication.getInstance().getCopyrightUrl(), 2);
    }

    /**
     * 获取账号许可协议
     */
    public void getAccountLicense(){
        if (v == null || v.getMyContext() == null) {
            return;
        }
        v.showProgressDialog(XSBCoreApplication.getInstance().getString(R.string.xsb_view_loading_string), false);
        getHttpData(SettingsApplication.getInstance().getAccountLicenseUrl(), 2);
    }

}
