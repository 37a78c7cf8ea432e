/*
 * Signs in through the Mine tab's 邀请好友 entry, reads the account's ref_code from the StubServer
 * store, and adds an account that names that code as ref_user_code. It then checks that the invite
 * page shows the code and that 邀请记录 lists the friend. It also checks that the QR button and the
 * share button each open a dialog whose qrcode image holds a drawable. The added account is
 * removed in finally, since the store is shared.
 */
package com.tormenix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MessagesFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import pribevan.com.xsb_vip.activity.InviteFriendsActivity;
import pribevan.com.xsb_vip.activity.InviteRecordActivity;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Inviting friends from the main screen, signed in: 邀请好友 shows the account's invite code, and 邀请记录 lists a friend who entered it;
 * its two invite dialogs show the QR code.
 */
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
        // The friend is added after the invite page opened, so the records page, opened later, is
        // the one that must fetch it.
        String friendId = store.add("accounts", friend).getString("id");
        try {
            View root = invite.getWindow().getDecorView();
            assertNotNull(MainScreen.findText(root, code));
            MainScreen.findText(root, "邀请记录").performClick();
            Activity records = MainScreen.next();
            assertTrue(String.valueOf(records), records instanceof InviteRecordActivity);
            // The records page fills in after it opens, so the friend's name is polled for before
            // the assertion.
            MainScreen.until(() -> MainScreen.findText(records.getWindow().getDecorView(), "邀请来的朋友") != null);
            assertNotNull(MainScreen.findText(records.getWindow().getDecorView(), "邀请来的朋友"));

            // 二维码邀请 and 邀请好友 show the QR code of the app's download link (the sign-in's download_link)
            View byQr = invite.findViewById(pribevan.com.xsb_vip.R.id.btn_inviteByQR);
            // The click is repeated inside the wait until the latest dialog's qrcode view has a
            // drawable, since early clicks may come before the page can show the code.
            MainScreen.until(() -> {
                byQr.performClick();
                return qr(ShadowDialog.getLatestDialog()) != null;
            });
            // The QR dialog is dismissed so that getLatestDialog after the share click refers to
            // the new dialog.
            ShadowDialog.getLatestDialog().dismiss();
            invite.findViewById(pribevan.com.xsb_vip.R.id.btn_share).performClick();
            MainScreen.run(500);
            assertNotNull(qr(ShadowDialog.getLatestDialog()));
        } finally {
            store.remove("accounts", friendId);
        }
    }

    /**
     * Yields null while no image is set; a dialog without a qrcode view makes the getDrawable call
     * throw.
     */
    private static Object qr(Dialog dialog) {
        return ((ImageView) dialog.findViewById(pribevan.com.xsb_vip.R.id.qrcode)).getDrawable();
    }
}
