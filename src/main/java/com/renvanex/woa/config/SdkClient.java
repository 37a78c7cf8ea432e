/*
 * Entry point of the SDK. Each public method builds one action, attaches an ActionObserver that
 * forwards the outcome to the caller's listener, and sends it. Login, SMS registration and
 * registration first get a GuidInfo through obtainGuid, which reuses a stored, fresh guid or
 * fetches a new one through ConfigAction. init must be called first, since it loads AppConfig2 and
 * creates the GuidStore that obtainGuid reads.
 */
package com.renvanex.woa.config;

import android.content.Context;

import com.renvanex.woa.OnBindListener;
import com.renvanex.woa.OnChangePasswordListener;
import com.renvanex.woa.OnCheckAccountExistListener;
import com.renvanex.woa.OnGetSmsCaptchaListener;
import com.renvanex.woa.OnLoginListener;
import com.renvanex.woa.OnRegisterBySmsListener;
import com.renvanex.woa.OnRegisterListener;
import com.renvanex.woa.OnResetPasswordListener;
import com.renvanex.woa.OnSetRealInfoListener;
import com.renvanex.woa.action.ActionObserver;
import com.renvanex.woa.action.BindAccountAction;
import com.renvanex.woa.action.ChangePasswordAction;
import com.renvanex.woa.action.CheckUsernameAction;
import com.renvanex.woa.action.ConfigAction;
import com.renvanex.woa.action.LoginAction;
import com.renvanex.woa.action.RegisterAction;
import com.renvanex.woa.action.ResetPasswordRequest;
import com.renvanex.woa.action.SetRealInfoRequest;
import com.renvanex.woa.action.SmsCaptchaRequest;
import com.renvanex.woa.action.SmsRegisterRequest;
import com.renvanex.woa.storage.AccountHistory;
import com.renvanex.woa.storage.GuidInfo;
import com.renvanex.woa.storage.GuidStore;

public class SdkClient {

    /**
     * Created in init. obtainGuid reads it, so calling obtainGuid before init throws
     * NullPointerException.
     */
    private GuidStore store;

    public void init(Context context) {
        // Config must load before any request is built, because request builders such as
        // SmsCaptchaRequest read the app and area ids from AppConfig2.
        AppConfig2.init(context);
        store = new GuidStore(context.getApplicationContext());
        // Prefetches a guid and saves it to the store with no callback, so a failure here reaches
        // no listener.
        fetchGuid(context, true, null);
    }

    /**
     * 做一些身份验证的操作
     */
    private void runAuthRequest(Context context, ActionObserver observer) {
        LoginAction setupAction = new LoginAction(context);
        observer.setAction(setupAction);
        setupAction.setParams(Integer.valueOf(0));
        setupAction.addObserver(observer);
        setupAction.send();
    }

    public void obtainGuid(final Context context, final GuidCallback callback) {
        // Three cases: nothing stored means fetch a guid; a stored guid past the timeout is
        // handled below; otherwise the stored guid is used directly.
        GuidInfo guidInfo = store.load();

        if (guidInfo == null) {
            fetchGuid(context, false, callback);
        } else if (System.currentTimeMillis() - guidInfo.getTimestamp() > ConfigAction.getTimeoutGuid(context)) {
            if (store.markUsed(String.valueOf(guidInfo.key))) {
                obtainGuid(context, callback);
            } else {
                store.clear();
                fetchGuid(context, false, callback);
            }
        } else {
            // The callback runs before the key is marked used, so the caller gets the guid
            // whatever markUsed returns.
            callback.onGuidObtained(guidInfo);
            store.markUsed(String.valueOf(guidInfo.key));
        }

    }


    /**
     * saveToStore decides persistence. Guids fetched on behalf of obtainGuid are handed to the
     * callback without being saved.
     */
    public void fetchGuid(Context context, final boolean saveToStore, final GuidCallback callback) {
        final ConfigAction configAction = new ConfigAction(context);
        configAction.addObserver(new ActionObserver(configAction, callback) {
            @Override
            public void notifyFailure(int code, String msg) {
                if (callback != null) {
                    // The server's code is kept, but its message is replaced by a fixed message.
                    callback.onFailure(code, "\u83b7\u53d6guid\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                }
            }

            @Override
            public void notifySuccess(Object result) {
                if (saveToStore) {
                    // The cast assumes ConfigAction's result is a GuidInfo.
                    store.save((GuidInfo) result);
                }
                if (callback != null) {
                    callback.onGuidObtained((GuidInfo) result);
                }
            }
        });
        configAction.setParams();
        configAction.send();
    }


    /**
     * 自动按最后一次的记录登录
     */
    public boolean autoLogin(Context context, OnLoginListener listener) {
        try {
            // Any exception while reading history is reported as code 701, the same as an empty
            // history. A true return means only that a login was started, not that it succeeded.
            AccountHistory.AccountRecord accountInfo = AccountHistory.getLatest(context);
            if (accountInfo == null) {
                listener.onFailure(701, "no history data");
                return false;
            }
            login(context, accountInfo.account, accountInfo.password, listener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(701, "no history data");
            return false;
        }
    }

    /**
     * 回调接口 listener中 onSuccess(true, username)代表用户存在,否则代表用户不存在
     */
    public void checkAccountExist(Context context, final String username, final OnCheckAccountExistListener listener) {
        CheckUsernameAction action = new CheckUsernameAction(context);
        action.addObserver(new ActionObserver(action, listener) {
            @Override
            public void notifySuccess(Object result) {
                // true means the name exists. Only success is overridden here, so failures use
                // ActionObserver's default notifyFailure.
                listener.onSuccess((Boolean) result, username);
            }
        });
        action.setParams(username);
        action.send();
    }

    /**
     * 绑定一个新用户
     *
     * @param context  应用上下文
     * @param account  账号
     * @param password 密码
     */
    public void bindAccount(Context context, String account, String password, OnBindListener listener) {
        BindAccountAction action = new BindAccountAction(context);
        action.setParams(account, password);
        action.addObserver(new ActionObserver(action, listener));
        action.send();
    }

    /**
     * 修改密码
     *
     * @param context  应用上下文
     * @param account  账号
     * @param password 新的密码
     */
    public void changePassword(Context context, String account, String password, OnChangePasswordListener listener) {
        ChangePasswordAction action = new ChangePasswordAction(context);
        action.setParams(account, password);
        action.addObserver(new ActionObserver(action, listener));
        action.send();
    }

    public void getSmsCaptcha(Context context, String phone, String password, final OnGetSmsCaptchaListener listener) {
        SmsCaptchaRequest action = new SmsCaptchaRequest(context);
        action.addObserver(new ActionObserver(action, listener) {

            @Override
            public void notifySuccess(Object result) {
                listener.onSuccess((String) result);
            }
        });
        // Type 0 selects the "SL" prefix in SmsCaptchaRequest.buildMessage. The listener receives
        // the request id, not the captcha itself.
        action.fillParams(Integer.valueOf(0), phone, password);
        action.send();
    }

    /**
     * 使用用户名密码登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public void login(final Context context, final String username, final String password, final OnLoginListener mOnLoginListener) {
        // The login action is built only once a guid is available. A guid failure goes straight to
        // the listener's onFailure.
        obtainGuid(context, new GuidCallback() {
            @Override
            public void onGuidObtained(GuidInfo guidInfo) {
                LoginAction requestLoginAction = new LoginAction(context);
                requestLoginAction.setParams(guidInfo, username, password);
                requestLoginAction.addObserver(new ActionObserver(requestLoginAction, mOnLoginListener) {
                    @Override
                    public void notifySuccess(Object result) {
                        // The listener gets the action's result string together with the username
                        // and password the caller passed in.
                        mOnLoginListener.onSuccess((String) result, username, password);
                    }
                });
                requestLoginAction.send();
            }

            @Override
            public void onFailure(int errcode, String errReason) {
                mOnLoginListener.onFailure(errcode, errReason);
            }
        });
    }

    public void registerBySms(final Context context, final String phone, final String smsCode, final OnRegisterBySmsListener listener) {
        obtainGuid(context, new GuidCallback() {
            @Override
            public void onGuidObtained(GuidInfo guidInfo) {
                SmsRegisterRequest action = new SmsRegisterRequest(context);
                // The phone number fills the uuid slot of SmsRegisterRequest, so it is sent as
                // uuid and later encrypted into the token info.
                action.fillParams(guidInfo, phone, smsCode);
                action.addObserver(new ActionObserver(action, listener) {
                    @Override
                    public void notifyFailure(int code, String msg) {
                        super.notifyFailure(code, msg);
                    }

                    @Override
                    public void notifySuccess(Object result) {
                        listener.onSuccess((String) result);
                    }
                });
                action.send();
            }

            /**
             * Guid获取失败的回调
             */
            @Override
            public void onFailure(int errcode, String errReason) {
                listener.onFailure(errcode, errReason);

            }
        });
    }

    /**
     * 注册一个新用户
     *
     * @param context  应用上下文
     * @param username 用户名
     * @param password 密码
     */
    public void register(final Context context, final String username, final String password, final OnRegisterListener listener) {
        obtainGuid(context, new GuidCallback() {
            @Override
            public void onGuidObtained(GuidInfo guidInfo) {
                RegisterAction action = new RegisterAction(context);
                action.fillParams(guidInfo, username, password);
                action.addObserver(new ActionObserver(action, listener) {

                    @Override
                    public void notifySuccess(Object result) {
                        // The action's result is discarded; the listener receives only the
                        // username.
                        listener.onSuccess(username);
                    }
                });
                action.send();
            }

            @Override
            public void onFailure(int errcode, String errReason) {
                listener.onFailure(errcode, errReason);
            }
        });

    }


    /**
     * 重置密码
     */
    public void resetPassword(final Context context, final String username, String ticket, final String newPassword, final OnResetPasswordListener listener) {
        // Password reset and the real-name upload need no guid, so these two methods skip
        // obtainGuid.
        ResetPasswordRequest requestLoginAction = new ResetPasswordRequest(context);
        // The argument order follows ResetPasswordRequest.fillParams: account, new password, then
        // the ticket as the session key.
        requestLoginAction.fillParams(username, newPassword, ticket);
        requestLoginAction.addObserver(new ActionObserver(requestLoginAction, listener));
        requestLoginAction.send();
    }

    /**
     * 防沉迷上传实名信息
     */
    public void setRealInfo(final Context context, final String ticket, final String idNum, final String realName, final OnSetRealInfoListener listener) {
        SetRealInfoRequest requestLoginAction = new SetRealInfoRequest(context);
        // The ticket is sent as sessionId. The ID number and real name are AES-encrypted inside
        // fillParams.
        requestLoginAction.fillParams(ticket, idNum, realName);
        requestLoginAction.addObserver(new ActionObserver(requestLoginAction, listener));
        requestLoginAction.send();
    }


}
