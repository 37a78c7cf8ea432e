package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailWebActivity;
import com.pribevan.xsb_news.activity.NewsSearch_NewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * J5, the web detail: the 24小时 channel lists the link article f150 (doc_type 3, url
 * /news/link?id=f150). Its detail page asks article/detail and loads the article's web_link (the
 * backend's H5 page) in its web view, under the article's bottom bar; a signed-in reader's
 * favourite from that bar is kept by the backend. The page's search link (/webFunction/search,
 * route NewsSearchActivity) opens the search screen, which searches the link's keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkArticleFromMainJobTest {

    @Test
    public void aLinkArticleLoadsItsPageAndItsFavouriteIsKept() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String me = XSBCoreApplication.getInstance().getAccount().id;
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "24小时").performClick();
        Activity next = VideoNewsFromMainJobTest.open(home, "外链：市民服务台上线");
        assertTrue(String.valueOf(next), next instanceof NewsDetailWebActivity);
        NewsDetailWebActivity detail = (NewsDetailWebActivity) next;
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) detail.bwv_news_tab).getView();
        MainScreen.until(() -> "http://127.0.0.1:18080/h5/page/citizen".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals("http://127.0.0.1:18080/h5/page/citizen", shadowOf(page).getLastLoadedUrl());

        DataStore store = StubServer.shared().store();
        detail.findViewById(R.id.itl_collection).performClick();
        MainScreen.until(() -> store.find("favorites", me + ":f150") != null);
        assertNotNull(store.find("favorites", me + ":f150"));
        store.remove("favorites", me + ":f150");

        // a tap on the page's search link (/webFunction/search?keywords=) opens the search on its keyword
        Uri link = Uri.parse("http://127.0.0.1:18080/webFunction/search?keywords=" + URLEncoder.encode("地铁", "UTF-8"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        Activity search = MainScreen.next();
        assertTrue(String.valueOf(search), search instanceof NewsSearch_NewActivity);
        View result = search.findViewById(R.id.ll_result);
        MainScreen.until(() -> MainScreen.findText(result, NewsSearchFromMainJobTest.FOUND) != null);
        assertNotNull(MainScreen.findText(result, NewsSearchFromMainJobTest.FOUND));
        search.finish();
        detail.finish();
        MainScreen.run(500);
    }
}
