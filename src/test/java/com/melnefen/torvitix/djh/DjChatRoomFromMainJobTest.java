/*
 * Checks the 大江号 private chat end to end: it opens creator 501's homepage directly by intent, taps
 * 私信, waits for the app's chat socket to connect to the stub server, then verifies one message
 * each way. The outgoing message is checked in the DataStore and on screen, and the incoming one
 * comes from a second socket.io client that authenticates as the creator with a token seeded in
 * the store. Both sockets are closed in the finally block, so a failed assertion leaves no
 * connection open.
 */
package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.chat.socket.AppSocket;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.message.ChatRoomActivity;
import com.melnefen.torvitix.newsdetail.FreelyUserMainActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: signed in, on the 大江号 tab, a creator's homepage (南昌发布, as the
 * message list's 粉丝通知 opens it) → 私信 opens the chat room. Its first request without the
 * channel's token gets 402, the app fetches the token and the chat socket connects to the
 * backend's socket.io room (wss://chat.example/socket.io). A message sent there is kept by the
 * backend and shown; the creator's answer, sent from a socket.io client of their own, is shown too.
 */
@RunWith(RobolectricTestRunner.class)
public class DjChatRoomFromMainJobTest {

    @Test
    public void aChatWithACreator() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // The static client is cleared by reflection before NetInitConfig.init runs again, so the
        // setup made after TvBackend.start is what later requests use.
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(1000);

        // Starts the homepage with userId 501 directly rather than going through the message list.
        main.startActivity(new Intent(main, FreelyUserMainActivity.class).putExtra("userId", 501));
        Activity home = MainScreen.next();
        // A non-null tag on the follow view is taken as the sign that the homepage has loaded the
        // creator.
        MainScreen.until(() -> home.findViewById(R.id.headline_gz_root_txt_id).getTag() != null);
        home.findViewById(R.id.sixin_click).performClick();
        Activity chat = MainScreen.next();
        assertTrue(String.valueOf(chat), chat instanceof ChatRoomActivity);
        View page = chat.getWindow().getDecorView();
        Socket creator = null;
        try {
            // isConnected returns a Boolean, and Boolean.TRUE.equals treats a null there as not
            // connected.
            MainScreen.until(() -> AppSocket.getInstance() != null && Boolean.TRUE.equals(AppSocket.getInstance().isConnected()));
            assertTrue("the chat socket connects", AppSocket.getInstance() != null && Boolean.TRUE.equals(AppSocket.getInstance().isConnected()));

            ((EditText) chat.findViewById(com.ralmeria.chat_layout.R.id.et_msg_for_chat_layout)).setText("你好，想投稿");
            chat.findViewById(com.ralmeria.chat_layout.R.id.btn_send_for_chat_layout).performClick();
            MainScreen.until(() -> !store.query("dj_chat_messages", m -> "你好，想投稿".equals(m.getString("msg"))).isEmpty());
            JSONObject kept = store.query("dj_chat_messages", m -> "你好，想投稿".equals(m.getString("msg"))).get(0);
            // The stored message must be addressed to 501 and come from the signed-in user.
            assertTrue("the backend keeps the message to the creator: " + kept, "501".equals(kept.getString("to")) && me.equals(kept.getString("from")));
            assertNotNull("the room shows it", MainScreen.findText(page, "你好，想投稿"));

            Map<String, Object> token = new HashMap<>();
            token.put("id", "creator-501");
            token.put("user_id", "501");
            // The seeded token maps the bearer value creator-501 to user 501, which is how the
            // second client is accepted as the creator.
            store.add("dj_tokens", token);
            IO.Options options = new IO.Options();
            // forceNew gives this client its own manager, so it does not share a connection with
            // the app's socket.
            options.forceNew = true;
            options.extraHeaders = Collections.singletonMap("Authorization", Collections.singletonList("Bearer creator-501"));
            // Connects straight to the chat port published in the stub.chat.port system property.
            creator = IO.socket("http://127.0.0.1:" + System.getProperty("stub.chat.port") + "/socket.io", options).connect();
            // A copy of the socket for the lambda, since creator is reassigned and so cannot be
            // captured.
            Socket answering = creator;
            MainScreen.until(answering::connected);
            // The payload is addressed to the signed-in user, and the room must render its msg
            // text.
            creator.emit("message", "{\"to\":\"" + me + "\",\"t\":1,\"msg\":\"欢迎投稿\"}");
            MainScreen.until(() -> MainScreen.findText(page, "欢迎投稿") != null);
            assertNotNull("the room shows the creator's answer", MainScreen.findText(page, "欢迎投稿"));
        } finally {
            if (creator != null) {
                creator.close();
            }
            if (AppSocket.getInstance() != null) {
                AppSocket.getInstance().close();
            }
        }
    }
}
