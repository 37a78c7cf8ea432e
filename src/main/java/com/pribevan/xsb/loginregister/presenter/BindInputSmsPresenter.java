/*
 * Completes phone binding for a third-party login, and phone changes, through the passport SDK.
 * bindPhone changes the bound number, bindPassportWithPhone registers the third-party account with
 * a phone and then logs in with it, and checkSMSCode verifies a code before handing over to
 * ChangePhoneActivity. Failures of the two bind calls go through bindFail, which maps known error
 * codes to a dialog, a multi-account lookup or the activity's generalNetError. The public from
 * field decides where handleLoginSuccess navigates afterwards.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.ChangePhoneActivity;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.activity.GeneralNetProcessorActivity;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.request.MultiAccountRequest;
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbResultListener;

/**
 * 三方登录绑定手机号
 */

public class BindInputSmsPresenter extends LoginBasePresenter<IBaseView> {
    /**
     * Compared case-insensitively with AccountDetailActivity's canonical class name; any other
     * value, including null, takes the login-reset path.
     */
    public String from;

    /**
     * 获取accessToken
     */
    public void getAccessToken() {
        // Request number 0 here; getMultiAccountInfo uses 1.
        getHttpData(LoginRegisterApplication.getInstance().accessTokenRequest(), 0);
    }

    /**
     * 绑定手机号
     *
     * @param phoneNumber
     * @param smsCode
     * @param isChangePhone
     */
    public void bindPhone(final String phoneNumber, final String authToken, String smsCode, final boolean isChangePhone) {
        // The progress dialog is dismissed in both callbacks before any further handling.
        v.showProgressDialog("结果处理中...");
        ZbPassport.changePhoneNum(phoneNumber, authToken, smsCode, new ZbResultListener() {
            @Override
            public void onSuccess() {
                v.disMissProgress();
                handleLoginSuccess(isChangePhone, phoneNumber);
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                v.disMissProgress();
                bindFail(errcode, errmsg, phoneNumber, authToken);
            }
        });
    }

    private void handleLoginSuccess(boolean isChangePhone, final String phoneNumber) {
        ToastUtils.showToast(v.getMyContext(), isChangePhone ? "手机号更换成功" : "绑定成功");

        //修改用户的手机号
        final Account account = XSBCoreApplication.getInstance().getAccount();
        // The stored account gets the new number in both mobile and phone_number, and
        // guidance_display becomes true after a first bind and false after a change; setAccount
        // runs even when no account was stored, passing null back.
        if (account != null) {
            account.mobile = phoneNumber;
            account.phone_number = phoneNumber;
            account.guidance_display = !isChangePhone;
        }
        XSBCoreApplication.getInstance().setAccount(account);

        Activity activityView = (Activity) v;
        // Coming from the account detail screen jumps back there by its route path; otherwise the
        // login activities are reset with bind_result = true.
        if (AccountDetailActivity.class.getCanonicalName().equalsIgnoreCase(from)) {
            //返回到账号详情页面
            String path = activityView.getString(R.string.loginregister_account_info_path);
            JumpUtils.activityJump(activityView, path);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("bind_result", true);
            LoginModuleRouter.getInstance().resetLoginActivities(activityView, bundle);
        }
    }
    /**
     * v must be a GeneralNetProcessorActivity; the cast happens before the switch, so it applies
     * to every error code.
     */
    @SuppressLint("ResourceType")
    private void bindFail(int errcode, String errmsg, final String authUid,final String authToken) {
        GeneralNetProcessorActivity activity = (GeneralNetProcessorActivity) v;
        switch (errcode) {
            case 100006://该手机号已绑定其他账号
                // Error 100006 shows a one-button dialog whose button dismisses it and finishes
                // the current activity; the button is tinted with the app theme colour after
                // show().
                XSBDialog dialog = XSBDialog.createDialog(v.getMyContext(), "该手机号已绑定其他账号\n请登录该手机号解绑后再进行绑定", "", "好的")
                        .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(XSBDialog dialog, boolean leftClicked) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ((Activity) v).finish();
                    }
                });
                Activity activityView = (Activity) v;
                dialog.show();
                dialog.getLeftButton().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                break;
            // 100012 starts the multi-account lookup with the same third-party uid and token.
            case 100012://该手机号绑定了多个账号
                getMultiAccountInfo(authUid,authToken);
                break;
            // 200002 replaces the server message with a fixed wrong-code text; every other code
            // passes its own message through.
            case 200002://200002验证码错误
                activity.generalNetError(errcode, "验证码错误", false, true, true);
                break;
            default:
                activity.generalNetError(errcode, errmsg, false, true, true);
                break;
        }
    }

    /**
     * 绑定三方，需要判断当前状态
     *
     * @param isChangePhone 是否是更新手机号
     *                      true:   已有绑定手机号，需要绑定新的手机号
     *                      false:  仅绑定手机号
     * @param authUid       三方返回的用户id
     * @param authToken     三方返回token
     * @param phoneNumber   输入的手机号
     * @param countryCode   国家码
     * @param smsCode       验证码
     * @param validateType  验证码的使用类型
     */
    public void bindPassportWithPhone(final boolean isChangePhone, final String authUid, final String authToken, final String phoneNumber, final int countryCode, String smsCode, final int validateType) {
        // Two steps: registerThirdBindPhone with mode "2" for a change and "1" for a plain bind,
        // then, on success, loginThird with the same phone, country code and code, whose auth code
        // goes to loginValidate with validateType.
        v.showProgressDialog("结果处理中...");
        ZbPassport.registerThirdBindPhone(isChangePhone ? "2" : "1", authUid, authToken, phoneNumber, countryCode, smsCode, new ZbAuthListener() {
            @Override
            public void onSuccess(AuthInfo authInfo) {
                v.disMissProgress();
                ZbPassport.loginThird(phoneNumber, countryCode, smsCode, new ZbAuthListener() {
                    @Override
                    public void onSuccess(AuthInfo authInfo) {
                        // A null AuthInfo ends the flow with no further call or message.
                        if (authInfo != null) {
                            loginValidate(authInfo.getCode(), validateType);
                        }
                    }

                    @Override
                    public void onFailure(int errcode, String errmsg) {
                        // Errors of the second step bypass bindFail and go straight to
                        // generalNetError.
                        getActivity().generalNetError(errcode, errmsg, false, true, true);
                    }
                });
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                v.disMissProgress();
                bindFail(errcode, errmsg,authUid,authToken);
            }
        });
    }

    private void getMultiAccountInfo(String auth_uid, String auth_token) {
        //手机号绑定了多个账号（100012）时，请求该手机号绑定的账号
        MultiAccountRequest request = new MultiAccountRequest();
        // auth_type is fixed at 0 for this lookup.
        request.auth_type = 0;
        request.auth_token = auth_token;
        request.auth_uid = auth_uid;
        //请求多账号信息
        getHttpData(LoginRegisterApplication.getInstance().multiAccountRequest(request), 1);
    }

    /**
     * Changing the number later (稍后换绑): the code of the new number is checked with the passport
     * first, then the change itself goes on (ChangePhoneActivity).
     */
    public void checkSMSCode(final String phoneNumber, final String smsCode, final int validateType) {
        // Verifies the code for the new number first; only on success does ChangePhoneActivity
        // start with the number, the code and the rebind flag, and the current screen is finished
        // when the context is an Activity.
        v.showProgressDialog("正在验证...");
        ZbPassport.checkSecurityCode(phoneNumber, smsCode, new ZbResultListener() {
            @Override
            public void onSuccess() {
                v.disMissProgress();
                android.content.Context context = v.getMyContext();
                android.content.Intent intent = new android.content.Intent(context, ChangePhoneActivity.class);
                intent.putExtra(Constants.KEY_PHONE_NUM, phoneNumber);
                intent.putExtra(Constants.KEY_SMS_CODE, smsCode);
                intent.putExtra(Constants.KEY_REBIND, true);
                context.startActivity(intent);
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure the user stays on the current screen and the error goes to
                // generalNetError.
                v.disMissProgress();
                getActivity().generalNetError(errorCode, errorMsg, false, true, true);
            }
        });
    }
}
