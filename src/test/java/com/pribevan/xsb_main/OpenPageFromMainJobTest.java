package com.pribevan.xsb_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.activity.JumpTransitActivity;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsQuKanChannelActivity;
import com.tormenix.push.PushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import cn.torvavel.news.listen.AudioPlayer;

/**
 * With the main screen open: a link with the app's scheme (to UriOpenActivity), a route to
 * JumpTransitActivity carrying that link, and a Getui push (PushIntentService, the notification
 * the app posts, its click) each open the article they name (f101 of news_detail.json); a roaming
 * link is taken by the running main screen, which offers the site switch; a link's numeric query
 * value reaches its page as a number (the QuKan channel's type).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenPageFromMainJobTest {
    private static final String LINK = "wanliqu://app.xsb/news/detail?id=f101";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkWithTheAppsSchemeOpensItsPage() throws Exception {
        MainScreen.open();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(MainScreen.next() instanceof UriOpenActivity);
        assertShowsTheArticle(MainScreen.next());
    }

    /** the running app opens a link on its main screen: a roaming link offers the site switch there, no second main screen starts */
    @Test
    public void aRoamingLinkWhileTheAppRunsOffersTheSiteSwitch() throws Exception {
        MainScreen.open();
        String link = "wanliqu://app.xsb/" + app.getString(R.string.tenant_jump_route) + "?roaming=1&tenantId=2&tenantName=" + Uri.encode("南昌站");
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        assertTrue(MainScreen.next() instanceof UriOpenActivity);
        MainScreen.run(500);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(started), started == null || !MainActivity.class.getName().equals(started.getComponent().getClassName()));
        android.widget.TextView offer = ShadowDialog.getLatestDialog().findViewById(R.id.lad_message_tv);
        assertTrue(offer.getText().toString().contains("【南昌站】"));
    }

    /** a number in the link's query reaches the page as that number: type=2 opens the QuKan channel as a radio */
    @Test
    public void aLinkWithANumberInItsQueryOpensThePageWithThatNumber() throws Exception {
        MainScreen.open();
        try {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("wanliqu://app.xsb/news/qukan?channelId=qk1&type=2")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertTrue(MainScreen.next() instanceof UriOpenActivity);
            Activity page = MainScreen.next();
            assertTrue(String.valueOf(page), page instanceof NewsQuKanChannelActivity);
            assertEquals("qk1", ((NewsQuKanChannelActivity) page).forumId);
            assertEquals("the channel opens as a radio", 2, ((NewsQuKanChannelActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_content).getArguments().getInt("args_type"));
        } finally {
            AudioPlayer.getInstance().release();
        }
    }

    /** a second link delivered to the link page while it is still open (onNewIntent) opens its own page, not the first link's again */
    @Test
    public void aSecondLinkToTheOpenLinkPageOpensItsOwnPage() throws Exception {
        MainScreen.open();
        ActivityController<UriOpenActivity> opener = Robolectric.buildActivity(UriOpenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wanliqu://app.xsb/news/detail?id=f102"))).setup();
        MainScreen.run(500);
        shadowOf(app).clearNextStartedActivities();
        opener.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));
        assertShowsTheArticle(MainScreen.next());
    }

    @Test
    public void jumpTransitOpensTheLinkItCarries() throws Exception {
        MainActivity main = MainScreen.open();
        JumpUtils.activityJump(main, "/main/jumpTransit?params=" + Uri.encode(LINK));
        assertTrue(MainScreen.next() instanceof JumpTransitActivity);
        assertTrue(MainScreen.next() instanceof UriOpenActivity);
        assertShowsTheArticle(MainScreen.next());
    }

    @Test
    public void aPushNotificationOpensItsPage() throws Exception {
        // the app runs in its main process, as on a device (push starts there only)
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        MainScreen.open();
        // sent ten minutes ago: the app puts it in the notification bar
        String payload = "{\"id\":\"p1\",\"title\":\"地铁新线今日开通\",\"content\":\"新线全长二十八公里\",\"url\":\"/news/detail?id=f101\","
                + "\"push_type\":3,\"time\":" + (System.currentTimeMillis() - 600_000) + "}";
        Robolectric.setupService(PushIntentService.class).onReceiveMessageData(app, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("地铁新线今日开通", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        notification.contentIntent.send();
        MainScreen.run(500);
        assertTrue(MainScreen.next() instanceof UriOpenActivity);
        assertShowsTheArticle(MainScreen.next());
    }

    private static void assertShowsTheArticle(Activity detail) throws InterruptedException {
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
        assertEquals("f101", JumpUtils.getString("id", detail.getIntent()));
        ShadowWebView body = shadowOf((WebView) detail.findViewById(R.id.bwv_news_detail));
        MainScreen.until(() -> body.getLastLoadDataWithBaseURL() != null);
        assertTrue(body.getLastLoadDataWithBaseURL().data.contains("地铁新线正式开通"));
    }
}
