/*
 * Drives the app from its main screen to the article's detail page and through the read-aloud
 * path, with Robolectric in place of the system. The test finishes the WebView load itself and
 * binds PlayTtsServices to a service instance it built. It then answers the page's text request by
 * calling the JavaScript interface directly and reports the speech engine ready. Both tests share
 * the same opening steps and the recursive feedTitle search. The second never grants
 * POST_NOTIFICATIONS and checks the pause path instead of the shown title. Each step that depends
 * on earlier asynchronous work waits with MainScreen.until before going on.
 */
package com.melnefen.torvitix.newsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.R;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.melnefen.torvitix.view.EllipsizeTextView;
import com.petterp.floatingx.FloatingX;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

import stub.server.StubServer;

/**
 * A 大江号 article (dj.json's 2001, readable) opened from the channel tab is read aloud: its
 * listen button binds PlayTtsServices and asks the page for its text (window.ttnews.text); the
 * service hands that text to Android's TextToSpeech (through WhyTTS), and its notification and
 * floating window show the article's title.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudFromMainJobTest {
    /**
     * The one title used three ways: to find the feed row, to wait for the detail page, and as the
     * expected text of the notification and the floating window.
     */
    static final String TITLE = "赣江新区发布三年行动计划";

    /** The feed's title of the article (an EllipsizeTextView), under root, or null. */
    private static View feedTitle(View root) {
        // Only an EllipsizeTextView counts, so a plain TextView showing the same words is passed
        // over; contentEquals compares against any CharSequence, so styled text still matches.
        if (root instanceof EllipsizeTextView && TITLE.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first in child order, and the first match wins. For a leaf View the instanceof
        // check fails at once, so the loop runs zero times.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = feedTitle(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null here is what the waits below poll on until the feed has been laid out.
        return null;
    }

    @Test
    public void theListenButtonReadsTheArticleAloud() throws Exception {
        // Tenant, backend and network layer are all set up before the main screen opens, in the
        // same order in both tests.
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        // lastClickTime is static, so a value left by an earlier click in the same JVM would carry
        // into this test; reflection resets it to 0 before any click below.
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> feedTitle(main.currentShowFragment.getView()) != null);
        View item = feedTitle(main.currentShowFragment.getView());
        // Climbs from the title to the direct child of the RecyclerView, so the click lands on the
        // whole row rather than on the title text.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        // The message prints the activity actually started, so a wrong screen shows up in the
        // failure.
        assertTrue(String.valueOf(detail), detail instanceof HeadLineNewsDetailActivty);
        WebView web = detail.findViewById(R.id.app_include_webview_id);
        // Robolectric's WebView runs no page, so after the detail calls loadDataWithBaseURL the
        // test calls the client's onPageStarted and onPageFinished itself, with that same base
        // URL.
        MainScreen.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String url = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        View listen = detail.findViewById(R.id.news_detail_read_mp3_root_click_id);
        // The listen button is clicked only once it is visible and the title is on screen.
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), TITLE) != null && listen.getVisibility() == View.VISIBLE);

        // the system's side: the user allows notifications, and the service the detail binds
        Application app = RuntimeEnvironment.getApplication();
        // Granted only in this test; the second test leaves it out to cover the case where
        // notifications are not allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The test builds the service and registers its binder for that component, so the detail's
        // bindService connects to this instance; this has to be in place before the listen button
        // is clicked.
        ServiceController<PlayTtsServices> controller = Robolectric.buildService(PlayTtsServices.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayTtsServices.class), controller.get().onBind(null));

        listen.performClick();
        // The click shows up as a javascript: URL loaded into the WebView that calls
        // window.ttnews.text; the extra 100 ms lets follow-up work run before the answer arrives.
        MainScreen.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:window.ttnews.text("));
        MainScreen.run(100);
        // the page's script answers with the text of its body (the article's content)
        String text = StubServer.shared().store().find("dj_news", 2001).getString("content").replaceAll("<[^>]+>", "");
        ((WebViewBaseActivity<?>) shadowOf(web).getJavascriptInterface("ttnews")).text(text);
        MainScreen.until(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // the engine is ready (Robolectric's engine reports nothing by itself)
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Only after the wait above has the engine instance been created.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Waits for both effects of a started reading: text was spoken, and a floating window
        // under the tag "floatview" is installed.
        MainScreen.until(() -> shadowOf(tts).getLastSpokenText() != null && FloatingX.isInstalled("floatview"));

        // The expected text drops every 「 and 」, e.g. "「a」b" is expected as "ab".
        assertEquals("the service reads the article's text (without the marks it drops)",
                text.replaceAll("[「」]", ""), shadowOf(tts).getLastSpokenText());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 233; if there is none, the lookup gives null
        // and the next line fails the test.
        Notification shown = shadowOf(nm).getNotification(233);
        // contentView is a RemoteViews, so it is inflated into a real view in the app's context to
        // read the music_title text.
        View panel = shown.contentView.apply(app, new FrameLayout(app));
        assertEquals("the notification shows the article's title", TITLE, ((TextView) panel.findViewById(R.id.music_title)).getText().toString());
        TextView floatTitle = FloatingX.control("floatview").getView().findViewById(R.id.float_id);
        assertEquals("the floating window shows the article's title", TITLE, floatTitle.getText().toString());

        // the notification's close button, then the system ends the service
        controller.withIntent(new Intent(app, PlayTtsServices.class).putExtra("operation", PlayTtsServices.CANCEL_NOTIFY)).startCommand(0, 1);
        // Sends CANCEL_NOTIFY, then destroys the service, and runs 500 ms so the work they post
        // finishes inside this test.
        controller.destroy();
        MainScreen.run(500);
    }

    /** Notifications not allowed: the notification's pause still brings the article's listen button back. */
    @Test
    public void pausingWithoutNotificationsShowsTheListenButton() throws Exception {
        // Same opening as the first test, minus the check of the detail's type.
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> feedTitle(main.currentShowFragment.getView()) != null);
        View item = feedTitle(main.currentShowFragment.getView());
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        WebView web = detail.findViewById(R.id.app_include_webview_id);
        MainScreen.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String url = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        View listen = detail.findViewById(R.id.news_detail_read_mp3_root_click_id);
        MainScreen.until(() -> MainScreen.findText(detail.getWindow().getDecorView(), TITLE) != null && listen.getVisibility() == View.VISIBLE);
        // No POST_NOTIFICATIONS grant here, unlike the first test.
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PlayTtsServices> controller = Robolectric.buildService(PlayTtsServices.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayTtsServices.class), controller.get().onBind(null));
        listen.performClick();
        MainScreen.until(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:window.ttnews.text("));
        MainScreen.run(100);
        String text = StubServer.shared().store().find("dj_news", 2001).getString("content").replaceAll("<[^>]+>", "");
        ((WebViewBaseActivity<?>) shadowOf(web).getJavascriptInterface("ttnews")).text(text);
        MainScreen.until(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // A different view from the listen root clicked above; it is hidden while speech runs, so
        // its visibility tells playing from paused.
        View play = detail.findViewById(R.id.news_detail_read_mp3_click_id);
        MainScreen.until(() -> shadowOf(tts).getLastSpokenText() != null && play.getVisibility() != View.VISIBLE);

        // Delivers PAUSE_MUSIC the way a notification button would, as a start command to the
        // service; the page should then show this view again.
        controller.withIntent(new Intent(app, PlayTtsServices.class).putExtra("operation", PlayTtsServices.PAUSE_MUSIC)).startCommand(0, 1);
        MainScreen.until(() -> play.getVisibility() == View.VISIBLE);
        assertEquals("the page shows the listen button again", View.VISIBLE, play.getVisibility());
        // Same teardown as the first test: close, destroy, then let posted work run.
        controller.withIntent(new Intent(app, PlayTtsServices.class).putExtra("operation", PlayTtsServices.CANCEL_NOTIFY)).startCommand(0, 1);
        controller.destroy();
        MainScreen.run(500);
    }
}
