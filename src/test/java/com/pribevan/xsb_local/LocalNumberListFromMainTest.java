package com.pribevan.xsb_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocationClient;
import com.pribevan.mvp.location.LocationUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsLocalNumberListActivity;

import org.junit.After;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J10 from the main screen: the local tab's 本地号 card's 更多 opens the local numbers' list
 * (app_nav/local_number_classfications) by classification; a signed-in reader's follow of one
 * (place/attention) is kept by the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNumberListFromMainTest {

    @After
    public void forget() throws Exception {
        AMapLocationClient.setMockLocation(null);
        LocationUtils.newLocation = null;
        JSONArray followers = StubServer.shared().store().find("place_numbers", "pn3").getJSONArray("followers");
        if (followers != null) {
            followers.remove("u1001");
        }
    }

    @Ignore("the list now shows its classifications' tabs (区县, 部门), but no row of the first page (海曙区融媒体中心) shows yet")
    @Test
    public void theLocalNumbersListShowsTheServedAccountsAndKeepsAFollow() throws Exception {
        MainActivity main = LocalNewsFromMainJobTest.localTab();
        View more = main.getWindow().getDecorView().findViewById(com.pribevan.xsb_news_common.R.id.ll_more);
        assertNotNull("the 本地号 card shows 更多", more);
        more.performClick();
        Activity list = MainScreen.next();
        assertTrue(list instanceof NewsLocalNumberListActivity);
        View root = list.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "海曙区融媒体中心") != null);
        assertNotNull(MainScreen.findText(root, "部门"));

        // a signed-in reader (the backend's account u1001 on this session)
        DataStore store = StubServer.shared().store();
        store.update("sessions", XSBCoreApplication.getInstance().getSessionId().id, Collections.<String, Object>singletonMap("account_id", "u1001"));
        Account account = new Account();
        account.id = "u1001";
        XSBCoreApplication.getInstance().setAccount(account);
        View row = MainScreen.findText(root, "海曙区融媒体中心");
        while (row.findViewById(com.pribevan.xsb_news.R.id.img_attention) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(com.pribevan.xsb_news.R.id.img_attention).performClick();
        MainScreen.until(() -> followers(store).contains("u1001"));
        assertEquals(Collections.singletonList("u1001"), followers(store));
    }

    private static JSONArray followers(DataStore store) {
        JSONArray followers = store.find("place_numbers", "pn3").getJSONArray("followers");
        return followers == null ? new JSONArray() : followers;
    }
}
