/*
 * Drives the personal-info screens end to end under Robolectric against the shared stub backend.
 * Each test opens the main screen, signs in, and seeds or reads the signed-in account's record in
 * the stub store. It then taps through to an editor, saves, and checks both the stored record and
 * what the screens show. Screens started by a tap are taken with MainScreen.next, and the test
 * waits with MainScreen.until or run so the backend's answers can arrive. An editor's result is
 * passed back to its caller by calling onActivityResult with the editor's shadowed result code and
 * intent, and each test writes the account fields it changed back in a finally block.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineAddressActivity;
import com.pribevan.xsb_mine.activity.MineAddressEditInfoActivity;
import com.pribevan.xsb_mine.activity.MineEditAvatarActivity;
import com.pribevan.xsb_mine.activity.MineEditInfoActivity;
import com.pribevan.xsb_mine.activity.MineEditIntroductionActivity;
import com.pribevan.xsb_mine.activity.MineInfoActivity;
import com.pribevan.xsb_mine.activity.MineInvitationMeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stub.server.StubServer;

/**
 * Profile editing from the main screen: signed in, the Mine tab's name opens the personal info screen, which
 * shows the nickname the backend holds (and no 邀请码 row, the account having a code); 修改昵称 there saves a new one (account/update_nick_name),
 * which the backend keeps and the info screen and the Mine tab then show; so does a bio saved from
 * the same screen's 个人简介 row (account/intro).
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoFromMainJobTest {

    @Test
    public void theInfoScreenShowsAndEditsTheBackendsNickname() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        // The nickname and portrait are read before anything changes so the finally block can
        // write them back, since this test overwrites both.
        String before = server.store().find("accounts", id).getString("nick_name");
        String portrait = server.store().find("accounts", id).getString("image_url");
        java.util.Map<String, Object> reader = new java.util.HashMap<>();
        reader.put("nick_name", "江畔读者");
        reader.put("ref_user_code", "CSYH01");   // a code filled in before: no 填写邀请码 row
        // Seeds the account with a known nickname, which the Mine tab must show before the first
        // tap, and with an inviter code, which should hide the invitation row.
        server.store().update("accounts", id, reader);
        try {
            MainScreen.tab(main, "我的").performClick();
            // Polls until the Mine tab's header exists and shows the seeded nickname, so the tap
            // below acts on loaded data.
            MainScreen.until(() -> main.findViewById(R.id.rtv_nickName) != null
                    && MainScreen.findText(main.findViewById(R.id.rtv_nickName), "江畔读者") != null);
            View mine = main.findViewById(R.id.rtv_nickName);
            MainScreen.run(500);
            mine.performClick();
            MainScreen.run(500);
            Activity info = MainScreen.next();
            assertTrue(String.valueOf(info), info instanceof MineInfoActivity);
            View nickname = info.findViewById(R.id.item_nickname);
            MainScreen.until(() -> MainScreen.findText(nickname, "江畔读者") != null);
            assertNotNull(MainScreen.findText(nickname, "江畔读者"));
            MainScreen.run(500);
            // The account already holds ref_user_code, so the info screen must hide its 填写邀请码 row.
            assertEquals(View.GONE, info.findViewById(R.id.item_invitation).getVisibility());

            MainScreen.run(500);
            nickname.performClick();
            MainScreen.run(500);
            Activity edit = MainScreen.next();
            assertTrue(String.valueOf(edit), edit instanceof MineEditInfoActivity);
            android.widget.EditText input = edit.findViewById(R.id.et_content);
            assertEquals("江畔读者", input.getText().toString());
            input.setText("湖畔新读者");
            ((MineEditInfoActivity) edit).titleView.getTv_right_one().performClick();
            // The editor finishing is the signal that the save round trip is done; only then is
            // the stored nickname checked.
            MainScreen.until(edit::isFinishing);
            assertEquals("湖畔新读者", server.store().find("accounts", id).getString("nick_name"));

            // back on the info screen: the editor's result, as Android hands it over
            ((MineInfoActivity) info).onActivityResult(1000, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            // After the result is handed back with request code 1000, the info screen's nickname
            // row must already show the new name, without reloading from the backend.
            assertNotNull(MainScreen.findText(nickname, "湖畔新读者"));

            // its bio row: 个人简介, saved by account/intro
            MainScreen.run(1000);
            // The one-second pause before this tap gives the info screen time after the previous
            // result, the same as before the avatar and address rows.
            info.findViewById(R.id.llIntroduction).performClick();
            MainScreen.run(500);
            Activity bio = MainScreen.next();
            assertTrue(String.valueOf(bio), bio instanceof MineEditIntroductionActivity);
            ((android.widget.EditText) bio.findViewById(R.id.etContent)).setText("爱读书的江南人");
            ((MineEditIntroductionActivity) bio).titleView.getTv_right_one().performClick();
            MainScreen.until(bio::isFinishing);
            assertEquals("爱读书的江南人", server.store().find("accounts", id).getString("account_intro"));

            // its avatar row (app_feature.sctx off): the backend's portraits; the second one is kept
            MainScreen.run(1000);
            info.findViewById(R.id.rl_avatar).performClick();
            MainScreen.run(500);
            Activity avatar = MainScreen.next();
            assertTrue(String.valueOf(avatar), avatar instanceof MineEditAvatarActivity);
            androidx.recyclerview.widget.RecyclerView grid = avatar.findViewById(R.id.rvAvatar);
            // Waits for exactly three portraits from the backend and for position 1, the second
            // item, to be bound, so its avatar view can be tapped.
            MainScreen.until(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
            grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_avatar).performClick();
            ((MineEditAvatarActivity) avatar).titleView.getTv_right_one().performClick();
            MainScreen.until(avatar::isFinishing);
            // The test expects the grid's second item to be the portrait stored under id "2", and
            // that its image_url is copied onto the account.
            assertEquals(server.store().find("portraits", "2").getString("image_url"),
                    server.store().find("accounts", id).getString("image_url"));

            // Leaving for 首页 and coming back makes the Mine tab show the account again; the header
            // view captured earlier as mine is checked for the new name.
            MainScreen.tab(main, "首页").performClick();
            MainScreen.run(500);
            MainScreen.tab(main, "我的").performClick();
            MainScreen.until(() -> MainScreen.findText(mine, "湖畔新读者") != null);
            assertNotNull(MainScreen.findText(mine, "湖畔新读者"));
            assertNotNull(MainScreen.findText(main.findViewById(R.id.rtvIntroduction), "爱读书的江南人"));
        } finally {
            // Writes back the original nickname and portrait and nulls the bio and inviter code,
            // so the next test starts with no code and 填写邀请码 shown.
            java.util.Map<String, Object> restore = new java.util.HashMap<>();
            restore.put("nick_name", before);
            restore.put("account_intro", null);
            restore.put("ref_user_code", null);
            restore.put("image_url", portrait);
            server.store().update("accounts", id, restore);
        }
    }

    /**
     * Signed in for the first time, the info screen offers 填写邀请码; the code of another reader
     * (测试用户's CSYH01) saved there is kept (account/update_ref_code) and the screen shows its inviter,
     * whose row lists that inviter (account/my_inviter_list);
     * 我的地址's 收货地址 saved from its editor is kept (user_mumber/update_address) and shown there.
     */
    @Test
    public void theInviteCodeAndTheAddressAreKeptAndShown() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        try {
            // This test needs an account with no inviter code, so it depends on the first test's
            // cleanup or a fresh record.
            Activity info = MineTabJobTest.openMineInfo(main);
            View invite = info.findViewById(R.id.item_invitation);
            // The row's text must read 填写邀请码 before tapping, so the tap opens the code editor and
            // not the inviter list.
            MainScreen.until(() -> MainScreen.findText(invite, "填写邀请码") != null);
            invite.performClick();
            MainScreen.run(500);
            MineEditInfoActivity code = (MineEditInfoActivity) MainScreen.next();
            ((android.widget.EditText) code.findViewById(R.id.et_content)).setText("CSYH01");
            code.titleView.getTv_right_one().performClick();
            MainScreen.until(code::isFinishing);
            assertEquals("CSYH01", server.store().find("accounts", id).getString("ref_user_code"));
            ((MineInfoActivity) info).onActivityResult(2000, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
            assertNotNull(MainScreen.findText(info.findViewById(R.id.ll_invitation), "测试用户"));
            assertNotNull(MainScreen.findText(info.findViewById(R.id.ll_invitation), "CSYH01"));
            // the filled-in 邀请人 row lists the inviter (account/my_inviter_list)
            MainScreen.run(1000);
            info.findViewById(R.id.ll_invitation).performClick();
            MainScreen.run(500);
            Activity inviters = MainScreen.next();
            assertTrue(String.valueOf(inviters), inviters instanceof MineInvitationMeListActivity);
            // The list entry is formatted as "邀请人：" plus the inviter's name; waiting on it covers
            // the backend's answer.
            MainScreen.until(() -> MainScreen.findText(inviters.getWindow().getDecorView(), "邀请人：测试用户") != null);
            assertNotNull(MainScreen.findText(inviters.getWindow().getDecorView(), "邀请码：CSYH01"));

            MainScreen.run(1000);
            info.findViewById(R.id.item_address).performClick();
            MainScreen.run(500);
            Activity address = MainScreen.next();
            assertTrue(String.valueOf(address), address instanceof MineAddressActivity);
            // the item opens its editor once the saved address has come in (the backend answers on real time)
            MainScreen.until(() -> {
                // Tapping is repeated inside the poll because the row opens its editor only once
                // the saved address has loaded; a started activity ends the wait.
                address.findViewById(R.id.item_address).performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            MineAddressEditInfoActivity edit = (MineAddressEditInfoActivity) MainScreen.next();
            ((android.widget.EditText) edit.findViewById(R.id.ret_info)).setText("杭州市西湖区文三路90号");
            edit.titleView.getTv_right_one().performClick();
            MainScreen.until(edit::isFinishing);
            assertEquals("杭州市西湖区文三路90号", server.store().find("accounts", id).getString("delivery_address"));
            // The address screen gets the editor's result under its own REQUEST_CODE_ADDRESS,
            // which makes it show the saved address in the row.
            shadowOf(address).callOnActivityResult(MineAddressActivity.REQUEST_CODE_ADDRESS, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertNotNull(MainScreen.findText(address.findViewById(R.id.item_address), "杭州市西湖区文三路90号"));
        } finally {
            java.util.Map<String, Object> restore = new java.util.HashMap<>();
            // Nulls the inviter fields and the delivery address this test set, so later runs again
            // see 填写邀请码 and an empty address.
            for (String key : new String[]{"ref_user_code", "ref_user_nick_name", "ref_time", "ref_scene_name", "delivery_address"}) restore.put(key, null);
            server.store().update("accounts", id, restore);
        }
    }

    /**
     * A saved contact longer than the 联系人 field's 20 characters: 我的地址's 联系人 opens its
     * editor with the contact cut to 20.
     */
    @Test
    public void aContactLongerThanItsFieldOpensItsEditorCut() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        String name = "西湖区文三路社区居民委员会物业服务中心张主任";   // 22 characters
        java.util.Map<String, Object> contact = new java.util.HashMap<>();
        contact.put("contact_person", name);
        // Only contact_person is changed; the record's other fields stay as the stub store holds
        // them.
        server.store().update("accounts", id, contact);
        try {
            Activity info = MineTabJobTest.openMineInfo(main);
            MainScreen.run(1000);
            info.findViewById(R.id.item_address).performClick();
            MainScreen.run(500);
            Activity address = MainScreen.next();
            MainScreen.until(() -> {
                // As in the address test, the tap is retried until the editor actually starts,
                // because the contact loads from the backend first.
                address.findViewById(R.id.item_name).performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            MineAddressEditInfoActivity edit = (MineAddressEditInfoActivity) MainScreen.next();
            // With the 22-character name, the editor must show only its first 20 characters,
            // name.substring(0, 20), the 联系人 field's limit.
            assertEquals(name.substring(0, 20), ((android.widget.EditText) edit.findViewById(R.id.ret_info)).getText().toString());
        } finally {
            // The same map is reused to null the contact again, so no other test sees the long
            // name.
            contact.put("contact_person", null);
            server.store().update("accounts", id, contact);
        }
    }
}
