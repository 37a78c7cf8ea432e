/*
 * Checks the Mine tab of the main screen before and after sign-in, and supplies signIn and
 * openMineInfo to other tests. signIn runs the passport SMS flow against the stub server. It sends
 * a captcha, reads the code the stub stored for the phone, logs in with that code, then sends the
 * app's login request with the returned auth code. Last, it installs the returned account and
 * session in XSBCoreApplication. One Login object receives every step's callback, and
 * MainScreen.until waits for each of its fields in turn, so each step starts only after the
 * previous one has answered.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.fragment.MineFragment;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbSMSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The Mine tab from the main screen: signed out it asks to sign in; after an SMS sign-in
 * (passport code, then zbtxz/login as the login screen stores it) it shows the account the backend
 * holds: nickname and points.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {
    /**
     * The phone the stub files SMS codes under; the news-tip test compares a stored tip's phone
     * number with it.
     */
    static final String PHONE = "13900139023";

    /** what the passport SDK and the app's login request answer */
    public static class Login implements ZbSMSCallback, ZbAuthListener {
        String authCode;
        LoginResponse response;

        @Override public void onSendSuccess(boolean ok) { }
        @Override public void onError(int code, String msg) { throw new AssertionError(msg); }
        @Override public void onSuccess(AuthInfo authInfo) { authCode = authInfo.getCode(); }
        @Override public void onFailure(int code, String msg) { throw new AssertionError(msg); }

        /**
         * Request code 0 matches the createTask call in signIn, so the login response lands in
         * response.
         */
        @MvpNetResult(netRequestCode = 0)
        public void onLogin(LoginResponse response) { this.response = response; }
    }

    @Test
    public void signedOutItAsksToSignInSignedInItShowsTheAccount() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        // The page view is taken while signed out, and the same view object is later checked for
        // the account's name and points.
        View page = mineFragment(main).getView();
        assertNotNull(shown(page, "点击登录"));

        signIn();
        // Switching to the home tab and back brings the Mine tab to show the signed-in account.
        MainScreen.tab(main, "首页").performClick();
        MainScreen.run(500);
        MainScreen.tab(main, "我的").performClick();
        assertNotNull(shown(page, "用户9023"));
        assertNull(MainScreen.findText(page, "点击登录"));
        // 120 is the point total that signIn writes to the account on the backend.
        assertNotNull(shown(page, "120"));
    }

    /** SMS sign-in as the login screen does it; the backend's account has 120 points */
    public static void signIn() throws Exception {
        StubServer server = StubServer.shared();
        Login login = new Login();
        ZbPassport.sendCaptcha(PHONE, "", login);
        // Waits until the stub has stored an SMS code for the phone, since loginCaptcha needs that
        // code.
        MainScreen.until(() -> server.store().find("sms_codes", PHONE) != null);
        ZbPassport.loginCaptcha(PHONE, server.store().find("sms_codes", PHONE).getString("code"), login);
        MainScreen.until(() -> login.authCode != null);
        LoginRequest request = new LoginRequest();
        request.code = login.authCode;
        CreateTaskFactory.createTask(login, LoginRegisterApplication.getInstance().login(request), 0);
        MainScreen.until(() -> login.response != null);
        Map<String, Object> points = new HashMap<>();
        points.put("total_integral", 120);
        // Points are written on the backend after login, so the Mine tab's next account-details
        // load shows 120.
        server.store().update("accounts", login.response.account.id, points);
        login.response.account.download_link = login.response.download_link; // as the app's sign-in keeps it (handleLoginSuccess)
        XSBCoreApplication.getInstance().setAccount(login.response.account);
        XSBCoreApplication.getInstance().setSessionId(login.response.session);
    }

    /**
     * Waits until a TextView with exactly that text is found under root, then returns it.
     */
    private static android.widget.TextView shown(View root, String text) throws Exception {
        MainScreen.until(() -> MainScreen.findText(root, text) != null);
        return MainScreen.findText(root, text);
    }

    /** 我的 → the name: 我的资料, once the tab has the account's data (MineFragment.response), which the name's tap needs */
    public static android.app.Activity openMineInfo(MainActivity main) throws Exception {
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && ((MineFragment) f).response != null && ((MineFragment) f).response.rst != null));
        MainScreen.run(500);
        main.findViewById(com.pribevan.xsb_mine.R.id.rtv_nickName).performClick();
        MainScreen.run(500);
        return MainScreen.next();
    }

    /**
     * Finds the Mine tab's fragment among the activity's fragments, or fails the test if the tab
     * was never added.
     */
    private static MineFragment mineFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }
}
