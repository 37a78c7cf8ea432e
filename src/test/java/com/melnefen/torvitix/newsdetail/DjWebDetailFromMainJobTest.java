package com.melnefen.torvitix.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.fragment.DajiangHaoItemFragment;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The channel's web page: on the 大江号 tab, the article list's featured-topics row (dj.json's
 * dj_news 2900, topics of type 1 = web page) opens a topic in MelneFenNlWebActivity, which loads
 * the topic's page the backend serves (/h5/dj/topicals/{id}); the page asks the app through its
 * ttnews bridge who reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class DjWebDetailFromMainJobTest {

    @Test
    public void aFeaturedTopicOpensItsWebPage() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> djTab(main) != null && MainScreen.findText(djTab(main), "庐山云海") != null);
        View topic = MainScreen.findText(djTab(main), "庐山云海");
        while (!topic.hasOnClickListeners()) {
            topic = (View) topic.getParent();
        }
        topic.performClick();

        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof MelneFenNlWebActivity);
        WebView web = page.findViewById(R.id.nl_webview_id);
        String url = "http://127.0.0.1:18080/h5/dj/topicals/302";
        assertEquals("the page loads the topic's address", url, shadowOf(web).getLastLoadedUrl());
        String html;
        try (InputStream in = new URL(url).openConnection(Proxy.NO_PROXY).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue("the backend serves the topic's page", html.contains("<h1>庐山云海</h1>") && html.contains("window.ttnews.getInfo()"));

        // the engine loads it: the app asks for the page's share setting, the page's script asks the app for its info (app, device, reader)
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.ttnews.OnGetSharePage("));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar1).getVisibility());
        JSONObject info = JSON.parseObject(((MelneFenNlWebActivity) shadowOf(web).getJavascriptInterface("ttnews")).getInfo());
        assertEquals(page.getString(R.string.app_type), info.getJSONObject("app").getString("key"));

        // the title bar's back closes the page (it has no history to go back in)
        page.findViewById(R.id.app_title_web_back_root).performClick();
        assertTrue(page.isFinishing());
    }

    /** The 大江号 page of the channel tab (its rankings and article list), or null before it shows. */
    private static View djTab(MainActivity main) {
        Fragment channel = main.currentShowFragment;
        if (channel == null || channel.getView() == null) {
            return null;
        }
        for (Fragment f : channel.getChildFragmentManager().getFragments()) {
            if (f instanceof DajiangHaoItemFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
