/*
 * Posts one system notification per send call. It picks a channel, has
 * NotificationChannelSetting.ensureChannel create that channel if it is missing, and fills a
 * NotificationCompat builder from a NotificationInfo and the icons in the static PushConfig. When
 * the info carries an intent, the click is routed as a broadcast to CustomNotificationReceiver. If
 * setConfig has not run, the small icon is the app icon and no large icon is set.
 */
package com.tormenix.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tormenix.push.PushConfig;
import com.tormenix.receiver.CustomNotificationReceiver;

/**
 * 发送系统通知：点击通知时由 CustomNotificationReceiver 打开通知携带的 intent，并取消该通知
 */
public class DefaultNotificationSender {

    private static PushConfig config;
    /**
     * Seeds ids from the clock so they vary between process runs and start in 0 to 99999; a clock
     * ending in 12345 makes 12346 the first id.
     */
    private static int lastId = (int) (System.currentTimeMillis() % 100000);

    public static void setConfig(PushConfig pushConfig) {
        config = pushConfig;
    }

    /**
     * 一条通知的内容
     */
    public static class NotificationInfo {
        /**
         * send reads these fields directly; code outside this package sets them through the
         * chained setters.
         */
        Intent intent;
        String title;
        String content;
        String channelId;

        public NotificationInfo setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public NotificationInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public NotificationInfo setContent(String content) {
            this.content = content;
            return this;
        }

        public NotificationInfo setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
    }

    /**
     * 发送通知
     *
     * @param channelId   通知未指定渠道时使用的渠道
     * @param channelName 渠道不存在时创建它所用的名称
     * @param contentText 展开后显示的全文
     * @return 通知 id，未发送时为 -1
     */
    public static int send(Context context, NotificationInfo info, String channelId, String channelName, String contentText) {
        if (context == null || info == null) {
            return -1;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return -1;
        }
        // The info's own channel comes first, then the channelId argument, then
        // DEFAULT_CHANNEL_ID. For example, an empty info.channelId with "news" passed in gives
        // "news".
        String channel = !TextUtils.isEmpty(info.channelId) ? info.channelId
                : (!TextUtils.isEmpty(channelId) ? channelId : NotificationChannelSetting.DEFAULT_CHANNEL_ID);
        NotificationChannelSetting.ensureChannel(context, channel, channelName);

        // Pre-increment gives each call a fresh number, which serves as both the notify id and the
        // PendingIntent request code.
        int id = ++lastId;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(info.title)
                .setContentText(info.content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(config != null && config.smallIcon != 0 ? config.smallIcon : context.getApplicationInfo().icon);
        if (config != null && config.largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), config.largeIcon));
        }
        if (!TextUtils.isEmpty(contentText)) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
        }
        if (info.intent != null) {
            Intent click = new Intent(context, CustomNotificationReceiver.class);
            click.putExtra("requestCode", id);
            click.putExtra("intent", info.intent);
            // A separate request code per notification stops FLAG_UPDATE_CURRENT from overwriting
            // an earlier notification's extras. FLAG_IMMUTABLE is added only from API 23, where it
            // exists.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getBroadcast(context, id, click, flags));
        }
        Notification notification = builder.build();
        manager.notify(id, notification);
        return id;
    }
}
