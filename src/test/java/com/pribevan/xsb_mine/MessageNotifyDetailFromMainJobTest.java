package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineMessageNotifyActivity;
import com.pribevan.xsb_mine.activity.MineMessageNotifyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Notices from the main screen: signed in, the Mine tab's "传播通知" entry lists the backend's notices
 * (chuanbo/chuanbo_list); tapping one whose detail is in the app (link_type 4) opens its detail
 * (notify/detail) with its title, author and the selected comments under it (notify/my_comment)
 * and its comment bar (a notice that is not a preview takes comments), and the backend keeps the
 * notice as read (notify/read).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyDetailFromMainJobTest {
    static final String TITLE = "关于开展垃圾分类志愿服务的通知";

    @Test
    public void aNoticeOpensItsDetailWithItsCommentsAndIsKeptRead() throws Exception {
        Activity list = MessagesFromMainJobTest.openMineEntry("传播通知");
        assertTrue(String.valueOf(list), list instanceof MineMessageNotifyActivity);
        View root = list.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, TITLE) != null);
        View item = MainScreen.findText(root, TITLE);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) {
            item = (View) item.getParent();
        }
        item.performClick();
        MainScreen.run(500);
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof MineMessageNotifyDetailActivity);
        View page = detail.getWindow().getDecorView();
        String read = XSBCoreApplication.getInstance().getAccount().id + ":cb3";
        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> MainScreen.findText(page, "我报名参加，周六见！") != null
                && store.find("notice_reads", read) != null);
        assertNotNull(MainScreen.findText(page, TITLE));
        assertNotNull(MainScreen.findText(page, "市文明办"));
        assertEquals("an ordinary notice takes comments", View.VISIBLE, detail.findViewById(R.id.fl_comment).getVisibility());
    }
}
