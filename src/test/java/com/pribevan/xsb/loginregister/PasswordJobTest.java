/*
 * Calls the passport library directly, aimed at the StubServer's port, with one Results object
 * collecting every callback. smsCode asks for a code and reads it back from the server's store.
 * await pumps the main looper until a callback has been recorded or ten seconds pass. The reset
 * test first creates the account with an SMS login, resets the password with a fresh code, and
 * then tries a wrong password and the new one. The second test resets a number that has never
 * signed in.
 */
package com.pribevan.xsb.loginregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.NetWork;
import com.selrovel.passport.ZbConfig;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckPhoneListener;
import com.selrovel.passport.listener.ZbResultListener;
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
 * Reset password and password login: an SMS code sets a new password (stored by the
 * passport server as its SHA-256), after which the password signs in and a wrong one is refused;
 * a number without an account cannot reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class PasswordJobTest {
    /**
     * Kept apart from the UI tests' number, so its password and account do not affect them.
     */
    static final String PHONE = "13900139000";

    /**
     * Implements all four listener types, so one instance can be passed to each call. Counters and
     * lists record the results in order for the tests to poll.
     */
    public static class Results implements ZbSMSCallback, ZbAuthListener, ZbResultListener, ZbCheckPhoneListener {
        int sent;
        int done;
        final List<Boolean> exists = new ArrayList<>();
        final List<String> authCodes = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override public void onSendSuccess(boolean ok) { sent++; }
        /**
         * Both error callbacks add to one list, so errors.get(0) is the first failure from any
         * call.
         */
        @Override public void onError(int code, String msg) { errors.add(code); }
        @Override public void onSuccess(AuthInfo authInfo) { authCodes.add(authInfo.getCode()); }
        @Override public void onSuccess() { done++; }
        @Override public void onSuccess(CheckPhoneInfo info) { exists.add(info.isExist()); }
        @Override public void onFailure(int code, String msg) { errors.add(code); }
    }

    private StubServer server;
    private Results results;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Points the passport at the local server's port. init runs before each test, so every
        // test starts from the same settings.
        ZbPassport.init(RuntimeEnvironment.getApplication(), new ZbConfig.Builder()
                .setHost("http://127.0.0.1:" + server.port()).setClientId(1));
        results = new Results();
    }

    /**
     * The callbacks arrive on the main looper, so it is idled every 20 ms. On timeout the method
     * returns without failing, and the assertions that follow report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle delivers callbacks posted just before the loop ended.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String smsCode() throws InterruptedException {
        // Comparing with the earlier count makes the method usable twice in one test: a second
        // code waits for sent to rise from 1 to 2.
        int before = results.sent;
        ZbPassport.sendCaptcha(PHONE, "", (ZbSMSCallback) results);
        await(() -> results.sent > before);
        return server.store().find("sms_codes", PHONE).getString("code");
    }

    @Test
    public void aResetPasswordSignsIn() throws Exception {
        // The first SMS login creates the account, so checkPhoneNumber then reports that it
        // exists.
        ZbPassport.loginCaptcha(PHONE, smsCode(), results);          // the account exists from a first SMS login
        await(() -> !results.authCodes.isEmpty());
        ZbPassport.checkPhoneNumber(PHONE, results);
        await(() -> !results.exists.isEmpty());
        assertTrue(results.exists.get(0));

        // A fresh code is needed; the one from the first login is not reused.
        new NetWork().resetPassword(PHONE, smsCode(), "secret-2026", results);
        // Waiting also on errors keeps a failed reset from taking the full ten seconds.
        await(() -> results.done == 1 || !results.errors.isEmpty());
        assertEquals(1, results.done);

        ZbPassport.loginCustom(PHONE, "wrong", "", results);
        await(() -> !results.errors.isEmpty());
        // The wrong password yields this error code, and no auth code is added.
        assertEquals(Integer.valueOf(100004), results.errors.get(0));

        ZbPassport.loginCustom(PHONE, "secret-2026", "", results);
        // One auth code comes from the SMS login, so the new password's sign-in brings the list to
        // two.
        await(() -> results.authCodes.size() == 2);
        assertEquals(2, results.authCodes.size());
    }

    @Test
    public void aNumberWithoutAccountCannotReset() throws Exception {
        String other = "13700137000";
        ZbPassport.sendCaptcha(other, "", (ZbSMSCallback) results);
        // The count is exactly 1 because this test sends only one code.
        await(() -> results.sent == 1);
        String code = server.store().find("sms_codes", other).getString("code");
        new NetWork().resetPassword(other, code, "secret", results);
        await(() -> !results.errors.isEmpty());
        assertEquals(0, results.done);
        // The number was never signed in, so the reset fails with this code, and done stays 0.
        assertEquals(Integer.valueOf(200006), results.errors.get(0));
    }
}
