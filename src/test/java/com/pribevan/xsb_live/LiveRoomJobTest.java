/*
 * Drives the live room's backend calls through the real task factory against the shared stub
 * server and checks what comes back. Each call goes through run, which sets the Authorization
 * header only when a token is given, hands the task to CreateTaskFactory with a fresh Host, and
 * spins the main looper until Host reports done. Calls that need the room token take it from
 * signIn first, while the detail, top comment and page reads go without one. The three tests cover
 * the room's reads and a sent comment, a reservation turned on and off, and the rejections for a
 * missing token, empty text and an unknown live.
 */
package com.pribevan.xsb_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.GET;
import com.pribevan.xsb_core_net.annotation.JSONPARAMS;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.annotation.POST;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_live.mvvm.model.bean.CommentContent;
import com.pribevan.xsb_live.mvvm.model.bean.LiveDetailsBean;
import com.pribevan.xsb_live.mvvm.model.bean.LoginByClientBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The live room's backend as the room asks for it (the endpoints and beans of
 * xsb_live.mvvm.model: Api.kt itself waits for ExtendMethod, so its methods are declared here as
 * written there, and the room token goes in the Authorization header as Network.go sends it):
 * the live detail, the pinned comment and comment pages, a sent comment stored and listed, and a
 * reservation of a coming live kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class LiveRoomJobTest {

    /** the endpoints of xsb_live.mvvm.model.net.Api that these tests use */
    public interface LiveApi {
        @GET("back-live/api/live/getLiveDetail?liveId=%s")
        BaseTask<RT<LiveDetailsBean>> getLiveDetail(String liveId);

        @POST(value = "back-live/api/auth/loginByClient")
        BaseTask<RT<LoginByClientBean>> getLoginByClient(@JSONPARAMS Map<String, String> params);

        @GET("back-live/api/live/topComment?liveId=%s")
        BaseTask<RT<CommentContent>> getTopComment(String liveId);

        /**
         * Unlike the placeholder endpoints, this one takes its query as a map: page puts liveId in
         * it, and auditTime only for a later page.
         */
        @GET("back-live/api/live/pageComment")
        BaseTask<RT<List<CommentContent>>> pageComment(Map<String, String> params);

        @POST(value = "back-live/api/live/comment")
        BaseTask<RT<Object>> submitDetailComment(@JSONPARAMS CommentContent params);

        @GET(value = "back-live/api/live/reserves")
        BaseTask<RT<Object>> reserves(Map<String, String> params);

        @GET(value = "back-live/api/live/getReservesStatus")
        BaseTask<RT<Object>> getReservesStatus(Map<String, String> params);
    }

    /**
     * Receives a task's outcome. run relies on the success method storing the bean and the failure
     * method storing the code, and both set done so that await can stop.
     */
    public static class Host {
        Object result;
        boolean done;
        /**
         * Stays 0 unless the failure callback ran, so a test can assert 0 for a call that was
         * accepted.
         */
        int errorCode;

        @MvpNetResult
        public void onNetSuccess(Object data) {
            result = data;
            done = true;
        }

        @MvpNetResult(isSuccess = false)
        public void onFail(String msg, int code) {
            errorCode = code;
            done = true;
        }
    }

    private LiveApi api;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        api = CreateTaskFactory.createService(LiveApi.class);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between 20 ms sleeps so that results
     * posted to it get delivered. The final idle flushes anything posted after the last check. On
     * timeout it returns without failing, which leaves the caller's Host with done false and
     * result null.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null token sends no Authorization header, which is how the 401 case is produced. The
     * request code passed to createTask is 0 for every call.
     */
    private <T> Host run(BaseTask<RT<T>> task, String token) throws InterruptedException {
        if (token != null) {
            task.addHeader("Authorization", token);
        }
        Host host = new Host();
        CreateTaskFactory.createTask(host, task, 0);
        await(() -> host.done);
        return host;
    }

    private String signIn(String liveId, String accountId) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("tenantId", "1");
        params.put("liveId", liveId);
        // Signing in needs no token itself, hence null.
        LoginByClientBean bean = (LoginByClientBean) run(api.getLoginByClient(params), null).result;
        assertNotNull(bean.getToken());
        return bean.getToken();
    }

    @SuppressWarnings("unchecked")
    private List<CommentContent> page(String liveId, Long auditTime) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", liveId);
        if (auditTime != null) {
            params.put("auditTime", String.valueOf(auditTime));
        }
        return (List<CommentContent>) run(api.pageComment(params), null).result;
    }

    @Test
    public void liveItemOpensTheRoomWithDetailTopCommentAndASentCommentListed() throws Exception {
        LiveDetailsBean detail = (LiveDetailsBean) run(api.getLiveDetail("7001"), null).result;
        assertEquals("城市发展论坛现场直播", detail.getName());
        assertEquals(5, detail.getTabList().size());
        assertEquals("评论", detail.getTabList().get(0).getName());

        CommentContent top = (CommentContent) run(api.getTopComment("7001"), null).result;
        assertEquals("欢迎大家来到直播间！", top.getText());

        String token = signIn("7001", "u100");
        CommentContent mine = new CommentContent();
        mine.setLiveId(7001);
        mine.setType(1);
        mine.setText("第一次看直播");
        // An errorCode of 0 means the failure callback never fired, so the server accepted the
        // comment.
        assertEquals(0, run(api.submitDetailComment(mine), token).errorCode);

        // a page lists oldest first, as the chat shows it: the comment just sent is last
        List<CommentContent> first = page("7001", null);
        assertEquals("第一次看直播", first.get(first.size() - 1).getText());
        // The bean sent set no account, yet the stored comment carries u100, so the account came
        // from the token.
        assertEquals("u100", first.get(first.size() - 1).getAccountId());
        // the next page starts before the first comment's audit time
        List<CommentContent> older = page("7001", first.get(0).getAuditTime());
        // If the older page is empty this loop asserts nothing: it checks the cursor's bound, not
        // that older comments exist.
        for (CommentContent c : older) {
            assertTrue(c.getAuditTime() < first.get(0).getAuditTime());
        }
    }

    @Test
    public void reservingAComingLiveIsKeptUntilTakenBack() throws Exception {
        String token = signIn("7002", "u200");
        Map<String, String> on = new HashMap<>();
        on.put("liveId", "7002");
        on.put("status", "true");
        // The server answers a reservation with a message string as the result, which is compared
        // as it is.
        assertEquals("预约成功", run(api.reserves(on), token).result);
        Map<String, String> query = new HashMap<>();
        query.put("liveId", "7002");
        assertEquals(Boolean.TRUE, run(api.getReservesStatus(query), token).result);

        // Copied from on so that liveId stays the same and only status flips.
        Map<String, String> off = new HashMap<>(on);
        off.put("status", "false");
        // The cancel's own result is not checked; the status query below is what shows it took
        // effect.
        run(api.reserves(off), token);
        assertEquals(Boolean.FALSE, run(api.getReservesStatus(query), token).result);
    }

    @Test
    public void commentsNeedTheRoomTokenAndText() throws Exception {
        CommentContent empty = new CommentContent();
        empty.setLiveId(7001);
        // With no token the empty comment gets 401, while with a valid token it gets 400, so the
        // token is checked before the text.
        assertEquals(401, run(api.submitDetailComment(empty), null).errorCode);
        assertEquals(400, run(api.submitDetailComment(empty), signIn("7001", "u300")).errorCode);
        // The rejected comment must not have been stored, so u300 appears nowhere on the first
        // page.
        assertFalse(page("7001", null).stream().anyMatch(c -> "u300".equals(c.getAccountId())));
        // An unknown live id comes back through the failure callback, with 10010 as its code.
        assertEquals(10010, run(api.getLiveDetail("9999"), null).errorCode);
    }
}
