/*
 * A query callback that ResetPasswordPresenter creates for one phone number. A registered number
 * leads to sendCaptcha(phone, true), and an unregistered one opens a dialog whose buttons
 * ResetPasswordDialogClickListener handles.
 */
package com.pribevan.xsb.loginregister.presenter;

import com.pribevan.mvp.utils.AppManager;
import com.pribevan.view.dialog.XSBDialog;

class ResetPasswordPresenterClosure implements LoginBasePresenter.QueryListener {
    final ResetPasswordPresenter presenter;
    final String phone;

    ResetPasswordPresenterClosure(ResetPasswordPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onPhoneNotRegistered() {
        // Uses AppManager's current activity as the dialog context when the presenter has no view.
        XSBDialog.buildDialog(
                presenter.v==null?AppManager.getAppManager().currentActivity():presenter.v.getMyContext(), "该手机号尚未注册\n是否已有其他账号？", "", "其他账号登录", "现在注册"
        ).setOnDialogClickListener(new ResetPasswordDialogClickListener(this)).show();
    }

    @Override
    public void onPhoneRegistered() {
        presenter.sendCaptcha(phone, true);
    }
}
