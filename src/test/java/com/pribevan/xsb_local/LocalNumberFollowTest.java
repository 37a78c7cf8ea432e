/*
 * Calls the stub backend directly over HttpURLConnection, without the app's client, and parses
 * each JSON reply with fastjson. setUp stores a new session bound to account u1001 in the server's
 * store, and call sends it in X-SESSION-ID on every request. fans and followedArticles map the
 * reply's data field onto the app's response beans. The main test depends on step order, because
 * the follow lives on in the shared server: follow, check both lists, unfollow, then check both
 * lists again.
 */
package com.pribevan.xsb_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news.response.NumberDetailAttentionBeanResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * Local numbers (地方号): following a local number is kept by the server for the account: its followers'
 * list (NewsLocalNumberDetailAttentionListActivity's NumberDetailAttentionBeanResponse) shows the
 * user and the 地方号 channel (NewsListResponse) lists its articles; unfollowing takes both back.
 * The calls carry a logged-in session by hand: the app's own client sends no session headers
 * yet (HeaderInterceptor's User-Agent holds the app's Chinese name, which OkHttp refuses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class LocalNumberFollowTest {
    private StubServer server;
    private String session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // A random id keeps this test's session apart from other sessions already in the shared
        // store.
        session = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", session);
        values.put("account_id", "u1001");
        // The server accepts the session only once this record is in its sessions list.
        server.store().add("sessions", values);
    }

    /**
     * For GET the query is appended to the URL. Other methods send it as a form body, so they need
     * a non-null query. Example: call("GET", "place/attention/list", "place_number_id=pn1")
     * requests /api/place/attention/list?place_number_id=pn1 on the server's port.
     */
    private JSONObject call(String method, String path, String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port() + "/api/" + path
                + ("GET".equals(method) && query != null ? "?" + query : ""));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-SESSION-ID", session);
        if (!"GET".equals(method)) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(query.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A status of 400 or more is read from the error stream, so a failure's JSON body, with
        // its code, can still be checked.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the copy; the null check covers
            // a connection that has no stream to give.
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Followers of one local number, taken from the data field of the attention list reply.
     */
    private NumberDetailAttentionBeanResponse fans(String placeNumber) throws Exception {
        return call("GET", "place/attention/list", "place_number_id=" + placeNumber)
                .getObject("data", NumberDetailAttentionBeanResponse.class);
    }

    /**
     * Titles of the articles the account's followed numbers publish, in the order the server lists
     * them.
     */
    private List<String> followedArticles() throws Exception {
        NewsListResponse response = call("GET", "place/attention/article_list", null)
                .getObject("data", NewsListResponse.class);
        List<String> titles = new ArrayList<>();
        for (NewsBean bean : response.article_list) {
            titles.add(bean.title);
        }
        return titles;
    }

    @Test
    public void aFollowedLocalNumberListsTheUserAndItsArticlesUntilUnfollowed() throws Exception {
        // A code of 0 in the reply body is success; attention=true follows pn1 for the session's
        // account.
        assertEquals(0, call("POST", "place/attention", "source_id=pn1&attention=true").getIntValue("code"));
        NumberDetailAttentionBeanResponse fans = fans("pn1");
        assertEquals(1, fans.attention_account_list.size());
        assertEquals("测试用户", fans.attention_account_list.get(0).nick_name);
        // Exactly one title is expected while pn1 is the only number followed.
        assertEquals(List.of("地方号：西湖区发布冬季出行提示"), followedArticles());

        // attention=false is the unfollow; afterwards both the followers list and the article list
        // must be empty.
        assertEquals(0, call("POST", "place/attention", "source_id=pn1&attention=false").getIntValue("code"));
        assertTrue(fans("pn1").attention_account_list.isEmpty());
        assertTrue(followedArticles().isEmpty());
    }

    @Test
    public void anUnknownLocalNumberHasNoFollowers() throws Exception {
        // The code checked is the one in the reply body, read through call's error-stream branch
        // if the HTTP status fails too.
        assertEquals(404, call("GET", "place/attention/list", "place_number_id=nowhere").getIntValue("code"));
    }
}
