package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * J4 (home feed) on the replacement backend, with the parameters NewsTabFragment and
 * NewsFragmentPresenter send: a channel's first page with its banners, the next page from the
 * last sort_number, the channel editor's order kept for app_nav/list; and J10's followed local
 * numbers. (Robolectric, so that it shares the one backend of the test sandbox.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class NewsFeedBackendTest {
    private StubServer server;
    private String session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        session = UUID.randomUUID().toString();
        Map<String, Object> values = new HashMap<>();
        values.put("id", session);
        values.put("account_id", "u1001");
        server.store().add("sessions", values);
    }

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
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static List<String> ids(JSONArray items) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            out.add(items.getJSONObject(i).getString("id"));
        }
        return out;
    }

    @Test
    public void channelPagesOnFromTheLastSortNumber() throws Exception {
        JSONObject first = call("GET", "article/channel_list", "channel_id=c1&size=5").getJSONObject("data");
        JSONArray page1 = first.getJSONArray("article_list");
        assertEquals(5, page1.size());
        assertEquals("推荐", first.getJSONObject("channel").getString("name"));
        assertEquals(2, first.getJSONArray("focus_list").size());
        assertTrue(first.getBooleanValue("has_more"));

        String last = page1.getJSONObject(4).getString("sort_number");
        JSONObject second = call("GET", "article/channel_list", "channel_id=c1&size=5&start=" + last).getJSONObject("data");
        JSONArray page2 = second.getJSONArray("article_list");
        assertEquals(5, page2.size());
        assertFalse(second.containsKey("focus_list"));
        for (String id : ids(page2)) {
            assertFalse(ids(page1).contains(id));
        }
        assertTrue(Long.parseLong(page2.getJSONObject(0).getString("sort_number")) < Long.parseLong(last));
    }

    @Test
    public void editedChannelOrderIsKept() throws Exception {
        JSONObject before = call("GET", "app_nav/list", null).getJSONObject("data");
        assertEquals("c1", before.getJSONArray("focus").getJSONObject(0).getString("id"));

        String form = "my_channie=" + URLEncoder.encode("c5,c1,c3", "UTF-8") + "&cannel_channie=" + URLEncoder.encode("c2,c4", "UTF-8");
        assertEquals(0, call("POST", "app_nav/update_by_user", form).getIntValue("code"));

        JSONObject after = call("GET", "app_nav/list", null).getJSONObject("data");
        assertEquals(List.of("c5", "c1", "c3"), ids(after.getJSONArray("focus")));
        assertTrue(ids(after.getJSONArray("unFocus")).contains("c2"));
        assertEquals(4, after.getJSONArray("config_json").size());
    }

    @Test
    public void unknownChannelsAreRefused() throws Exception {
        assertEquals(404, call("GET", "article/channel_list", "channel_id=nope").getIntValue("code"));
        assertEquals(404, call("POST", "app_nav/update_by_user", "my_channie=c1,zz").getIntValue("code"));
        assertEquals(400, call("POST", "app_nav/update_by_user", "my_channie=&cannel_channie=c1").getIntValue("code"));
    }

    @Test
    public void followedLocalNumbersListTheirArticles() throws Exception {
        server.store().find("place_numbers", "pn1").put("attention", true);
        JSONObject list = call("GET", "place/attention/list", null).getJSONObject("data");
        assertTrue(ids(list.getJSONArray("list")).contains("pn1"));
        JSONArray articles = call("GET", "place/attention/article_list", null).getJSONObject("data").getJSONArray("article_list");
        assertEquals(List.of("f200"), ids(articles));
        server.store().find("place_numbers", "pn1").put("attention", false);
    }
}
