package com.melnefen.torvitix.newsdetail;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The password rule: the channel module's 修改密码 screen refuses a new password typed differently the
 * second time, with the screen's own words. The screen is opened here directly: its one opener,
 * UserInfoSettingActivity, is started by nothing in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class UserChangePasswdRuleTest {

    @Test
    public void mismatchedNewPasswordIsRefused() throws Exception {
        UserChangePasswdActivity screen = Robolectric.buildActivity(UserChangePasswdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.user_register_pwd_id)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.user_register1_pwd_id)).setText("gan2026pw");
        ((EditText) screen.findViewById(R.id.user_register2_pwd_id)).setText("gan2026pv");
        screen.findViewById(R.id.user_changepwd_click_id).performClick();
        MainScreen.run(200);
        assertEquals("两次密码不相符，请重新输入", ShadowToast.getTextOfLatestToast());
    }
}
