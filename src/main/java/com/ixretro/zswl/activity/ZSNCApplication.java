package com.ixretro.zswl.activity;

import android.app.Application;
import android.content.Context;

import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.PreferencesUtil;
import com.zenbefen.android.factory.HGAppAnalysis;
import com.zenbefen.android.util.AppUtils;
import com.zenbefen.android.util.NetworkUtils;

import java.util.HashMap;

import org.xutils.x;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The TV-station app's Application: sets up xUtils (HTTP, view injection, images) and the
 * local Realm store, loads the saved UI settings, and hands out the application context.
 */
public class ZSNCApplication extends Application {

    private static ZSNCApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("zsnc.realm").schemaVersion(0).build());
        DataModule.loadAppSetting(this);
        AppUtils.init(this);
        NetworkUtils.init(this);
    }

    /** Site id under which the content statistics are sent. */
    public static final String STAT_CUSTOMER_ID = "8";

    /**
     * Sends one content event (e.g. a click on an article) to the statistics service with the
     * content's id, source, column, bundle and publish time.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void sendContent(Context context, String event, String title, int contentId, int fromId, int columnId,
                            String columnName, String bundleId, long publishTime, String contentType) {
        HashMap extra = new HashMap();
        extra.put("event", event);
        extra.put("title", title);
        extra.put("content_id", contentId);
        extra.put("content_fromid", fromId);
        extra.put("column_id", columnId);
        extra.put("column_name", columnName);
        extra.put("bundle_id", bundleId);
        extra.put("publish_time", publishTime);
        extra.put("content_type", contentType);
        new HGAppAnalysis.Builder(context)
                .setCustom_id(STAT_CUSTOMER_ID)
                .setMember_id(PreferencesUtil.getId(context))
                .setUser_name(PreferencesUtil.getUserName(context))
                .build()
                .connect(STAT_CUSTOMER_ID)
                .sendEvent(context, extra);
    }

    public static ZSNCApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
