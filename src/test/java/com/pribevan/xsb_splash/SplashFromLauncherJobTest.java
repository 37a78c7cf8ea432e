/*
 * Tests SplashActivity as started from the launcher for a returning user, against the shared stub
 * server whose store the tests edit in place (start pages, HZ ad configs, ad records and ad
 * events). setUp resets static and stored flags so each launch behaves like a fresh process past
 * the first install and the guide, then runs the application's startup for an accepted agreement.
 * Each test launches through FirstStartFromLauncherJobTest.launch and advances the main looper
 * with realTime until a splash field or its finishing state changes; the next started intent shows
 * where the splash went. Tests that change the store restore it in finally, so later tests see the
 * original data.
 */
package com.pribevan.xsb_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ads.adscore.model.AdsData;
import com.ads.adscore.web.WebActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.xsb.settings.activity.OldManUseWebViewActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_main.XSBApplication;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The app's start and its ads from the launcher for a returning user (agreement accepted, guide seen): the splash shows
 * the backend's start pages in order (an image page with its skip countdown, then the HZ ad page,
 * whose impression and click go to the ad server and whose click opens the landing page), plays a
 * video page to its end, and with no start pages goes straight on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFromLauncherJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        MainScreen.forgetStatics();
        // "config saved" outlives a test (a new process starts without it)
        Field saved = AdsUtil.class.getDeclaredField("saveConfig");
        saved.setAccessible(true);
        // Because the field is static, setBoolean takes null as its target.
        saved.setBoolean(null, false);
        // The stored false stops the splash from taking the first-install path to the guide.
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(SplashActivity.isFirstInstall, false).commit();
        // MMKV stays initialized across tests in the same JVM, so it is initialized only while its
        // root dir is unset.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
        MMKV.defaultMMKV().encode("isShowGuide", false);
        // Gives the device a fixed id, the same in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d4e63");
        ((XSBApplication) app).doSomething(1000);   // what the application starts for an accepted agreement
    }

    @Test
    public void startPagesInOrderThenTheAdWhoseClickIsReportedAndOpensItsLandingPage() throws Exception {
        // The ad record is edited in place and the key is removed in finally, so later tests see
        // the ad without a deeplink.
        JSONObject ad = server.store().find("hz_ads", "ad9001");
        ad.put("deeplink", "shop9001://goods/1");    // an app this device does not have:
        shadowOf(app).checkActivities(true);          // its link fails as on a device
        // Events from earlier tests stay in the shared store, so the baselines are taken first;
        // the test expects exactly one more of each.
        int imps = events("IMP");
        int clicks = events("CLICK");
        try {
            SplashActivity splash = (SplashActivity) FirstStartFromLauncherJobTest.launch().get();
            realTime(() -> splash.showSplashBean != null);
            assertEquals("sp1", splash.showSplashBean.id);
            // Also stops if the splash ends, so a missing ad page fails the next assert instead of
            // waiting the full 30 s.
            realTime(() -> splash.showSplashBean.page_type == SplashActivity.PAGE_TYPE_HZ || splash.isFinishing());
            assertEquals("本地生活节", ((AdsData) splash.showSplashBean.tag).getTitle());
            assertEquals(View.VISIBLE, splash.civ_ad_image.getVisibility());
            assertEquals(View.VISIBLE, splash.adsParent.getVisibility());
            realTime(() -> events("IMP") > imps);
            assertEquals(imps + 1, events("IMP"));

            // One click must report one CLICK, finish the splash and start two activities in
            // order: the landing WebActivity, since the deeplink cannot open, and then
            // MainActivity.
            splash.rtv_ads_btn.performClick();
            realTime(() -> events("CLICK") > clicks);
            assertEquals(clicks + 1, events("CLICK"));
            assertTrue(splash.isFinishing());
            android.content.Intent landing = shadowOf(app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), landing.getComponent().getClassName());
            assertTrue(landing.getStringExtra("arg_url").endsWith("/adscore/landing/ad9001"));
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ad.remove("deeplink");
            shadowOf(app).checkActivities(false);
        }
    }

    @Test
    public void skipOnTheImagePageOpensTheMainScreen() throws Exception {
        SplashActivity splash = (SplashActivity) FirstStartFromLauncherJobTest.launch().get();
        realTime(() -> splash.showSplashBean != null);
        assertEquals(View.VISIBLE, splash.civ_ad_image.getVisibility());
        assertEquals(View.VISIBLE, splash.rtv_countdown.getVisibility());
        assertEquals("跳过", splash.rtv_countdown.getText().toString());

        splash.rtv_countdown.performClick();
        MainScreen.run(100);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStartPagesTheSplashGoesStraightToTheMainScreen() throws Exception {
        // Both lists are copied before they are emptied, so finally can put the same entries back.
        JSONArray pages = server.store().list("start_pages");
        JSONArray places = server.store().list("hz_ad_configs");
        List<Object> keptPages = new ArrayList<>(pages);
        List<Object> keptPlaces = new ArrayList<>(places);
        // Emptying the start pages and the HZ ad places leaves the splash nothing to show. The
        // change is made while holding the store's monitor.
        synchronized (server.store()) {
            pages.clear();
            places.clear();
        }
        try {
            SplashActivity splash = (SplashActivity) FirstStartFromLauncherJobTest.launch().get();
            realTime(splash::isFinishing);
            assertNull(splash.showSplashBean);
            // rl_splash is GONE because no start page was ever shown.
            assertEquals(View.GONE, splash.rl_splash.getVisibility());
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (server.store()) {
                pages.addAll(keptPages);
                places.addAll(keptPlaces);
            }
        }
    }

    @Test
    public void aVideoStartPagePlaysItsVideoThenOpensTheMainScreen() throws Exception {
        String url = "http://127.0.0.1:18080/files/f140_video.mp4";   // 2 s
        JSONArray pages = server.store().list("start_pages");
        List<Object> kept = new ArrayList<>(pages);
        // A single video page replaces the list. Its duration of 3000 ms is longer than the video,
        // and video_url is added after parsing.
        JSONObject video = JSONObject.parseObject("{\"id\": \"sp3\", \"sort\": 1, \"title\": \"城市宣传片\", \"page_type\": 1,"
                + " \"start_page_type\": 2, \"launchType\": 3, \"duration\": 3000, \"url\": \"\"}");
        video.put("video_url", url);
        synchronized (server.store()) {
            pages.clear();
            pages.add(video);
        }
        try {
            SplashActivity splash = (SplashActivity) FirstStartFromLauncherJobTest.launch().get();
            realTime(() -> splash.showSplashBean != null);
            assertEquals("sp3", splash.showSplashBean.id);
            assertEquals(url, splash.video_View.getPath());
            assertEquals(url, splash.video_View.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
            assertEquals(View.VISIBLE, splash.rtv_countdown.getVisibility());
            assertEquals("跳过", splash.rtv_countdown.getText().toString());
            // the player is ready and playing: the video takes the place of the image
            realTime(() -> splash.video_View.getVisibility() == View.VISIBLE || splash.isFinishing());
            assertEquals(View.VISIBLE, splash.video_View.getVisibility());
            assertEquals(View.GONE, splash.civ_ad_image.getVisibility());
            // A one-element array lets the anonymous listener write the flag, and |= keeps it true
            // once STATE_ENDED has been seen.
            boolean[] ended = {false};
            splash.video_View.getPlayer().addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onPlayerStateChanged(EventTime time, boolean playWhenReady, int state) {
                    ended[0] |= state == Player.STATE_ENDED;
                }
            });

            // at its end the splash goes on: past the last page to the main screen
            realTime(splash::isFinishing);
            assertTrue(ended[0]);
            // By the time the splash finishes, the player is released and getPlayer returns null.
            assertNull(splash.video_View.getPlayer());
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (server.store()) {
                pages.clear();
                pages.addAll(kept);
            }
        }
    }

    @Test
    public void inElderModeTheSplashOpensTheElderHome() throws Exception {
        SPUtil_MMKV.get().put("old", 1);   // kept by the settings' 关怀模式
        try {
            SplashActivity splash = (SplashActivity) FirstStartFromLauncherJobTest.launch().get();
            // The splash is already finishing after launch's 300 ms of looper time, without
            // waiting on any start page.
            assertTrue(splash.isFinishing());
            android.app.Activity elder = MainScreen.next();
            assertTrue(String.valueOf(elder), elder instanceof OldManUseWebViewActivity);
            String url = ((OldManUseWebViewActivity) elder).mViewBinding.webView.getUrl();
            assertTrue(url, url.contains("/h5/elder?") && url.contains("old=1"));
            elder.finish();
        } finally {
            // Removed in finally so later launches do not start in elder mode.
            SPUtil_MMKV.get().remove("old");
        }
    }

    /**
     * Counts the stored events of one type, IMP or CLICK, for ad9001 by querying the whole event
     * list.
     */
    private int events(String event) {
        return server.store().query("hz_ad_events", e -> "ad9001".equals(e.getString("ad")) && event.equals(e.getString("event"))).size();
    }

    /** the app's clock at most as fast as real time (the splash waits 2 s for the backend's answers), at most 30 s */
    private static void realTime(BooleanSupplier done) throws InterruptedException {
        // 1500 passes of 20 ms give the 30 s limit. Sleeping before each idle lets server answers
        // from other threads arrive before the clock moves on. When the limit is reached the
        // method returns silently.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
