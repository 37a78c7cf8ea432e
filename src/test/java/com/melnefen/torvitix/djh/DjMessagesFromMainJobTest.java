package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.activity.message.MessageTypeListActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Signed in, on the main screen's 大江号 tab, the channel's comment notices
 * (MessageTypeListActivity, type 1 = 评论通知, as the channel's message centre opens it: that
 * centre is not in the tree) list the user's notices from social.example's users/messages/1/20-1
 * (dj.json's dj_messages of the account), newest first: who commented, what, on which article.
 */
@RunWith(RobolectricTestRunner.class)
public class DjMessagesFromMainJobTest {

    @Test
    public void commentNoticesListTheBackendsMessages() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy (as in
        // DjhPersonalDetailFromMainJobTest)
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(1000);

        main.startActivity(new Intent(main, MessageTypeListActivity.class).putExtra("type", 1));
        Activity list = MainScreen.next();
        assertTrue(String.valueOf(list), list instanceof MessageTypeListActivity);
        View page = list.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, "候鸟季去鄱阳湖一起拍照吧") != null);
        assertNotNull("the title names the kind", MainScreen.findText(page, "评论通知"));
        assertNotNull("the newest comment notice: its text", MainScreen.findText(page, "候鸟季去鄱阳湖一起拍照吧"));
        assertNotNull("its sender", MainScreen.findText(page, "鄱阳湖观察"));
        assertNotNull("its article", MainScreen.findText(page, "鄱阳湖迎来首批越冬候鸟"));
    }
}
