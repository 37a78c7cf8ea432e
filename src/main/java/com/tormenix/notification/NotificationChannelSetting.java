/*
 * Describes notification channels and creates them with the system. initChannels creates a whole
 * list, falling back to defaultSettings. ensureChannel, which DefaultNotificationSender calls
 * before each notification, adds one channel only when its id is missing. Both return at once
 * below Android 8.0, which has no channels.
 */
package com.tormenix.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知渠道配置：推送初始化（以及版本号变化）时创建这些渠道
 */
public class NotificationChannelSetting {

    /** 默认渠道，所有推送通知都发到这里 */
    public static final String DEFAULT_CHANNEL_ID = "allNotifications";

    /**
     * Passed straight to NotificationChannel as its id, its user-visible name and its
     * NotificationManager importance level.
     */
    public final String id;
    public final String name;
    public final int importance;

    public NotificationChannelSetting(String id, String name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    /**
     * Builds a new mutable list on each call, so a caller that adds to it does not change later
     * results.
     */
    public static List<NotificationChannelSetting> defaultSettings() {
        List<NotificationChannelSetting> list = new ArrayList<>();
        list.add(new NotificationChannelSetting(DEFAULT_CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        return list;
    }

    /**
     * 创建通知渠道；为空时创建默认渠道
     */
    public static void initChannels(Context context, List<NotificationChannelSetting> settings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // A null or empty list falls back to the single high-importance default channel.
        if (settings == null || settings.isEmpty()) {
            settings = defaultSettings();
        }
        for (NotificationChannelSetting setting : settings) {
            manager.createNotificationChannel(new NotificationChannel(setting.id, setting.name, setting.importance));
        }
    }

    /**
     * 渠道不存在时创建
     */
    static void ensureChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checking first leaves an existing channel as it is; a missing one is created with high
        // importance, named with the fallback name when none is given.
        if (manager == null || manager.getNotificationChannel(channelId) != null) {
            return;
        }
        String name = channelName == null || channelName.isEmpty() ? "消息通知" : channelName;
        manager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH));
    }
}
