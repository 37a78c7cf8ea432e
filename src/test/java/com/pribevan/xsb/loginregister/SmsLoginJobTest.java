/*
 * Runs the SMS login flow from start to finish in Robolectric against the shared stub server.
 * setUp points the passport SDK at the server's local port and starts each test signed out with an
 * empty Results collector. The SDK callbacks and the app's login results all land in that one
 * collector, and await pumps the main looper until a chosen list fills. The order is fixed:
 * sendCaptcha, then read the issued code from the server's store, then loginCaptcha for an auth
 * code, then a login task built from that auth code.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribevan.xsb.loginregister.application.LoginRegisterApplication;
import com.pribevan.xsb.loginregister.request.LoginRequest;
import com.pribevan.xsb.loginregister.response.LoginResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbSMSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * SMS code login: the passport SDK asks the server for a code to a phone number, a wrong code
 * is refused, the right one signs in; its auth code logs the app in at zbtxz/login (once only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class SmsLoginJobTest {
    /**
     * The server files the issued code under this number, and the expected nick name 用户8000
     * matches its last four digits.
     */
    static final String PHONE = "13800138000";

    /** Collects what the passport SDK and the login request answer. */
    public static class Results implements ZbSMSCallback, ZbAuthListener {
        final List<Boolean> sent = new ArrayList<>();
        final List<String> authCodes = new ArrayList<>();
        /**
         * errors and messages are parallel lists. Every failure callback appends to both, so the
         * same index in each describes the same failure.
         */
        final List<Integer> errors = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        final List<LoginResponse> logins = new ArrayList<>();

        @Override public void onSendSuccess(boolean ok) { sent.add(ok); }
        @Override public void onError(int code, String msg) { errors.add(code); messages.add(msg); }
        @Override public void onSuccess(AuthInfo authInfo) { authCodes.add(authInfo.getCode()); }
        @Override public void onFailure(int code, String msg) { errors.add(code); messages.add(msg); }

        /**
         * netRequestCode 0 matches the third argument passed to CreateTaskFactory.createTask in
         * the tests.
         */
        @MvpNetResult(netRequestCode = 0)
        public void onLogin(LoginResponse response) { logins.add(response); }

        /**
         * Login failures share the errors list with SDK failures, so a test reads them by arrival
         * order. In anSmsCodeAndAnAuthCodeWorkOnce, the refused repeat login sits at index 1,
         * after the refused SMS code at index 0.
         */
        @MvpNetResult(netRequestCode = 0, isSuccess = false)
        public void onLoginFail(String msg, int code) { errors.add(code); messages.add(msg); }
    }

    private StubServer server;
    private Results results;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Clears the singleton's session and account so isLogin starts false whatever an earlier
        // test in the process left behind.
        XSBCoreApplication.getInstance().clearSessionId();
        XSBCoreApplication.getInstance().clearAccount();
        ZbPassport.init(RuntimeEnvironment.getApplication(), new ZbConfig.Builder()
                .setHost("http://127.0.0.1:" + server.port()).setClientId(1).setAppVersion("1.0"));
        // A fresh collector per test keeps list indices starting at 0.
        results = new Results();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so posted callbacks run. It
     * does not fail on timeout; the assertion that follows does.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle flushes callbacks posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String issuedCode() {
        // Throws if no code was stored for PHONE, so a send must succeed first.
        return server.store().find("sms_codes", PHONE).getString("code");
    }

    @Test
    public void theRightSmsCodeLogsIn() throws Exception {
        ZbPassport.sendCaptcha(PHONE, "", results);
        // Also waiting on errors means a refused send fails at the next assertion without waiting
        // the full 10 seconds.
        await(() -> !results.sent.isEmpty() || !results.errors.isEmpty());
        assertEquals(1, results.sent.size());
        String code = issuedCode();

        // Guarantees a code that differs from the issued one: if the issued code is 000000, the
        // wrong one is 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ZbPassport.loginCaptcha(PHONE, wrong, results);
        await(() -> !results.errors.isEmpty());
        assertEquals(Integer.valueOf(200002), results.errors.get(0));
        assertEquals("验证码错误", results.messages.get(0));

        ZbPassport.loginCaptcha(PHONE, code, results);
        await(() -> !results.authCodes.isEmpty());
        LoginRequest request = new LoginRequest();
        request.code = results.authCodes.get(0);
        CreateTaskFactory.createTask(results, LoginRegisterApplication.getInstance().login(request), 0);
        // errors already holds the wrong-code failure at index 0, so a login failure makes its
        // size 2.
        await(() -> !results.logins.isEmpty() || results.errors.size() > 1);

        LoginResponse login = results.logins.get(0);
        assertEquals(PHONE, login.account.phone_number);
        assertEquals("用户8000", login.account.nick_name);
        assertEquals(login.account.id, login.session.account_id);
        assertFalse(login.session.anonymous);
        // The account is stored by hand before isLogin is checked.
        XSBCoreApplication.getInstance().setAccount(login.account);
        assertTrue(XSBCoreApplication.getInstance().isLogin());
    }

    @Test
    public void anSmsCodeAndAnAuthCodeWorkOnce() throws Exception {
        ZbPassport.sendCaptcha(PHONE, "", results);
        await(() -> !results.sent.isEmpty());
        String code = issuedCode();
        ZbPassport.loginCaptcha(PHONE, code, results);
        await(() -> !results.authCodes.isEmpty());
        // Reusing an SMS code that already signed in is refused with the same 200002 as a wrong
        // code.
        ZbPassport.loginCaptcha(PHONE, code, results);
        await(() -> !results.errors.isEmpty());
        assertEquals(Integer.valueOf(200002), results.errors.get(0));

        LoginRequest request = new LoginRequest();
        request.code = results.authCodes.get(0);
        CreateTaskFactory.createTask(results, LoginRegisterApplication.getInstance().login(request), 0);
        await(() -> !results.logins.isEmpty());
        // The same auth code sent again yields 200005 and no second LoginResponse.
        CreateTaskFactory.createTask(results, LoginRegisterApplication.getInstance().login(request), 0);
        await(() -> results.errors.size() > 1);
        assertEquals(1, results.logins.size());
        assertEquals(Integer.valueOf(200005), results.errors.get(1));
    }

    @Test
    public void aMalformedNumberGetsNoCode() throws Exception {
        // A five-digit number is refused with 200001 before any code is sent.
        ZbPassport.sendCaptcha("12345", "", results);
        await(() -> !results.errors.isEmpty());
        assertTrue(results.sent.isEmpty());
        assertEquals(Integer.valueOf(200001), results.errors.get(0));
        assertEquals("手机号格式错误", results.messages.get(0));
        assertNotNull(server.store());
    }
}
