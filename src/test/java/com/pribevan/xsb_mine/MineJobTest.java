/*
 * Exercises the Mine module's account, favourites, reading history, my comments, notices and
 * feedback requests against the shared stub server under Robolectric. Each test first calls login,
 * which writes an account and a matching session into the stub's store and installs them in
 * XSBCoreApplication, so the requests that follow carry that session. Every request goes through
 * call or failure. Both hand the task to CreateTaskFactory with a fresh Host as the result target
 * under request code 1, then pump the main looper in await until that Host records a success or an
 * error. The store is shared across tests, and each login uses a new random account id, so a
 * test's rows are told apart by account.
 */
package com.pribevan.xsb_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.pribevan.xsb_mine.api.Api;
import com.pribevan.xsb_mine.bean.MessageWrapper;
import com.pribevan.xsb_mine.bean.UnreadNotifyResponse;
import com.pribevan.xsb_mine.request.InvitationCodeRequest;
import com.pribevan.xsb_mine.request.MineBrokeNewsRequest;
import com.pribevan.xsb_mine.request.MineFavouriteRequest;
import com.pribevan.xsb_mine.request.MinePageRequest;
import com.pribevan.xsb_mine.request.NicknameRequest;
import com.pribevan.xsb_mine.request.SubmitRequest;
import com.pribevan.xsb_mine.response.AvatarListResponse;
import com.pribevan.xsb_mine.response.InvitationCodeResponse;
import com.pribevan.xsb_mine.response.MessageResponse;
import com.pribevan.xsb_mine.response.MineCommentResponse;
import com.pribevan.xsb_mine.response.MineFavouriteResponse;
import com.pribevan.xsb_mine.response.MineFragmentResponse;
import com.pribevan.xsb_mine.response.MineReadHistoryListResponse;
import com.pribevan.xsb_mine.utils.ApiUtil;
import com.pribevan.xsb_mine.utils.RecyclerViewUtil;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The account on the Mine tab and its edits, favourites, reading history, my comments,
 * the message centre and feedback on the replacement backend, through the app's net layer
 * (the module's Api from ApiUtil, CreateTaskFactory, a host's @MvpNetResult methods).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class MineJobTest {

    /** a screen: what came back for each request code */
    public static class Host {
        /**
         * Keyed by request code; the helpers below only ever use code 1.
         */
        final Map<Integer, Object> results = new HashMap<>();
        final Map<Integer, Integer> errors = new HashMap<>();
        final Map<Integer, String> messages = new HashMap<>();

        @MvpNetResult(netRequestCode = 1)
        public void ok1(Object data) {
            // A success with no payload is stored as the empty string so the map still becomes
            // non-empty and ends await; call turns it back into null.
            results.put(1, data == null ? "" : data);
        }

        /**
         * The error route for the same code; the code recorded here is what failure returns and
         * what call puts into its assertion message.
         */
        @MvpNetResult(netRequestCode = 1, isSuccess = false)
        public void fail1(String message, int code) {
            errors.put(1, code);
            messages.put(1, message);
        }
    }

    private Api api;
    /**
     * The stub server is a process-wide singleton, so rows added by one test stay visible to later
     * ones.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        api = ApiUtil.api();
    }

    /** a new account, logged in on a session of its own */
    private String login(String nickName) {
        // The "mine-" prefix is five characters, so substring(5, 11) takes the first six
        // characters of the UUID. For example, "mine-3fa85f64-…" gives the referral code "3FA85F",
        // and the invitation test rebuilds the same code from the returned id.
        String accountId = "mine-" + UUID.randomUUID();
        Map<String, Object> account = new HashMap<>();
        account.put("id", accountId);
        account.put("nick_name", nickName);
        account.put("ref_code", accountId.substring(5, 11).toUpperCase());
        // The backend only resolves a session to an account if both rows exist with matching ids,
        // so the session row below reuses accountId and the same session id that the client is
        // given.
        server.store().add("accounts", account);
        Session session = new Session();
        session.id = UUID.randomUUID().toString();
        session.account_id = accountId;
        Map<String, Object> values = new HashMap<>();
        values.put("id", session.id);
        values.put("account_id", accountId);
        server.store().add("sessions", values);
        // Client side: the session the net layer sends and the account the app shows, mirroring
        // the rows just stored.
        XSBCoreApplication.getInstance().setSessionId(session);
        Account local = new Account();
        local.id = accountId;
        local.nick_name = nickName;
        XSBCoreApplication.getInstance().setAccount(local);
        return accountId;
    }

    /**
     * One row shape serves favorites, read_history and article_comments; sort_number orders the
     * listings, and content becomes "评论" plus the article id, which the comments test checks.
     */
    private void seed(String collection, String accountId, String articleId, long sortNumber) {
        Map<String, Object> values = new HashMap<>();
        values.put("account_id", accountId);
        values.put("article_id", articleId);
        values.put("sort_number", sortNumber);
        values.put("content", "评论" + articleId);
        server.store().add(collection, values);
    }

    /**
     * The cast is unchecked because Host keeps every payload as Object; T is whatever the caller's
     * task declares.
     */
    @SuppressWarnings("unchecked")
    private <T> T call(BaseTask<RT<T>> task) throws InterruptedException {
        Host host = new Host();
        CreateTaskFactory.createTask(host, task, 1);
        // await gives up after its timeout; if nothing arrived by then, results.get(1) is null and
        // call returns null.
        await(() -> !host.results.isEmpty() || !host.errors.isEmpty());
        if (!host.errors.isEmpty()) {
            throw new AssertionError("request failed: " + host.errors.get(1) + " " + host.messages.get(1));
        }
        Object data = host.results.get(1);
        // Undoes the empty-string marker from ok1, so an empty success comes back as null.
        return "".equals(data) ? null : (T) data;
    }

    /**
     * The mirror of call: it asserts that no success arrived and returns the error code the
     * backend answered with.
     */
    private <T> int failure(BaseTask<RT<T>> task) throws InterruptedException {
        Host host = new Host();
        CreateTaskFactory.createTask(host, task, 1);
        await(() -> !host.results.isEmpty() || !host.errors.isEmpty());
        assertTrue("expected a failure", host.results.isEmpty());
        return host.errors.get(1);
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper each time so that results
     * posted to it are delivered to the Host. The last idle flushes anything queued at the moment
     * the condition turned true or time ran out.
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
     * Collects id_2, the field these tests use as the article id, so lists can be compared as
     * strings such as "[4, 3]".
     */
    private static List<String> ids(List<NewsBean> beans) {
        List<String> out = new ArrayList<>();
        for (NewsBean b : beans) out.add(b.id_2);
        return out;
    }

    @Test
    public void editedNicknameIsWhatTheMineTabShowsNext() throws Exception {
        login("读者甲");
        MineFragmentResponse before = call(api.getAccountDetails());
        assertEquals("读者甲", before.rst.nick_name);

        call(api.editNickname(new NicknameRequest("新昵称")));
        MineFragmentResponse after = call(api.getAccountDetails());
        assertEquals("新昵称", after.rst.nick_name);
        // The account details also carry the feedback phone number of the mine config, checked
        // here along with the new name.
        assertEquals("0571-88886666", after.feedback_phoneNum);
    }

    @Test
    public void emptyOrTakenNicknameIsRefusedAndLoggedOutGetsNoAccount() throws Exception {
        login("读者乙");
        // A blank nickname is refused with 400. The second login then tries the first account's
        // nickname, which is taken, so it is refused too.
        assertEquals(400, failure(api.editNickname(new NicknameRequest("  "))));
        login("读者丙");
        assertEquals(400, failure(api.editNickname(new NicknameRequest("读者乙"))));

        // The client session and the account must both be cleared; with no session the details
        // request answers 401.
        XSBCoreApplication.getInstance().clearSessionId();
        XSBCoreApplication.getInstance().clearAccount();
        assertEquals(401, failure(api.getAccountDetails()));
    }

    @Test
    public void invitationCodeNamesTheInviterOnceAndNotOneself() throws Exception {
        String inviter = login("邀请人");
        String code = inviter.substring(5, 11).toUpperCase();
        // The inviter is still logged in, so this submits its own code and must be refused.
        assertEquals(400, failure(api.submitInvitationCode(new InvitationCodeRequest(code))));

        login("新用户");
        InvitationCodeResponse answer = call(api.submitInvitationCode(new InvitationCodeRequest(code)));
        assertEquals("邀请人", answer.getRef_user_nick_name());
        // A second submit by the same invited account is refused, so an account can be invited
        // only once.
        assertEquals(400, failure(api.submitInvitationCode(new InvitationCodeRequest(code))));
    }

    @Test
    public void favouritesPageByCursorAndClearingEmptiesThem() throws Exception {
        String me = login("收藏者");
        // String.format("f1%02d", i) gives f101 to f112 with sort numbers 1001 to 1012. Newest
        // first, page one is f112 down to f103.
        for (int i = 1; i <= 12; i++) {
            seed("favorites", me, String.format("f1%02d", i), 1000 + i);
        }
        MineFavouriteResponse first = call(api.getMyFavouriteList(new MinePageRequest(10, null)));
        assertEquals(10, first.collection_list.size());
        assertTrue(first.hasMore());
        assertEquals("f112", first.collection_list.get(0).id_2);
        // The tenth item's sort_number (1003) is the cursor, so page two holds only f102 and f101,
        // and hasMore is false.
        Long cursor = Long.parseLong(first.collection_list.get(9).sort_number);
        MineFavouriteResponse second = call(api.getMyFavouriteList(new MinePageRequest(10, cursor)));
        assertEquals(ids(second.collection_list).toString(), 2, second.collection_list.size());
        assertFalse(second.hasMore());

        // a new favourite comes first; taking it back removes it
        call(api.setFavourite(new MineFavouriteRequest("f120", true)));
        // The cast fixes T for call, because the result is used inline rather than assigned.
        assertEquals("f120", ((MineFavouriteResponse) call(api.getMyFavouriteList(new MinePageRequest(10, null)))).collection_list.get(0).id_2);
        call(api.setFavourite(new MineFavouriteRequest("f120", false)));
        assertEquals("f112", ((MineFavouriteResponse) call(api.getMyFavouriteList(new MinePageRequest(10, null)))).collection_list.get(0).id_2);

        call(api.clearNewsCollect());
        MineFavouriteResponse cleared = call(api.getMyFavouriteList(new MinePageRequest(10, null)));
        assertTrue(cleared.collection_list.isEmpty());
        // The list helper also reports no more data for an empty list, so an emptied page stops
        // paging.
        assertFalse(RecyclerViewUtil.hasMoreData(cleared.collection_list));
    }

    @Test
    public void favouriteOfAMissingArticleIsRefused() throws Exception {
        login("收藏者乙");
        assertEquals(404, failure(api.setFavourite(new MineFavouriteRequest("no-such-article", true))));
    }

    @Test
    public void readingHistoryAndMyCommentsListOnlyMineAndHistoryClears() throws Exception {
        String me = login("读者丁");
        String other = "someone-else";
        // Two history rows for this account, with sort numbers 1 and 2, and one for another
        // account. The listing keeps only this account's rows, highest sort first, giving "[4,
        // 3]".
        seed("read_history", me, "3", 1);
        seed("read_history", me, "4", 2);
        seed("read_history", other, "5", 3);
        seed("article_comments", me, "1", 7);

        MineBrokeNewsRequest request = new MineBrokeNewsRequest();
        // Only size is set; the cursor is left unset for the first page, and the same request
        // object is reused after clearing.
        request.size = 10L;
        MineReadHistoryListResponse history = call(api.getReadHistory(request));
        assertEquals("[4, 3]", ids(history.article_list).toString());

        MineCommentResponse comments = call(api.getMyCommentList(new MinePageRequest(20, null)));
        assertEquals(1, comments.getComment_list().size());
        assertEquals("评论1", comments.getComment_list().get(0).content);

        call(api.clearHistory());
        MineReadHistoryListResponse cleared = call(api.getReadHistory(request));
        assertTrue(cleared.article_list.isEmpty());
    }

    @Test
    public void openingTheNoticesMarksThemRead() throws Exception {
        login("读者戊");
        UnreadNotifyResponse before = call(api.getUnreadNotifyStatistics());
        // Reads the unread count for entries of type 4; a new account must start with at least
        // one, and the notice list must hold as many.
        int systemBefore = unread(before, 4);
        assertTrue(systemBefore >= 1);

        MessageResponse notices = call(api.getMessageList(new MinePageRequest(20, null)));
        assertEquals(systemBefore, notices.notice_list.size());
        MessageWrapper newest = notices.notice_list.get(0);
        // The newest notice is first, with the title the stub seeds.
        assertEquals("系统升级通知", newest.account_notice_dto.title);

        // Listing the notices is what marks them read, so the same count is now zero.
        assertEquals(0, unread(call(api.getUnreadNotifyStatistics()), 4));
    }

    @Test
    public void feedbackNeedsText() throws Exception {
        String me = login("反馈者");
        // Blank text is refused with 400 before anything is stored.
        assertEquals(400, failure(api.submitNews(new SubmitRequest("  ", null, null))));
        call(api.submitNews(new SubmitRequest("夜间模式字太小", "p1", null)));
        // Reads the backend's store directly, filtered by this account, to check what was kept:
        // one row, its text, and no video_ids.
        List<JSONObject> stored = server.store().query("suggestions", s -> me.equals(s.getString("account_id")));
        assertEquals(1, stored.size());
        assertEquals("夜间模式字太小", stored.get(0).getString("content"));
        assertNull(stored.get(0).getString("video_ids"));
    }

    private static int unread(UnreadNotifyResponse response, int type) {
        for (UnreadNotifyResponse.UnreadNotifyBean bean : response.list) {
            if (bean.type == type) return bean.unread;
        }
        // -1 when no entry has that type, which fails the at-least-one check instead of throwing.
        return -1;
    }
}
