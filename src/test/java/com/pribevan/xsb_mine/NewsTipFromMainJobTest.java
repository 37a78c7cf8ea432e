package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J26 from the main screen: signed in, the Mine tab's "我要爆料" entry opens the news-tip screen;
 * the tip written there (content, contact, the account's phone) is sent and kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTipFromMainJobTest {

    @Test
    public void aTipSentFromMineIsStoredByTheBackend() throws Exception {
        Activity page = openMineEntry("我要爆料");
        assertTrue(String.valueOf(page), page instanceof MineSubmitActivity);
        MineSubmitActivity tip = (MineSubmitActivity) page;
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        ((EditText) tip.findViewById(R.id.et_content)).setText("小区门口路灯坏了一周");
        ((EditText) tip.findViewById(R.id.et_contact)).setText("王先生");
        tip.titleView.getTv_right_one().performClick();

        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !tips(store, accountId).isEmpty() && tip.isFinishing());
        JSONObject stored = tips(store, accountId).get(0);
        assertEquals("王先生", stored.getString("related_name"));
        assertEquals(MineTabJobTest.PHONE, stored.getString("phone_number"));
    }

    private static List<JSONObject> tips(DataStore store, String accountId) {
        return store.query("revelations", r -> accountId.equals(r.getString("account_id"))
                && "小区门口路灯坏了一周".equals(r.getString("content")));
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
