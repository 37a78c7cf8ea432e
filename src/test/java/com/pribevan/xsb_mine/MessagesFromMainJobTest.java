package com.pribevan.xsb_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * J25 from the main screen: signed in, the Mine tab's "我的消息" entry opens the message centre,
 * whose hot tab lists the backend's pushes; its notices tab lists the notice the backend holds for
 * this account, which the backend then keeps as read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesFromMainJobTest {

    @Test
    public void theMessageCentreListsTheAccountsNoticeAndTheBackendKeepsItRead() throws Exception {
        Activity page = NewsTipFromMainJobTest.openMineEntry("我的消息");
        assertTrue(String.valueOf(page), page instanceof MineMessageActivity);
        View root = page.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "地铁新线今日开通") != null);

        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        Map<String, Object> notice = new HashMap<>();
        notice.put("id", "n-" + accountId);
        notice.put("title", "您的报料已采用");
        notice.put("content", "感谢您的报料，记者已前往核实。");
        notice.put("push_time", System.currentTimeMillis());
        notice.put("style_type", 0);
        notice.put("notice_type", 2);
        notice.put("account_id", accountId);
        StubServer.shared().store().add("notices", notice);

        page.findViewById(R.id.rb_notice).performClick();
        MainScreen.until(() -> MainScreen.findText(root, "您的报料已采用") != null);
        assertNotNull(StubServer.shared().store().find("notice_reads", accountId + ":n-" + accountId));
    }
}
