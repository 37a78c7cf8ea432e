package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J20, third-party login from the Mine tab: the phone's WeChat user is bound to the backend's
 * account 测试用户 (passport third_parties); on the login screen, with the agreement ticked, the
 * WeChat icon authorises that user (the UMeng stand-in), the passport finds the account it is bound
 * to (web/oauth/register_check, third_party_auth) and its auth code signs it in (zbtxz/login).
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginFromMainJobTest {

    @Test
    public void theBoundWechatUserSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        app.getSharedPreferences("umeng_stand_in_users", Context.MODE_PRIVATE).edit()
                .putString("WEIXIN", "weixin_phone0001").commit(); // the phone's WeChat user
        DataStore store = StubServer.shared().store();
        JSONObject passport = (JSONObject) store.find("passport_accounts", LoginJobTest.PHONE).clone();
        Map<String, Object> bound = new HashMap<>();
        bound.put("third_parties", JSON.parseArray("[{\"auth_type\":1,\"auth_uid\":\"weixin_phone0001\",\"nick_name\":\"微信用户\",\"name\":\"微信\"}]"));
        store.update("passport_accounts", LoginJobTest.PHONE, bound);
        try {
            MainActivity main = MainScreen.open();
            MainScreen.tab(main, "我的").performClick();
            View root = main.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
            MainScreen.findText(root, "点击登录").performClick();
            BridgeActivity bridge = (BridgeActivity) MainScreen.next();
            LoginMainActivity login = (LoginMainActivity) LoginJobTest.nextStarted();

            login.findViewById(R.id.cb_agree).performClick();
            login.findViewById(R.id.loginregister_wx).performClick();
            MainScreen.until(bridge::isFinishing);
            assertTrue(login.isFinishing());
            assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
            assertEquals(LoginJobTest.PHONE, XSBCoreApplication.getInstance().getAccount().phone_number);
        } finally {
            store.remove("passport_accounts", LoginJobTest.PHONE);
            store.add("passport_accounts", passport);
        }
    }
}
