/*
 * Calls the member endpoints through ApiProxy, as the presenters do, against the shared
 * StubServer, with a fresh account and session for each test. CreateTaskFactory.createTask sends
 * each call and delivers the answer to the Host method whose MvpNetResult code matches. await then
 * runs the main looper until that code has a result or an error. The test's steps depend on their
 * order: member centre, sign-in, refused second sign-in, member centre again, then the point
 * detail, each later check relying on the five points the first sign-in added.
 */
package com.tormenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.tormenix.api.ApiProxy;
import com.tormenix.bean.MemberBean;
import com.tormenix.bean.PointDetailBean;
import com.tormenix.bean.SignedBean;
import com.tormenix.reqeustparams.MumberCenterRequest;
import com.tormenix.reqeustparams.PointDetailParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

/**
 * The member centre on the replacement backend, through the module's ApiProxy as MemberPresenter
 * and PointDetailPresenter call it: the daily sign-in adds the day's points once and is refused a
 * second time that day, the member centre shows the points and level, the point detail lists the
 * change.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class MemberJobTest {


    /**
     * Collects answers by request code: 1 member centre, 2 sign-in, 3 point detail. A failed
     * sign-in lands in errors with its code; a success lands in results.
     */
    public static class Host {
        final Map<Integer, Object> results = new HashMap<>();
        final Map<Integer, Integer> errors = new HashMap<>();

        @MvpNetResult(netRequestCode = 1)
        public void memberSuccess(MemberBean bean) {
            results.put(1, bean);
        }

        @MvpNetResult(netRequestCode = 2)
        public void signDataSuccess(SignedBean bean) {
            results.put(2, bean);
        }

        @MvpNetResult(netRequestCode = 2, isSuccess = false)
        public void signDataFail(String msg, int code) {
            errors.put(2, code);
        }

        @MvpNetResult(netRequestCode = 3)
        public void pointDetail(PointDetailBean bean) {
            results.put(3, bean);
        }
    }

    private Host host;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        host = new Host();
        // A random id makes a new account with no points and no sign-in today, which the first
        // assertions rely on.
        String accountId = "m-" + UUID.randomUUID();
        Map<String, Object> account = new HashMap<>();
        account.put("id", accountId);
        account.put("nick_name", "会员一号");
        server.store().add("accounts", account);
        String sessionId = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", sessionId);
        values.put("account_id", accountId);
        server.store().add("sessions", values);
        Session session = new Session();
        session.id = sessionId;
        session.account_id = accountId;
        // The session row added above links this id to the new account, so later requests act for
        // it.
        XSBCoreApplication.getInstance().setSessionId(session);
    }

    @SuppressWarnings("unchecked")
    private <T> T await(int code) throws InterruptedException {
        // Polls for up to 10 seconds: it idles the main looper so posted callbacks run, then
        // sleeps 20 ms so background work can advance. A last idle runs after the loop ends.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!host.results.containsKey(code) && !host.errors.containsKey(code) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The result is removed so the same code can be awaited again. Errors stay in their map,
        // so a code with a recorded error makes later waits on it return at once. The method gives
        // null on an error or a timeout.
        return (T) host.results.remove(code);
    }

    @Test
    public void theDailySignInAddsTheDaysPointsOnce() throws Exception {
        CreateTaskFactory.createTask(host, ApiProxy.getInstance().getMemberCenter(new MumberCenterRequest(1)), 1);
        MemberBean before = await(1);
        // A fresh account starts at 0 points with no sign-in for today.
        assertEquals(0, before.rst.total_integral);
        assertEquals("青铜会员", before.rst.cur_grade_name);
        assertFalse(before.daily_sign_info.hasSignCurrent());

        CreateTaskFactory.createTask(host, ApiProxy.getInstance().getSignData(), 2);
        SignedBean signed = await(2);
        assertEquals(5, signed.signIntegral);
        assertEquals(1, signed.serialdays);

        CreateTaskFactory.createTask(host, ApiProxy.getInstance().getSignData(), 2);
        // The second sign-in that day comes back through signDataFail, so no result and error code
        // 400.
        assertNull(await(2));
        assertEquals(Integer.valueOf(400), host.errors.get(2));

        CreateTaskFactory.createTask(host, ApiProxy.getInstance().getMemberCenter(new MumberCenterRequest(1)), 1);
        MemberBean after = await(1);
        // One sign-in moved the total from 0 to 5; the remaining experience and next level the
        // backend reports are checked too.
        assertEquals(5, after.rst.total_integral);
        assertEquals(10, after.rst.cur_sub_experience);
        assertEquals("白银会员", after.rst.next_grade_name);
        assertTrue(after.daily_sign_info.hasSignCurrent());

        CreateTaskFactory.createTask(host, ApiProxy.getInstance().getPointDetail(new PointDetailParams()), 3);
        PointDetailBean detail = await(3);
        // The point detail holds exactly one change, the sign-in's +5.
        assertEquals(1, detail.rst.detail.size());
        assertEquals("每日签到", detail.rst.detail.get(0).task_name);
        assertEquals(5, detail.rst.detail.get(0).in_out_point);
    }
}
