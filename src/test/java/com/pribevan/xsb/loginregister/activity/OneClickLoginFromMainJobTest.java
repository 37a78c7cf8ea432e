package com.pribevan.xsb.loginregister.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.TvBackend;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import cn.selvalio.unvs.sdk.UnvsManager;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * One-click login from the Mine tab: with the backend's switch on (one_click_login 1 and the
 * app's unvs id, which the Mine tab learns while signed in) and a China Mobile SIM in the phone,
 * after 退出登录 the Mine tab's "点击登录" opens the one-click page; agreeing
 * registers UnvsManager (the unvs server gives the carrier AppId/AppKey) and pre-fetches the
 * number; "本机号码一键登录" gets the carrier's token for the SIM's number, which zbtxz/onekeylogin
 * takes once and signs the number's account in: the login screens close.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginFromMainJobTest {
    static final String SIM = "13800000000"; // the backend's account 测试用户

    @Test
    public void theSimsNumberSignsInWithOneTap() throws Exception {
        TvBackend.start(); // the unvs server's and the carrier's hosts reach the backend through the test proxy
        DataStore store = StubServer.shared().store();
        JSONObject switches = store.object("app_feature_switch");
        switches.put("one_click_login", 1);
        switches.put("ucloudappid_android", "unvs-pribevan-news");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class));
        phone.setLine1Number(SIM);
        phone.setSimOperator("46000");
        try {
            MainActivity main = MainScreen.open();
            MineTabJobTest.signIn();
            // signed in, the Mine tab learns the switches (app_feature_switch/list) ...
            MainScreen.until(() -> !TextUtils.isEmpty(SPUtil.get().getString("homeConfigJson")));
            MainScreen.tab(main, "我的").performClick();
            MainScreen.until(() -> XSBCoreApplication.getInstance().getTag(R.id.one_click_login, false) != null);
            // ... and 退出登录 in its settings signs out
            MainScreen.run(1000);
            main.currentShowFragment.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
            Activity settings = MainScreen.next();
            settings.findViewById(com.pribevan.xsb.settings.R.id.btn_logout).performClick();
            ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
            MainScreen.until(settings::isFinishing);
            MainScreen.tab(main, "首页").performClick();
            MainScreen.run(500);
            MainScreen.tab(main, "我的").performClick();
            View root = main.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
            MainScreen.findText(root, "点击登录").performClick();
            BridgeActivity bridge = (BridgeActivity) MainScreen.next();
            MainScreen.until(() -> shadowOf(app).peekNextStartedActivity() != null);
            LoginOneClickLoginActivity one = (LoginOneClickLoginActivity) MainScreen.next();

            XSBDialog agreement = (XSBDialog) ShadowDialog.getLatestDialog();
            ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(true);
            agreement.getRightButton().performClick();
            MainScreen.until(() -> one.isOnPreloaded);
            assertTrue(one.isOnPreloaded);

            one.findViewById(R.id.rtv_login).performClick();
            MainScreen.until(bridge::isFinishing);
            assertTrue(one.isFinishing());
            assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
            assertEquals(SIM, XSBCoreApplication.getInstance().getAccount().phone_number);
            assertTrue(store.list("carrier_tokens").isEmpty()); // the token signed in once
        } finally {
            switches.remove("one_click_login");
            switches.remove("ucloudappid_android");
            if (UnvsManager.getInstance() != null) {
                UnvsManager.destroy();
            }
        }
    }
}
