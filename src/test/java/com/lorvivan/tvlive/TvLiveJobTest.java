/*
 * Drives the live-channel API against the shared stub server and checks what the request layer
 * hands back: channel lists filtered by type, and a generated HLS address whose expires value
 * follows the requested minutes. Each request goes through CreateTaskFactory.createTask with a
 * fresh Host that the layer calls back on success or failure. await then spins the Robolectric
 * main looper until that Host marks itself done. setUp obtains the shared stub server, then builds
 * the service that every test uses.
 */
package com.lorvivan.tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.BaseTask;
import com.lorvivan.tvlive.api.TvLiveApi;
import com.lorvivan.tvlive.bean.GenerateTempBean;
import com.lorvivan.tvlive.bean.LiveDetailBean;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;
import com.pribevan.xsb_core_net.factory.CreateTaskFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The TV and radio live tabs list their channels (TvLiveApi, as CommonLiveViewModel.getData
 * asks for them: type 0 = TV, 1 = radio) and a TV channel with a live activity plays the address
 * the server generates for it (generateTempPlayUrl, as the view model's refresh timer asks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class TvLiveJobTest {

    /** receives what the request layer hands to the screen */
    public static class Host {
        /**
         * Holds whatever onNetSuccess receives; callers cast it to the type their task declares.
         */
        Object result;
        boolean done;
        /**
         * Stays 0 unless onFail runs, so 0 after await means no failure was reported.
         */
        int errorCode;

        /**
         * Both callbacks set done, which is the only condition run's await polls.
         */
        @MvpNetResult
        public void onNetSuccess(Object data) {
            result = data;
            done = true;
        }

        @MvpNetResult(isSuccess = false)
        public void onFail(String msg, int code) {
            errorCode = code;
            done = true;
        }
    }

    private TvLiveApi api;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        api = CreateTaskFactory.createService(TvLiveApi.class);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so callbacks posted there can
     * run. It never fails on timeout: the caller's asserts then meet a Host with done false and a
     * null result. The last idle flushes anything posted after the condition turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> Host run(BaseTask<RT<T>> task) throws InterruptedException {
        Host host = new Host();
        CreateTaskFactory.createTask(host, task, 0);
        await(() -> host.done);
        return host;
    }

    @SuppressWarnings("unchecked")
    private List<LiveDetailBean> channels(int type) throws InterruptedException {
        BaseTask<RT<List<LiveDetailBean>>> task = api.getTvLiveChannelListData();
        // The type map is the only request parameter: 0 asks for TV channels, 1 for radio.
        task.setParamsMap(Collections.singletonMap("type", (Object) type));
        Host host = run(task);
        assertEquals(0, host.errorCode);
        // Copies the result so the test owns a list it may read freely.
        return new ArrayList<>((List<LiveDetailBean>) host.result);
    }

    @Test
    public void tvTabListsTvChannelsAndPlaysTheGeneratedAddress() throws Exception {
        List<LiveDetailBean> tv = channels(0);
        assertEquals(3, tv.size());
        LiveDetailBean first = tv.get(0);
        assertEquals("新闻综合频道", first.getName());
        assertEquals("qk1001", first.getActivityId());

        Host host = run(api.generateTempPlayUrl(first.getActivityId(), 30));
        GenerateTempBean url = (GenerateTempBean) host.result;
        assertTrue(url.getHlsUrl(), url.getHlsUrl().contains("/live/qk1001.m3u8?expires="));
        // Keeps only the digits after expires=, so "…?expires=1801800" yields 1801800 seconds.
        long expires = Long.parseLong(url.getHlsUrl().replaceAll(".*expires=(\\d+).*", "$1"));
        long now = System.currentTimeMillis() / 1000;
        // Asked for 30 minutes, expires must lie in (now + 1740, now + 1805] seconds; with now =
        // 1000 that is 2741 to 2805, the extra 5 s allowing for time spent between the server's
        // stamp and this reading.
        assertTrue(expires > now + 29 * 60 && expires <= now + 30 * 60 + 5);
    }

    @Test
    public void radioTabListsOnlyRadioChannelsWithTheirOwnLinks() throws Exception {
        List<LiveDetailBean> radio = channels(1);
        assertEquals(2, radio.size());
        for (LiveDetailBean channel : radio) {
            assertEquals(Integer.valueOf(1), channel.getType());
            assertTrue(channel.getLink().endsWith(".m3u8"));
        }
        // The first TV and first radio entries must be different channels, so the type filter
        // really splits the two lists.
        assertNotEquals(channels(0).get(0).getId(), radio.get(0).getId());
    }

    @Test
    public void noAddressForAnUnknownActivityOrAnOutOfRangeTime() throws Exception {
        // An unknown activity must answer 404 and a zero-minute request 400, both reported through
        // onFail.
        assertEquals(404, run(api.generateTempPlayUrl("nope", 30)).errorCode);
        assertEquals(400, run(api.generateTempPlayUrl("qk1001", 0)).errorCode);
    }
}
