/*
 * Runs a PK vote end to end against the shared stub server over real HTTP. componentSession turns
 * a stored account into a component-service session id, and call sends each request and parses the
 * JSON reply. The test saves a two-option PK as one user and stores a forum post whose
 * componentData points at it. It then votes twice as a second user and reads both the post detail
 * and the vote detail. Records added to the server's store are seen by every later request in the
 * test.
 */
package com.tormenix.forum_activity_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * The vote on the component service, as the vote widget in a post's page calls it: a reader's
 * choice is counted once (a second one is refused), and the post's detail shows the count.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumVoteBackendTest {

    @Test
    public void aReadersVoteCountsOnceAndTheDetailShowsIt() throws Exception {
        // The same server instance backs the store writes and every HTTP call below, so records
        // added directly to the store are visible to the endpoints.
        StubServer server = StubServer.shared();
        // The author, u3105, saves the vote and is also set as the post's creatorId.
        String author = componentSession(server, "u3105");
        // Times are Unix seconds, so the vote is already open when the reader votes. For example,
        // at 1000000 s now, start_time is 999940 and end_time is 1003600. activity_type 2 is the
        // same type the PK form returns.
        JSONObject pk = JSON.parseObject("{\"title\":\"粽子甜咸\",\"activity_type\":2,\"start_time\":" + (System.currentTimeMillis() / 1000 - 60)
                + ",\"end_time\":" + (System.currentTimeMillis() / 1000 + 3600) + ",\"items\":[{\"title\":\"粽子甜咸\",\"options\":[{\"name\":\"甜粽\"},{\"name\":\"咸粽\"}]}]}");
        // The save reply's data.vote_id is the id the post's componentData and the vote requests
        // must all use.
        String voteId = call(server, "POST", "/index.php/console/component/component?action=save&app_id=vote-app-1&session_id=" + author, pk.toJSONString(), null)
                .getJSONObject("data").getString("vote_id");
        Map<String, Object> post = new HashMap<>();
        post.put("title", "端午吃什么粽子");
        post.put("content", "<p>各地口味不同</p>");
        post.put("postType", 1);
        post.put("auditStatus", 1);
        post.put("creatorId", "u3105");
        post.put("zanNum", "0");
        post.put("commentNum", "0");
        post.put("viewCount", "0");
        // componentData is stored as a JSON string, not a nested object; its activityId must equal
        // voteId for the detail to show this vote's counts.
        post.put("componentData", "{\"appId\":\"vote-app-1\",\"type\":103,\"activityId\":\"" + voteId + "\",\"title\":\"粽子甜咸\"}");
        // The post goes straight into the store without a publishing request, and the store
        // assigns its id.
        String postId = server.store().add("bbs_posts", post).getString("id");

        // A second account votes, so the count of one comes from a reader and not from the author.
        String reader = componentSession(server, "u3106");
        // The option id is built from the vote id. The content check below shows that "-1-1"
        // counts for 甜粽, the first option of the first item.
        String sweet = voteId + "-1-1";
        // Voting is a GET with every parameter in the query string, and the same URL is reused for
        // the repeat vote.
        String vote = "/index.php/console/component/component?action=vote&vote_id=" + voteId + "&option_id=" + sweet + "&session_id=" + reader;
        assertTrue(call(server, "GET", vote, null, null).getBooleanValue("status"));
        // The second identical vote is refused in the body with code 400 and the message. call
        // reads the error stream on HTTP errors, so the check holds whichever status the server
        // sends.
        JSONObject again = call(server, "GET", vote, null, null);
        assertEquals(400, again.getIntValue("code"));
        assertEquals("已经投过票了", again.getString("message"));

        // The post detail's content is rendered text that carries the current vote counts.
        String content = call(server, "GET", "/api/bbs/api/post/detail?id=" + postId, null, null).getJSONObject("data").getString("content");
        // The content is passed as the assertion message, so a failure prints what was rendered.
        assertTrue(content, content.contains("PK：粽子甜咸") && content.contains("甜粽 · 1票") && content.contains("咸粽 · 0票"));
        JSONObject detail = call(server, "GET", "/index.php/console/component/component?action=voteDetail&vote_id=" + voteId + "&session_id=" + reader, null, null);
        assertFalse(detail.getJSONObject("data").getJSONArray("items").isEmpty());
    }

    /** a signed-in user's session on the component service: the forum's token, exchanged at componentLogin */
    private static String componentSession(StubServer server, String accountId) throws Exception {
        // The account is added only when absent, so asking twice for the same id never duplicates
        // it.
        if (server.store().find("accounts", accountId) == null) {
            Map<String, Object> account = new HashMap<>();
            account.put("id", accountId);
            account.put("nick_name", accountId);
            server.store().add("accounts", account);
        }
        Map<String, Object> session = new HashMap<>();
        // A random id gives each call a fresh session.
        session.put("id", UUID.randomUUID().toString());
        session.put("account_id", accountId);
        String sessionId = server.store().add("sessions", session).getString("id");
        // The forum's auth endpoint reads the session from the X-SESSION-ID header and returns a
        // token in data. That token must then be exchanged at componentLogin.
        String token = call(server, "GET", "/api/bbs/api/component/auth", null, sessionId).getString("data");
        return call(server, "GET", "/index.php/console/component/componentLogin?token=" + token, null, null)
                .getJSONObject("data").getString("session_id");
    }

    /**
     * The request goes to the server's port on the loopback address. A body is sent only when json
     * is non-null, and the header only when sessionId is non-null.
     */
    private static JSONObject call(StubServer server, String method, String path, String json, String sessionId) throws Exception {
        // NO_PROXY keeps any system proxy out of the loopback requests.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (sessionId != null) c.setRequestProperty("X-SESSION-ID", sessionId);
        // setDoOutput must be set before getOutputStream, and the body is sent as UTF-8 JSON.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection.getInputStream throws for status 400 and above, so error replies are
        // read from getErrorStream instead.
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
