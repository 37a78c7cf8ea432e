package com.pribevan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J33 from the main screen: on the services tab the backend's service 市民服务台 (services_edu.json sl11)
 * links to the backend's H5 page /h5/page/citizen (web.json); a tap opens it in the in-app browser,
 * which loads it with the JSBridgeNative bridge (JsProxy) added. The page's share button calls
 * JSBridgeNative.share with its share info (Robolectric runs no JavaScript: the test makes that call
 * on the bridge object the web view holds): the app shares to WeChat (not installed: the share SDK's
 * stand-in) and answers the page through JSBridgeUtils.onResult in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeFromMainJobTest {

    @Test
    public void theServicesH5PageSharesThroughTheJsBridge() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "市民服务台");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof BaseWebActivity);
        String url = "http://127.0.0.1:18080/h5/page/citizen";
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) ((BaseWebActivity) next).getWebView()).getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the page as the web view gets it from the backend, and the call its share button makes
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<title>市民服务台</title>") && html.contains("JSBridgeNative.share(JSON.stringify(shareInfo))"));
        Matcher shareInfo = Pattern.compile("var shareInfo = (\\{.*?\\});").matcher(html);
        assertTrue(shareInfo.find());
        Object bridge = shadowOf(page).getJavascriptInterface("JSBridgeNative");
        bridge.getClass().getMethod("share", String.class).invoke(bridge, shareInfo.group(1));
        MainScreen.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("onResult('share'"));

        // the app shares to WeChat (the share SDK's stand-in has no WeChat installed) and answers the page
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("window.JSBridgeUtils&&JSBridgeUtils.onResult('share',{\"code\":0")
                && answer.contains("\"shareTo\":\"WEIXIN\""));
    }
}
