/*
 * Collects string constants and has no state or behaviour. Most come in pairs whose names end in
 * KEYS and TYPES, or KEY and TYPE, and a few stand alone, such as APPSETTING_TYPES, TOKEN_ZSNC and
 * ADD_LIKES. Only the string values matter to whatever compares them, not the constant names.
 * Every value here is distinct, so a new constant needs a string not already used.
 */
package com.ixretro.zswl.bean;

public class Preferences {

    /**
     * ABOUT_TYPE holds the singular about_type, while most TYPES values end in _types; callers
     * must match the exact value.
     */
    public static final String ABOUT_KEYS = "about_keys";
    public static final String ABOUT_TYPE = "about_type";

    //用户信息
    public static final String USERINFO_KEYS = "userinfo_keys";
    public static final String USERINFO_TYPES = "userinfo_types";

    //各平台ID
    public static final String MID_KEYS = "login_id_keys";
    /**
     * The MID and MTYPE pairs hold login_id_* and login_type_* values, so their constant names do
     * not match their strings; trace them by value as well as by name.
     */
    public static final String MID_TYPES = "login_id_types";

    //用户权限
    public static final String MTYPE_KEYS = "login_type_keys";
    public static final String MTYPE_TYPES = "login_type_types";

    public static final String NAME_KEYS = "name_keys";
    public static final String NAME_TYPES = "name_types";
    /**
     * HOGE_KEYS and ZSNC_KEYS have no TYPES partner; TOKEN_HOGE and TOKEN_ZSNC further down hold
     * separate values.
     */
    public static final String HOGE_KEYS = "hoge_keys";
    public static final String ZSNC_KEYS = "zsnc_keys";

    //各登陆平台Token
    public static final String TOKEN_KEYS = "token_keys";
    public static final String TOKEN_TYPES = "token_types";
    //各登陆平台用户ICON
    public static final String ICON_KEYS = "icon_keys";
    public static final String ICON_TYPES = "icon_types";
    /**
     * APPSETTING_TYPES stands alone, and its value lacks the _types suffix its name suggests.
     */
    public static final String APPSETTING_TYPES = "appsetting";
    public static final String LOGIN_KEYS = "login_keys";//登录返回的数据
    public static final String LOGIN_TYPES = "login_types";
    public static final String WECHATID_KEYS = "login_wechatid_keys";
    public static final String WECHATID_TYPES = "login_wechatid_types";

    public static final String TOKEN_ZSNC = "token_zsnc";
    public static final String TOKEN_HOGE = "token_hoge";
    public static final String LIKES_TYPES = "like_types";
    /**
     * VOTE_KEY holds the singular vote_key, while its partner VOTE_TYPE holds the plural
     * vote_types.
     */
    public static final String VOTE_KEY = "vote_key";
    public static final String VOTE_TYPE = "vote_types";
    public static final String ADD_LIKES = "add_likes";

    //第三方绑定
    public static final String THREAD_LOGIN_KEY = "thread_login_keys";
    /**
     * THREAD_LOGIN_KEY and THREAD_LOGIN_TYPE are singular names with plural values,
     * thread_login_keys and thread_login_types.
     */
    public static final String THREAD_LOGIN_TYPE = "thread_login_types";
    //各登陆平台用户ICON
    public static final String ICON_THREAD_LOGIN_KEYS = "thread_login_key_icons";
    /**
     * From this pair through the WeChat pair, every value ends in _key_icons or _type_icons.
     */
    public static final String ICON_THREAD_LOGIN_TYPES = "thread_login_type_icons";

//绑定签名第三方登陆ICON
    public static final String BINDING_SIGNATURE_THREAD_LOGIN_KEYS = "binding_signature_thread_login_key_icons";
    public static final String BINDING_SIGNATURE_THREAD_LOGIN_TYPES = "binding_signature_thread_login_type_icons";

    //绑定头像第三方登陆ICON
    public static final String BINDING_THREAD_LOGIN_KEYS = "binding_thread_login_key_icons";
    public static final String BINDING_THREAD_LOGIN_TYPES = "binding_thread_login_type_icons";
    //绑定邮箱第三方登陆ICON
    public static final String BINDING_EMAIL_THREAD_LOGIN_KEY = "binding_email_thread_login_key_icons";
    public static final String BINDING_EMAIL_THREAD_LOGIN_TYPE = "binding_email_thread_login_type_icons";
    //绑定昵称第三方登陆ICON
    public static final String NICKNAME_THREAD_LOGIN_KEY = "nickname_thread_login_key_icons";
    public static final String NICKNAME_THREAD_LOGIN_TYPE = "nickname_thread_login_type_icons";
    //绑定QQ第三方登陆ICON
    public static final String BINDING_QQ_THREAD_LOGIN_KEY = "binding_qq_thread_login_key_icons";
    public static final String BINDING_QQ_THREAD_LOGIN_TYPE = "binding_qq_thread_login_type_icons";
    //绑定微信第三方登陆ICON
    public static final String BINDING_WEIXIN_THREAD_LOGIN_KEY = "binding_weixin_thread_login_key_icons";
    public static final String BINDING_WEIXIN_THREAD_LOGIN_TYPE = "binding_weixin_thread_login_type_icons";
    //昵称
    public static final String NICK_NAME_KEY = "nickname_keys";
    /**
     * NICK_NAME_KEY and NICK_NAME_TYPE hold nickname_keys and nickname_types, which differ from
     * both NAME_KEYS and the NICKNAME_THREAD_LOGIN pair.
     */
    public static final String NICK_NAME_TYPE = "nickname_types";


    /**
     * KEY_LATEST_VERSION and KEY_LATEST_VERSION_INSTALL have no TYPES partner, and their values
     * end in the plural versions and installs.
     */
    public static final String KEY_LATEST_VERSION="key_latest_versions";

    //是否安装过版本更新包
    public static final String KEY_LATEST_VERSION_INSTALL="key_latest_version_installs";
}
