/*
 * Sends notifications through DefaultNotificationSender.send and reads them back from the shadow
 * NotificationManager by the returned id. The first test fires the notification's content
 * PendingIntent, runs the main looper, and checks which activity starts. After more looper time it
 * checks that the notification is cancelled. The other tests check that an intent aimed at another
 * package starts nothing, and which channel is used when none is named.
 */
package com.tormenix.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tormenix.activity.TransitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/**
 * Notification click: a sent notification opens the intent it carries through
 * CustomNotificationReceiver, which then cancels the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultNotificationSenderTest {

    /**
     * Field initializers run for each test instance, so each test reads the current Robolectric
     * application and its notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void clickOpensCarriedIntentAndCancelsNotification() throws Exception {
        // The target names TransitActivity explicitly and carries a data URI plus a transitMsg
        // extra. The test checks that the component and the extra arrive unchanged.
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("wanliqu://news.example/detail?id=7"))
                .setClass(app, TransitActivity.class)
                .putExtra("transitMsg", "{\"id\":\"p1\"}");
        // send returns the id the notification is posted under. The trailing arguments repeat the
        // title and content in this call and are null in the others.
        int id = DefaultNotificationSender.send(app, new DefaultNotificationSender.NotificationInfo()
                .setIntent(target).setTitle("突发新闻").setContent("正文").setChannelId("allNotifications"), "突发新闻", null, "正文");

        Notification n = notifications.getNotification(id);
        assertEquals("突发新闻", shadowOf(n).getContentTitle().toString());
        assertEquals("allNotifications", n.getChannelId());

        // Sending the content PendingIntent stands for the user's tap.
        n.contentIntent.send();
        // Idling runs the click handling that starts the carried intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, TransitActivity.class), started.getComponent());
        assertEquals("{\"id\":\"p1\"}", started.getStringExtra("transitMsg"));

        // Advancing the looper clock by 1100 ms lets cancel work posted with a delay up to that
        // length run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(notifications.getNotification(id));
    }

    @Test
    public void clickOnAnotherAppsIntentOpensNothing() throws Exception {
        Intent foreign = new Intent(Intent.ACTION_VIEW).setComponent(new ComponentName("com.other.app", "com.other.app.Main"));
        int id = DefaultNotificationSender.send(app, new DefaultNotificationSender.NotificationInfo()
                .setIntent(foreign).setTitle("t").setContent("c"), null, null, null);

        notifications.getNotification(id).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // A null here means no activity was started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void unnamedChannelFallsBackToTheDefaultChannel() {
        // No channel id is set, so the channel the notification lands on is the sender's fallback.
        int id = DefaultNotificationSender.send(app, new DefaultNotificationSender.NotificationInfo()
                .setTitle("t").setContent("c"), null, null, null);
        assertEquals(NotificationChannelSetting.DEFAULT_CHANNEL_ID, notifications.getNotification(id).getChannelId());
    }
}
