package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineSubmitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J26 from the main screen: signed in, the Mine tab's "我要爆料" entry opens the news-tip screen;
 * the tip written there (its whole text, the contact, the account's phone) is sent and kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTipFromMainJobTest {
    static final String TIP = "小区门口路灯坏了一周";

    @Test
    public void aTipSentFromMineIsStoredByTheBackend() throws Exception {
        Activity page = MessagesFromMainJobTest.openMineEntry("我要爆料");
        assertTrue(String.valueOf(page), page instanceof MineSubmitActivity);
        MineSubmitActivity tip = (MineSubmitActivity) page;
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        ((EditText) tip.findViewById(R.id.et_content)).setText(TIP);
        ((EditText) tip.findViewById(R.id.et_contact)).setText("王先生");
        tip.titleView.getTv_right_one().performClick();

        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> !tips(store, accountId).isEmpty() && tip.isFinishing());
        assertEquals(1, tips(store, accountId).size());
        JSONObject stored = tips(store, accountId).get(0);
        assertEquals("王先生", stored.getString("related_name"));
        assertEquals(MineTabJobTest.PHONE, stored.getString("phone_number"));
    }

    private static List<JSONObject> tips(DataStore store, String accountId) {
        return store.query("revelations",
                r -> accountId.equals(r.getString("account_id")) && TIP.equals(r.getString("content")));
    }
}
