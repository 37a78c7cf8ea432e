package com.tormenix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MessagesFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import pribevan.com.xsb_vip.activity.InviteFriendsActivity;
import pribevan.com.xsb_vip.activity.InviteRecordActivity;
import stub.server.DataStore;
import stub.server.StubServer;

/** J28 from the main screen, signed in: 邀请好友 shows the account's invite code, and 邀请记录 lists a friend who entered it. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsFromMainJobTest {

    @Test
    public void invitingFriendsShowsTheCodeAndTheRecords() throws Exception {
        DataStore store = StubServer.shared().store();
        Activity invite = MessagesFromMainJobTest.openMineEntry("邀请好友");
        assertTrue(String.valueOf(invite), invite instanceof InviteFriendsActivity);
        String code = store.find("accounts", XSBCoreApplication.getInstance().getAccount().id).getString("ref_code");
        Map<String, Object> friend = new HashMap<>();
        friend.put("nick_name", "邀请来的朋友");
        friend.put("ref_user_code", code);
        friend.put("ref_time", System.currentTimeMillis());
        String friendId = store.add("accounts", friend).getString("id");
        try {
            View root = invite.getWindow().getDecorView();
            assertNotNull(MainScreen.findText(root, code));
            MainScreen.findText(root, "邀请记录").performClick();
            Activity records = MainScreen.next();
            assertTrue(String.valueOf(records), records instanceof InviteRecordActivity);
            MainScreen.until(() -> MainScreen.findText(records.getWindow().getDecorView(), "邀请来的朋友") != null);
            assertNotNull(MainScreen.findText(records.getWindow().getDecorView(), "邀请来的朋友"));
        } finally {
            store.remove("accounts", friendId);
        }
    }
}
