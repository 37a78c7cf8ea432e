/*
 * Shows an account withdrawal screen whose description is filled with the app name, and on a tap
 * of its action button sends a logout request with logout set to true. The outcome comes back
 * through the two @MvpNetResult handlers: a failure shows the error text as a top toast, while
 * success stores the account and session from the response, closes the account screens, updates
 * statistics and sends a local broadcast.
 */
package com.pribevan.xsb.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.request.LogOutRequest;
import com.pribevan.xsb.loginregister.response.LogoutResponse;
import com.pribevan.xsb.loginregister.utils.LoginManager;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.activity.MineInfoActivity;
import com.pribevan.xsb_statistics.SWUtil;

public class WithDrawAccountActivity extends BaseActivity {
    @BindView(13668)
    TextView tvDesc;

    /**
     * Launches this screen with an explicit Intent from the given Context.
     */
    public static void start(Context activity){
        Intent intent = new Intent();
        intent.setClass(activity, WithDrawAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView(IBasePresenter presenter) {
        String appName = getResources().getString(R.string.app_name);
        // The same app name is passed for all five format arguments of the description string
        // resource.
        String formatDesc = String.format(getResources().getString(R.string.loginregister_withdraw_desc), appName,appName,appName,appName,appName);
        tvDesc.setText(formatDesc);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(13841)
    public void onClick(View view){
        LogOutRequest logOutRequest = new LogOutRequest();
        logOutRequest.logout = true;
        CreateTaskFactory.createTask(this, LoginRegisterApplication.getInstance().createLogOutTask(logOutRequest), 0);
    }

    @MvpNetResult(isSuccess = false)
    public void onLogoutFail(String error, int err_code){
        ToastUtils.showTopToast(this, error);
    }

    @MvpNetResult
    public void onLogoutSuccess(LogoutResponse logoutResponse){
        // Account and session from the response are stored before bindPushCliendId runs.
        XSBCoreApplication.getInstance().setAccount(logoutResponse.account);
        XSBCoreApplication.getInstance().setSessionId(logoutResponse.session);
        XSBCoreApplication.getInstance().bindPushCliendId();
        ToastUtils.showToast(this, "账号注销成功");
        setResult(RESULT_OK);
        // Closes AccountDetailActivity and MineInfoActivity, and cancels the login manager's entry
        // for AccountDetailActivity, before this screen finishes.
        AppManager.getAppManager().finishActivity(AccountDetailActivity.class);
        LoginManager.getInstance().cancelForClass(this, AccountDetailActivity.class);
        AppManager.getAppManager().finishActivity(MineInfoActivity.class);
        // finish() does not return early, so the statistics update and broadcast below still run.
        finish();

        SWUtil.setUserInfo(logoutResponse.account.id,logoutResponse.account.nick_name);

        // LocalBroadcastManager delivers only to receivers registered with it inside this app
        // process.
        Intent intent = new Intent("com.pribevan.xsb.login.success");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
