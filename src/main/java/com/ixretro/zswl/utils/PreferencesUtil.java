/*
 * Wraps three SharedPreferences files. The member file is filled by save_usercenter and read by
 * the getters, the likes file is keyed by type and id, and the ADD_LIKES file holds liked upload
 * ids; savePreference and getPreference reach any named file. Writes use apply, so they finish in
 * the background but later reads in the same process already see them. Getters return "" or 0 when
 * nothing is stored.
 */
package com.ixretro.zswl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixretro.zswl.bean.NewUserBean;
import com.ixretro.zswl.bean.Preferences;

/**
 * The signed-in member (token, name, avatar, area) kept in the "userinfo_types" preferences, the
 * likes given (per content type and id) and small named values.
 */
public class PreferencesUtil {
    private static final String USER = Preferences.USERINFO_TYPES;
    private static final String LIKES = Preferences.LIKES_TYPES;

    /**
     * Each call looks the file up by name; Android keeps one instance per name, so repeated calls
     * do not reload it.
     */
    private static SharedPreferences user(Context c) {
        return c.getSharedPreferences(USER, Context.MODE_PRIVATE);
    }

    /** Stores the member of a login or members/info reply. */
    public static void save_usercenter(Context context, NewUserBean bean) {
        // A reply without data changes nothing.
        if (bean == null || bean.getData() == null) return;
        NewUserBean.DataBean d = bean.getData();
        SharedPreferences.Editor e = user(context).edit();
        // The id is stored as text, so getId returns a string.
        e.putString("id", String.valueOf(d.getId()));
        // An empty or missing token keeps the stored one, so a reply without a token leaves the
        // member signed in.
        if (d.getToken() != null && d.getToken().length() > 0) e.putString("token", d.getToken());
        // The other fields are always overwritten; putString with null removes the key, so the
        // getter then returns "".
        e.putString("mobile", d.getMobile());
        e.putString("nick_name", d.getNick_name());
        e.putString("member_name", d.getMember_name());
        e.putString("avatar_url", d.getAvatar_url());
        e.putInt("town_id", d.getTown_id());
        e.putString("town_name", d.getTown_name());
        e.putInt("department_id", d.getDepartment_id());
        e.putString("department_name", d.getDepartment_name());
        e.putInt("country_id", d.getCountry_id());
        e.putString("country_name", d.getCountry_name());
        e.apply();
    }

    /** Signs out: forgets the member and the tokens. */
    public static void clearall(Context context) {
        // clear removes every key of the member file, including other_country and any value under
        // Preferences.TOKEN_HOGE.
        user(context).edit().clear().apply();
    }

    public static String getToken(Context c) { return user(c).getString("token", ""); }
    /**
     * Returns the same stored token as getToken.
     */
    public static String getTokenZscn(Context c) { return getToken(c); }
    /**
     * Falls back to the main token when nothing is stored under Preferences.TOKEN_HOGE.
     */
    public static String getTokenHoge(Context c) { return user(c).getString(Preferences.TOKEN_HOGE, getToken(c)); }
    public static String getId(Context c) { return user(c).getString("id", ""); }
    /**
     * Returns member_name when stored, otherwise nick_name, otherwise "".
     */
    public static String getUserName(Context c) { return user(c).getString("member_name", user(c).getString("nick_name", "")); }
    public static String getNickName(Context c) { return user(c).getString("nick_name", ""); }
    public static String getMobile(Context c) { return user(c).getString("mobile", ""); }
    public static String getUrl_Face(Context c) { return user(c).getString("avatar_url", ""); }
    /**
     * Returns 0 when no town is stored; the department and country ids below do the same.
     */
    public static int getTown_id(Context c) { return user(c).getInt("town_id", 0); }
    public static String getTown_name(Context c) { return user(c).getString("town_name", ""); }
    public static int getDepartment_id(Context c) { return user(c).getInt("department_id", 0); }
    public static String getDepartment_name(Context c) { return user(c).getString("department_name", ""); }
    public static int getCountry_id(Context c) { return user(c).getInt("country_id", 0); }
    public static String getCountry_name(Context c) { return user(c).getString("country_name", ""); }
    /**
     * Kept in the member file, so signing out resets it to false.
     */
    public static boolean isOtherCountry(Context c) { return user(c).getBoolean("other_country", false); }
    public static void setOtherCountry(Context c, boolean other) { user(c).edit().putBoolean("other_country", other).apply(); }

    /**
     * Reads a string from any named file and returns "" when the key is missing; a value saved
     * with the int overload cannot be read here, because getString throws ClassCastException.
     */
    public static String getPreference(Context c, String types, String key) {
        return c.getSharedPreferences(types, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void savePreference(Context c, String types, String key, String value) {
        c.getSharedPreferences(types, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void savePreference(Context c, String types, String key, int value) {
        c.getSharedPreferences(types, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * The key is the type, an underscore and the id: id 42 of type "news" gives "news_42", so the
     * same id under different types is tracked apart.
     */
    private static String likeKey(int id, String type) { return type + "_" + id; }

    public static boolean isLiked(Context c, int id, String type) {
        return c.getSharedPreferences(LIKES, Context.MODE_PRIVATE).getBoolean(likeKey(id, type), false);
    }

    public static void setLiked(Context c, int id, String type) {
        // Only true is ever stored; unliking removes the key instead of writing false.
        c.getSharedPreferences(LIKES, Context.MODE_PRIVATE).edit().putBoolean(likeKey(id, type), true).apply();
    }

    public static void removeLike(Context c, int id, String type) {
        c.getSharedPreferences(LIKES, Context.MODE_PRIVATE).edit().remove(likeKey(id, type)).apply();
    }

    /** Likes of citizen uploads: the id is kept while liked. */
    public static void save_like(Context c, int id) {
        // The id is both key and value, so getLivesId returns the id as text while it is liked and
        // null otherwise.
        c.getSharedPreferences(Preferences.ADD_LIKES, Context.MODE_PRIVATE).edit().putString(String.valueOf(id), String.valueOf(id)).apply();
    }

    public static void cancel_like(Context c, int id) {
        c.getSharedPreferences(Preferences.ADD_LIKES, Context.MODE_PRIVATE).edit().remove(String.valueOf(id)).apply();
    }

    public static String getLivesId(Context c, int id) {
        return c.getSharedPreferences(Preferences.ADD_LIKES, Context.MODE_PRIVATE).getString(String.valueOf(id), null);
    }
}
