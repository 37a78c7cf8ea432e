package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb.loginregister.activity.LoginPasswordActivity;
import com.pribevan.xsb.loginregister.activity.ResetInputNewPwdActivity;
import com.pribevan.xsb.loginregister.activity.ResetInputSmsActivity;
import com.pribevan.xsb.loginregister.activity.ResetPasswordActivity;
import com.pribevan.xsb.loginregister.widget.PinEntryView;
import com.pribevan.xsb.loginregister.widget.XSBGraphicDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.util.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Forgotten password from the Mine tab: the login screen (password login switched on by the
 * backend) leads to the password login, its "忘记密码" to the reset screens; the SMS code the
 * backend issues and a new password reset it, the login screens close and the number with the new
 * password signs in to the backend account.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {
    static final String PHONE = "13800000000"; // the backend's account 测试用户
    static final String NEW_PASSWORD = "new-secret-2026";

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreens() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        openLogin(root).findViewById(R.id.imgClose).performClick(); // the first visit learns the feature switches
        LoginMainActivity login = openLogin(root);
        LoginPasswordActivity password = openPasswordLogin(login);
        ((EditText) password.findViewById(R.id.et_name)).setText(PHONE);
        password.findViewById(R.id.tv_forget_pwd).performClick();

        ResetPasswordActivity reset = (ResetPasswordActivity) LoginJobTest.nextStarted();
        assertEquals(PHONE, ((EditText) reset.findViewById(R.id.et_phonenum)).getText().toString().replace(" ", ""));
        reset.findViewById(R.id.tv_send_sms).performClick();
        ResetInputSmsActivity sms = (ResetInputSmsActivity) LoginJobTest.nextStarted();
        String code = StubServer.shared().store().find("sms_codes", PHONE).getString("code");
        PinEntryView pin = sms.findViewById(R.id.pin_entry_border);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        ResetInputNewPwdActivity newPassword = (ResetInputNewPwdActivity) LoginJobTest.nextStarted();
        ((EditText) newPassword.findViewById(R.id.et_password)).setText(NEW_PASSWORD);
        try {
            newPassword.findViewById(R.id.btn_ok).performClick();
            MainScreen.until(newPassword::isFinishing);
            assertTrue(reset.isFinishing() && sms.isFinishing() && password.isFinishing() && login.isFinishing());
            // the login screens again: the number and the new password sign in
            LoginPasswordActivity again = openPasswordLogin(openLogin(root));
            ((EditText) again.findViewById(R.id.et_name)).setText(PHONE);
            ((EditText) again.findViewById(R.id.et_pwd)).setText(NEW_PASSWORD);
            again.findViewById(R.id.cb_agree).performClick();
            again.findViewById(R.id.btn_login).performClick();
            MainScreen.until(() -> XSBCoreApplication.getInstance().getAccount() != null);
            assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
            assertTrue(again.isFinishing());
        } finally { // the seed account signs in by SMS code only, as the other tests expect
            StubServer.shared().store().find("passport_accounts", PHONE).remove("password");
            MainScreen.forgetStatics();
        }
    }

    /**
     * Password login: the typed password is hidden; a wrong password is told so; after three the backend asks for the graphic
     * code, whose image the dialog shows, and the right password signs in with the code typed.
     */
    @Test
    public void wrongPasswordsAreToldSoThenTheGraphicCodeLetsTheRightOneIn() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        View root = main.getWindow().getDecorView();
        openLogin(root).findViewById(R.id.imgClose).performClick(); // the first visit learns the feature switches
        LoginPasswordActivity password = openPasswordLogin(openLogin(root));
        DataStore store = StubServer.shared().store();
        store.find("passport_accounts", PHONE).put("password", EncryptUtil.encrypt(NEW_PASSWORD));
        try {
            ((EditText) password.findViewById(R.id.et_name)).setText(PHONE);
            ((EditText) password.findViewById(R.id.et_pwd)).setText("wrong-password");
            assertTrue(((EditText) password.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
            password.findViewById(R.id.cb_agree).performClick();
            for (int i = 1; i <= 3; i++) {
                int tries = i;
                MainScreen.run(1100); // taps a second apart
                password.findViewById(R.id.btn_login).performClick();
                MainScreen.until(() -> store.find("password_failures", PHONE) != null && store.find("password_failures", PHONE).getIntValue("count") == tries);
            }
            MainScreen.until(() -> tipped("账号或密码错误"));
            assertTrue(tipped("账号或密码错误"));

            ((EditText) password.findViewById(R.id.et_pwd)).setText(NEW_PASSWORD);
            MainScreen.run(1100);
            XSBGraphicDialog earlier = XSBGraphicDialog.getGraphicRef();
            password.findViewById(R.id.btn_login).performClick();
            MainScreen.until(() -> XSBGraphicDialog.getGraphicRef() != earlier
                    && ((ImageView) XSBGraphicDialog.getGraphicRef().findViewById(R.id.iv_graphic)).getDrawable() != null);
            XSBGraphicDialog captcha = XSBGraphicDialog.getGraphicRef();
            assertNotNull("the captcha image", ((ImageView) captcha.findViewById(R.id.iv_graphic)).getDrawable());
            String code = store.find("captcha_codes", String.valueOf(ZbPassport.getZbConfig().getCookie())).getString("code");
            ((EditText) captcha.findViewById(R.id.et_input_graphic)).setText(code);
            captcha.findViewById(R.id.btn_right).performClick();
            MainScreen.until(() -> XSBCoreApplication.getInstance().getAccount() != null);
            assertEquals("测试用户", XSBCoreApplication.getInstance().getAccount().nick_name);
            assertNull(store.find("password_failures", PHONE));
        } finally {
            store.find("passport_accounts", PHONE).remove("password");
            store.remove("password_failures", PHONE);
            MainScreen.forgetStatics();
        }
    }

    private static boolean tipped(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && MainScreen.findText(t.getView(), text) != null);
    }

    /** the backend's feature switch shows the password login; it opens LoginPasswordActivity */
    private static LoginPasswordActivity openPasswordLogin(LoginMainActivity login) throws Exception {
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_password_login).getVisibility());
        login.findViewById(R.id.tv_password_login).performClick();
        return (LoginPasswordActivity) LoginJobTest.nextStarted();
    }

    /** the Mine tab's "点击登录": the login route (the bridge) opens the login screen */
    private static LoginMainActivity openLogin(View root) throws Exception {
        MainScreen.until(() -> MainScreen.findText(root, "点击登录") != null);
        MainScreen.findText(root, "点击登录").performClick();
        MainScreen.next();
        return (LoginMainActivity) LoginJobTest.nextStarted();
    }
}
