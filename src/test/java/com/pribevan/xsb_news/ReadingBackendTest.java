/*
 * Drives the stub backend over real HTTP the way the app's net layer would, then reads each JSON
 * answer into the app's own response and bean classes. Before every test, setUp logs reader u1001
 * in. login adds the account if it is missing and always stores a fresh session row. call turns a
 * request object into a GET query or a form-encoded POST body and sends the current session in
 * X-SESSION-ID; data then asserts code 0 and maps the "data" member. Tests act as another reader,
 * or as nobody, by reassigning the session field, which the next call picks up.
 */
package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.bean.NewsTopicGroup;
import com.pribevan.xsb_news.request.DelNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentRequest;
import com.pribevan.xsb_news.request.GetNewsCommentZanRequest;
import com.pribevan.xsb_news.request.GetNewsDetailRequest;
import com.pribevan.xsb_news.request.NewsDetailTopicListRequest;
import com.pribevan.xsb_news.request.NewsKeyWordSearchRequest;
import com.pribevan.xsb_news.response.CommentResponse;
import com.pribevan.xsb_news.response.GetSearchConditionsResponse;
import com.pribevan.xsb_news.response.NewsCommentResponse;
import com.pribevan.xsb_news.response.NewsHotSearchResponse;
import com.pribevan.xsb_news.response.NewsListResponse;
import com.pribevan.xsb_news_common.bean.NewsBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * Reading an article and commenting on it, a special topic and search on the replacement
 * backend, with the app's own request objects sent as their fields (as the net layer sends a
 * BaseRequest) and the answers read into the app's responses and beans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class ReadingBackendTest {
    private StubServer server;
    /**
     * Session id sent by call on every request; tests overwrite it to switch reader, and restore
     * it to act as the first reader again.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Each test runs as u1001 with a session of its own, because login makes a new random id
        // on every call.
        session = login("u1001");
    }

    private String login(String accountId) {
        // The account row is created only on the first login for an id, with the nick name "读者"
        // followed by the id; later logins for the same id only add another session row.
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

    /**
     * Builds the request as name=value pairs joined by '&', taken from the object's public fields,
     * inherited ones included; only values are URL-encoded as UTF-8. For example, a request whose
     * only non-null field is id = "f101" gives "id=f101", and one with no non-null fields gives
     * "".
     */
    private static String form(Object request) throws Exception {
        StringBuilder out = new StringBuilder();
        for (Field f : request.getClass().getFields()) {
            // Static constants are not request data, and null fields are left out entirely rather
            // than sent as the text "null".
            if (Modifier.isStatic(f.getModifiers()) || f.get(request) == null) continue;
            if (out.length() > 0) out.append('&');
            out.append(f.getName()).append('=').append(URLEncoder.encode(String.valueOf(f.get(request)), "UTF-8"));
        }
        return out.toString();
    }

    private JSONObject call(String method, String path, Object request) throws Exception {
        String query = request == null ? "" : form(request);
        // For GET the query goes after "?" even when it is empty; every other method sends it as
        // the form body below instead.
        URL url = new URL("http://127.0.0.1:" + server.port() + "/api/" + path + ("GET".equals(method) ? "?" + query : ""));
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
        // For status 400 and above the body comes from the error stream, so the backend's error
        // JSON still comes back with its code and is not lost to an exception; the refusal tests
        // assert on that code.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private <T> T data(JSONObject answer, Class<T> type) {
        // The backend's message is the assertion text, so a failed call reports why the backend
        // refused it.
        assertEquals(answer.getString("message"), 0, answer.getIntValue("code"));
        return answer.getObject("data", type);
    }

    private NewsCommentResponse comments(String articleId) throws Exception {
        return data(call("GET", "comment/list", new GetNewsCommentRequest(articleId)), NewsCommentResponse.class);
    }

    /**
     * Posting a comment reuses the list request with content filled in, so comment/create gets the
     * article id and the text in one form.
     */
    private static GetNewsCommentRequest comment(String articleId, String content) {
        GetNewsCommentRequest request = new GetNewsCommentRequest(articleId);
        request.content = content;
        return request;
    }

    private static List<String> contents(NewsCommentResponse response) {
        List<String> out = new ArrayList<>();
        for (NewsCommentBean c : response.comment_list) out.add(c.content);
        return out;
    }

    @Test
    public void anArticleOpensByIdAndAPostedCommentIsListedFirst() throws Exception {
        JSONObject article = data(call("GET", "article/detail", new GetNewsDetailRequest("f101")), JSONObject.class)
                .getJSONObject("article");
        NewsBean bean = article.toJavaObject(NewsBean.class);
        assertEquals("城市晚报：地铁新线今日开通", bean.doc_title);
        assertTrue(article.getString("content").contains("设站十九座"));
        // the reader's history (the mine tab's) now starts with it
        assertEquals("f101", data(call("GET", "article/history", null), JSONObject.class)
                .getJSONArray("article_list").getJSONObject(0).getString("id"));

        // The count is read before posting, so the +1 check holds whatever comments earlier tests
        // left on f101.
        long before = comments("f101").comment_count;
        CommentResponse posted = data(call("POST", "comment/create", comment("f101", "期待早日通到我家门口")), CommentResponse.class);
        // own marks the comment as written by the session's reader, here u1001.
        assertTrue(posted.comment.own);

        NewsCommentResponse list = comments("f101");
        assertEquals(before + 1, list.comment_count);
        assertEquals("期待早日通到我家门口", list.comment_list.get(0).content);
        assertEquals("测试用户", list.comment_list.get(0).nick_name);
    }

    @Test
    public void aTopicShowsItsGroupsAndPagesAGroupsArticles() throws Exception {
        JSONObject article = data(call("GET", "article/detail", new GetNewsDetailRequest("s1")), JSONObject.class)
                .getJSONObject("article");
        List<NewsTopicGroup> groups = article.getJSONArray("subject_groups").toJavaList(NewsTopicGroup.class);
        assertEquals("出行", groups.get(0).group_name);
        assertEquals(4, groups.get(0).group_articles.size());
        assertTrue(groups.get(0).group_has_more);

        NewsDetailTopicListRequest request = new NewsDetailTopicListRequest(groups.get(0).group_id);
        // The next page starts after the sort_number of the fourth article, the last one the group
        // shows inline; with group_has_more set, exactly one article is left.
        request.start = String.valueOf(groups.get(0).group_articles.get(3).sort_number);
        NewsListResponse rest = data(call("GET", "article/subject_group_list", request), NewsListResponse.class);
        assertEquals(1, rest.article_list.size());
        assertEquals("高铁站改扩建工程启动", rest.article_list.get(0).doc_title);
    }

    @Test
    public void searchShowsHotWordsAndFindsTheArticlesHeld() throws Exception {
        NewsHotSearchResponse hot = data(call("GET", "hot_word/list", null), NewsHotSearchResponse.class);
        assertEquals("地铁", hot.hot_word_list.get(0).content);
        GetSearchConditionsResponse conditions = data(call("GET", "article/search_param", null), GetSearchConditionsResponse.class);
        // Search conditions are read by position: the fourth doc type and the second navigation
        // entry.
        assertEquals("视频", conditions.doc_types.get(3).getNowDesc());
        assertEquals("c1", conditions.app_nav.get(1).getNowNav_parameter());

        NewsKeyWordSearchRequest request = new NewsKeyWordSearchRequest("降温");
        NewsHotSearchResponse suggestion = data(call("GET", "article/search/suggestion", request), NewsHotSearchResponse.class);
        assertTrue(suggestion.suggestions.contains("本周末全市将迎来降温"));
        NewsListResponse found = data(call("GET", "article/search", request), NewsListResponse.class);
        assertFalse(found.article_list.isEmpty());
        for (NewsBean b : found.article_list) {
            assertTrue(b.doc_title.contains("降温") || b.summary.contains("降温"));
        }
    }

    @Test
    public void anEmptyQueryIsRefused() throws Exception {
        // A query that is only a space counts as empty and is answered with 400.
        assertEquals(400, call("GET", "article/search", new NewsKeyWordSearchRequest(" ")).getIntValue("code"));
    }

    @Test
    public void onlyTheAuthorDeletesACommentAndAnonymousCannotPost() throws Exception {
        CommentResponse posted = data(call("POST", "comment/create", comment("f102", "记得多穿点")), CommentResponse.class);
        // Keeps the author's session so the author can be restored after acting as u2002 and as an
        // unknown session.
        String mine = session;
        session = login("u2002");
        // For another reader the same comment is not marked as their own, and deleting it is
        // refused with 403.
        assertFalse(comments("f102").comment_list.get(0).own);
        assertEquals(403, call("POST", "comment/delete", new DelNewsCommentRequest(posted.comment.id)).getIntValue("code"));

        // A random id that no sessions row holds, so the backend treats the caller as signed out
        // and refuses to post with 401.
        session = "anonymous-" + UUID.randomUUID();
        assertEquals(401, call("POST", "comment/create", comment("f102", "匿名评论")).getIntValue("code"));

        session = mine;
        // Back as the author, the delete succeeds and the text no longer appears in the article's
        // list.
        assertEquals(0, call("POST", "comment/delete", new DelNewsCommentRequest(posted.comment.id)).getIntValue("code"));
        assertFalse(contents(comments("f102")).contains("记得多穿点"));
    }

    @Test
    public void aCommentIsLikedOnceAndAnEmptyCommentIsRefused() throws Exception {
        CommentResponse posted = data(call("POST", "comment/create", comment("f102", "赞同")), CommentResponse.class);
        assertEquals(0, call("POST", "comment/like", new GetNewsCommentZanRequest(posted.comment.id)).getIntValue("code"));
        // A second like from the same reader is refused with 400, so the listed count stays at 1
        // and liked is set.
        assertEquals(400, call("POST", "comment/like", new GetNewsCommentZanRequest(posted.comment.id)).getIntValue("code"));
        NewsCommentBean listed = comments("f102").comment_list.get(0);
        assertEquals(1, listed.like_count);
        assertTrue(listed.liked);

        // Content made only of spaces is refused like an empty comment, and an unknown article id
        // gives 404.
        assertEquals(400, call("POST", "comment/create", comment("f102", "  ")).getIntValue("code"));
        assertEquals(404, call("GET", "article/detail", new GetNewsDetailRequest("nope")).getIntValue("code"));
    }
}
