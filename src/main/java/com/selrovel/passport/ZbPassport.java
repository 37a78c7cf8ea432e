package com.selrovel.passport;

import android.content.Context;
import android.widget.Toast;

import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog;

import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCaptchaListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;
import com.selrovel.passport.listener.ZbInitListener;
import com.selrovel.passport.listener.ZbResultListener;
import com.selrovel.passport.listener.ZbSMSCallback;
import com.selrovel.passport.net.interfaces.Call;

/**
 * The passport SDK's entry: init with the passport host and client id, then SMS codes, sign-ins
 * and the account, each through {@link NetWork}; answers arrive on the main thread.
 */
public class ZbPassport {
    private static ZbConfig zbConfig;
    private static Context context;
    private static final NetWork netWork = new NetWork();
    /** The number the last SMS code went to; a captcha asked for on the way sends to it again. */
    private static String lastPhoneNumber;

    public static void init(Context ctx, ZbConfig.Builder builder) {
        context = ctx == null ? null : ctx.getApplicationContext();
        zbConfig = builder.build();
        if (context != null) {
            com.selrovel.passport.util.SharedPreferencesUtil.i(context);
        }
    }

    public static ZbConfig getZbConfig() {
        return zbConfig;
    }

    public static Context getContext() {
        return context;
    }

    /** Passport init: the signature key, captcha style and passport session of this client. */
    public static Call initApp(ZbInitListener listener) {
        return netWork.init(listener);
    }

    /** Sends an SMS code to the phone number (captcha: the graphic captcha, when one was asked). */
    public static Call sendCaptcha(String phoneNumber, String captcha, final ZbSMSCallback callback) {
        lastPhoneNumber = phoneNumber;
        return netWork.sendSecurityCode(phoneNumber, captcha, new ZbResultListener() {
            @Override
            public void onSuccess() {
                callback.onSendSuccess(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Signs in with the phone number and the SMS code it got. */
    public static Call loginCaptcha(String phoneNumber, String securityCode, ZbAuthListener listener) {
        return netWork.securityCodeAuth(phoneNumber, securityCode, listener);
    }

    /** Signs in with the phone number and password. */
    public static Call loginCustom(String phoneNumber, String password, String captcha, ZbAuthListener listener) {
        return netWork.credentialAuth(phoneNumber, password, captcha, listener);
    }

    public static Call checkPhoneNumber(String phoneNumber, ZbCheckPhoneListener listener) {
        return netWork.checkPhoneNumber(phoneNumber, listener);
    }

    public static Call getAccountDetail(String accessToken, ZbGetAccountInfoListener listener) {
        return netWork.getAccountInfo(accessToken, listener);
    }

    public static Call sendCaptcha(String phoneNumber, String captcha, ZbResultListener listener) {
        lastPhoneNumber = phoneNumber;
        return netWork.sendSecurityCode(phoneNumber, captcha, listener);
    }

    /** Sends the SMS code with the verification of a passed slide/word captcha. */
    public static Call sendCaptchaByMotion(String phoneNumber, String verification, ZbResultListener listener) {
        lastPhoneNumber = phoneNumber;
        return netWork.sendSecurityCodeNewCaptcha(phoneNumber, verification, listener);
    }

    public static Call getCaptchaImage(ZbGraphicListener listener) {
        return netWork.getCaptchaImage(listener);
    }

    /**
     * Asks for the captcha in a graphic-code dialog; the typed code is the verification.
     */
    public static void showBlockCaptchaDialog(Context context, final ZbCaptchaListener listener) {
        showCaptchaDialog(context, captcha -> {
            XSBGraphicDialog dialog = XSBGraphicDialog.getGraphicRef();
            if (dialog != null) {
                dialog.dismiss();
            }
            listener.onVerified(captcha);
        });
    }

    private static void showCaptchaDialog(Context context, XSBGraphicDialog.OnConfirmListener onConfirm) {
        XSBGraphicDialog dialog = new XSBGraphicDialog(context);
        dialog.setBuilder(new XSBGraphicDialog.Builder().setTitle("请输入图形验证码").setConfirmText("确认")
                .setOnConfirmListener(onConfirm));
        dialog.show();
    }

    public static void showWordCaptchaDialog(Context context, ZbCaptchaListener listener) {
        showBlockCaptchaDialog(context, listener);
    }

    /** As above, then sends the SMS code to the last number with it and answers the callback. */
    public static void showBlockCaptchaDialog(Context context, final ZbSMSCallback callback) {
        showCaptchaDialog(context, verification ->
                sendCaptchaByMotion(lastPhoneNumber, verification, new ZbResultListener() {
                    @Override
                    public void onSuccess() {
                        callback.onSendSuccess(true);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                }));
    }

    public static void showWordCaptchaDialog(Context context, ZbSMSCallback callback) {
        showBlockCaptchaDialog(context, callback);
    }

    /** An SMS-code error: a wrong captcha gets a new image in the open dialog, others a toast. */
    public static void showErrorCode(String errorMsg, int errorCode, XSBGraphicDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setIsLoading(false);
            dialog.refreshCaptcha(true);
        } else if (context != null) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether the third-party account (auth type as text) is registered with the passport. */
    public static Call checkThird(String authType, String uid, String token, ZbCheckThirdListener listener) {
        return netWork.checkThirdRegister(authType, uid, token, listener);
    }

    public static Call getDingdingUid(String code, ZbGetUidListener listener) {
        return netWork.getDingdingUid(code, listener);
    }

    /** Signs in with a third-party account. */
    public static Call loginThird(String uid, int authType, String token, ZbAuthListener listener) {
        return netWork.thirdPartyAuth(uid, authType, token, listener);
    }

    /** Signs in without a password (the phone number and the client id of this install). */
    public static Call loginFree(String phoneNumber, String clientId, ZbAuthListener listener) {
        return netWork.securityAuth(phoneNumber, clientId, listener);
    }

    /** Registers (type "1") or one-click registers (type "2") the phone with a third-party account. */
    public static Call registerThirdBindPhone(String type, String phoneNumber, String securityCode, String uid,
                                              int authType, String token, ZbAuthListener listener) {
        return netWork.registerWithType(type, phoneNumber, securityCode, uid, authType, token, listener);
    }

    public static Call unBindThirdParty(int authType, String accessToken, ZbResultListener listener) {
        return netWork.unbindThirdParty(authType, accessToken, listener);
    }

    /** Checks an SMS code without signing in (the forgotten-password step). */
    public static Call checkSecurityCode(String phoneNumber, String securityCode, ZbResultListener listener) {
        return netWork.checkSecurityCode(phoneNumber, securityCode, listener);
    }

    /** Sets a new password with the SMS code of the number. */
    public static Call resetPassword(String phoneNumber, String securityCode, String newPassword, ZbResultListener listener) {
        return netWork.resetPassword(phoneNumber, securityCode, newPassword, listener);
    }

    /** Changes the account's phone number to a new one, with the SMS code sent to it. */
    public static Call changePhoneNum(String phoneNumber, String accessToken, String securityCode, ZbResultListener listener) {
        return netWork.alterPhoneNumber(phoneNumber, securityCode, accessToken, listener);
    }
}
