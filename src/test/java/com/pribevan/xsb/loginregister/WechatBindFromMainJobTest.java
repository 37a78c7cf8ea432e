package com.pribevan.xsb.loginregister;

import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.OLD;
import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.openAccountDetail;
import static com.pribevan.xsb.loginregister.AccountSecurityFromMainJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.web.WebBridgeFromMainJobTest;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb.loginregister.activity.AccountDetailActivity;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen, with WeChat on the device: 账号信息 → 绑定微信账号 authorises the device's
 * WeChat user (the UMeng stand-in) and binds it (zbtxz/bind_third_act): the passport account keeps
 * it and the screen shows 微信登录 已绑定; 解绑 removes it again (web/account/unbind_third_party) and
 * 绑定微信账号 is offered again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the chooser's second account is below it
public class WechatBindFromMainJobTest {
    private static final String OTHER = "13800000001"; // a number with no app account yet
    /** OLD's passport account as the test found it */
    private JSONObject passport;

    /** puts OLD's passport account back as it was, with OTHER's account and the merge gone */
    @After
    public void putBackThePassports() throws Exception {
        DataStore store = StubServer.shared().store();
        if (passport != null) {
            store.remove("passport_accounts", OLD);
            store.add("passport_accounts", passport);
        }
        store.remove("passport_accounts", OTHER);
        store.remove("account_merges", OLD);
    }

    @Test
    public void bindingAndUnbindingWechat() throws Exception {
        MainActivity main = openWithWechat();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        passport = (JSONObject) store.find("passport_accounts", OLD).clone();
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
    }

    /**
     * The device's WeChat user is bound to the account of another number: 绑定微信账号 offers the two
     * accounts (status 4), and the one chosen keeps its number with the other's WeChat binding.
     */
    @Test
    public void aWechatUserOfAnotherNumberIsMergedIntoTheChosenAccount() throws Exception {
        MainActivity main = openWithWechat();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        otherNumberWith("wx_of_other", store);
        AccountDetailActivity detail = openAccountDetail(main);
        row(detail.findViewById(R.id.rv), "绑定微信账号").performClick();
        MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity chooser = MainScreen.next();
        RecyclerView accounts = chooser.findViewById(R.id.rvAccountList);
        MainScreen.until(() -> accounts.getChildCount() == 2);
        assertNotNull(MainScreen.findText(accounts.getChildAt(0), "已登录"));
        assertNotNull(MainScreen.findText(accounts.getChildAt(1), "未登录"));
        assertFalse(chooser.findViewById(R.id.btnRight).isEnabled());
        accounts.getChildAt(0).performClick();
        MainScreen.run(500);
        chooser.findViewById(R.id.btnRight).performClick();
        MainScreen.until(chooser::isFinishing);
        assertNull(store.find("passport_accounts", OTHER));
        assertEquals("wx_of_other", bound(store).getJSONObject(0).getString("auth_uid"));
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, null);
        MainScreen.until(() -> row(detail.findViewById(R.id.rv), "微信登录") != null);
    }

    /**
     * The same from a web page: the page's JSBridgeNative.bindWx authorises the device's WeChat user and
     * binds its unionid; bound to another number's account, the chooser opens with both and merges.
     */
    @Test
    public void aWebPageBindingAWechatUserOfAnotherNumberOpensTheChooser() throws Exception {
        MainActivity main = openWithWechat();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        otherNumberWith("wx_of_other", store);
        WebView page = WebBridgeFromMainJobTest.page(WebBridgeFromMainJobTest.openCitizenPage(main));
        Object bridge = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        bridge.getClass().getMethod("bindWx").invoke(bridge);
        MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity chooser = MainScreen.next();
        RecyclerView accounts = chooser.findViewById(R.id.rvAccountList);
        MainScreen.until(() -> accounts.getChildCount() == 2);
        assertNotNull(MainScreen.findText(accounts.getChildAt(1), "未登录"));
        accounts.getChildAt(0).performClick();
        MainScreen.run(500);
        chooser.findViewById(R.id.btnRight).performClick();
        MainScreen.until(chooser::isFinishing);
        assertNull(store.find("passport_accounts", OTHER));
        assertEquals("wx_of_other", bound(store).getJSONObject(0).getString("auth_uid"));
    }

    /** The device's WeChat user is free: bindWx binds it (status 1) and answers the page with code 1. */
    @Test
    public void aWebPageBindsAFreeWechatUser() throws Exception {
        MainActivity main = openWithWechat();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        passport = (JSONObject) store.find("passport_accounts", OLD).clone();
        WebView page = WebBridgeFromMainJobTest.page(WebBridgeFromMainJobTest.openCitizenPage(main));
        Object bridge = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        bridge.getClass().getMethod("bindWx").invoke(bridge);
        MainScreen.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("onResult('bindWx'"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript(), shadowOf(page).getLastEvaluatedJavascript().contains("\"code\":1"));
        String wechatUser = RuntimeEnvironment.getApplication().getSharedPreferences("umeng_stand_in_users", 0).getString("WEIXIN", null);
        assertEquals(wechatUser, bound(store).getJSONObject(0).getString("auth_uid"));
    }

    private static MainActivity openWithWechat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        return MainScreen.open();
    }

    /** the device's WeChat user, bound to the passport account of OTHER */
    private static void otherNumberWith(String wechatUser, DataStore store) {
        RuntimeEnvironment.getApplication().getSharedPreferences("umeng_stand_in_users", 0).edit().putString("WEIXIN", wechatUser).commit();
        JSONObject party = new JSONObject();
        party.put("auth_type", 1);
        party.put("auth_uid", wechatUser);
        JSONArray parties = new JSONArray();
        parties.add(party);
        JSONObject other = new JSONObject();
        other.put("id", OTHER);
        other.put("phone_number", OTHER);
        other.put("third_parties", parties);
        store.add("passport_accounts", other);
    }

    private static JSONArray bound(DataStore store) {
        JSONArray parties = store.find("passport_accounts", OLD).getJSONArray("third_parties");
        return parties == null ? new JSONArray() : parties;
    }
}
