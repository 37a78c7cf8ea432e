package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.activity.BindPhoneNumberActivity;
import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb.settings.SettingsAccountFromMainJobTest;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Third-party login from the Mine tab: the phone's WeChat user is bound to the backend's
 * account 测试用户 (passport third_parties); on the login screen, with the agreement ticked, the
 * WeChat icon authorises that user (the UMeng stand-in), the passport finds the account it is bound
 * to (web/oauth/register_check, third_party_auth) and its auth code signs it in (zbtxz/login).
 */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginFromMainJobTest {

    @Test
    public void theBoundWechatUserSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWechat(app);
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

    /**
     * A WeChat user bound to no account: the bind page takes a new number and its SMS code; a wrong
     * code is refused with the passport's message, the right one gives the number an account with
     * the user bound (web/oauth/register) and signs it in. Signed out, the user signs straight in.
     */
    @Test
    public void aNewWechatUserBindsANumberAndSignsIn() throws Exception {
        String number = "13800000002"; // no account yet
        Application app = RuntimeEnvironment.getApplication();
        installWechat(app);
        MainActivity main = MainScreen.open();
        BridgeActivity bridge = wechatLogin(main);
        LoginJobTest.nextStarted(); // NeteaseBindPhoneMiddleActivity
        BindPhoneNumberActivity bind = (BindPhoneNumberActivity) LoginJobTest.nextStarted();
        ((EditText) bind.findViewById(R.id.et_phonenum)).setText(number);
        bind.findViewById(R.id.tv_send_sms).performClick();
        DataStore store = StubServer.shared().store();
        MainScreen.until(() -> shadowOf(app).peekNextStartedActivity() != null); // the code page, once the code is sent
        String code = store.find("sms_codes", number).getString("code");
        enterCode(bind, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        MainScreen.until(() -> ShadowToast.getLatestToast() != null
                && MainScreen.findText(ShadowToast.getLatestToast().getView(), "验证码错误") != null);
        assertFalse(XSBCoreApplication.getInstance().isLogin());

        bind.findViewById(R.id.tv_send_sms).performClick(); // the code page again: at once while counting down, with a new code after
        MainScreen.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        enterCode(bind, store.find("sms_codes", number).getString("code"));
        MainScreen.until(bridge::isFinishing);
        assertEquals(number, XSBCoreApplication.getInstance().getAccount().phone_number);

        Activity settings = SettingsAccountFromMainJobTest.openSettings(main);
        settings.findViewById(com.pribevan.xsb.settings.R.id.btn_logout).performClick();
        ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        MainScreen.until(settings::isFinishing);
        shadowOf(app).clearNextStartedActivities();
        MainScreen.tab(main, "首页").performClick();
        BridgeActivity again = wechatLogin(main);
        MainScreen.until(again::isFinishing);
        assertNull(shadowOf(app).getNextStartedActivity()); // no bind page
        assertEquals(number, XSBCoreApplication.getInstance().getAccount().phone_number);
    }

    private static void installWechat(Application app) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** 我的 → 点击登录 → the agreement ticked, the WeChat icon */
    private static BridgeActivity wechatLogin(MainActivity main) throws Exception {
        MainScreen.tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
        MainScreen.findText(root, "点击登录").performClick();
        BridgeActivity bridge = (BridgeActivity) MainScreen.next();
        LoginMainActivity login = (LoginMainActivity) LoginJobTest.nextStarted();
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.loginregister_wx).performClick();
        return bridge;
    }

    /** the code page the bind page opened takes the code and hands it back */
    private static void enterCode(BindPhoneNumberActivity bind, String code) throws Exception {
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity input = LoginJobTest.nextStarted();
        PinEntryView pin = input.findViewById(R.id.pin_entry_border);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        MainScreen.until(input::isFinishing);
        shadowOf(bind).receiveResult(asked, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }
}
