package com.pribevan.xsb_statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Behaviour analytics: four-power events go to the collector of the replacement backend with
 * the app's common parameters and a signed app key; a refused batch stays queued for the next flush.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class SWUtilTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lets the reply of a request reach its callback on the main thread */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static List<JSONObject> events(StubServer server, String event) {
        return server.store().query("analytics_events", e -> event.equals(e.getString("event")));
    }

    @Test
    public void eventsReachTheCollectorAndRefusedOnesWaitForTheNextFlush() throws Exception {
        StubServer server = StubServer.shared();
        JSONObject app = server.store().find("analytics_apps", "1");
        String appkey = app.getString("appkey");
        SWUtil.initFourPowerParams(appkey);
        int reads = events(server, "news_read").size();
        int shares = events(server, "news_share").size();

        FourPowerAnalysisBean read = SWUtil.createEventBean("news_read");
        read.remark = "12659355";
        SWUtil.addEvents(read);
        await(() -> events(server, "news_read").size() == reads + 1);
        settle();

        JSONObject saved = events(server, "news_read").get(reads);
        assertEquals("12659355", saved.getString("remark"));
        assertEquals(appkey, saved.getString("appkey"));
        assertEquals(XSBCoreApplication.getInstance().getPackageName(), saved.getString("appPackage"));

        // the collector refuses the app key: the event stays queued and goes out with the next flush
        app.put("appkey", "retired-key");
        try {
            SWUtil.addEvents(SWUtil.createEventBean("news_share"));
            settle();
            assertEquals(shares, events(server, "news_share").size());
        } finally {
            app.put("appkey", appkey);
        }
        SWUtil.flushEvents();
        await(() -> events(server, "news_share").size() == shares + 1);
        assertEquals(shares + 1, events(server, "news_share").size());
        assertEquals(reads + 1, events(server, "news_read").size());
    }
}
