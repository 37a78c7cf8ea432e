/*
 * Robolectric tests of splash ad loading. Each test saves a one-place ad configuration through
 * AdsUtil, asks for splash ads and waits until one of the three callbacks has put its argument
 * into results. It then checks the ad list, the ErrorEnum, or what the shared StubServer stored.
 * setUp gives the device an Android ID and runs AdsUtil init before every test, and the two tests
 * that point HttpLoader elsewhere repeat that init in a finally block. Event checks compare counts
 * before and after, so rows left in the store by earlier tests do not matter.
 */
package com.ads.adscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsData;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.web.WebActivity;
import com.pribevan.hz_ads.AdCallback;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.AdsEnum;
import com.pribevan.hz_ads.model.ErrorEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/**
 * A splash ad of the HZ ad SDK comes from the ad stand-in of the replacement backend, its
 * impression and click are reported to the tracking urls, and a click opens the landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdJobTest {
    private StubServer server;
    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test, and results.get(0) is the first callback of that test's request.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // the device's id (set on every real device; the ad request carries it)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d4e63");
        // Runs after the Android ID is written; the finally blocks below repeat this exact call.
        AdsUtil.INSTANCE.init(app, "device-1", false, null);
    }

    /**
     * Builds a JSON array holding one enabled place whose advertisementType is the splash index.
     * For example, splashPlace("9001") puts "hongzeId":"9001" into it.
     */
    private static String splashPlace(String hongzeId) {
        return "[{\"advertisementEnable\":true,\"advertisementType\":" + AdsEnum.SPLASH.getIndex()
                + ",\"channelId\":\"0\",\"hongzeId\":\"" + hongzeId + "\",\"id\":1,\"positionSort\":1,\"launchType\":3}]";
    }

    /**
     * Any of the three callbacks ends the wait, so a check must cast results.get(0) to the kind of
     * answer it expects.
     */
    private void requestSplashAds() throws Exception {
        AdsUtil.INSTANCE.getSplashAds(new AdCallback() {
            @Override
            public void onGetAds(@NonNull List<AdResult> list) {
                results.add(list);
            }

            @Override
            public void onNoAds(@NonNull ErrorEnum errorEnum) {
                results.add(errorEnum);
            }

            @Override
            public void onError(@NonNull String msg) {
                results.add(msg);
            }
        }, false);
        waitFor(() -> !results.isEmpty());
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 300 times. Each round sleeps 20 ms and then idles the main looper so that
        // callbacks posted to it run, which caps the wait at about six seconds of sleep. The final
        // assertTrue fails with "timed out" if the condition still does not hold.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    private int events(String event) {
        // Counts the stored events with ad id ad9001 and the given event name, such as IMP or
        // CLICK.
        return server.store().query("hz_ad_events", e -> "ad9001".equals(e.getString("ad")) && event.equals(e.getString("event"))).size();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void splashAdIsShownReportedAndOpensItsLandingPage() throws Exception {
        AdsUtil.INSTANCE.saveAdsConfig(splashPlace("9001"));
        requestSplashAds();

        // The first result must be the list from onGetAds; an ErrorEnum or a String there makes
        // this cast throw.
        List<AdResult> ads = (List<AdResult>) results.get(0);
        assertEquals(1, ads.size());
        AdsData ad = ads.get(0).getAdsData();
        assertEquals("本地生活节", ad.getTitle());
        assertTrue(ad.getImageUrl().endsWith("/files/ad_9001.png"));

        // Counting first means the wait below needs exactly one more IMP row than already existed.
        int impressions = events("IMP");
        // Impressions are reported with the event's name string here and clicks below with the
        // AdsEvent value, so both overloads run.
        AdsHelper.getInstance().upAdsEvent(AdsEvent.IMP.name(), ad.getTracking());
        waitFor(() -> events("IMP") == impressions + 1);

        int clicks = events("CLICK");
        AdsHelper.getInstance().upAdsEvent(AdsEvent.CLICK, ad.getTracking());
        // Opening the click URL must start WebActivity with that URL as its arg_url extra.
        AdsHelper.getInstance().adsJump(RuntimeEnvironment.getApplication(), ad.getClickUrl(), ad.getDeeplink());
        waitFor(() -> events("CLICK") == clicks + 1);

        // getNextStartedActivity returns and removes the oldest intent started on the application.
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals(WebActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(ad.getClickUrl(), landing.getStringExtra("arg_url"));
    }

    @Test
    public void placeWithoutAdReportsNoAds() throws Exception {
        // the ad server has no ad for place 9002
        AdsUtil.INSTANCE.saveAdsConfig(splashPlace("9002"));
        requestSplashAds();
        // The answer is the ErrorEnum from onNoAds, not a message through onError, which would add
        // a String.
        assertEquals(ErrorEnum.UN_KNOWN, results.get(0));
    }

    @Test
    public void placeWithoutAnIdReportsNoAds() throws Exception {
        // hongzeId left empty (the model's default) in the backend's ad config
        AdsUtil.INSTANCE.saveAdsConfig(splashPlace(""));
        requestSplashAds();
        // An empty place id also ends in onNoAds with UN_KNOWN rather than in an error message.
        assertEquals(ErrorEnum.UN_KNOWN, results.get(0));
    }

    @Test
    public void unreachableAdServerReportsNoAds() throws Exception {
        AdsUtil.INSTANCE.saveAdsConfig(splashPlace("9001"));
        // Points the loader at port 1 on the loopback address, where the test expects no server to
        // answer; the failure must still come back as onNoAds with UN_KNOWN.
        com.ads.adscore.network.HttpLoader.init(false, new com.ads.adscore.config.HttpConfig().setBaseUrl("http://127.0.0.1:1/adscore"));
        try {
            requestSplashAds();
            assertEquals(ErrorEnum.UN_KNOWN, results.get(0));
        } finally {
            // Runs even when the assertion fails, repeating setUp's init call.
            AdsUtil.INSTANCE.init(RuntimeEnvironment.getApplication(), "device-1", false, null);
        }
    }

    @Test
    public void theAdRequestNamesItsBidFloorCurrency() throws Exception {
        // a place of the ad server that keeps the requests it is sent
        server.post("/adscore_seen/ads", req -> {
            // Each POST body the app sends is stored as a row, so the test can read the request
            // itself; the reply holds only nbr.
            req.store.add("hz_ad_requests", req.body());
            return new StubServer.Raw(java.util.Collections.singletonMap("nbr", 2));
        });
        AdsUtil.INSTANCE.saveAdsConfig(splashPlace("9001"));
        // Requests now go to the route registered above, on the shared server's port.
        com.ads.adscore.network.HttpLoader.init(false, new com.ads.adscore.config.HttpConfig().setBaseUrl("http://127.0.0.1:" + server.port() + "/adscore_seen"));
        try {
            requestSplashAds();
            List<com.alibaba.fastjson.JSONObject> sent = server.store().query("hz_ad_requests", r -> true);
            // One stored row shows that one request was sent; its first imp entry must name CNY as
            // bidfloorcur.
            assertEquals(1, sent.size());
            assertEquals("CNY", sent.get(0).getJSONArray("imp").getJSONObject(0).getString("bidfloorcur"));
        } finally {
            AdsUtil.INSTANCE.init(RuntimeEnvironment.getApplication(), "device-1", false, null);
        }
    }
}
