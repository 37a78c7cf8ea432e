/*
 * Routes navigation inside the login module through one instance created when the class loads. It
 * picks which login screen to open, starts that screen for a result, and closes the whole stack of
 * login-related screens when the flow ends. Outcomes go back to the caller through LoginManager's
 * pending-result call, with a Bundle flag (KEY_START_LOGIN or KEY_FINISH_LOGIN) marking which step
 * happened. A separate static initializer prepares the passport library before its services are
 * used.
 */
package com.pribevan.xsb.loginregister.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.pribevan.mvp.utils.AppManager;
import com.pribevan.utils.LogUtils;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.GeneralNetProcessorActivity;
import com.pribevan.xsb.loginregister.activity.LoginInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.activity.LoginOneClickLoginActivity;
import com.pribevan.xsb.loginregister.activity.LoginPasswordActivity;
import com.pribevan.xsb.loginregister.activity.NeteaseBindPhoneActivity;
import com.pribevan.xsb.loginregister.activity.NeteaseLoginActivity;
import com.pribevan.xsb.loginregister.activity.RegisterActivity;
import com.pribevan.xsb.loginregister.activity.ResetInputNewPwdActivity;
import com.pribevan.xsb.loginregister.activity.ResetInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.ResetPasswordActivity;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.passport.Entity.ClientInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbInitListener;

import oa.activities.OALoginActivity;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LoginModuleRouter {
    /**
     * Request code passed to startActivityForResult in startLoginForResult, so the calling
     * activity can recognise the login result in onActivityResult.
     */
    public static final int LOGIN_REQUEST_CODE = 10;
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static LoginModuleRouter instance = new LoginModuleRouter();

    private LoginModuleRouter() {

    }

    public static LoginModuleRouter getInstance() {
        return instance;
    }

    /**
     * Initialization counts as done when the passport config exists and its cookie is non-empty.
     * In that case the listener is told of success synchronously and initApp is not called again.
     */
    public static void initPassport(PassportInitAppListener listener) {
        //已经初始化过，直接走回调
        if (ZbPassport.getZbConfig() != null && !TextUtils.isEmpty(ZbPassport.getZbConfig().getCookie())) {
            listener.onSuccess();
        } else {
            // An exception thrown while starting initApp is reported through onFailure with state
            // 0 and the exception message. The caller sees the same failure path as an
            // asynchronous failure.
            try {
                ZbPassport.initApp(new ZbInitListener() {
                    @Override
                    public void onFailure(int state, String msg) {
                        if (listener != null) listener.onFailure(state, msg);
                        LogUtils.m("--------zbPassportInitApp----onFailure--------->" + msg);
                    }

                    @Override
                    public void onSuccess(ClientInfo clientInfo) {
                        //将 signatureKey 设置进去
                        if (clientInfo != null && ZbPassport.getZbConfig() != null) {
                            // The signature key is stored on the shared passport config before the
                            // listener is notified, so code run from onSuccess already sees it
                            // set.
                            ZbPassport.getZbConfig().setSignatureKey(clientInfo.getSignature_key());
                        }
                        if (listener != null) listener.onSuccess();
                    }
                });
            } catch (Exception e) {
                listener.onFailure(0, e.getMessage());
            }
        }
    }

    /**
     * 退出绑定手机号界面
     *
     * @param finishDirectly true 直接finish  false 关闭所有登录相关的页面
     */
    public void finishBindPhone(Activity activity, boolean finishDirectly) {
        // Activities of any other type are ignored without error.
        if (!(activity instanceof BindPhoneNumberActivity)) return;
        BindPhoneNumberActivity bindPhoneActivity = (BindPhoneNumberActivity) activity;
        if (finishDirectly) {
            bindPhoneActivity.finish();
        } else {
            // Closes every login screen and sends the finish flag back, with no extra values
            // supplied.
            resetLoginActivities(activity, null);
        }
    }

    /**
     * Opens no screen itself. It only hands LoginManager a bundle with KEY_START_LOGIN set to
     * true.
     */
    public void startLogin(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.KEY_START_LOGIN, true);
        LoginManager.getInstance().sendPendingResultWithExtras(activity, bundle);
    }

    /**
     * 开启登录页面
     */
    public void startLoginMain(Activity activity) {
        Intent intent = new Intent(activity, LoginMainActivity.class);
        // Both flags are false, marking a plain open rather than a start or finish signal.
        intent.putExtra(Constants.KEY_FINISH_LOGIN, false);
        intent.putExtra(Constants.KEY_START_LOGIN, false);
        activity.startActivity(intent);
    }


    /**
     * 开启 OA 登录页面
     */
    public void startOaLogin(Activity activity) {
        activity.startActivity(new Intent(activity, OALoginActivity.class));
    }

    public void startLoginDefault(Activity activity) {
        Bundle bundle = new Bundle();
        // The bundle is empty, so the receiver finds neither the start flag nor the finish flag.
        LoginManager.getInstance().sendPendingResultWithExtras(activity, bundle);
    }

    /**
     * 开启登录页面
     *
     * @param isStartLoginTypeFromDiFF true: OA登录时打开OALoginActivity
     *                                 false：附带 showDialog 参数
     */
    @SuppressLint("WrongConstant")
    public void startLoginForResult(Activity activity, boolean isStartLoginTypeFromDiFF) {
        Class targetClass;
        // OA login wins only when the resource flag and the argument are both true. Otherwise the
        // one_click_login app tag decides: 2 with a String app id opens NeteaseLoginActivity, and
        // 1 with a String public key opens LoginOneClickLoginActivity. Anything else falls back to
        // LoginMainActivity; for example, tag 1 with no key stored goes to the main screen.
        if (activity.getResources().getBoolean(R.bool.loginregister_isOALogin) && isStartLoginTypeFromDiFF) {
            targetClass = OALoginActivity.class;
        } else {
            Object oneClickLogin = XSBCoreApplication.getInstance().getTag(R.id.one_click_login, false);
            if (oneClickLogin instanceof Integer) {
                if ((int) oneClickLogin == 2) {
                    Object appId_Android = XSBCoreApplication.getInstance().getTag(R.id.one_click_login_netease_android, false);
                    if (appId_Android instanceof String) {
                        targetClass = NeteaseLoginActivity.class;
                    } else {
                        targetClass = LoginMainActivity.class;
                    }
                } else { // 兼容联动优视逻辑
                    Object publicKey_Android = XSBCoreApplication.getInstance().getTag(R.id.one_click_login_ucloud_android, false);
                    // The cast is safe because oneClickLogin was checked to be an Integer above.
                    if ((int) oneClickLogin == 1 && publicKey_Android instanceof String) {
                        targetClass = LoginOneClickLoginActivity.class;
                    } else {
                        targetClass = LoginMainActivity.class;
                    }
                }
            } else {
                targetClass = LoginMainActivity.class;
            }
        }
        Intent intent = new Intent();
        if (!isStartLoginTypeFromDiFF) {
            // Added only when the caller passes false, as the Javadoc describes.
            intent.putExtra("showDialog", 1);
        }
        intent.setClass(activity, targetClass);
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);

    }

    /**
     * @param activity 所有的登录相关的页面要finish
     */
    public void resetLoginActivities(Activity activity, @Nullable Bundle bundle) {
        // A null bundle is replaced so the finish flag can always be set. A caller's own bundle is
        // changed in place.
        if (bundle == null) bundle = new Bundle();
        bundle.putBoolean(Constants.KEY_FINISH_LOGIN, true);
        // The login screens are closed before the result is sent, so the receiver runs after the
        // stack is torn down.
        AppManager.getAppManager().finishActivity(GeneralNetProcessorActivity.class);
        AppManager.getAppManager().finishActivity(LoginInputSmsActivity.class);
        AppManager.getAppManager().finishActivity(LoginMainActivity.class);
        AppManager.getAppManager().finishActivity(LoginOneClickLoginActivity.class);
        AppManager.getAppManager().finishActivity(LoginPasswordActivity.class);
        AppManager.getAppManager().finishActivity(NeteaseBindPhoneActivity.class);
        AppManager.getAppManager().finishActivity(NeteaseLoginActivity.class);
        AppManager.getAppManager().finishActivity(RegisterActivity.class);
        //忘记密码
        AppManager.getAppManager().finishActivity(ResetInputNewPwdActivity.class);
        AppManager.getAppManager().finishActivity(ResetInputSmsActivity.class);
        AppManager.getAppManager().finishActivity(ResetInputSmsActivity.class);
        AppManager.getAppManager().finishActivity(ResetPasswordActivity.class);

        // The receiver gets the caller's extras plus KEY_FINISH_LOGIN set to true.
        LoginManager.getInstance().sendPendingResultWithExtras(activity, bundle);
    }

    /**
     * Callback for initPassport. onSuccess carries no ClientInfo because the signature key has
     * already been copied into the config.
     */
    public interface PassportInitAppListener {
        void onFailure(int state, String msg);

        void onSuccess();
    }
}
