package com.melnefen.torvitix.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.djh.fragment.DajiangHaoItemFragment;
import com.pribevan.dialog.ShareDialog;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The channel's web page: on the 大江号 tab, the article list's featured-topics row (dj.json's
 * dj_news 2900, topics of type 1 = web page) opens a topic in MelneFenNlWebActivity, which loads
 * the topic's page the backend serves (/h5/dj/topicals/{id}); the page asks the app through its
 * ttnews bridge who reads it; the title bar's more button shares the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DjWebDetailFromMainJobTest {

    /** Opens the 大江号 tab from the main screen and taps the featured topic 庐山云海: its web page. */
    private static Activity openTopic() throws Exception {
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
        return page;
    }

    @Test
    public void aFeaturedTopicOpensItsWebPage() throws Exception {
        Activity page = openTopic();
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

    /**
     * The title bar's more button shares the page: the app asks the page for its share meta tags
     * through ttnews, and half a second later the share panel offers the page; 微信 hands WeChat
     * the page's share title and link. The page's own 分享 link opens the panel too.
     */
    @Test
    public void theMoreButtonSharesThePage() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity page = openTopic();
        WebView web = page.findViewById(R.id.nl_webview_id);
        String url = shadowOf(web).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openConnection(Proxy.NO_PROXY).getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        MainScreen.run(400);

        page.findViewById(R.id.app_title_right_root).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.ttnews.OnGetSharePage("));
        // the page's script answers with its meta tags
        MelneFenNlWebActivity bridge = (MelneFenNlWebActivity) shadowOf(web).getJavascriptInterface("ttnews");
        bridge.OnGetShareLogo(meta(html, "shareLogo"));
        bridge.OnGetShareDescription(meta(html, "description"));
        bridge.OnGetShareTitle(meta(html, "shareTitle"));
        bridge.OnGetShareLink(meta(html, "shareLink"));
        MainScreen.run(600);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("the more button opens the share panel", panel instanceof ShareDialog && panel.isShowing());
        View item = MainScreen.findText(panel.getWindow().getDecorView(), "微信");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        MainScreen.run(500);
        Application app = RuntimeEnvironment.getApplication();
        Intent sent = shadowOf(app).getNextStartedActivity();
        while (sent != null && !Intent.ACTION_SEND.equals(sent.getAction())) {
            sent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("WeChat is handed the page", sent);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("庐山云海", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/h5/dj/topicals/302"));

        // the page's own 分享 link: its script hands the app the page's share data (ttnews.share)
        Matcher data = Pattern.compile("var share = (\\{.*?\\});").matcher(html);
        assertTrue(data.find());
        bridge.share(data.group(1));
        MainScreen.run(500);
        assertNotSame(panel, ShadowDialog.getLatestDialog());
        assertTrue("the page's 分享 opens the share panel", ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        for (Object[] f : new Object[][]{{com.umeng.commonsdk.UMConfigure.class, "initialized", false}, {com.pribevan.umeng_tools.UMengTools.class, "mInstance", null}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    /** The page hands the app a poster (ttnews.shareInfo): the poster dialog offers its share row, 下载 first, then 微信. */
    @Test
    public void thePageSharesAPoster() throws Exception {
        Activity page = openTopic();
        WebView web = page.findViewById(R.id.nl_webview_id);
        ((MelneFenNlWebActivity) shadowOf(web).getJavascriptInterface("ttnews")).shareInfo("http://127.0.0.1:18080/files/xishan1.jpg");
        MainScreen.run(1000);
        View poster = ((DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("poster"))
                .getDialog().getWindow().getDecorView();
        assertNotNull("the share row offers 下载", MainScreen.findText(poster, "下载"));
        assertNotNull("the share row offers 微信", MainScreen.findText(poster, "微信"));
    }

    /** The page asks for the signed-in reader (users/getInfo): its callback gets the reader, a nick with an apostrophe too. */
    @Test
    public void thePageGetsTheReaderThroughItsCallback() throws Exception {
        Activity page = openTopic();
        WebView web = page.findViewById(R.id.nl_webview_id);
        SharedPreferencesUtil.getInstance().setIsLogin(true);
        SharedPreferencesUtil.getInstance().setToken("tok-web");
        com.selrovel.passport.util.SharedPreferencesUtil.b().setUserId(5);
        com.selrovel.passport.util.SharedPreferencesUtil.b().setUserNickname("Tom's");
        try {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "torvitix://users/getInfo?cb=onUser"));
            assertEquals("javascript:onUser({id:5, nick:\"Tom's\", face:\"\", token:\"tok-web\"})", shadowOf(web).getLastLoadedUrl());
        } finally {
            SharedPreferencesUtil.getInstance().setIsLogin(false);
            SharedPreferencesUtil.getInstance().setToken("");
            com.selrovel.passport.util.SharedPreferencesUtil.b().setUserId(0);
            com.selrovel.passport.util.SharedPreferencesUtil.b().setUserNickname("");
        }
    }

    private static String meta(String html, String name) {
        Matcher m = Pattern.compile("<meta name=\"" + name + "\" content=\"([^\"]*)\">").matcher(html);
        assertTrue(name, m.find());
        return m.group(1);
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
