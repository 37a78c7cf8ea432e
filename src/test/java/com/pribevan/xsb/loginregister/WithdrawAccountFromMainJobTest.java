/*
 * Drives one Robolectric test through the real main screen against the shared stub server. It
 * signs in, then walks from the Mine info screen to the account detail, the related-clients screen
 * and the cancel-account screen, and checks both the backend store and the app's login state at
 * the end. Each click is followed by MainScreen.run or MainScreen.until so the screen it starts
 * exists before MainScreen.next takes it. The account record is copied first and put back in the
 * finally block, so later tests that sign in find the same account.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb.loginregister.activity.WithDrawAccountActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * From the main screen: signed in, Mine tab → the name → 账号信息 opens the account detail;
 * its 关联客户端 row lists the backend's sister apps, its last row 注销账号 opens the cancel-account screen; 注销 there cancels the account
 * (zbtxz/log_out, logout=true): the backend no longer holds it and the app is signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountFromMainJobTest {

    @Test
    public void cancellingTheAccountRemovesItAndSignsOut() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        // The copy is taken before any screen runs because cancelling deletes this record from the
        // store; the finally block re-adds this copy.
        JSONObject saved = (JSONObject) server.store().find("accounts", id).clone();
        try {
            Activity info = MineTabJobTest.openMineInfo(main);
            MainScreen.run(1000);
            info.findViewById(com.pribevan.xsb_mine.R.id.item_account).performClick();
            MainScreen.run(500);
            Activity detail = MainScreen.next();
            assertTrue(String.valueOf(detail), detail instanceof AccountDetailActivity);

            RecyclerView rv = detail.findViewById(R.id.rv);
            // The list fills in after the backend answers, and more than one row is needed so that
            // last - 1 is a real position: with 5 rows, last is 4 and the related-clients row is
            // 3.
            MainScreen.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
            int last = rv.getAdapter().getItemCount() - 1;
            // its 关联客户端 row lists the backend's sister apps (account/related_client)
            rv.scrollToPosition(last - 1);
            // RecyclerView only binds rows near the screen, so each row is scrolled to and awaited
            // before its holder is read; otherwise the holder lookup returns null.
            MainScreen.until(() -> rv.findViewHolderForAdapterPosition(last - 1) != null);
            View apps = rv.findViewHolderForAdapterPosition(last - 1).itemView;
            assertNotNull(MainScreen.findText(apps, "关联客户端"));
            apps.performClick();
            MainScreen.run(500);
            Activity other = MainScreen.next();
            // This screen is checked only by a name from the backend's list; it is finished so the
            // detail screen is in front again for the next row.
            MainScreen.until(() -> MainScreen.findText(other.getWindow().getDecorView(), "赣江新闻") != null);
            other.finish();
            MainScreen.run(500);

            rv.scrollToPosition(last);
            MainScreen.until(() -> rv.findViewHolderForAdapterPosition(last) != null);
            View row = rv.findViewHolderForAdapterPosition(last).itemView;
            assertNotNull(MainScreen.findText(row, "注销账号"));
            row.performClick();
            MainScreen.run(500);
            Activity withdraw = MainScreen.next();
            assertTrue(String.valueOf(withdraw), withdraw instanceof WithDrawAccountActivity);

            withdraw.findViewById(R.id.tv_withDraw).performClick();
            // The cancel screen finishes only after the log_out answer, so the store and the login
            // state are read after that.
            MainScreen.until(withdraw::isFinishing);
            assertNull(server.store().find("accounts", id));
            assertFalse(XSBCoreApplication.getInstance().isLogin());
        } finally {
            // The copy is re-added only when the record is gone; if the test failed before
            // cancelling, the record is still there and adding it would give the store two
            // entries.
            if (server.store().find("accounts", id) == null) {
                server.store().add("accounts", saved);
            }
        }
    }
}
