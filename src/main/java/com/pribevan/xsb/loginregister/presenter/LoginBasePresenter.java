/*
 * Runs the phone and third-party login flows for a view that is also a
 * GeneralNetProcessorActivity: it checks phone numbers, sends SMS captchas through whichever
 * captcha dialog the passport config selects, and turns passport auth codes into an app session.
 * SMS login and third-party OAuth both end in loginValidate, which sends the code through
 * getHttpData on a new thread. handleLoginSuccess then stores the account and session and resets
 * the login screens. The view v, the cached activity and the single OnSmsSendListener are shared
 * by every callback, so the view must be attached, and be of that activity type, before passport
 * reports back.
 */
package com.pribevan.xsb.loginregister.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvivan.base.utils.EventBusUtils;
import com.pribevan.mvp.bean.KafkaProperties;
import com.pribevan.mvp.bean.KafkaReportAction;
import com.pribevan.mvp.bean.KafkaReportBean;
import com.pribevan.mvp.presenter.IBasePresenter;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.mvp.view.IBaseView;
import com.pribevan.umeng_tools.common.PlatformType;
import com.pribevan.umeng_tools.oauth.UMengOAuth;
import com.pribevan.umeng_tools.oauth.bean.UMengOAuthUserInfo;
import com.pribevan.umeng_tools.oauth.listener.UMengOAuthListener;
import com.pribevan.utils.ToastUtils;
import com.pribevan.xsb.loginregister.Mobsec;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.GeneralNetProcessorActivity;
import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.constant.Constants;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb.loginregister.utils.LoginModuleRouter;
import com.pribevan.xsb.loginregister.utils.LoginRegisterDataTracer;
import com.pribevan.xsb.loginregister.utils.ValidateUtil;
import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog;
import com.pribevan.xsb.settings.application.SettingsApplication;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_statistics.SWUtil;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.Entity.UidInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;
import com.selrovel.passport.listener.ZbGetUidListener;
import com.selrovel.passport.listener.ZbSMSCallback;

import java.util.Arrays;

/**
 * Generic over the view type so subclasses keep their own view interface; many methods cast v to
 * Context, Activity or GeneralNetProcessorActivity, so the view has to be an activity of that
 * type.
 */
public class LoginBasePresenter<V extends IBaseView> extends IBasePresenter<V> {
    /**
     * Shared auth listener handed to ZbPassport.loginThird; on success it validates the returned
     * code with login type 1, and a null AuthInfo leads to no call at all.
     */
    public ZbAuthListener thirdAuthListener = new ZbAuthListener() {
        @Override
        public void onFailure(int i, String s) {
            getActivity().generalNetError( i, s,false,true,true);
        }

        @Override
        public void onSuccess(AuthInfo authInfo) {
            if (authInfo != null) {
                loginValidate(authInfo.getCode(), 1);
            }
        }
    };
    /**
     * Single receiver for captcha-sent events, set by setOnSmsSendListener; every captcha path
     * checks it for null, so leaving it unset only skips the notification.
     */
    OnSmsSendListener listener;
    /**
     * Filled lazily by getActivity from v and then kept, so it keeps pointing at the first view it
     * saw.
     */
    private GeneralNetProcessorActivity activity;

    /**
     * Asks passport whether the third-party uid is already registered, sending with as a decimal
     * string (3 becomes "3"). Registered accounts log in through loginThird and thirdAuthListener;
     * unregistered ones are routed to BindPhoneNumberActivity with the bind flag, uid, type and
     * token in a bundle.
     */
    private void checkThird(final String uid, final String accessToken, final int with) {

        ZbPassport.checkThird(with + "", uid, accessToken, new ZbCheckThirdListener() {
            @Override
            public void onFailure(int i, String s) {
                getActivity().generalNetError( i, s,false,true,true);
            }

            @Override
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                if (checkPhoneInfo.isExist()) {
                    ZbPassport.loginThird(uid, with, accessToken, thirdAuthListener);
                } else {
                    //第三方未注册,需要绑定
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Constants.KEY_BIND_THIRD_PARTY, true);
                    bundle.putString("uid", uid);
                    bundle.putInt("type", with);
                    bundle.putString("accessToken", accessToken);
                    // The route needs v both as a Context and for its class, so nothing happens
                    // once the view is gone; the progress dialog is closed first because control
                    // leaves for the binding screen.
                    if (v != null) {
                        v.disMissProgress();
                        BindPhoneNumberActivity.routeToThisActivity((Context) v, v.getClass(), bundle);
                    }
                }
            }
        });
    }


    /**
     * Fallback path used when the configured captcha type is neither puzzle nor word-click: it
     * asks passport for the SMS with an empty second argument. On success it closes any open
     * graphic dialog, shows the sent tip and notifies the listener with the phone and back flag;
     * on error it stops the dialog's loading state and lets ZbPassport.showErrorCode present the
     * error, passing the dialog reference even when it is null.
     */
    private void sendCaptchaDefaullt(final String phoneNumber, final boolean back) {
        ZbPassport.sendCaptcha(phoneNumber, "", new ZbSMSCallback() {
            @Override
            public void onSendSuccess(boolean b) {
                if (v != null) {
                    // The graphic dialog comes from a static accessor and is null when none is
                    // open, hence the check before each use.
                    XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                    if (null != graphicRef) {
                        graphicRef.dismiss();
                    }
                    v.showErrorTip("验证码发送成功", true);
                    if (listener != null) {
                        listener.onSmsSend(phoneNumber, back);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (v != null) {
                    Activity activity = (Activity) v;
                    XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                    if (null != graphicRef) {
                        graphicRef.setIsLoading(false);
                    }
                    ZbPassport.showErrorCode(s, i, graphicRef);
                }
            }
        });
    }

    /**
     * Opens passport's block-puzzle captcha dialog; the SMS result arrives in the same success
     * handling as the default path, while errors are sorted by code below.
     */
    private void showBlockDialog(final String phoneNumber, final boolean back) {
        ZbPassport.showBlockCaptchaDialog(getActivity(), new ZbSMSCallback() {
            @Override
            public void onSendSuccess(boolean b) {
                if (v != null) {
                    XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                    if (null != graphicRef) {
                        graphicRef.dismiss();
                    }
                    v.showErrorTip("验证码发送成功", true);
                    if (listener != null) {
                        listener.onSmsSend(phoneNumber, back);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (v != null) {
                    Activity activity = (Activity) v;
                    XSBGraphicDialog gRef = XSBGraphicDialog.getGraphicRef();
                    // Both error branches act on the dialog, so without one the error is dropped
                    // with no message.
                    if (null == gRef) {
                        return;
                    }
                    gRef.setIsLoading(false);
                    // Codes 200000 and 200005 with a non-empty message are toasted, close the
                    // dialog and go to generalNetError; any other code, or an empty message, goes
                    // to showError. Example: 200005 with empty text reaches showError and, not
                    // being 200001 or 200002, refreshes the captcha.
                    if ((i == 200000 || i == 200005) && !TextUtils.isEmpty(s)) {
                        ToastUtils.showToast(activity, s);
                        XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                        if (null != graphicRef) {
                            graphicRef.dismiss();
                        }
                        getActivity().generalNetError( i, s,false,true,true);
                    } else {
                        showError(activity, i, gRef);
                    }
                }
            }
        });
    }

    /**
     * Codes 200001 and 200002 end the attempt by closing the dialog with a send-failed top toast;
     * every other code keeps the dialog open and refreshes its captcha. gRef must be non-null;
     * both callers return before reaching here when it is null.
     */
    final void showError(Activity act, int code, XSBGraphicDialog gRef) {
        if (code == 200002 || code == 200001) {
            gRef.dismiss();
            ToastUtils.showTopToast(act, "验证码发送失败");
        } else {
            gRef.refreshCaptcha(true);
        }
    }


    /**
     * Same flow as showBlockDialog, but opens the word-click captcha dialog; success and error
     * handling match it line for line.
     */
    private void showWordClickDialog(final String phoneNumber, final boolean back) {
        ZbPassport.showWordCaptchaDialog(getActivity(), new ZbSMSCallback() {
            @Override
            public void onSendSuccess(boolean b) {
                if (v != null) {
                    XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                    if (null != graphicRef) {
                        graphicRef.dismiss();
                    }
                    v.showErrorTip("验证码发送成功", true);
                    if (listener != null) {
                        listener.onSmsSend(phoneNumber, back);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (v != null) {
                    Activity activity = (Activity) v;
                    XSBGraphicDialog gRef = XSBGraphicDialog.getGraphicRef();
                    if (null == gRef) {
                        return;
                    }
                    gRef.setIsLoading(false);
                    if ((i == 200000 || i == 200005) && !TextUtils.isEmpty(s)) {
                        ToastUtils.showToast(activity, s);
                        XSBGraphicDialog graphicRef = XSBGraphicDialog.getGraphicRef();
                        if (null != graphicRef) {
                            graphicRef.dismiss();
                        }
                        getActivity().generalNetError( i, s,false,true,true);
                    } else {
                        showError(activity, i, gRef);
                    }
                }
            }
        });
    }


    /**
     * Public check that reports through QueryListener; a null CheckPhoneInfo counts as not
     * registered, and a request failure goes to generalNetError without calling either listener
     * method. The parameter shadows the listener field.
     */
    public void checkPhoneNumber(final String phoneNumber, final QueryListener listener) {
        ZbPassport.checkPhoneNumber(phoneNumber, new ZbCheckPhoneListener() {
            @Override
            public void onFailure(int i, String s) {
                getActivity().generalNetError( i, s,false,true,true);
            }

            @Override
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                if (checkPhoneInfo != null && checkPhoneInfo.isExist()) {
                    listener.onPhoneRegistered();
                } else {
                    listener.onPhoneNotRegistered();
                }
            }
        });
    }

    /**
     * Casts v on first use, so a view of another type throws ClassCastException here; if v is null
     * nothing is cached and the cast is retried on the next call.
     */
    protected final GeneralNetProcessorActivity getActivity() {
        if (activity == null) {
            activity = (GeneralNetProcessorActivity) v;
        }
        return activity;
    }

    /**
     * Passes 1 as the second argument of getHttpData, the same slot loginValidate fills with the
     * login type.
     */
    public void getProtocol() {
        getHttpData(SettingsApplication.getInstance().getProtocolRequest(), 1);
    }

    /**
     * Closes the progress dialog, copies download_link onto the account and into MMKV, sets
     * account and session on the core application, binds the push client id, records the user for
     * statistics, resets the login activities with the login type, posts the login-success event
     * and sends a login report. response and response.account must be non-null.
     */
    public void handleLoginSuccess(LoginResponse response, int loginType) {
        Activity activity = (Activity) v;
        if (v != null) {
            v.disMissProgress();

            // Runs before setAccount below, so it sees the state from before this login and the
            // toast appears only for a fresh login.
            if (!XSBCoreApplication.getInstance().isLogin()) {
                ToastUtils.showToast((Context) v, "登录成功");
            }
        }
        response.account.download_link = response.download_link;
        SPUtil_MMKV.get().put("account_download_link", response.download_link);
        XSBCoreApplication.getInstance().setAccount(response.account);
        XSBCoreApplication.getInstance().setSessionId(response.session);
        XSBCoreApplication.getInstance().bindPushCliendId();
        XSBCoreApplication.getInstance().doSomething(1006);
        SWUtil.setUser(response.account.id, response.account.nick_name);
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.KEY_LOGIN_TYPE, loginType);

        LoginModuleRouter.getInstance().resetLoginActivities(activity,bundle);
        EventBusUtils.INSTANCE.get("djxw_user_login_success").post(null);

        // kafka登陆上报埋点
        KafkaReportBean kafkaReportBean = new KafkaReportBean(KafkaReportAction.LOGIN.getValue(), new KafkaProperties());
        XSBCoreApplication.getInstance().reportKafka(kafkaReportBean);

    }

    /**
     * Null or empty input returns false without a message; only a non-empty number that fails
     * ValidateUtil shows the format-error toast.
     */
    public boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        if (!ValidateUtil.isPhoneNumber(phoneNumber)) {
            ToastUtils.showTopToast((Context) v, "手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * Trades phone and captcha for an auth code; failure code 200002 shows a captcha-error toast
     * and other failures go to generalNetError. On success it shows the logging-in progress and
     * validates the code with login type 0; a null AuthInfo closes progress and shows a failure
     * toast.
     */
    public void loginSms(String phone, String captcha) {
        ZbPassport.loginCaptcha(phone, captcha, new ZbAuthListener() {
            @Override
            public void onFailure(int i, String s) {
                if (i == 200002) {
                    ToastUtils.showTopToast(getActivity(), "验证码错误");
                } else {
                    getActivity().generalNetError( i, s,false,true,true);
                }
            }

            @Override
            public void onSuccess(AuthInfo authInfo) {
                if (authInfo != null) {
                    if (v != null) {
                        v.showProgressDialog("正在登录...");
                    }
                    loginValidate(authInfo.getCode(), 0);
                } else {
                    if (v != null) {
                        v.disMissProgress();
                        ToastUtils.showToast((Context) v, "登录失败");
                    }
                }
            }
        });
    }

    /**
     * Two-argument form used for SMS (type 0) and third-party (type 1) codes; it delegates with
     * thirdType -1 and empty union id and token.
     */
    public void loginValidate(String code, int loginType) {
        LoginRequest request = new LoginRequest();
        request.code = code;
        loginValidate(code, loginType, -1, "", "");
    }

    public void sendCaptcha(String phoneNumber, boolean back) {
        // The captcha type is read from passport config on each call: "blockPuzzle" opens the
        // puzzle, "clickWord" the word dialog, anything else, null included, sends directly;
        // TextUtils.equals accepts null.
        if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "blockPuzzle")) {
            //滑块验证
            showBlockDialog(phoneNumber, back);
        } else if (TextUtils.equals(ZbPassport.getZbConfig().getCaptchaType(), "clickWord")) {
            showWordClickDialog(phoneNumber, back);
        } else {
            sendCaptchaDefaullt(phoneNumber, back);
        }
    }

    /**
     * Invalid numbers stop here; with checkExistQuery the private checkPhoneNumber sends only when
     * the number is not registered. register travels on as the back flag given to onSmsSend.
     */
    public void sendSms(final String phoneNumber, final boolean register, final boolean checkExistQuery) {
        if (!isValidPhoneNumber(phoneNumber)) {
            return;
        }
        if (checkExistQuery) {
            checkPhoneNumber(phoneNumber, register);
        } else {
            sendCaptcha(phoneNumber, register);
        }
    }


    /**
     * Replaces any earlier listener; every captcha path notifies only the latest one.
     */
    public void setOnSmsSendListener(OnSmsSendListener listener) {
        this.listener = listener;
    }

    /**
     * Starts OAuth for the platform and, on completion, maps it to the passport type before
     * checkThird; loginType is only used here for cancel tracking.
     */
    public void thirdPartyLogin(PlatformType platformType, int loginType) {
        new UMengOAuth((Context) v).to(platformType).callback(new UMengOAuthListener() {
            @Override
            public void onStart(PlatformType platformType) {
            }

            @Override
            public void onComplete(PlatformType platformType, UMengOAuthUserInfo data) {
                v.showProgressDialog("正在登录...");
                String uid = data.getUid();
                String token = data.getAccessToken();
                // QQ keeps this starting value of 2 because its case only breaks; SINA gives 3,
                // DINGDING 5 and any other platform 1.
                int with = 2;
                switch (platformType) {
                    case QQ:
                        break;
                    case SINA:
                        with = 3;
                        break;
                    case DINGDING:
                        with = 5;
                        break;
                    default:
                        with = 1;
                        break;
                }
                // The anonymous listener below can only capture effectively final locals, and with
                // is reassigned by the switch, so it is copied first.
                int finalWith = with;
                // The DINGDING type first resolves a uid from the OAuth token through
                // getDingdingUid and only then calls checkThird with that uid.
                if (with == 5) {
                    //钉钉登录
                    ZbPassport.getDingdingUid(token, new ZbGetUidListener() {
                        @Override
                        public void onFailure(int i, String s) {
                            if (v != null) {
                                v.disMissProgress();
                                ToastUtils.showToast((Context) v, s);
                            }
                        }

                        @Override
                        public void onSuccess(UidInfo uidInfo) {
                            if (uidInfo != null) {
                                String uid = uidInfo.getUid();
                                checkThird(uid, "123456", finalWith);
                            } else {
                                ToastUtils.showToast((Context) v, "授权登录失败");
                            }
                        }
                    });
                } else {
                    checkThird(uid, token, with);
                }
            }

            @Override
            public void onError(PlatformType platformType, String message) {
                ToastUtils.showTopToast((Context) v, platformType.getName() + "授权登录失败:\n" + message);
            }

            @Override
            public void onCancel(PlatformType platformType) {
                LoginRegisterDataTracer.trackThirdPartyLoginCancel(loginType);
                ToastUtils.showToast((Context) v, "授权登录已取消");
            }

            @Override
            public void onNotSupported(PlatformType platformType, String from) {
                ToastUtils.showToast((Context) v, platformType.getName() + "平台目前不支持");
            }

            @Override
            public void onPermissionDenied(PlatformType platformType, String... permission) {
                ToastUtils.showTopToast((Context) v, "缺少系统权限:" + Arrays.toString(permission));
            }
        }).login();
    }


    /**
     * Chosen over the public overload by its boolean argument; a registered number gets an
     * already-registered toast and no captcha, otherwise the captcha is sent.
     */
    private void checkPhoneNumber(final String phoneNumber, final boolean register) {
        ZbPassport.checkPhoneNumber(phoneNumber, new ZbCheckPhoneListener() {
            @Override
            public void onFailure(int i, String s) {
                getActivity().generalNetError( i, s,false,true,true);
            }

            @Override
            public void onSuccess(CheckPhoneInfo checkPhoneInfo) {
                //未注册时发送验证码
                if (checkPhoneInfo != null && checkPhoneInfo.isExist()) {
                    ToastUtils.showTopToast((Activity) v, "该手机号已注册，无法绑定");
                } else {
                    sendCaptcha(phoneNumber, register);
                }
            }
        });
    }

    /**
     * Builds the full LoginRequest and runs Mobsec.getToken and the login call on a new thread,
     * off the caller's thread; the response goes through getHttpData with loginType as its second
     * argument.
     */
    public void loginValidate(String code, int loginType, int thirdType, String unionId, String access_token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginRequest request = new LoginRequest();
                request.code = code;
                request.type = thirdType;
                request.union_id = unionId;
                request.token = access_token;
                request.check_token = Mobsec.getToken("");
                getHttpData(LoginRegisterApplication.getInstance().login(request), loginType);
            }
        }).start();
    }

    /**
     * Told the phone number and back flag after a captcha SMS is sent by any of the three captcha
     * paths.
     */
    public interface OnSmsSendListener {
        void onSmsSend(String phoneNumber, boolean back);
    }

    /**
     * Result of the public checkPhoneNumber; exactly one method is called per successful check,
     * neither on failure.
     */
    public interface QueryListener {
        void onPhoneRegistered();

        void onPhoneNotRegistered();
    }
}
