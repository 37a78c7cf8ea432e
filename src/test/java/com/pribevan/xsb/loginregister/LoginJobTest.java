package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/**
 * From the main screen: signed out, the Mine tab's "点击登录" opens the login route (the bridge,
 * which opens LoginMainActivity); a registered number with the agreement ticked gets the SMS code
 * the backend issues, the code typed in signs in, the login screens close and the Mine tab shows
 * the backend account's nickname.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    static final String PHONE = "13800000000"; // the backend's account 测试用户

    @Test
    public void anSmsCodeSignsInFromTheMineTab() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
        MainScreen.findText(root, "点击登录").performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        BridgeActivity bridge = (BridgeActivity) MainScreen.next();
        LoginMainActivity login = (LoginMainActivity) nextStarted();

        ((EditText) login.findViewById(R.id.et_phonenum)).setText(PHONE);
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.tv_send_sms).performClick();
        LoginInputSmsActivity input = (LoginInputSmsActivity) nextStarted();
        String code = StubServer.shared().store().find("sms_codes", PHONE).getString("code");
        PinEntryView pin = input.findViewById(R.id.pin_entry_border);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        MainScreen.until(() -> bridge.isFinishing());
        assertTrue(login.isFinishing() && input.isFinishing());
        assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
        assertEquals(Activity.RESULT_OK, shadowOf(bridge).getResultCode());

        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(bridge).getResultIntent());
        MainScreen.tab(main, "首页").performClick();
        MainScreen.run(500);
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "测试用户") != null);
        assertNotNull(MainScreen.findText(root, "测试用户"));
        assertNull(MainScreen.findText(root, "点击登录"));
    }

    @Test
    public void aPastedNumberLeavesTheCursorAfterItsLastDigit() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
        MainScreen.findText(root, "点击登录").performClick();
        MainScreen.next();
        LoginMainActivity login = (LoginMainActivity) nextStarted();

        EditText phone = login.findViewById(R.id.et_phonenum);
        phone.setText("13800000001"); // a whole number pasted into the empty field
        assertEquals("138 0000 0001", phone.getText().toString());
        assertEquals(13, phone.getSelectionStart());
    }

    /** the activity the app starts next, once it has started one (the backend answers first) */
    static Activity nextStarted() throws Exception {
        MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return MainScreen.next();
    }
}
