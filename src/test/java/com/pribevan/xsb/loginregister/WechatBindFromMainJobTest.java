package com.pribevan.xsb.loginregister;

import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.OLD;
import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.openAccountDetail;
import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J21 from the main screen, with WeChat on the device: 账号信息 → 绑定微信账号 authorises the device's
 * WeChat user (the UMeng stand-in) and binds it (zbtxz/bind_third_act): the passport account keeps
 * it and the screen shows 微信登录 已绑定; 解绑 removes it again (web/account/unbind_third_party) and
 * 绑定微信账号 is offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindFromMainJobTest {

    @Test
    public void bindingAndUnbindingWechat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        JSONObject passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        try {
            RecyclerView rv = openAccountDetail(main).findViewById(R.id.rv);
            row(rv, "绑定微信账号").performClick();
            MainScreen.until(() -> !bound(store).isEmpty());
            JSONObject party = bound(store).getJSONObject(0);
            assertEquals(1, party.getIntValue("auth_type"));
            assertEquals("微信", party.getString("name"));
            MainScreen.until(() -> row(rv, "微信登录") != null);
            assertNotNull(row(rv, "已绑定"));
            assertNull(row(rv, "绑定微信账号"));

            row(rv, "微信登录").performClick();
            MainScreen.run(500);
            ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
            MainScreen.until(() -> bound(store).isEmpty());
            MainScreen.until(() -> row(rv, "绑定微信账号") != null);
            assertNull(row(rv, "微信登录"));
        } finally {
            store.remove("passport_accounts", OLD);
            store.add("passport_accounts", passport);
        }
    }

    private static JSONArray bound(DataStore store) {
        JSONArray parties = store.find("passport_accounts", OLD).getJSONArray("third_parties");
        return parties == null ? new JSONArray() : parties;
    }
}
