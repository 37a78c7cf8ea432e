package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.StubServer;

/**
 * J10's followed local numbers on the replacement backend, for a logged-in session (J4's feed
 * is in NewsFeedJobTest). (Robolectric, so that it shares the one backend of the test sandbox.)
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
    public void followedLocalNumbersListTheirArticles() throws Exception {
        server.store().find("place_numbers", "pn1").put("attention", true);
        JSONObject list = call("GET", "place/attention/list", null).getJSONObject("data");
        assertTrue(ids(list.getJSONArray("list")).contains("pn1"));
        JSONArray articles = call("GET", "place/attention/article_list", null).getJSONObject("data").getJSONArray("article_list");
        assertEquals(List.of("f200"), ids(articles));
        server.store().find("place_numbers", "pn1").put("attention", false);
    }
}
