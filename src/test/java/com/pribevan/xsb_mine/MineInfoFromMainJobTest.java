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
import com.pribevan.xsb_mine.activity.MineEditAvatarActivity;
import com.pribevan.xsb_mine.activity.MineEditInfoActivity;
import com.pribevan.xsb_mine.activity.MineEditIntroductionActivity;
import com.pribevan.xsb_mine.activity.MineInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.server.StubServer;

/**
 * J23 from the main screen: signed in, the Mine tab's name opens the personal info screen, which
 * shows the nickname the backend holds; 修改昵称 there saves a new one (account/update_nick_name),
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
        String before = server.store().find("accounts", id).getString("nick_name");
        String portrait = server.store().find("accounts", id).getString("image_url");
        server.store().update("accounts", id, Collections.singletonMap("nick_name", "江畔读者"));
        try {
            MainScreen.tab(main, "我的").performClick();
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
            nickname.performClick();
            MainScreen.run(500);
            Activity edit = MainScreen.next();
            assertTrue(String.valueOf(edit), edit instanceof MineEditInfoActivity);
            android.widget.EditText input = edit.findViewById(R.id.et_content);
            assertEquals("江畔读者", input.getText().toString());
            input.setText("湖畔新读者");
            ((MineEditInfoActivity) edit).titleView.getTv_right_one().performClick();
            MainScreen.until(edit::isFinishing);
            assertEquals("湖畔新读者", server.store().find("accounts", id).getString("nick_name"));

            // back on the info screen: the editor's result, as Android hands it over
            ((MineInfoActivity) info).onActivityResult(1000, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            assertNotNull(MainScreen.findText(nickname, "湖畔新读者"));

            // its bio row: 个人简介, saved by account/intro
            MainScreen.run(1000);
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
            MainScreen.until(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
            grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_avatar).performClick();
            ((MineEditAvatarActivity) avatar).titleView.getTv_right_one().performClick();
            MainScreen.until(avatar::isFinishing);
            assertEquals(server.store().find("portraits", "2").getString("image_url"),
                    server.store().find("accounts", id).getString("image_url"));

            MainScreen.tab(main, "首页").performClick();
            MainScreen.run(500);
            MainScreen.tab(main, "我的").performClick();
            MainScreen.until(() -> MainScreen.findText(mine, "湖畔新读者") != null);
            assertNotNull(MainScreen.findText(mine, "湖畔新读者"));
            assertNotNull(MainScreen.findText(main.findViewById(R.id.rtvIntroduction), "爱读书的江南人"));
        } finally {
            java.util.Map<String, Object> restore = new java.util.HashMap<>();
            restore.put("nick_name", before);
            restore.put("account_intro", null);
            restore.put("image_url", portrait);
            server.store().update("accounts", id, restore);
        }
    }
}
