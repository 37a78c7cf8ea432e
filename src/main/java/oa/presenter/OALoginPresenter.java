package oa.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;

/**
 * OA sign-in: the OA account and password are checked by the passport; its auth code is then
 * exchanged for the app's account (zbtxz/login), whose answer the OA screen handles
 * (onOALoginSuccess / onOALoginFail).
 */
public class OALoginPresenter extends IBasePresenter<IBaseView> {
    /** The login type the screen was (re)opened with (EXTRA_LOGIN_TYPE, 2 by default). */
    public int loginType = 2;

    public void OALogin(String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(v.getMyContext(), "请输入账号和密码");
            return;
        }
        v.showProgressDialog("正在登录...");
        ZbPassport.loginCustom(account, password, "", new ZbAuthListener() {
            @Override
            public void onSuccess(AuthInfo authInfo) {
                v.disMissProgress();
                LoginRequest request = new LoginRequest();
                request.code = authInfo.getCode();
                getHttpData(LoginRegisterApplication.getInstance().login(request), 0);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                v.disMissProgress();
                ToastUtils.showToast(v.getMyContext(), errorMsg);
            }
        });
    }

    public void onNewIntent(Intent intent) {
        if (intent != null) {
            loginType = intent.getIntExtra(Constants.EXTRA_LOGIN_TYPE, 2);
        }
    }
}
