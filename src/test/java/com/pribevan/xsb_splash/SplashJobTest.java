package com.pribevan.xsb_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stub.server.StubServer;

/**
 * J1, a returning user: the splash loads its start pages from the backend (app_start_page/list),
 * keeps them for its pages and ads, and then goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XSBCoreApplication.class)
public class SplashJobTest {

    @Test
    public void splashLoadsTheStartPagesThenOpensTheMainScreen() throws Exception {
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // the agreement was accepted on an earlier start (SPUtil may still hold the preferences
        // of an earlier test's application, or be collected and read this one's)
        SPUtil.get().putImmediately(SplashActivity.isFirstInstall, false);
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(SplashActivity.isFirstInstall, false).commit();
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
        MMKV.defaultMMKV().encode("isShowGuide", false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // the app's clock runs slowly until the start pages have come in (the splash waits 2 s for them)
        for (int i = 0; i < 3000 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.response == null ? 1 : 200));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(splash.response);
        assertEquals("sp1", splash.response.app_start_page_list.get(0).id);
        assertNotNull(next);
        assertEquals("com.pribevan.xsb_main.MainActivity", next.getComponent().getClassName());
    }
}
