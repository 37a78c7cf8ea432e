/*
 * Checks two ways a private message reaches this account as a notification, and checks that
 * tapping the notification leads into the chat. Both tests open the main screen and sign in first.
 * The first logs in to IM through a web page's JSBridgeNative.chatList and delivers a message
 * carrying offline push data. The second logs in directly, posts a push through
 * Utils.handleOfflinePush and fires the notification's PendingIntent. IM is logged out after each
 * test.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.WebView;

import com.pribevan.web.WebBridgeFromMainJobTest;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_im.utils.ImUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_main.UriOpenActivity;
import com.pribevan.xsb_main.Utils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Private chat from the main screen: signed in and logged in to IM, a private message to this
 * account raises a notification; tapping it opens the chat (ChatActivity route) with its sender on
 * the IM stand-in. Signed in to IM by a page's 私信, a message that comes through IM is notified.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatFromMainJobTest {

    @After
    public void tearDown() {
        // Runs even when a test fails, so one test's IM login cannot carry into the next.
        ImUtils.getInstance().logout();
    }

    /** signed in to IM by a page's 私信 (JSBridgeNative.chatList), a message that comes through IM is notified */
    @Test
    public void aMessageThroughImAfterThePagesImSignInIsNotified() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        // Opens the citizen web page and takes its WebView, so its registered JS interface can be
        // reached.
        WebView page = WebBridgeFromMainJobTest.page(WebBridgeFromMainJobTest.openCitizenPage(main));
        Object bridge = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        // The bridge is called by reflection as the page's JavaScript would call it; it starts the
        // IM login for the signed-in account.
        bridge.getClass().getMethod("chatList").invoke(bridge);
        // The login is asynchronous, so the test waits until IM reports this account.
        MainScreen.until(() -> accountId.equals(ImUtils.getInstance().getCurrentLoginUser()));

        V2TIMOfflinePushInfo push = new V2TIMOfflinePushInfo();
        // The ext is JSON whose customData is itself a JSON string, so its quotes are escaped
        // twice; receiverID is this account.
        push.setExt(("{\"entity\":{\"sender\":\"im-2003\",\"nickname\":\"张编辑\",\"content\":\"您的爆料照片能再发一张吗\","
                + "\"customData\":\"{\\\"receiverID\\\":\\\"" + accountId + "\\\"}\"}}").getBytes(StandardCharsets.UTF_8));
        V2TIMMessage message = new V2TIMMessage();
        message.setOfflinePushInfo(push);
        // Delivers the message as if it had come in through IM.
        ImUtils.getInstance().dispatchNewMessage(new TUIMessageBean(message));
        MainScreen.run(500);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Takes the latest notification, since earlier ones may already be posted.
        Notification notification = posted.get(posted.size() - 1);
        assertEquals("张编辑", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的爆料照片能再发一张吗", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void tappingAPrivateMessageNotificationOpensTheChatWithItsSender() throws Exception {
        MainScreen.open();
        MineTabJobTest.signIn();
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        // Logs in to IM directly, without the web page, before the push is handled.
        ImUtils.getInstance().login(accountId, null, null);

        // Same payload shape as the IM message; the notification's title comes from nickname.
        Utils.handleOfflinePush("{\"entity\":{\"sender\":\"im-2002\",\"nickname\":\"李记者\",\"content\":\"您好，想了解报料详情\","
                + "\"customData\":\"{\\\"receiverID\\\":\\\"" + accountId + "\\\"}\"}}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Notification notification = posted.get(posted.size() - 1);
        assertEquals("李记者", shadowOf(notification).getContentTitle().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Fires the PendingIntent the way a tap on the notification would.
        notification.contentIntent.send();
        MainScreen.run(500);
        Activity opened = MainScreen.next();
        // The tap first opens UriOpenActivity, which then starts the chat; the sender's IM id
        // arrives as the imid extra.
        assertTrue(String.valueOf(opened), opened instanceof UriOpenActivity);
        Activity chat = MainScreen.next();
        assertTrue(String.valueOf(chat), chat instanceof TUIC2CChatActivity);
        assertEquals("im-2002", chat.getIntent().getStringExtra("imid"));
    }
}
