package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.newsdetail.UserChangePasswdActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * J42: on the main screen's 大江号 tab, the channel account's 修改密码 (UserChangePasswdActivity, as
 * its info screen opens it: that screen stays out of the build) refuses a new password typed twice
 * differently, and one that is not 6-16 letters and digits, as the screen says; the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DjChangePasswordFromMainJobTest {

    @Test
    public void aMismatchedOrWeakNewPasswordIsRefused() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.run(1000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the tab opened before (none expected)
        }

        main.startActivity(new Intent(main, UserChangePasswdActivity.class));
        Activity screen = MainScreen.next();
        assertTrue(String.valueOf(screen), screen instanceof UserChangePasswdActivity);
        submit(screen, "abc12345", "abc123456", "abc123465");
        assertEquals("两次密码不相符，请重新输入", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc12345", "123456", "123456");
        assertEquals(screen.getString(R.string.pwd_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    private static void submit(Activity screen, String old, String pwd, String again) throws Exception {
        ((EditText) screen.findViewById(R.id.user_register_pwd_id)).setText(old);
        ((EditText) screen.findViewById(R.id.user_register1_pwd_id)).setText(pwd);
        ((EditText) screen.findViewById(R.id.user_register2_pwd_id)).setText(again);
        screen.findViewById(R.id.user_changepwd_click_id).performClick();
        MainScreen.run(500);
    }
}
