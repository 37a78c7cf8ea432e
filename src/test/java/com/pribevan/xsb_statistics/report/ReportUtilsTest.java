/*
 * Drives ReportUtilsKt.getReportKey against the shared stub server and inspects its log_events,
 * log_keys and log_apps tables. A call with false is expected to log comeIn, and one with true to
 * log leave. Events are matched by the targetId in eargs, which carries the article id taken from
 * the URL. The work finishes off the test thread, so each test either polls with await or sleeps a
 * fixed time before counting rows. The third test changes the shared app record and restores it in
 * finally, so later tests still see the original key.
 */
package com.pribevan.xsb_statistics.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The read-time report: opening and leaving an article page sends comeIn / leave to the log
 * server (here the replacement backend), after fetching an AES key with the tenant's app key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class ReportUtilsTest {
    /**
     * The first %s becomes the id reported as targetId; the second becomes the tenantId, which
     * selects the log app (tenant 1 has one, 999 has none).
     */
    private static final String ARTICLE = "https://news.example/webDetails/news?id=%s&tenantId=%s";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
    }

    private List<JSONObject> events(String targetId) {
        return server.store().query("log_events", e -> e.getJSONObject("eargs") != null
                && targetId.equals(e.getJSONObject("eargs").getString("targetId")));
    }

    /**
     * Polls every 20 ms for up to 10 s and returns quietly on timeout, leaving the following
     * assertions to report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void enteringAndLeavingAnArticleReachTheLogServer() throws Exception {
        String url = String.format(ARTICLE, "7001", "1");
        ReportUtilsKt.getReportKey(url, false);
        await(() -> events("7001").size() == 1);
        ReportUtilsKt.getReportKey(url, true);
        await(() -> events("7001").size() == 2);

        List<JSONObject> events = events("7001");
        assertEquals(2, events.size());
        assertEquals("comeIn", events.get(0).getString("ekey"));
        assertEquals("leave", events.get(1).getString("ekey"));
        JSONObject eargs = events.get(0).getJSONObject("eargs");
        assertEquals(url, eargs.getString("url"));
        assertEquals("1", eargs.getString("siteId"));
        assertEquals("Android", eargs.getString("os"));
        assertEquals("com.pribevan.xsb_main", events.get(0).getString("pkg"));
    }

    @Test
    public void tenantWithoutLogAppSendsNothing() throws Exception {
        // Baseline count of fetched keys: neither the unknown tenant nor the URL with no tenantId
        // may request one.
        int keys = server.store().list("log_keys").size();
        ReportUtilsKt.getReportKey(String.format(ARTICLE, "7002", "999"), false);
        ReportUtilsKt.getReportKey("https://news.example/webDetails/news?id=7002", false);
        Thread.sleep(500);
        assertEquals(keys, server.store().list("log_keys").size());
        assertTrue(events("7002").isEmpty());
    }

    @Test
    public void keyRefusedForWrongAppKeySendsNoEvent() throws Exception {
        JSONObject app = server.store().find("log_apps", "1");
        String appkey = app.getString("appkey");
        // The server now expects a key the client does not send, so no key should be issued; the
        // finally block puts the value back because the store is shared.
        app.put("appkey", "another-key");
        try {
            int keys = server.store().list("log_keys").size();
            ReportUtilsKt.getReportKey(String.format(ARTICLE, "7003", "1"), false);
            Thread.sleep(800);
            assertEquals(keys, server.store().list("log_keys").size());
            assertTrue(events("7003").isEmpty());
        } finally {
            app.put("appkey", appkey);
        }
    }
}
