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

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J45 from the main screen: signed in, on the 大江号 tab, a creator's homepage (南昌发布, as the
 * message list's 粉丝通知 opens it) → 私信 opens the chat room. Its first request without the
 * channel's token gets 402, the app fetches the token and the chat socket connects to the
 * backend's socket.io room (wss://chat.example/socket.io). A message sent there is kept by the
 * backend and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DjChatRoomFromMainJobTest {

    @Test
    public void aChatWithACreator() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        DataStore store = StubServer.shared().store();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(1000);

        main.startActivity(new Intent(main, FreelyUserMainActivity.class).putExtra("userId", 501));
        Activity home = MainScreen.next();
        MainScreen.until(() -> home.findViewById(R.id.headline_gz_root_txt_id).getTag() != null);
        home.findViewById(R.id.sixin_click).performClick();
        Activity chat = MainScreen.next();
        assertTrue(String.valueOf(chat), chat instanceof ChatRoomActivity);
        View page = chat.getWindow().getDecorView();
        try {
            MainScreen.until(() -> AppSocket.getInstance() != null && Boolean.TRUE.equals(AppSocket.getInstance().isConnected()));
            assertTrue("the chat socket connects", AppSocket.getInstance() != null && Boolean.TRUE.equals(AppSocket.getInstance().isConnected()));

            ((EditText) chat.findViewById(com.ralmeria.chat_layout.R.id.et_msg_for_chat_layout)).setText("你好，想投稿");
            chat.findViewById(com.ralmeria.chat_layout.R.id.btn_send_for_chat_layout).performClick();
            MainScreen.until(() -> !store.query("dj_chat_messages", m -> "你好，想投稿".equals(m.getString("msg"))).isEmpty());
            JSONObject kept = store.query("dj_chat_messages", m -> "你好，想投稿".equals(m.getString("msg"))).get(0);
            assertTrue("the backend keeps the message to the creator: " + kept, "501".equals(kept.getString("to")) && me.equals(kept.getString("from")));
            assertNotNull("the room shows it", MainScreen.findText(page, "你好，想投稿"));
        } finally {
            if (AppSocket.getInstance() != null) {
                AppSocket.getInstance().close();
            }
        }
    }
}
