/*
 * Each test calls Push.init with a config whose NotificationProcessor records calls into the
 * posted and clicked lists. It then calls PushIntentService callbacks by hand, or starts
 * TransitActivity, and checks the lists, the notification channels or the sent broadcasts. setUp
 * runs before every test and registers one running process for the app. JUnit builds a new
 * instance per test, so both lists start empty each time.
 */
package com.tormenix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;
import com.tormenix.activity.TransitActivity;
import com.tormenix.notification.NotificationChannelSetting;
import com.tormenix.notification.NotificationProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Push side: a Getui pass-through payload reaches the app's notification processor, and a
 * vendor-channel click through TransitActivity is broadcast as a transit message.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * onClicked calls add their message here, and onPosted calls add their client id to posted.
     */
    private final List<String> clicked = new ArrayList<>();
    private final List<String> posted = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the app runs in its main process, as on a device
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // setProcesses replaces the process list with one entry, named after the package and
        // carrying this process's pid.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /**
     * A fresh config per call, but every processor from it writes to the same two lists.
     */
    private PushConfig config() {
        return new PushConfig.Builder()
                .setNotificationProcessor(new NotificationProcessor() {
                    @Override
                    public void onPosted(Context context, String clientId) {
                        posted.add(clientId);
                    }

                    @Override
                    public void onClicked(Context context, String transitMsg) {
                        clicked.add(transitMsg);
                    }
                })
                .build();
    }

    @Test
    public void passThroughPayloadReachesProcessor() {
        Push.init(app, config());
        // setupService creates the service; its callbacks are then called directly instead of by
        // the push SDK.
        PushIntentService service = Robolectric.setupService(PushIntentService.class);
        String payload = "{\"id\":\"p1\",\"title\":\"突发\",\"url\":\"https://news.example/a?id=7\",\"push_type\":3}";

        // Receiving a client id is expected to reach onPosted with that id, as the first assertion
        // checks.
        service.onReceiveClientId(app, "cid-1");
        // The payload travels as UTF-8 bytes and must reach onClicked as the identical string.
        service.onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));

        assertEquals(Collections.singletonList("cid-1"), posted);
        assertEquals(Collections.singletonList(payload), clicked);
    }

    @Test
    public void missingPayloadIsReportedAsSuch() {
        Push.init(app, config());
        // A message with no payload still reaches onClicked, with the text "payload is null" in
        // place of a payload.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(app, new GTTransmitMessage(null));
        assertEquals(Collections.singletonList("payload is null"), clicked);
    }

    @Test
    public void initCreatesTheDefaultNotificationChannel() {
        Push.init(app, config());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel returns null for a channel that was never created.
        assertNotNull(nm.getNotificationChannel(NotificationChannelSetting.DEFAULT_CHANNEL_ID));
    }

    @Test
    public void initFromANonApplicationContextDoesNothing() {
        // The first init uses the application and the recording processor.
        Push.init(app, config());
        // The activity is built but not created, and serves only as a context that is not the
        // application.
        ActivityController<TransitActivity> c = Robolectric.buildActivity(TransitActivity.class);
        List<String> other = new ArrayList<>();
        // This second init passes the activity, and its processor writes to its own list.
        Push.init(c.get(), new PushConfig.Builder().setNotificationProcessor(new NotificationProcessor() {
            @Override
            public void onPosted(Context context, String packageName) {
            }

            @Override
            public void onClicked(Context context, String msg) {
                other.add(msg);
            }
        }).build());
        // The message still reaches the first processor, and the second one never hears of it.
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(app, new GTTransmitMessage("x".getBytes()));
        assertEquals(Collections.singletonList("x"), clicked);
        assertTrue(other.isEmpty());
    }

    @Test
    public void transitActivityBroadcastsItsMessageAndCloses() {
        Push.init(app, config());
        Intent intent = new Intent(app, TransitActivity.class).putExtra(Push.TRANSIT_MSG_KEY, "{\"id\":\"p9\"}");
        // Only onCreate runs, so finishing must be requested from there.
        TransitActivity activity = Robolectric.buildActivity(TransitActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The latest broadcast is taken, as earlier ones may already be in the list.
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(app.getString(R.string.custom_transit_action), broadcast.getAction());
        assertEquals("{\"id\":\"p9\"}", broadcast.getStringExtra(Push.TRANSIT_MSG_KEY));
        // The broadcast is limited to this app's own package.
        assertEquals(app.getPackageName(), broadcast.getPackage());
    }
}
