/*
 * Checks the reset code with the passport behind a progress dialog. If the code is right,
 * ResetInputNewPwdActivity starts with the number and the code under the keys that screen reads,
 * and the code is sent again there with the new password. If it is wrong, the failure goes to the
 * activity's generalNetError.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.content.Intent;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb.loginregister.activity.ResetInputNewPwdActivity;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

/**
 * Forgotten password, code step: the SMS code is checked with the passport, and a right code
 * opens the new-password step with the number and code.
 */
public class ResetInputSmsPresenter extends LoginBasePresenter<IBaseView> {

    public void confirmSms(final String phoneNumber, final String smsCode) {
        v.showProgressDialog("正在验证...");
        ZbPassport.checkSecurityCode(phoneNumber, smsCode, new ZbResultListener() {
            @Override
            public void onSuccess() {
                v.disMissProgress();
                // The view's context is cast to Activity, so the view must be backed by an
                // activity. This screen is not finished, so going back returns to code entry.
                Activity activity = (Activity) v.getMyContext();
                Intent intent = new Intent(activity, ResetInputNewPwdActivity.class);
                intent.putExtra(Constants.KEY_PHONE_NUMBER, phoneNumber);
                intent.putExtra(Constants.KEY_SMS_CODE, smsCode);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                v.disMissProgress();
                // The passport flag is passed as true because the failure comes from ZbPassport.
                getActivity().generalNetError(errorCode, errorMsg, false, true, true);
            }
        });
    }
}
