package com.selrovel.passport;

import android.content.Context;

import com.selrovel.passport.listener.ZbAuthListener;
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
}
