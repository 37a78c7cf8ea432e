/*
 * Checks the live and QuKan endpoints by HTTP alone, with no screen. form turns each public,
 * non-static, non-null field of an app request object into an encoded name=value pair. call sends
 * those pairs as the query of a GET or as a form body otherwise, with the reader's session header,
 * and data asserts code 0 before mapping data into the app's response class. login writes account
 * and session rows straight into the shared store, so a session is just a row the server looks up
 * by X-SESSION-ID. Tests that act as another reader reassign session, and each later call in that
 * test uses it.
 */
package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.bean.NewsDetailLiveInformationBean;
import com.pribevan.xsb_news.bean.NewsQuKanProgram;
import com.pribevan.xsb_news.request.NewsDetailLiveCommentRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveInformationRequest;
import com.pribevan.xsb_news.request.NewsDetailLiveRequest;
import com.pribevan.xsb_news.response.NewsDetailLiveCommentResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveInformationResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeBean;
import com.pribevan.xsb_news.response.NewsDetailLiveNoticeResponse;
import com.pribevan.xsb_news.response.NewsDetailLiveResponse;
import com.pribevan.xsb_news.response.NewsQuKanProgramResponse;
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
 * The live detail page (its banner and tabs, comments, replies as notices, the host's feed)
 * and a QuKan channel's guide by day and a programme's play address on the replacement
 * backend, with the app's own request objects sent as their fields and the answers read into the
 * app's responses and beans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class LiveDetailBackendTest {
    private StubServer server;
    private String session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // Each test starts as reader u1001 with a new session.
        session = login("u1001");
    }

    private String login(String accountId) {
        // The account row is created only when missing, because the store outlives this test and
        // is shared with other classes; every call still adds a new session row.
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

    private static String form(Object request) throws Exception {
        StringBuilder out = new StringBuilder();
        // getFields returns public fields, inherited ones included, in reflection order, so the
        // pair order is not fixed.
        for (Field f : request.getClass().getFields()) {
            // Static fields and nulls are skipped, so an unset field is absent rather than sent as
            // "null".
            if (Modifier.isStatic(f.getModifiers()) || f.get(request) == null) continue;
            if (out.length() > 0) out.append('&');
            // Values are encoded as UTF-8 form data: a value "a b" is sent as a+b.
            out.append(f.getName()).append('=').append(URLEncoder.encode(String.valueOf(f.get(request)), "UTF-8"));
        }
        return out.toString();
    }

    private JSONObject call(String method, String path, Object request) throws Exception {
        // A null request sends nothing; the quklive calls pass null and write their query into
        // path.
        String query = request == null ? "" : form(request);
        // For GET a "?" is added only when there is a query, so a path that already holds its
        // query gets no second "?".
        URL url = new URL("http://127.0.0.1:" + server.port() + "/api/" + path + ("GET".equals(method) && !query.isEmpty() ? "?" + query : ""));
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
        // A status of 400 or more is read from the error stream, so the JSON body and its code
        // still come back; error codes are asserted by callers.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) out.write(buf, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private <T> T data(JSONObject answer, Class<T> type) {
        // The server's message is the assertion text, so a failing call shows its reason.
        assertEquals(answer.getString("message"), 0, answer.getIntValue("code"));
        return answer.getObject("data", type);
    }


    private NewsDetailLiveCommentRequest comment(String content) {
        // oa1 and lv1 name the seeded live that every test here uses.
        NewsDetailLiveCommentRequest request = new NewsDetailLiveCommentRequest("oa1", "lv1");
        request.content = content;
        return request;
    }

    private NewsDetailLiveCommentResponse comments() throws Exception {
        return data(call("GET", "live/original/comment/list", new NewsDetailLiveInformationRequest("oa1", "lv1")), NewsDetailLiveCommentResponse.class);
    }

    @Test
    public void theLivePageShowsItsBannerAndTabsAndAPostedCommentIsListed() throws Exception {
        NewsDetailLiveResponse live = data(call("GET", "live/original/home", new NewsDetailLiveRequest("lv1")), NewsDetailLiveResponse.class);
        assertEquals("城市马拉松现场直播", live.title);
        assertEquals("oa1", live.onair_id);
        assertEquals(2, live.template.banner.type);
        // The banner's first attachment tab and the second menu entry come from the seeded
        // template.
        assertEquals("起点", live.template.banner.attachment.get(0).tab);
        assertEquals("评论", live.menu.get(1).menu_name);

        assertEquals(0, call("POST", "live/original/comment", comment("加油！")).getIntValue("code"));
        // The new comment heads the list, and own is true because this session posted it.
        NewsCommentBean first = comments().result_list.get(0);
        assertEquals("加油！", first.content);
        assertTrue(first.own);
    }

    @Test
    public void aReplyToMyCommentComesAsANotice() throws Exception {
        assertEquals(0, call("POST", "live/original/comment", comment("几点到终点？")).getIntValue("code"));
        // Taken as the first row, right after posting, to be the parent of the reply.
        String asked = comments().result_list.get(0).id;
        String me = session;

        // A second reader replies, so the notice below goes to the first reader.
        session = login("u3003");
        NewsDetailLiveCommentRequest reply = comment("预计十点");
        reply.parent_comment_id = asked;
        assertEquals(0, call("POST", "live/original/comment", reply).getIntValue("code"));
        assertEquals("几点到终点？", comments().result_list.get(0).parent_content);

        // Switching back to the first reader's session, the notice lists the question with the
        // other reader's reply.
        session = me;
        NewsDetailLiveNoticeResponse notices = data(call("GET", "live/original/notice/list", new NewsDetailLiveRequest("lv1")), NewsDetailLiveNoticeResponse.class);
        NewsDetailLiveNoticeBean notice = notices.result_list.get(0).list.get(0);
        assertEquals("几点到终点？", notice.content);
        assertEquals("预计十点", notice.reply);
    }

    @Test
    public void theHostsFeedPagesBackAndPollsForward() throws Exception {
        NewsDetailLiveInformationRequest request = new NewsDetailLiveInformationRequest("oa1", "lv1");
        List<NewsDetailLiveInformationBean> all = data(call("GET", "live/original/information/list", request), NewsDetailLiveInformationResponse.class).result_list.get(0).list;
        assertEquals("比赛正式开始！", all.get(0).content);
        // start is the newest item's timestamp; asc=true asks for newer ones, as polling does, and
        // finds none.
        request.start = String.valueOf(all.get(0).publish_timestamp);
        request.asc = true;
        assertTrue(data(call("GET", "live/original/information/list", request), NewsDetailLiveInformationResponse.class).result_list.get(0).list.isEmpty());
        // asc=false from the same start pages back to the next older item.
        request.asc = false;
        assertEquals("选手已在起点集结。", data(call("GET", "live/original/information/list", request), NewsDetailLiveInformationResponse.class).result_list.get(0).list.get(0).content);
    }

    @Test
    public void aLiveIsLikedOnce() throws Exception {
        long before = data(call("GET", "live/original/home", new NewsDetailLiveRequest("lv1")), NewsDetailLiveResponse.class).like_number;
        // A fresh reader is used so the first like is this account's first.
        session = login("u4004");
        assertEquals(0, call("POST", "live/original/like", new NewsDetailLiveRequest("lv1")).getIntValue("code"));
        // A second like by the same reader is refused with 400 and must not raise the count,
        // checked next as before + 1.
        assertEquals(400, call("POST", "live/original/like", new NewsDetailLiveRequest("lv1")).getIntValue("code"));
        assertEquals(before + 1, data(call("GET", "live/original/home", new NewsDetailLiveRequest("lv1")), NewsDetailLiveResponse.class).like_number);
    }

    @Test
    public void aChannelsGuideListsADaysProgrammesAndOnlyAiredOnesPlay() throws Exception {
        // The query is in path and the request is null, so call appends nothing.
        JSONObject detail = data(call("GET", "quklive/channel/info?id=qk1", null), JSONObject.class).getJSONObject("detail");
        assertEquals("综合频道", detail.getString("name"));
        assertEquals("20261213", detail.getJSONArray("calendar").getJSONObject(0).getString("day_year"));

        NewsQuKanProgramResponse guide = data(call("GET", "quklive/channel/item/list?id=qk1&day=20261213", null), NewsQuKanProgramResponse.class);
        assertEquals(2, guide.list.size());
        NewsQuKanProgram morning = guide.list.get(0);
        assertEquals("早间新闻", morning.name);
        // play_state 1 marks an aired programme, which has a replay address.
        assertEquals(1, morning.play_state);
        JSONObject replay = data(call("GET", "quklive/channel/item/play_url?item_id=" + morning.id, null), JSONObject.class).getJSONObject("detail");
        assertEquals("http://127.0.0.1:18080/files/qp1.m3u8", replay.getString("url"));

        Map<String, Object> later = new HashMap<>();
        later.put("id", "qp-later");
        later.put("channel_id", "qk1");
        later.put("day", "20991231");
        later.put("name", "新年特别节目");
        // start and end are epoch milliseconds one hour apart (4102448400000 − 4102444800000 =
        // 3600000), later than the seeded guide.
        later.put("start", 4102444800000L);
        later.put("end", 4102448400000L);
        later.put("url", "http://127.0.0.1:18080/files/later.m3u8");
        server.store().add("qk_programs", later);
        try {
            JSONObject upcoming = data(call("GET", "quklive/channel/item/play_url?item_id=qp-later", null), JSONObject.class).getJSONObject("detail");
            // A programme not yet aired answers play_state 3 with no url.
            assertEquals(3, upcoming.getIntValue("play_state"));
            assertNull(upcoming.getString("url"));
        } finally { // a day of 2099 kept would be the channel's latest day: every later guide would open on it
            server.store().remove("qk_programs", "qp-later");
        }
    }
}
