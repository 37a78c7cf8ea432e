package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.ZSNCApplication;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.data.DataModule;
import com.ixretro.zswl.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * J53: signing in with an SMS code (the code the backend issued for a signed request) and the
 * member kept by the app; a wrong code signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ZSNCApplication.class)
public class AccountJobTest {
    private static final String MOBILE = "13912345678";

    private LoginOrRegisterActivity requestCode(StubServer server) throws Exception {
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(MOBILE);
        login.findViewById(R.id.login_code_get).performClick();
        TvAppRule.runUntil(() -> server.store().find("tv_captchas", MOBILE) != null
                && "已发送至您的手机，请查收".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    @Test
    public void signInWithTheIssuedSmsCode() throws Exception {
        StubServer server = TvBackend.start();
        LoginOrRegisterActivity login = requestCode(server);
        JSONObject issued = server.store().find("tv_captchas", MOBILE);
        assertNotNull("the backend issued a code for the signed request", issued);

        ((EditText) login.findViewById(R.id.login_code)).setText(issued.getString("code"));
        login.findViewById(R.id.login_go).performClick();
        TvAppRule.runUntil(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals(200, shadowOf(login).getResultCode());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DataModule.isLogined(login));
        assertEquals("139****5678", PreferencesUtil.getNickName(login));
        // the token the app keeps is the one the backend gave the member
        JSONObject member = server.store().query("tv_members", m -> MOBILE.equals(m.getString("mobile"))).get(0);
        assertEquals(member.getString("token"), PreferencesUtil.getToken(login));
    }

    @Test
    public void aWrongCodeSignsNobodyIn() throws Exception {
        StubServer server = TvBackend.start();
        LoginOrRegisterActivity login = requestCode(server);
        String code = server.store().find("tv_captchas", MOBILE).getString("code");
        String wrong = code.equals("000000") ? "111111" : "000000";

        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        login.findViewById(R.id.login_go).performClick();
        TvAppRule.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(DataModule.isLogined(login));
    }
}
