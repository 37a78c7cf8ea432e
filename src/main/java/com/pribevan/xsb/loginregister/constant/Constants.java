package com.pribevan.xsb.loginregister.constant;

/**
 * Keys of the extras and bundles the login module's screens hand each other. Names that one
 * screen writes and another reads under a different name carry the same key (the third-party
 * account's "uid", "type" and "accessToken", as LoginBasePresenter writes them).
 */
public class Constants {
    /** Passport auth type of a WeChat account (WEIXIN 1, QQ 2, SINA 3, DINGDING 5). */
    public static final int WECHAT_AUTH_TYPE = 1;

    // who started the screen (the class name of the sender)
    public static final String FROM = "from";
    public static final String FROM_ACTIVITY = FROM;
    public static final String FROM_PAGE = FROM;
    public static final String KEY_FROM = FROM;
    public static final String KEY_FROM_CLASS = FROM;

    // the third-party account being bound
    public static final String UID = "uid";
    public static final String KEY_UID = UID;
    public static final String KEY_THIRD_UID = UID;
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String KEY_ACCESS_TOKEN = ACCESS_TOKEN;
    public static final String AUTH_TYPE = "type";
    public static final String KEY_AUTH_TYPE = AUTH_TYPE;
    public static final String KEY_USER_TYPE = AUTH_TYPE;
    public static final String IS_BIND_PHONE = "is_third_bind";
    public static final String KEY_IS_THIRD_BIND = IS_BIND_PHONE;
    public static final String KEY_BIND_THIRD_PARTY = IS_BIND_PHONE;
    public static final String KEY_AUTO_REGISTER = "auto_register";
    public static final String KEY_BIND_BUNDLE = "bind_bundle";
    public static final String KEY_REBIND = "rebind";
    public static final String KEY_LATER_CHANGE_PHONE = "later_change_phone";

    // login type (one-click or normal) and the result of a login
    public static final String LOGIN_TYPE = "login_type";
    public static final String KEY_LOGIN_TYPE = LOGIN_TYPE;
    public static final String EXTRA_LOGIN_TYPE = LOGIN_TYPE;
    public static final String KEY_LOGIN_SUCCESS_TYPE = "login_success_type";
    public static final String KEY_START_LOGIN = "start_login";
    public static final String KEY_FINISH_LOGIN = "finish_login";
    public static final String KEY_LOGIN_FINISHED = KEY_FINISH_LOGIN;
    public static final String EXTRA_IS_HIDE = "is_hide";
    public static final String EXTRA_IS_NEW_PROCESS = "is_new_process";

    // phone numbers and SMS codes
    public static final String PHONE_NUMBER = "phone_number";
    public static final String KEY_PHONE_NUMBER = PHONE_NUMBER;
    public static final String KEY_PHONE_NUM = "phoneNum";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_MOBILE = "mobile";
    public static final String RESET_PHONE_NUMBER = "input_phone";
    public static final String KEY_INPUT_PHONE = RESET_PHONE_NUMBER;
    public static final String KEY_REGISTER_PHONE = "register_phone";
    public static final String KEY_SMS_CODE = "sms_code";

    // what is left of the SMS countdown, handed back and forth so it is not restarted
    public static final String KEY_COUNTDOWN_MILLIS = "countdown_millis";
    public static final String COUNT_DOWN_LEFT_TIME = KEY_COUNTDOWN_MILLIS;
}
