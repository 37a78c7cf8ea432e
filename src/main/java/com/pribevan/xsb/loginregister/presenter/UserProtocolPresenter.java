/*
 * Loads the user agreement: it shows a loading dialog, then requests getAgreement() through
 * getHttpData with 1, and does nothing when no view is attached.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.content.Context;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;

public class UserProtocolPresenter extends IBasePresenter {
    public void agreement() {
        if (v != null) {
            v.showProgressDialog(((Context) v).getString(R.string.xsb_view_loading_string), false);
        } else {
            return;
        }
        getHttpData(LoginRegisterApplication.getApi().getAgreement(), 1);
    }

}
