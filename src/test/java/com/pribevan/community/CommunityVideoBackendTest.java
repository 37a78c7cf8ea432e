/*
 * Exercises the community video endpoints of StubServer over real HTTP on 127.0.0.1. The app's
 * request objects are sent as form fields and the JSON answers are read into the app's response
 * beans. setUp stores a session row for account u1001 under a fresh random id. Every call sends
 * that id as X-SESSION-ID, and tests that reassign the session field to an "anonymous-" id then
 * act as a user with no row. form turns a request into a query, call sends it by GET or in a POST
 * body and parses the reply, and list and ids narrow that to the video list. Tests check the
 * body's code, not the HTTP status.
 */
package com.pribevan.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.community.request.CommunitySubmitVideoRequest;
import com.pribevan.community.request.CommunityVideoListRequest;
import com.pribevan.community.request.CommunityZanRequest;
import com.pribevan.community.request.PullBlackRequest;
import com.pribevan.community.response.CommunityVideoListResponse;
import com.pribevan.community.response.SubmitCommunityVideoResponse;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.bean.CommunityVideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * Community short video on the replacement backend, with the app's own request objects sent
 * as their fields (as the net layer sends a BaseRequest) and the answers read into the app's
 * beans: the topic list pages on from the last sort_rank, a published video is stored and listed
 * first, a like counts once, a hidden video leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class CommunityVideoBackendTest {
    /**
     * The object StubServer.shared() returns; its store takes the session row and its port is
     * where every call goes.
     */
    private StubServer server;
    private String session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // A random id per test, so each test's session row is its own.
        session = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", session);
        values.put("account_id", "u1001");
        server.store().add("sessions", values);
    }

    /**
     * getFields yields public fields, inherited ones included. Static fields and null values are
     * skipped, values go through String.valueOf and UTF-8 URL encoding, and names are left as they
     * are. For example forum_id "1" and thread_type 3 give "forum_id=1&thread_type=3", in
     * reflection's order. With no fields it gives an empty string.
     */
    private static String form(Object request) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Field f : request.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.get(request) == null) continue;
            if (out.length() > 0) out.append('&');
            out.append(f.getName()).append('=').append(URLEncoder.encode(String.valueOf(f.get(request)), "UTF-8"));
        }
        return out.toString();
    }

    private JSONObject call(String method, String path, Object request) throws Exception {
        String query = form(request);
        // GET always appends "?" plus the query, even an empty one; other methods keep the URL
        // bare and send the query as the body.
        URL url = new URL("http://127.0.0.1:" + server.port() + "/api/" + path + ("GET".equals(method) ? "?" + query : ""));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-SESSION-ID", session);
        // setDoOutput has to be set before getOutputStream; the form content type lets the server
        // read the body as fields.
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Status 400 or above is read from the error stream, so an error's JSON body and its code
        // still reach the test; getErrorStream can give null, which the read loop's null check
        // guards.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            // The whole body is decoded as UTF-8 before parsing, so the Chinese content survives.
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Fails the test on any non-zero code before mapping data into the response bean.
     */
    private CommunityVideoListResponse list(CommunityVideoListRequest request) throws Exception {
        JSONObject answer = call("GET", "forum/video/list", request);
        assertEquals(0, answer.getIntValue("code"));
        return answer.getObject("data", CommunityVideoListResponse.class);
    }

    private static List<String> ids(CommunityVideoListResponse response) {
        List<String> out = new ArrayList<>();
        // Keeps the list's order, so comparing two results also compares order.
        for (CommunityVideoBean b : response.forum_thread_list) out.add(b.id);
        return out;
    }

    @Test
    public void publishedVideoIsStoredAndListedFirst() throws Exception {
        CommunitySubmitVideoRequest submit = new CommunitySubmitVideoRequest();
        submit.forum_id = "1";
        submit.content = "我家门口的桂花开了";
        submit.video_id = "v9001";
        submit.location_name = "杭州";
        submit.thread_type = 3;
        JSONObject answer = call("POST", "forum/post_thread", submit);
        assertEquals(0, answer.getIntValue("code"));
        // Topic "1" answers publish_setting 1; the reviewed topic "2" in the last test answers 2.
        assertEquals(1, answer.getObject("data", SubmitCommunityVideoResponse.class).publish_setting);

        // Index 0 is the video just posted, so a new video has to be listed before the stored
        // ones.
        CommunityVideoBean first = list(new CommunityVideoListRequest("1")).forum_thread_list.get(0);
        assertEquals("我家门口的桂花开了", first.thread_content);
        assertEquals("杭州", first.location_name);
        // The server builds the URL from video_id "v9001", so it ends in forum_video_9001.mp4.
        assertTrue(first.video_url.endsWith("forum_video_9001.mp4"));
    }

    @Test
    public void listPagesOnFromTheLastSortRank() throws Exception {
        CommunityVideoListRequest request = new CommunityVideoListRequest("1");
        CommunityVideoListResponse page1 = list(request);
        // At least six rows, so a page after the third row still holds some.
        assertTrue(page1.forum_thread_list.size() >= 6);
        // Paging starts from the third row's sort_rank. With eight rows on page one, page two must
        // be exactly rows 3 to 7, five ids in the same order.
        request.start = page1.forum_thread_list.get(2).sort_rank;
        CommunityVideoListResponse page2 = list(request);
        assertEquals(ids(page1).subList(3, page1.forum_thread_list.size()), ids(page2));
    }

    @Test
    public void aLikeCountsOnce() throws Exception {
        // Snapshot of t102 from the store before the like, as the bean the list returns.
        CommunityVideoBean before = server.store().find("forum_threads", "t102").toJavaObject(CommunityVideoBean.class);
        assertEquals(0, call("POST", "forum/like", new CommunityZanRequest("t102", 1)).getIntValue("code"));
        // The same like a second time gets code 400, so it is counted once.
        assertEquals(400, call("POST", "forum/like", new CommunityZanRequest("t102", 1)).getIntValue("code"));
        CommunityVideoBean after = null;
        for (CommunityVideoBean b : list(new CommunityVideoListRequest("1")).forum_thread_list) {
            if (b.id.equals("t102")) after = b;
        }
        // If t102 were missing from the list, after would be null and this line would fail.
        assertEquals(before.like_count + 1, after.like_count);
        assertTrue(after.is_like);
    }

    @Test
    public void hiddenVideoLeavesOnlyThatUsersList() throws Exception {
        PullBlackRequest black = new PullBlackRequest();
        black.thread_id = "t103";
        // The hide is stored for the setUp session only; a fresh anonymous session still sees
        // t103.
        assertEquals(0, call("POST", "forum/pull_black", black).getIntValue("code"));
        assertFalse(ids(list(new CommunityVideoListRequest("1"))).contains("t103"));
        session = "anonymous-" + UUID.randomUUID();
        assertTrue(ids(list(new CommunityVideoListRequest("1"))).contains("t103"));
    }

    @Test
    public void reviewedTopicKeepsANewVideoFromOthersAndAnonymousCannotPost() throws Exception {
        CommunitySubmitVideoRequest submit = new CommunitySubmitVideoRequest();
        submit.forum_id = "2";
        submit.content = "待审核的视频";
        submit.video_id = "v9001";
        // Topic "2" answers publish_setting 2, yet the author's own list still shows the video
        // first.
        assertEquals(2, call("POST", "forum/post_thread", submit).getJSONObject("data").getIntValue("publish_setting"));
        assertEquals("待审核的视频", list(new CommunityVideoListRequest("2")).forum_thread_list.get(0).thread_content);

        session = "anonymous-" + UUID.randomUUID();
        // The anonymous user's list for topic "2" is entirely empty.
        assertTrue(list(new CommunityVideoListRequest("2")).forum_thread_list.isEmpty());
        // Posting with no session row gets code 401 in the body.
        assertEquals(401, call("POST", "forum/post_thread", submit).getIntValue("code"));
    }
}
