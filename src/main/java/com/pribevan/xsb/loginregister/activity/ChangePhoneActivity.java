package com.pribevan.xsb.loginregister.activity;

import android.content.Intent;

import com.pribevan.web.bean.AccessTokenResponse;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.presenter.BindInputSmsPresenter;
import com.pribevan.xsb.loginregister.response.MultiAccountResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;

/**
 * Changing the account's phone number from the account screen, last step: with the new number
 * and its SMS code from the code screen, the passport access token is fetched and the number is
 * changed with it (BindInputSmsPresenter.bindPhone reports the result and closes the flow). A
 * number that already has an account of its own (100012) brings the two accounts (request code 1)
 * to the merge page, as the code screen of a third-party bind does.
 */
public class ChangePhoneActivity extends GeneralNetProcessorActivity<BindInputSmsPresenter> {
    private String phoneNumber;
    private String smsCode;

    @Override
    public void initView(BindInputSmsPresenter presenter) {
        super.initView(presenter);
        phoneNumber = getIntent().getStringExtra(Constants.KEY_PHONE_NUM);
        smsCode = getIntent().getStringExtra(Constants.KEY_SMS_CODE);
        presenter.from = getIntent().getStringExtra(Constants.KEY_FROM);
        showProgressDialog("结果处理中...");
        presenter.getAccessToken();
    }

    @MvpNetResult(netRequestCode = 0)
    public void onAccessToken(AccessTokenResponse response) {
        disMissProgress();
        presenter.bindPhone(phoneNumber, response == null ? null : response.access_token, smsCode, true);
    }

    @MvpNetResult(isSuccess = false, netRequestCode = 0)
    public void onAccessTokenFail(String msg, int errorCode) {
        disMissProgress();
        generalNetError(errorCode, msg, false, false, true);
        finish();
    }

    @MvpNetResult(netRequestCode = 1)
    public void onMultiAccountSuccess(MultiAccountResponse multiAccountResponse) {
        Intent intent = new Intent(this, AccountMergeActivity.class);
        intent.putExtra(Constants.KEY_FROM, presenter.from);
        intent.putExtra("data", multiAccountResponse);
        startActivity(intent);
        finish();
    }

    @MvpNetResult(netRequestCode = 1, isSuccess = false)
    public void onMultiAccountFail(String msg, int errorCode) {
        generalNetError(errorCode, msg, false, false, true);
        finish();
    }
}
