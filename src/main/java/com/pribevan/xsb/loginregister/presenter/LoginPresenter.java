/*
 * Drives the password-login screen, and each entry point first asks ZbPassport whether the phone
 * number is registered before it branches. checkAndSendSms sends an SMS for a registered number.
 * login performs a password login and passes a successful auth code to loginValidate. In either
 * flow an unregistered number opens a two-button dialog, and its register button calls
 * showPhoneExistDialog, which checks the number again. Results reach the user through the view v
 * and getActivity(), and bundle stays on the presenter between reset-password jumps.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.utils.ToastUtils;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.utils.ValidateUtil;
import com.pribevan.xsb.loginregister.view.LoginView;
import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;

/**
 * Description:登录页面presenter
 * 找回密码/注册/登录
 */
public class LoginPresenter<V extends LoginView> extends LoginBasePresenter<V> {
    /**
     * Created on the first reset-password jump and reused after that; each jump overwrites the
     * phone number key before the bundle is passed on.
     */
    Bundle bundle;

    /**
     * Called from the register button of the not-registered dialog, it queries the server again
     * instead of relying on the earlier answer. If the number now exists, it only shows an
     * informational dialog and sends nothing; otherwise it calls sendSms(number, false, false).
     */
    final void showPhoneExistDialog(String phooneNumber) {
        ZbPassport.checkPhoneNumber(phooneNumber, new ZbCheckPhoneListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                // A null info counts as not registered, so it falls through to sendSms.
                if (checkPhoneInfo != null && checkPhoneInfo.isExist()) {
                    XSBDialog dialog = XSBDialog.buildDialog(v.getMyContext(), "该手机号已注册\n可直接登录", "", "好的").setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean isRightClick) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                    Activity activity = (Activity) v;
                    dialog.getLeftButton().setTextColor(AppBaseConfigUtils.getInstance().getAppThemeColor());
                } else {
                    sendSms(phooneNumber, false, false);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Server or network failures go to the activity's shared error handler with the
                // same flags used everywhere in this presenter.
                getActivity().generalNetError(errorCode, msg, false, true, true);
            }
        });
    }

    /**
     * isValidPhoneNumber from the base presenter runs first, so a badly formatted number returns
     * before any server call. A registered number goes straight to sendSms(number, true, false),
     * and an unregistered one shows the not-registered dialog with tracking source 1.
     */
    public void checkAndSendSms(String phoneNumber) {
        if (!isValidPhoneNumber(phoneNumber)) return;
        ZbPassport.checkPhoneNumber(phoneNumber, new ZbCheckPhoneListener() {
            @Override
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                if (checkPhoneInfo != null && checkPhoneInfo.isExist()) {
                    sendSms(phoneNumber, true, false);
                } else {
                    XSBDialog.buildDialog(
                            v.getMyContext(), "该手机号尚未注册\n是否已有其他账号？", "", "其他账号登录", "现在注册"
                    ).setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean isRightBtn) {
                            // The right button is register now: it logs the click and re-runs the
                            // check through showPhoneExistDialog. The left button clears the typed
                            // number so another account can be entered, but only while the dialog
                            // is still showing.
                            if (isRightBtn) {
                                LoginRegisterDataTracer.trackClickRegisterNow(1);
                                showPhoneExistDialog(phoneNumber);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                LoginRegisterDataTracer.trackOtherAccountLogin(1);
                                if (dialog.isShowing()) {
                                    v.clearPhoneNumber();
                                    dialog.dismiss();
                                }
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Reports the error only when an activity is still available.
                if (getActivity() != null) {
                    getActivity().generalNetError(errorCode, msg, false, true, true);
                }
            }
        });
    }


    /**
     * 密码登录
     */
    public void login(final String phone, final String password) {
        // The checks run in order (empty phone, empty password, format), so a blank phone together
        // with a blank password reports only the missing phone. None of these checks contacts the
        // server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showTopToast((Context) v, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showTopToast((Context) v, "请输入密码");
            return;
        }
        if (!ValidateUtil.isPhoneNumber(phone)) {
            ToastUtils.showTopToast((Context) v, "手机号格式错误");
            return;
        }
        // A password login is tried only for a registered number; an unregistered one gets the
        // same dialog as checkAndSendSms, tracked with source 4.
        ZbPassport.checkPhoneNumber(phone, new ZbCheckPhoneListener() {
            @Override
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                if (checkPhoneInfo != null && checkPhoneInfo.isExist()) {
                    ZbPassport.loginCustom(phone, password, "", new ZbAuthListener() {
                        @Override
                        public void onSuccess(AuthInfo authInfo) {
                            // A non-null auth info shows the progress dialog and hands its code to
                            // loginValidate with 0. A null one closes the progress dialog and
                            // shows a login failed toast.
                            if (authInfo != null) {
                                if (v != null) {
                                    v.showProgressDialog("正在登录...", false);
                                }
                                loginValidate(authInfo.getCode(), 0);
                            } else {
                                if (v != null) {
                                    ((LoginView) v).disMissProgress();
                                }
                                ToastUtils.showToast((Context) v, "登录失败");
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // Failure codes are matched exactly. 100014 offers a jump to reset the
                            // password, 200004 opens a captcha dialog, 100004 shows a wrong
                            // account or password toast, and any other code goes to the shared
                            // error handler.
                            if (errorCode == 100014) {
                                XSBDialog.buildDialog(v.getMyContext(), "新版本系统安全防护已升级\n请重置密码后进行密码登录", "", "取消", "去重置密码")
                                        .setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                                            @Override
                                            public void onClick(XSBDialog dialog, boolean isRightClick) {
                                                if (isRightClick) {
                                                    LoginRegisterDataTracer.trackProtectUpgradeReset();
                                                    if (bundle == null) {
                                                        bundle = new Bundle();
                                                    }
                                                    // Passes the typed phone under
                                                    // Constants.PHONE_NUMBER to the screen at the
                                                    // reset-password route.
                                                    bundle.putString(Constants.PHONE_NUMBER, phone);
                                                    JumpUtils.activityJump(v.getMyContext(), R.string.loginregister_login_reset_password_path, bundle);
                                                    if (dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                } else {
                                                    LoginRegisterDataTracer.trackProtectUpgradeCancel();
                                                    if (dialog.isShowing()) {
                                                        dialog.dismiss();
                                                    }
                                                }
                                            }
                                        }).show();
                            } else if (errorCode == 200004) {
                                XSBGraphicDialog dialog = new XSBGraphicDialog(v.getMyContext());
                                // Here this is the anonymous ZbAuthListener, not the presenter, so
                                // the confirm listener gets that auth listener together with the
                                // dialog it belongs to.
                                dialog.setBuilder(new XSBGraphicDialog.Builder().setTitle("请输入验证码").setConfirmText("确认").setOnConfirmClickListener(new LoginPresenterClosure2x1x2(this, dialog)));
                                dialog.show();
                            } else if (errorCode == 100004) {
                                ToastUtils.showTopToast(getActivity(), "账号或密码错误");
                            } else {
                                getActivity().generalNetError(errorCode, msg, false, true, true);
                            }
                        }
                    });
                } else {
                    XSBDialog.buildDialog(
                            v.getMyContext(), "该手机号尚未注册\n是否已有其他账号？", "", "其他账号登录", "现在注册"
                    ).setOnDialogClickListener(new XSBDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(XSBDialog dialog, boolean isRightBtn) {
                            if (isRightBtn) {
                                LoginRegisterDataTracer.trackClickRegisterNow(4);
                                showPhoneExistDialog(phone);
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                LoginRegisterDataTracer.trackOtherAccountLogin(4);
                                if (dialog.isShowing()) {
                                    v.clearPhoneNumber();
                                    dialog.dismiss();
                                }
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getActivity().generalNetError(errorCode, msg, false, true, true);
            }
        });
    }
}
