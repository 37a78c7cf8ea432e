/*
 * Keeps app-wide static state and two article histories in preferences. saveAppSetting stores the
 * settings JSON and reloads it, and loadAppSetting turns that JSON into appSetting through
 * CSSSettingBean. Each history method reads a list, changes it, caps it at HISTORY_MAX and writes
 * it back; addToHistory also refills Constants.liShiList.
 */
package com.ixretro.zswl.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.zswl.bean.AppSettingBean;
import com.ixretro.zswl.bean.CSSSettingBean;
import com.ixretro.zswl.bean.NewsContentBean;
import com.ixretro.zswl.bean.Preferences;
import com.ixretro.zswl.net.Constants;
import com.ixretro.zswl.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide state: the UI settings (gray mode, logo, tab icons), the tab to jump to when the home
 * screen resumes, and the reading and push histories kept in preferences.
 */
public class DataModule {
    public static AppSettingBean appSetting = new AppSettingBean();
    /** "rong", "video" or "live": the home tab to select on the next resume; "" for none. */
    public static String jumpName = "";

    private static final String HISTORY = "history";
    private static final String PUSH_HISTORY = "push_history";
    private static final int HISTORY_MAX = 100;

    /** Loads the saved settings; without any, the defaults stay. */
    public static void loadAppSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Preferences.APPSETTING_TYPES, Context.MODE_PRIVATE);
        String json = sp.getString(Preferences.APPSETTING_TYPES, "");
        if (json.length() == 0) return;
        try {
            CSSSettingBean css = new Gson().fromJson(json, CSSSettingBean.class);
            // A JSON null or a parse error leaves appSetting as it was.
            if (css != null) appSetting = css.toAppSetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Keeps the settings as sent by the server, for loadAppSetting. */
    public static void saveAppSetting(Context context, String json) {
        context.getSharedPreferences(Preferences.APPSETTING_TYPES, Context.MODE_PRIVATE).edit()
                .putString(Preferences.APPSETTING_TYPES, json).apply();
        // apply() updates the in-memory preferences at once, so this reload already sees the new
        // json.
        loadAppSetting(context);
    }

    public static boolean isLogined(Context context) {
        String token = PreferencesUtil.getToken(context);
        return token != null && token.length() > 0;
    }

    /** Puts the article at the head of the reading history, once. */
    public static void addToHistory(Context context, NewsContentBean bean) {
        if (bean == null) return;
        List<NewsContentBean> list = load(context, HISTORY);
        // Walks backward so that removals don't shift the indices still to visit, and removes
        // every match. Example: [A, B, C] plus B gives [A, C], then [B, A, C].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (same(list.get(i), bean)) list.remove(i);
        }
        list.add(0, bean);
        while (list.size() > HISTORY_MAX) list.remove(list.size() - 1);
        save(context, HISTORY, list);
        // Refills the shared list in place so that holders of that object see the new history.
        Constants.liShiList.clear();
        Constants.liShiList.addAll(list);
    }

    public static List<NewsContentBean> getHistoryList(Context context) {
        return load(context, HISTORY);
    }

    public static void addToPushHistory(Context context, NewsContentBean bean) {
        List<NewsContentBean> list = load(context, PUSH_HISTORY);
        // No duplicate check here, so an article can appear more than once.
        list.add(0, bean);
        while (list.size() > HISTORY_MAX) list.remove(list.size() - 1);
        save(context, PUSH_HISTORY, list);
    }

    public static List<NewsContentBean> getPushHistoryList(Context context) {
        return load(context, PUSH_HISTORY);
    }

    private static boolean same(NewsContentBean a, NewsContentBean b) {
        // A nonzero id on either side decides alone; only two 0 ids fall back to links, and a null
        // link never matches. Example: ids 0 and 7 differ even when the links are equal.
        if (a.getId() != 0 || b.getId() != 0) return a.getId() == b.getId();
        return a.getLink() != null && a.getLink().equals(b.getLink());
    }

    private static List<NewsContentBean> load(Context context, String key) {
        // Both histories live in the preferences file named HISTORY, under different keys.
        String json = context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE).getString(key, "");
        if (json.length() == 0) return new ArrayList<>();
        try {
            List<NewsContentBean> list = new Gson().fromJson(json, new TypeToken<List<NewsContentBean>>() {
            }.getType());
            return list == null ? new ArrayList<NewsContentBean>() : list;
        } catch (Exception e) {
            // Unreadable JSON gives an empty list, which the next save writes over the stored one.
            return new ArrayList<>();
        }
    }

    private static void save(Context context, String key, List<NewsContentBean> list) {
        context.getSharedPreferences(HISTORY, Context.MODE_PRIVATE).edit().putString(key, new Gson().toJson(list)).apply();
    }
}
