package com.pribevan.xsb.loginregister.viewinterfaces;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb.loginregister.request.BindThirdRequest;
import com.pribevan.xsb.loginregister.response.BindThirdActResponse;
import com.selrovel.passport.Entity.AccountInfo;
import com.telnetro.recyclerview.adapter.DataSource;

/**
 * The account screen as its presenter drives it: the rows, toasts, the unbind confirmation and
 * the results of unbinding and binding a third-party account.
 */
public interface IAccountDetailView extends IBaseView {
    void accountDetailSuccess(AccountInfo accountInfo);

    void showBindDialog(String phoneNumber);

    void setRv(DataSource dataSource);

    void showToast(String msg);

    void update();

    void showUnbindDialog(String platformName, int authType);

    void bindThirdActSuccess(BindThirdRequest request, BindThirdActResponse responseBody);
}
