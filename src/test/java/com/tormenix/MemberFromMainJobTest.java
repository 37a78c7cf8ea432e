package com.tormenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MessagesFromMainJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pribevan.com.xsb_vip.R;
import pribevan.com.xsb_vip.activity.MemberActivity;
import stub.server.StubServer;

/**
 * The member centre from the main screen: signed in (the account holds 120 points), the Mine tab's "会员中心"
 * entry opens the member centre with the account's level and points; the daily sign-in there is
 * kept by the backend, which adds the day's points (its rule: 5), and the page shows the new total;
 * a second sign-in that day adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberFromMainJobTest {

    @Test
    public void theDailySignInIsKeptByTheBackendAndThePointsShown() throws Exception {
        Activity page = MessagesFromMainJobTest.openMineEntry("会员中心");
        assertTrue(String.valueOf(page), page instanceof MemberActivity);
        MainScreen.until(() -> MainScreen.findText(page.getWindow().getDecorView(), "青铜会员") != null
                && "120".equals(text(page, R.id.tv_score)));

        page.findViewById(R.id.img_signBtn).performClick();
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        MainScreen.until(() -> "125".equals(text(page, R.id.tv_score)));
        page.findViewById(R.id.img_signBtn).performClick(); // a second sign-in that day adds nothing
        MainScreen.run(1000);
        assertEquals(125, StubServer.shared().store().find("accounts", accountId).getIntValue("total_integral"));
        assertEquals(1, StubServer.shared().store().query("member_point_log",
                l -> accountId.equals(l.getString("account_id")) && "每日签到".equals(l.getString("task_name"))).size());
        assertEquals("5", text(page, R.id.tv_signIntegral));
    }

    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
