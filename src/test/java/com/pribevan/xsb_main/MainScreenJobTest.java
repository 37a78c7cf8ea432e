/*
 * Checks the main screen's backend-driven tabs and its pop-ups under Robolectric. The first two
 * tests read seeded or temporarily added records from the shared stub backend. The pop-up ad test
 * starts the app from the splash as a returning user and removes its records in a finally block.
 * The last test hosts HzAdDialog in a bare FragmentActivity, so it needs no backend.
 */
package com.pribevan.xsb_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ads.adscore.callback.LoadAdsEventListener;
import com.ads.adscore.model.AdsData;
import com.ads.adscore.model.AdsEvent;
import com.pribevan.hz_ads.model.AdResult;
import com.pribevan.hz_ads.model.AdsModel;

import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.xsb_main.dialog.HzAdDialog;
import com.pribevan.xsb_service.fragment.ServiceFragment;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The bottom tabs come from the backend's app_nav/list (main.json's app_nav), and a click on
 * a tab shows that tab's content; the backend's home pop-up (main.json's bullet_frames: a list of
 * articles) shows over the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Test
    public void tabsFromBackendSwitchContent() throws Exception {
        // Tab lookup by name means the names come through from the backend's nav list.
        MainActivity main = MainScreen.open();
        for (String name : new String[]{"首页", "服务", "我的"}) {
            assertNotNull("tab " + name, MainScreen.tab(main, name));
        }
        Fragment home = main.currentShowFragment;
        assertNotNull(home);
        // The home tab, position 0, is checked on start.
        assertEquals(0, main.tab_container.getCheckedPosition());
        // The pop-up's header shows at once; its article title appears only after the list loads,
        // so it is waited for separately.
        MainScreen.until(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View popUp = main.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        assertNotNull(MainScreen.findText(popUp, "今日要闻"));
        MainScreen.until(() -> MainScreen.findText(popUp, "本周末全市将迎来降温") != null);

        MainScreen.tab(main, "服务").performClick();
        MainScreen.run(1000);

        // After the click, position 1 is checked and its ServiceFragment is visible; the old home
        // fragment must be hidden or no longer visible.
        assertEquals(1, main.tab_container.getCheckedPosition());
        assertTrue(main.currentShowFragment instanceof ServiceFragment);
        assertNotSame(home, main.currentShowFragment);
        assertTrue(main.currentShowFragment.isVisible());
        assertTrue(home.isHidden() || !home.isVisible());
    }

    /**
     * From the launcher: the splash keeps the HZ ad places, among them a pop-up place
     * (advertisementType 2) whose ad the ad server sends with a title and no image or video; the
     * ad's pop-up shows over the home tab, at the default size.
     */
    @Test
    public void aPopUpAdWithoutAnImageShows() throws Exception {
        StubServer server = StubServer.shared();
        Map<String, Object> place = new HashMap<>();
        // The place's hongzeId 9201 matches the ad's tagid 9201; the ad has a title and
        // description but no image or video fields.
        place.put("id", 81);
        place.put("advertisementEnable", true);
        place.put("advertisementType", 2);
        place.put("hongzeId", "9201");
        place.put("updateDatetime", "2026-01-01 08:00:00");
        server.store().add("hz_ad_configs", place);
        Map<String, Object> ad = new HashMap<>();
        ad.put("id", "ad9201");
        ad.put("tagid", 9201);
        ad.put("title", "周末湖畔音乐节");
        ad.put("desc", "开票啦");
        server.store().add("hz_ads", ad);
        // The finally block removes both records by their ids (81 and "ad9201") even when an
        // assertion fails.
        try {
            MainScreen.forgetStatics();
            Field saved = AdsUtil.class.getDeclaredField("saveConfig"); // kept by an earlier test's start
            saved.setAccessible(true);
            // setBoolean with a null target works only because saveConfig is a static field.
            saved.setBoolean(null, false);
            Application app = RuntimeEnvironment.getApplication();
            // With isFirstInstall false and isShowGuide false, the splash skips the agreement and
            // the guide.
            app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(SplashActivity.isFirstInstall, false).commit();
            // MMKV must be initialized before defaultMMKV(); the root-dir check avoids
            // initializing twice in one JVM.
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(app);
            }
            MMKV.defaultMMKV().encode("isShowGuide", false);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d4e63"); // the ad request sends it
            ((XSBApplication) app).doSomething(1000);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Waits until the ad places are loaded and the splash has its start-page bean, so
            // skipping does not outrun the config.
            MainScreen.until(() -> AdsUtil.INSTANCE.hasConfig() && splash.showSplashBean != null);
            splash.rtv_countdown.performClick(); // skip the start pages
            MainScreen.run(100);
            // The cast fails the test if the skip starts anything other than MainActivity.
            MainActivity main = (MainActivity) MainScreen.next();
            MainScreen.until(() -> main.getSupportFragmentManager().findFragmentByTag("HzAdDialog") != null);
            Dialog popUp = ((HzAdDialog) main.getSupportFragmentManager().findFragmentByTag("HzAdDialog")).getDialog();
            assertTrue(popUp.isShowing());
            // The expected width is 285/375 of the screen width: at 360 px that is 273.6, cast to
            // 273; the delta of 1 absorbs rounding.
            int width = (int) (app.getResources().getDisplayMetrics().widthPixels * 285f / 375f);
            assertEquals(width, popUp.getWindow().getAttributes().width, 1);
        } finally {
            server.store().remove("hz_ad_configs", 81);
            server.store().remove("hz_ads", "ad9201");
        }
    }

    /** The pop-up ad up when the screen turns is made again; its caller hears of it once, when the user closes it. */
    @Test
    public void aPopUpAdTurnedWithTheScreenTellsItsCallerWhenClosed() throws Exception {
        // A plain FragmentActivity isolates the dialog from the main screen and the backend.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A one-element array lets the lambda count calls while the variable stays effectively
        // final.
        int[] closed = {0};
        // Returning kotlin.Unit.INSTANCE satisfies the Kotlin function type of the close callback.
        HzAdDialog.show(screen.get().getSupportFragmentManager(), new AdResult(new AdsModel(), new AdsData(), new LoadAdsEventListener() {
            @Override
            public void onAdsEvent(AdsEvent event) {
            }
        }),
                () -> { closed[0]++; return kotlin.Unit.INSTANCE; });
        MainScreen.run(500);
        // Recreating destroys the activity and restores the dialog fragment; the callback must not
        // fire for that teardown.
        screen.recreate();
        MainScreen.run(500);
        assertEquals("the ad is still up", 0, closed[0]);
        ((HzAdDialog) screen.get().getSupportFragmentManager().findFragmentByTag("HzAdDialog")).requireView().findViewById(R.id.iv_close).performClick();
        MainScreen.run(500);
        // The close tap on the restored dialog must reach the caller exactly once.
        assertEquals("closed, the caller is told", 1, closed[0]);
    }
}
