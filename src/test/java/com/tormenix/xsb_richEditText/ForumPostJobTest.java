/*
 * Exercises the forum's NetApi against a StubServer under Robolectric. Each test signs in by
 * writing an account row and a session row to the stub store and installing that session on the
 * application. It then hands each API task to run, which passes it to CreateTaskFactory with a
 * fresh Host and pumps the main looper until one of Host's callbacks fires. Assertions read the
 * Host's result cast to the expected model or its errorCode, and some read the store's rows
 * directly. setUp signs in u1001; tests that call logIn again send every later call as whichever
 * account signed in last.
 */
package com.tormenix.xsb_richEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.BaseTask;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.Session;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;
import com.tormenix.xsb_richEditText.api.NetApi;
import com.tormenix.xsb_richEditText.api.NetApiInstance;
import com.tormenix.xsb_richEditText.models.AddReplyData;
import com.tormenix.xsb_richEditText.models.ForumDetailData;
import com.tormenix.xsb_richEditText.models.ForumSubjectData;
import com.tormenix.xsb_richEditText.models.ForumTagData;
import com.tormenix.xsb_richEditText.models.ReplyData;
import com.tormenix.xsb_richEditText.models.ReplyListData;
import com.tormenix.xsb_richEditText.request.AddReplyRequest;
import com.tormenix.xsb_richEditText.request.DelReplyRequest;
import com.tormenix.xsb_richEditText.request.ForumIdRequest;
import com.tormenix.xsb_richEditText.request.GetCirclesInCategoryRequest;
import com.tormenix.xsb_richEditText.request.GetPostVideoListRequest;
import com.tormenix.xsb_richEditText.request.PublishForumRequest;
import com.tormenix.xsb_richEditText.request.SubjectDetailRequest;
import com.tormenix.xsb_richEditText.response.ForumNumResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import stub.server.StubServer;

/**
 * Publishing and reading forum posts through the forum's NetApi as the screens call it: a published video post is stored,
 * comes first in the video tab and its detail shows it as written; an empty post is refused and a
 * draft stays with its author; a reply is stored and listed; a like counts once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class ForumPostJobTest {

    /** a screen's net callback: the first answer, or the failure */
    public static class Host {
        Object result;
        /**
         * Set by both callbacks, so run's wait ends on a failure as well as on a success.
         */
        boolean done;
        /**
         * Stays null unless onFail ran, so assertNull on it means the call succeeded.
         */
        Integer errorCode;

        /**
         * The plain MvpNetResult mark sets this handler apart from onFail, whose mark has
         * isSuccess = false.
         */
        @MvpNetResult
        public void onSuccess(Object data) {
            result = data;
            done = true;
        }

        /**
         * Only the code is kept; tests compare it with 400, 403 and 404, and the message is
         * dropped.
         */
        @MvpNetResult(isSuccess = false)
        public void onFail(String message, int code) {
            errorCode = code;
            done = true;
        }
    }

    /**
     * Assigned in setUp from StubServer.shared(); tests use its store both to seed rows and to
     * check rows the API wrote.
     */
    private StubServer server;
    private final NetApi api = NetApiInstance.INSTANCE.getNetApi();

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        logIn("u1001");
    }

    /**
     * Adds the account row only when find returns null, so calling this again for the same id
     * never duplicates it. The nickname 测试用户 is what the detail and reply tests expect back. Every
     * call adds a new session row with a random id and installs it, so the newest login wins.
     */
    private void logIn(String accountId) {
        if (server.store().find("accounts", accountId) == null) {
            Map<String, Object> account = new HashMap<>();
            account.put("id", accountId);
            account.put("nick_name", "测试用户");
            server.store().add("accounts", account);
        }
        Map<String, Object> values = new HashMap<>();
        values.put("id", UUID.randomUUID().toString());
        values.put("account_id", accountId);
        // A null accountId would give an anonymous session; every caller here passes an id, so it
        // is always false.
        values.put("anonymous", accountId == null);
        // Expiry is one hour ahead: 3600_000 ms = 60 × 60 × 1000.
        values.put("expired", System.currentTimeMillis() + 3600_000L);
        // The row returned by add is converted to Session, so the application holds the same id
        // the server stored.
        Session session = server.store().add("sessions", values).toJavaObject(Session.class);
        XSBCoreApplication.getInstance().setSessionId(session);
    }

    /**
     * Runs one task and waits at most 10 s of wall-clock time. Main-looper callbacks only run when
     * Robolectric idles that looper, so it idles every 20 ms. The last idle after the loop
     * delivers anything posted just as done turned true. If neither callback fired, the assertion
     * fails with "no answer".
     */
    private Host run(BaseTask<?> task) throws InterruptedException {
        Host host = new Host();
        // The wildcard task is handed to createTask as a raw BaseTask; the suppression covers that
        // unchecked use.
        @SuppressWarnings({"unchecked", "rawtypes"})
        BaseTask raw = task;
        CreateTaskFactory.createTask(host, raw, 0);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!host.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", host.done);
        return host;
    }

    /**
     * Category 11 and subject 21 match the pair videoTab queries, so posts built here show up in
     * that list. postType 3 and the video length of 21000 are read back from the detail.
     */
    private static PublishForumRequest videoPost(String title, String content) {
        PublishForumRequest request = new PublishForumRequest();
        request.categoryId = "11";
        request.subjectId = "21";
        request.title = title;
        request.content = content;
        request.postType = 3;
        request.location = "杭州市西湖区";
        return request.setVideoUrl("http://127.0.0.1:18080/files/my_video.mp4", 21000L);
    }

    @SuppressWarnings("unchecked")
    private List<ForumDetailData> videoTab() throws InterruptedException {
        return (List<ForumDetailData>) run(api.getPostVideoList(new GetPostVideoListRequest("11", "21", null, 20, ""))).result;
    }

    @Test
    public void publishedVideoPostLeadsTheVideoTabAndShowsAsWritten() throws Exception {
        // A null errorCode means the publish succeeded.
        assertNull(run(api.publishForum(videoPost("西湖边的第一场雪", "<p>早上七点的断桥</p>"))).errorCode);

        // The newest post is expected at index 0.
        ForumDetailData first = videoTab().get(0);
        assertEquals("西湖边的第一场雪", first.getTitle());
        ForumDetailData detail = (ForumDetailData) run(api.getForumDetail(new ForumIdRequest(first.getId()))).result;
        assertEquals("<p>早上七点的断桥</p>", detail.getContent());
        assertEquals(Integer.valueOf(3), detail.getPostType());
        assertEquals("杭州市西湖区", detail.getLocation());
        assertEquals(Long.valueOf(21000L), detail.getVideoTime());
        // 测试用户 comes from the account row that logIn created for u1001.
        assertEquals("测试用户", detail.getCreatorUserName(false));
    }

    @Test
    public void emptyPostIsRefusedAndADraftStaysWithItsAuthor() throws Exception {
        // Empty title and content are refused with 400.
        assertEquals(Integer.valueOf(400), run(api.publishForum(videoPost("", ""))).errorCode);

        PublishForumRequest draft = videoPost("还没想好的标题", "");
        // An auditStatus of 100 makes the publish a draft, which is stored but must stay out of
        // the video tab.
        draft.auditStatus = 100;
        assertNull(run(api.publishForum(draft)).errorCode);
        Map.Entry<String, Object> stored = null;
        for (Object o : server.store().list("bbs_posts")) {
            com.alibaba.fastjson.JSONObject p = (com.alibaba.fastjson.JSONObject) o;
            // Map.entry pairs the row's id with the row; if several rows share the title, the last
            // one wins.
            if ("还没想好的标题".equals(p.getString("title"))) stored = Map.entry(p.getString("id"), p);
        }
        assertNotNull(stored);
        for (ForumDetailData d : videoTab()) assertTrue(!"还没想好的标题".equals(d.getTitle()));
        assertEquals("还没想好的标题", ((ForumDetailData) run(api.getForumDetail(new ForumIdRequest(stored.getKey()))).result).getTitle());

        // A new session as u2002, a different account, gets 404 for the same draft id.
        logIn("u2002");
        assertEquals(Integer.valueOf(404), run(api.getForumDetail(new ForumIdRequest(stored.getKey()))).errorCode);
    }

    @Test
    public void replyIsStoredAndListed() throws Exception {
        AddReplyRequest reply = new AddReplyRequest();
        reply.postId = "p210";
        reply.content = "滨江公园的草坪很大";
        // The success payload wraps the new reply in its reply comment object.
        AddReplyData added = (AddReplyData) run(api.addReply(reply)).result;
        assertEquals("滨江公园的草坪很大", added.getReplyCommentVO().getContent());

        ReplyListData replies = (ReplyListData) run(api.getReplyListByPage("1", 10, "p210")).result;
        assertEquals("滨江公园的草坪很大", replies.getRecords().get(0).getContent());
        // The reply's author nickname is 测试用户, from logIn's account row.
        assertEquals("测试用户", replies.getRecords().get(0).getSimpleUser().getNickname());
        ForumDetailData detail = (ForumDetailData) run(api.getForumDetail(new ForumIdRequest("p210"))).result;
        // The detail's comment count is a String, so the list total is converted with
        // String.valueOf for the comparison.
        assertEquals(String.valueOf(replies.getTotal()), detail.getCommentNum());

        // No content is set, so this reply is refused with 400.
        AddReplyRequest empty = new AddReplyRequest();
        empty.postId = "p210";
        assertEquals(Integer.valueOf(400), run(api.addReply(empty)).errorCode);
    }

    @Test
    public void publishScreenGetsItsCircleByIdAndRefusesAnUnknownOne() throws Exception {
        Map<String, Object> subject = new HashMap<>();
        subject.put("id", "s901");
        subject.put("title", "西湖摄影圈");
        subject.put("allowAudio", 1);
        subject.put("isPiecewise", 0);
        // Seeds circle s901 directly in the store; only its title and allowAudio value are checked
        // back.
        server.store().add("bbs_subjects", subject);

        ForumSubjectData circle = (ForumSubjectData) run(api.getSubjectDetail(new SubjectDetailRequest("s901"))).result;
        assertEquals("西湖摄影圈", circle.getTitle());
        assertEquals(Integer.valueOf(1), circle.getAllowAudio());
        // An id that has no row in the store is answered with 404.
        assertEquals(Integer.valueOf(404), run(api.getSubjectDetail(new SubjectDetailRequest("s404"))).errorCode);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theCirclePickerFindsCirclesByNameHottestFirstAndACirclesLabels() throws Exception {
        // A search with the text 跑步 returns exactly one circle.
        List<ForumSubjectData> found = (List<ForumSubjectData>) run(api.getCirclesInCategory(new GetCirclesInCategoryRequest(1, null, 1, "跑步"))).result;
        assertEquals(1, found.size());
        assertEquals("跑步打卡", found.get(0).getTitle());
        // With 11 as the second argument and empty text, two circles come back, and 杭州随手拍 comes
        // first.
        List<ForumSubjectData> city = (List<ForumSubjectData>) run(api.getCirclesInCategory(new GetCirclesInCategoryRequest(1, "11", 1, ""))).result;
        assertEquals(2, city.size());
        assertEquals("杭州随手拍", city.get(0).getTitle()); // the seeded posts are in it: the hottest
        List<ForumTagData> labels = (List<ForumTagData>) run(api.getSubjectTags("32")).result;
        assertEquals("家常菜", labels.get(0).getTitle());
        assertEquals(2, labels.size());
    }

    @Test
    public void aLikeCountsOnce() throws Exception {
        // Takes the like count before liking, so the check later does not depend on the seeded
        // value.
        long before = ((ForumDetailData) run(api.getForumDetail(new ForumIdRequest("p202"))).result).getZanNumCount();
        assertNull(run(api.zanForum(new ForumIdRequest("p202", 1))).errorCode);
        // A second like of the same post by the same account is refused with 400.
        assertEquals(Integer.valueOf(400), run(api.zanForum(new ForumIdRequest("p202", 1))).errorCode);

        ForumDetailData detail = (ForumDetailData) run(api.getForumDetail(new ForumIdRequest("p202"))).result;
        // Exactly one more like than before, for example 5 before and 6 after.
        assertEquals(before + 1, detail.getZanNumCount());
        assertEquals(Integer.valueOf(1), detail.isZan());
    }

    @Test
    public void onlyItsAuthorDeletesAPostAndItLeavesTheVideoTab() throws Exception {
        assertNull(run(api.publishForum(videoPost("要删掉的视频帖", "<p>拍糊了</p>"))).errorCode);
        String id = null;
        for (ForumDetailData d : videoTab()) if ("要删掉的视频帖".equals(d.getTitle())) id = d.getId();
        assertNotNull(id);

        logIn("u2003");
        // Another account, u2003, is refused with 403.
        assertEquals(Integer.valueOf(403), run(api.deleteForum(new ForumIdRequest(id))).errorCode);

        // Signing in as u1001 again creates a new session for the same account, which is allowed
        // to delete its own post.
        logIn("u1001");
        assertNull(run(api.deleteForum(new ForumIdRequest(id))).errorCode);
        for (ForumDetailData d : videoTab()) assertTrue(!id.equals(d.getId()));
        // After deletion the detail answers 404.
        assertEquals(Integer.valueOf(404), run(api.getForumDetail(new ForumIdRequest(id))).errorCode);
    }

    @Test
    public void onlyItsAuthorDeletesAReplyAndTheCountFollows() throws Exception {
        AddReplyRequest reply = new AddReplyRequest();
        reply.postId = "p202";
        reply.content = "说错了，删掉";
        String replyId = ((AddReplyData) run(api.addReply(reply)).result).getReplyCommentVO().getId();
        // Counts before the delete; commentNum is a String.
        ForumNumResponse before = (ForumNumResponse) run(api.getForumNum("p202")).result;

        DelReplyRequest delete = new DelReplyRequest();
        // ids carries the single reply id as a String.
        delete.ids = replyId;
        logIn("u2004");
        // An account other than the reply's author gets 403.
        assertEquals(Integer.valueOf(403), run(api.deleteReply(delete)).errorCode);
        logIn("u1001");
        assertNull(run(api.deleteReply(delete)).errorCode);

        ForumNumResponse after = (ForumNumResponse) run(api.getForumNum("p202")).result;
        // Parses the earlier count and subtracts one, for example "4" before and "3" after.
        assertEquals(String.valueOf(Long.parseLong(before.getCommentNum()) - 1), after.getCommentNum());
        ReplyListData replies = (ReplyListData) run(api.getReplyListByPage("1", 100, "p202")).result;
        for (ReplyData r : replies.getRecords()) assertTrue(!replyId.equals(r.getId()));
    }
}
