package com.pribevan.xsb_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Activity page = openMineEntry("我的消息");
        assertTrue(String.valueOf(page), page instanceof MineMessageActivity);
        View root = page.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "地铁新线今日开通") != null);

        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        Map<String, Object> notice = new HashMap<>();
        String id = String.valueOf(System.currentTimeMillis()); // the app reads a notice's id as a number
        notice.put("id", id);
        notice.put("title", "您的报料已采用");
        notice.put("content", "感谢您的报料，记者已前往核实。");
        notice.put("push_time", System.currentTimeMillis());
        notice.put("style_type", 0);
        notice.put("notice_type", 2);
        notice.put("account_id", accountId);
        StubServer.shared().store().add("notices", notice);

        page.findViewById(R.id.rb_notice).performClick();
        MainScreen.until(() -> MainScreen.findText(root, "您的报料已采用") != null);
        assertNotNull(StubServer.shared().store().find("notice_reads", accountId + ":" + id));
    }

    /** signed in, taps the Mine tab's entry (from the backend's mine config) and returns the screen it opened */
    public static Activity openMineEntry(String entry) throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(R.id.mine_rv_content) != null
                && ((RecyclerView) main.findViewById(R.id.mine_rv_content)).getAdapter() != null);
        RecyclerView entries = main.findViewById(R.id.mine_rv_content);
        for (int i = 0; MainScreen.findText(entries, entry) == null && i < entries.getAdapter().getItemCount(); i++) {
            entries.scrollToPosition(i);
            MainScreen.run(200);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View view = MainScreen.findText(entries, entry);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        MainScreen.run(500);
        return MainScreen.next();
    }
}
