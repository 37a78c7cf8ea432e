package com.pribevan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.pribevan.view.webview.BaseWebView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An article's share card: the share panel of an article without posters loads the article's card page
 * (card_url_link) in its card web view; the page, as the backend serves it, asks the app for the
 * article through the shareCard bridge and the app hands it to the page's render function. (The
 * snapshot of the drawn page needs a web view that lays its page out: the host's measures 0x0.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class ShareCardFromMainJobTest {

    @Test
    public void theCardPageGetsItsArticleThroughTheShareCardBridge() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(home, "本周末全市将迎来降温") != null);
        clickable(MainScreen.findText(home, "本周末全市将迎来降温")).performClick();
        Activity detail = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), "本周末全市将迎来降温") != null);
        detail.findViewById(R.id.itl_bottom_share).performClick();
        MainScreen.run(1000);
        Dialog panel = ShadowDialog.getLatestDialog();

        WebView page = (WebView) ((BaseWebView) panel.findViewById(R.id.webCard)).getView();
        String url = "http://127.0.0.1:18080/h5/card/f102";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("shareCard.getNewsJson('render')"));
        ((CardWebLinkJavaScript) shadowOf(page).getJavascriptInterface("shareCard")).getNewsJson("render");
        MainScreen.until(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:render("));
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"doc_title\":\"本周末全市将迎来降温\"") && answer.contains("\"shareFromClient\""));
    }

    /** the share panel may start UMeng for the process (its init flag, UMengTools' instance): a later test starts afresh */
    @After
    public void forgetUMeng() throws Exception {
        for (Object[] f : new Object[][]{{com.umeng.commonsdk.UMConfigure.class, "initialized", false}, {com.pribevan.umeng_tools.UMengTools.class, "mInstance", null}}) {
            java.lang.reflect.Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
