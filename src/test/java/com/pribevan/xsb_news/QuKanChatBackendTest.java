/*
 * Calls the QuKan chat endpoints by HTTP alone, in the same way as LiveDetailBackendTest. Here
 * call always builds the query from a non-null request and sends the session header only when one
 * is set, so a test can act signed out. Each test instance uses a random liveId as h5Id, so
 * comments from other tests or runs on the shared store never enter its list. post builds the
 * comment or reply request, and page lists a chat page from a start sort_number.
 */
package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.request.QkCommentRequest;
import com.pribevan.xsb_news.request.QukanCommentRequest;
import com.pribevan.xsb_news.response.QukanCommentResponse;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * The QuKan chat page (NewsQkCommentFragment and the comment dialog's type 6/7 requests) on
 * the replacement backend: a comment and a reply to it are listed newest first, a page continues
 * after the last sort_number, and only a signed-in reader may post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class QuKanChatBackendTest {
    private StubServer server;
    private String session;
    /**
     * JUnit builds a new instance for each test, so each test gets its own chat id.
     */
    private final String liveId = "qk-live-" + UUID.randomUUID();

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        session = login("u5005");
    }

    private String login(String accountId) {
        if (server.store().find("accounts", accountId) == null) {
            Map<String, Object> account = new HashMap<>();
            account.put("id", accountId);
            account.put("nick_name", "读者" + accountId);
            server.store().add("accounts", account);
        }
        String id = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("account_id", accountId);
        server.store().add("sessions", values);
        return id;
    }

    private JSONObject call(String method, String path, Object request) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Field f : request.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.get(request) == null) continue;
            if (query.length() > 0) query.append('&');
            query.append(f.getName()).append('=').append(URLEncoder.encode(String.valueOf(f.get(request)), "UTF-8"));
        }
        // For GET the "?" is appended even when the query is empty.
        URL url = new URL("http://127.0.0.1:" + server.port() + "/api/" + path + ("GET".equals(method) ? "?" + query : ""));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        // A null session sends no header, as a signed-out reader does.
        if (session != null) c.setRequestProperty("X-SESSION-ID", session);
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /**
     * commentId null makes a top-level comment; form skips the null, so the server sees no parent.
     */
    private QkCommentRequest post(String commentId, String msg) {
        QkCommentRequest request = new QkCommentRequest();
        request.h5Id = liveId;
        request.commentId = commentId;
        request.msg = msg;
        return request;
    }

    /**
     * start null asks for the first page; a sort_number continues after that row.
     */
    private List<NewsCommentBean> page(String start) throws Exception {
        QukanCommentRequest request = new QukanCommentRequest();
        request.h5Id = liveId;
        request.start = start;
        JSONObject answer = call("GET", "quklive/nativeapp/comment/list", request);
        assertEquals(answer.getString("message"), 0, answer.getIntValue("code"));
        return answer.getObject("data", QukanCommentResponse.class).list;
    }

    @Test
    public void aCommentAndItsReplyAreListedNewestFirst() throws Exception {
        assertEquals(0, call("POST", "quklive/nativeapp/comment", post(null, "今晚节目真好看")).getIntValue("code"));
        String first = page(null).get(0).id;
        // The reply is posted by a second reader, so own below is checked for the reply's author.
        session = login("u6006");
        assertEquals(0, call("POST", "quklive/nativeapp/comment/reply", post(first, "同感")).getIntValue("code"));

        List<NewsCommentBean> comments = page(null);
        assertEquals(2, comments.size());
        // The reply is newest, so it heads the list, carrying its parent's text as parent_content.
        assertEquals("同感", comments.get(0).content);
        assertEquals("今晚节目真好看", comments.get(0).parent_content);
        assertTrue(comments.get(0).own);
        // Paging from the reply's sort_number returns the rows after it, so the next row is the
        // original comment.
        assertTrue(page(comments.get(0).sort_number).get(0).content.equals("今晚节目真好看"));
    }

    @Test
    public void aReaderNotSignedInCannotPost() throws Exception {
        session = null;
        // Posting a comment without a session is refused with 401.
        assertEquals(401, call("POST", "quklive/nativeapp/comment", post(null, "你好")).getIntValue("code"));
        // A reply naming a comment id that does not exist answers 404 here, with no session
        // either.
        assertEquals(404, call("POST", "quklive/nativeapp/comment/reply", post("missing", "你好")).getIntValue("code"));
        // Listing needs no session, and nothing was stored under this test's chat id.
        assertTrue(page(null).isEmpty());
    }
}
