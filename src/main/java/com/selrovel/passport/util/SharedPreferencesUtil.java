package com.selrovel.passport.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovel.passport.ZbPassport;

/**
 * The passport SDK's store: the signed-in user's id, face, nick and chat token, plus plain
 * string/boolean values the app keeps beside them (tenant switch, auto login, client code).
 * {@link #b()} and {@link #getInstance()} are the same instance; the short names are the
 * SDK's own (d/l: string, e/n: token, f: face, g/p: user id, h: nick).
 */
public class SharedPreferencesUtil {

    private static final String NAME = "zb_passport";
    private static final String KEY_TOKEN = "passport_token";
    private static final String KEY_USER_ID = "passport_user_id";
    private static final String KEY_FACE = "passport_face";
    private static final String KEY_NICK = "passport_nick";

    private static SharedPreferencesUtil instance;
    private static Context context;
    private SharedPreferences sp;

    private SharedPreferencesUtil() {
    }

    /** Binds the store to the application (ZbPassport.init does this). */
    public static void i(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        b().sp = null;
    }

    public static synchronized SharedPreferencesUtil b() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    public static SharedPreferencesUtil getInstance() {
        return b();
    }

    private SharedPreferences sp() {
        if (sp == null) {
            Context ctx = context != null ? context : ZbPassport.getContext();
            if (ctx == null) {
                throw new IllegalStateException("passport store used before ZbPassport.init");
            }
            sp = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String d(String key) {
        return getString(key);
    }

    public void l(String key, String value) {
        putString(key, value);
    }

    /** The chat/attendance token (sent as Bearer). */
    public String e() {
        return getString(KEY_TOKEN);
    }

    public void n(String token) {
        putString(KEY_TOKEN, token);
    }

    public int getUserId() {
        return sp().getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int id) {
        sp().edit().putInt(KEY_USER_ID, id).apply();
    }

    public int g() {
        return getUserId();
    }

    public void p(int id) {
        setUserId(id);
    }

    public String getFace() {
        return getString(KEY_FACE);
    }

    public void setUserAvatar(String face) {
        putString(KEY_FACE, face);
    }

    public String f() {
        return getFace();
    }

    public String getNick() {
        return getString(KEY_NICK);
    }

    public void setUserNickname(String nick) {
        putString(KEY_NICK, nick);
    }

    public String h() {
        return getNick();
    }
}
