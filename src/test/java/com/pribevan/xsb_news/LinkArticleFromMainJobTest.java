/*
 * Drives the app from its main screen under Robolectric against the shared stub server. It opens
 * link articles from the 24小时 channel, checks what their web detail page loads, and simulates taps
 * on page links through tap, which hands a built request straight to the page's WebViewClient.
 * Results are read two ways: from shadows (the last loaded URL, the next started activity, the
 * latest dialog) and from the stub server's DataStore. That store is shared by every test, so rows
 * a test adds or causes are removed before it ends. Waits poll a condition with MainScreen.until
 * wherever a result can be observed.
 */
package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.lorvivan.dialog.OpenOtherAppTipsDialog;
import com.pribevan.NewsOpenMiniProgramActivity;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.web.ShoppingActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailWebActivity;
import com.pribevan.xsb_news.activity.NewsSearch_NewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The web detail: the 24小时 channel lists the link article f150 (doc_type 3, url
 * /news/link?id=f150). Its detail page asks article/detail and loads the article's web_link (the
 * backend's H5 page) in its web view, under the article's bottom bar; a signed-in reader's
 * favourite from that bar is kept by the backend. The page's search link (/webFunction/search,
 * route NewsSearchActivity) opens the search screen, which searches the link's keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class LinkArticleFromMainJobTest {

    @Test
    public void aLinkArticleLoadsItsPageAndItsFavouriteIsKept() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        // The signed-in account id keys the favourites row the backend writes, read below as id +
        // ":f150".
        String me = XSBCoreApplication.getInstance().getAccount().id;
        View home = main.getWindow().getDecorView();
        // The tab strip is filled from the channel list after the screen opens, so the wait covers
        // both the strip and its 24小时 tab; clicking earlier would call performClick on null.
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        // Reuses VideoNewsFromMainJobTest.open to find the listed title under the home view, click
        // it and return the activity it started.
        Activity next = VideoNewsFromMainJobTest.open(home, "外链：市民服务台上线");
        assertTrue(String.valueOf(next), next instanceof NewsDetailWebActivity);
        NewsDetailWebActivity detail = (NewsDetailWebActivity) next;
        // bwv_news_tab is a wrapper web view; getView gives the platform WebView beneath it, the
        // only one shadowOf can inspect.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) detail.bwv_news_tab).getView();
        // article/detail answers asynchronously, so the test polls until the web_link page on the
        // stub server's port is the last URL loaded.
        MainScreen.until(() -> "http://127.0.0.1:18080/h5/page/citizen".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("http://127.0.0.1:18080/h5/page/citizen", shadowOf(page).getLastLoadedUrl());

        DataStore store = StubServer.shared().store();
        // itl_collection is the bottom bar's favourite button; the wait is on the store row, not
        // the UI, so the test shows the backend kept the favourite.
        detail.findViewById(R.id.itl_collection).performClick();
        MainScreen.until(() -> store.find("favorites", me + ":f150") != null);
        assertNotNull(store.find("favorites", me + ":f150"));
        // Removes the favourite again so the shared store holds none for this reader in later
        // tests.
        store.remove("favorites", me + ":f150");

        // a tap on the page's search link (/webFunction/search?keywords=) opens the search on its keyword
        tap(page, "http://127.0.0.1:18080/webFunction/search?keywords=" + URLEncoder.encode("地铁", "UTF-8"));
        // MainScreen.next returns the activity started next; the search link's path is expected to
        // route to the search screen.
        Activity search = MainScreen.next();
        assertTrue(String.valueOf(search), search instanceof NewsSearch_NewActivity);
        View result = search.findViewById(R.id.ll_result);
        // FOUND is the seeded title that holds the keyword, shared with NewsSearchFromMainJobTest;
        // its showing in ll_result proves the keyword reached article/search.
        MainScreen.until(() -> MainScreen.findText(result, NewsSearchFromMainJobTest.FOUND) != null);
        assertNotNull(MainScreen.findText(result, NewsSearchFromMainJobTest.FOUND));
        // Both screens are finished and given 500 ms so their teardown ends before the next test
        // opens a main screen.
        search.finish();
        detail.finish();
        MainScreen.run(500);
    }

    /** a tap on a link of the page */
    private static void tap(WebView page, String url) {
        // Builds the request a user's tap would report (main frame, with a gesture, GET, no
        // headers), so only the app's URL routing runs, not HTML rendering or a click on it.
        Uri link = Uri.parse(url);
        // The client is the one the activity installed on the page; its boolean result is ignored,
        // and callers check its effects instead.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /**
     * An Alipay mini-program article (doc_type 3, web_link route news_openMiniProgramNewsOpenMiniProgramActivityToZhiFuBao):
     * its detail hands over to the mini-program screen, which asks first and then opens the link in Alipay.
     */
    @Test
    public void anAlipayMiniProgramArticleOpensItsLinkAfterAsking() throws Exception {
        // The scheme URL is percent-encoded into web_link's url parameter so its own query stays
        // one value.
        String alipay = "alipays://platformapi/startapp?appId=2021000000000000";
        // The parsed JSONObject is a Map, so it is copied into a HashMap that can also take
        // web_link.
        Map<String, Object> values = new HashMap<>(JSONObject.parseObject("{\"id\": \"f451\", \"title\": \"小程序：生活缴费\", \"list_title\": \"小程序：生活缴费\","
                + " \"channel_id\": \"c4\", \"sort_number\": \"995\", \"published_at\": 1765669900000, \"list_type\": 1, \"doc_type\": 3, \"url\": \"/news/link?id=f451\"}"));
        values.put("web_link", "/news/openMiniProgramToZhiFuBao?url=" + URLEncoder.encode(alipay, "UTF-8"));
        DataStore store = StubServer.shared().store();
        // Added before the main screen opens so the channel's list includes the row; the finally
        // below removes it even when an assertion fails.
        store.add("articles", values);
        try {
            MainActivity main = MainScreen.open();
            View home = main.getWindow().getDecorView();
            MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
            MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
            Activity detail = VideoNewsFromMainJobTest.open(home, "小程序：生活缴费");
            assertTrue(String.valueOf(detail), detail instanceof NewsDetailWebActivity);
            // For this web_link route the detail page finishes itself and hands over, so the test
            // waits for that before taking the next activity.
            MainScreen.until(detail::isFinishing);
            Activity mini = MainScreen.next();
            assertTrue(String.valueOf(mini), mini instanceof NewsOpenMiniProgramActivity);
            View ask = null;
            // Keeps the view of the last fragment in the list; the question dialog is expected to
            // be the last fragment the screen added.
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) mini).getSupportFragmentManager().getFragments()) {
                ask = f.getView();
            }
            assertNotNull("it asks before leaving the app", MainScreen.findText(ask, "即将跳转到其他应用"));
            MainScreen.findText(ask, "确定").performClick();
            // getNextStartedActivity takes the intent 确定 started; it must be a VIEW intent
            // carrying the scheme URL unchanged.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(alipay, opened.getDataString());
            MainScreen.run(500);
            // After handing over, the mini-program screen is expected to have finished itself.
            assertTrue(mini.isFinishing());
        } finally {
            store.remove("articles", "f451");
        }
    }

    @Test
    public void theLeaveTheAppQuestionRecreatedByARotationClosesInsteadOfCrashing() throws Exception {
        // A bare FragmentActivity is used, so only the dialog's own behaviour across recreation is
        // under test.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new OpenOtherAppTipsDialog(screen.get(), null, null, null).show();
        MainScreen.run(100);
        // recreate destroys and rebuilds the activity as a rotation does; the fragment manager
        // then restores the dialog fragment, and reaching the next line means that restore did not
        // throw.
        screen.recreate();
        MainScreen.run(100);
        // No fragment left under the dialog's class-name tag shows the restored dialog closed
        // itself.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(OpenOtherAppTipsDialog.class.getName()));
    }

    /**
     * In the points mall (ShoppingActivity, opened on its page as a mall link opens it), a tap on
     * a link of the page opens that page in a mall screen of its own (route xsb_mine_activity_ShoppingActivity).
     */
    @Test
    public void aLinkOfTheMallOpensItsPageInANewMallScreen() throws Exception {
        MainActivity main = MainScreen.open();
        Bundle first = new Bundle();
        // The flag and redirect extras make the mall open directly on the given page, as a mall
        // link does.
        first.putInt(ShoppingActivity.SHOPPING_isFromShoppingKEY, 1);
        first.putString(ShoppingActivity.SHOPPING_redirectKEY, "http://127.0.0.1:18080/h5/page/citizen");
        // JumpUtils resolves the route string resource to the activity and starts it with the
        // bundle.
        JumpUtils.activityJump(main, R.string.xsb_mine_activity_ShoppingActivity, first);
        Activity mall = MainScreen.next();
        assertTrue(String.valueOf(mall), mall instanceof ShoppingActivity);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) ((ShoppingActivity) mall).bwv_news_tab).getView();
        MainScreen.until(() -> "http://127.0.0.1:18080/h5/page/citizen".equals(shadowOf(page).getLastLoadedUrl()));

        // A link on the same host with a query string must start a second mall screen instead of
        // loading in this one.
        tap(page, "http://127.0.0.1:18080/h5/page/citizen?goods=1");
        Activity goods = MainScreen.next();
        assertTrue(String.valueOf(goods), goods instanceof ShoppingActivity);
        assertEquals("http://127.0.0.1:18080/h5/page/citizen?goods=1", ((ShoppingActivity) goods).getWebUrl());
        WebView goodsPage = (WebView) ((com.tencent.smtt.sdk.WebView) ((ShoppingActivity) goods).bwv_news_tab).getView();
        MainScreen.until(() -> "http://127.0.0.1:18080/h5/page/citizen?goods=1".equals(shadowOf(goodsPage).getLastLoadedUrl()));
        goods.finish();
        mall.finish();
    }

    /** a page's roaming link (route tenant_jump_route, roaming=1) asks to switch to the named sister site */
    @Test
    public void aPagesRoamingLinkAsksToSwitchToItsSite() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        NewsDetailWebActivity detail = (NewsDetailWebActivity) VideoNewsFromMainJobTest.open(home, "外链：市民服务台上线");
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) detail.bwv_news_tab).getView();
        // Any loaded URL is enough here; the exact page is checked in the first test.
        MainScreen.until(() -> shadowOf(page).getLastLoadedUrl() != null);

        // roaming=1 marks the link as a site switch; tenantName is URL-encoded so the site name
        // reaches the dialog intact.
        tap(page, "http://127.0.0.1:18080/tenant/jump?roaming=1&tenantId=2&tenantName=" + URLEncoder.encode("南昌站", "UTF-8"));
        MainScreen.run(500);
        // After 500 ms the confirmation is the latest dialog Robolectric saw shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("the switch asks first", confirm);
        assertTrue(((TextView) confirm.findViewById(R.id.lad_message_tv)).getText().toString().contains("【南昌站】"));
        // The detail page finishes so the question appears over the main screen.
        assertTrue("the page closes for the main screen's dialog", detail.isFinishing());
        confirm.dismiss();
        // Dismissing without confirming leaves the tenant id at "1", unswitched.
        assertEquals("1", XSBCoreApplication.getInstance().getTENANT_ID());
    }
}
