package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.hz_ads.AdsUtil;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_main.XSBApplication;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsAdsFeedArticleHolder;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsAdsFeedBannerHolder;
import com.pribevan.xsb_splash.activity.SplashActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stub.server.StubServer;

/**
 * Feed ads from the launcher: the splash fetches the HZ ad places (start.json
 * hz_ad_configs: an article ad at place 2 and a banner ad at place 4 of the 综合 channel c9), the
 * channel's list asks the ad server for them and shows each in its holder at its place; a tap on
 * the article ad opens its landing page and reports the click to the ad server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the banner two rows below the article ad is below the screen, not laid out
public class FeedAdsFromLauncherJobTest {
    @Test
    public void theChannelsFeedAdsShowAtTheirPlacesAndATapOpensTheAdsPage() throws Exception {
        StubServer server = StubServer.shared();
        MainScreen.forgetStatics();
        Field saved = AdsUtil.class.getDeclaredField("saveConfig"); // kept by an earlier test's start
        saved.setAccessible(true);
        saved.setBoolean(null, false);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("_" + app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(SplashActivity.isFirstInstall, false).commit();
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(app);
        }
        MMKV.defaultMMKV().encode("isShowGuide", false);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d4e63"); // a device has one: the ad request sends it
        ((XSBApplication) app).doSomething(1000);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class), launch).setup().get();
        MainScreen.until(() -> AdsUtil.INSTANCE.hasConfig() && splash.showSplashBean != null);
        splash.rtv_countdown.performClick(); // skip the start pages
        MainScreen.run(100);
        RecyclerView list = FeedItemsFromMainJobTest.channel((MainActivity) MainScreen.next());

        View article = FeedItemsFromMainJobTest.row(list, "广告：冬季家电焕新季");
        assertNotNull(article);
        assertEquals(NewsAdsFeedArticleHolder.class, list.getChildViewHolder(article).getClass());
        assertEquals("广告", String.valueOf(((android.widget.TextView) article.findViewById(R.id.rtv_ads_logo)).getText()));
        int banners = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            banners += list.getChildViewHolder(list.getChildAt(i)) instanceof NewsAdsFeedBannerHolder ? 1 : 0;
        }
        assertEquals(1, banners);

        int clicks = server.store().query("hz_ad_events", e -> "ad9104".equals(e.getString("ad")) && "CLICK".equals(e.getString("event"))).size();
        article.performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof BaseWebActivity);
        MainScreen.until(() -> server.store().query("hz_ad_events", e -> "ad9104".equals(e.getString("ad")) && "CLICK".equals(e.getString("event"))).size() > clicks);
        assertEquals(clicks + 1, server.store().query("hz_ad_events", e -> "ad9104".equals(e.getString("ad")) && "CLICK".equals(e.getString("event"))).size());
    }
}
