package com.pribevan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.xsb.loginregister.activity.BridgeActivity;
import com.pribevan.xsb.loginregister.activity.LoginMainActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * From the main screen: on the services tab the backend's service 市民服务台 (services_edu.json sl11)
 * links to the backend's H5 page /h5/page/citizen (web.json); a tap opens it in the in-app browser,
 * which loads it with the JSBridgeNative bridge (JsProxy) added (its 重新加载 row hidden: the renderer lives). The page's share button calls
 * JSBridgeNative.share with its share info (Robolectric runs no JavaScript: the test makes that call
 * on the bridge object the web view holds): the app shares to WeChat (not installed: the share SDK's
 * stand-in) and answers the page through JSBridgeUtils.onResult in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeFromMainJobTest {

    /** the services tab's 市民服务台, opened in the in-app browser */
    public static BaseWebActivity openCitizenPage(MainActivity main) throws Exception {
        MainScreen.tab(main, "服务").performClick();
        MainScreen.frames(main, 4000);
        View service = MainScreen.findText(main.currentShowFragment.getView(), "市民服务台");
        while (!(service.getParent() instanceof RecyclerView)) {
            service = (View) service.getParent();
        }
        service.performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof BaseWebActivity);
        return (BaseWebActivity) next;
    }

    public static WebView page(BaseWebActivity web) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) web.getWebView()).getView();
    }

    @Test
    public void theServicesH5PageSharesThroughTheJsBridge() throws Exception {
        MainActivity main = MainScreen.open();
        String url = "http://127.0.0.1:18080/h5/page/citizen";
        BaseWebActivity web = openCitizenPage(main);
        WebView page = page(web);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(com.pribevan.xsb_news.R.id.tv_webError).getVisibility());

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

    /** the renderer dies: 重新加载 shows, and its tap loads the page again in a new web view */
    @Test
    public void reloadAfterTheRendererDies() throws Exception {
        BaseWebActivity web = openCitizenPage(MainScreen.open());
        WebView page = page(web);
        shadowOf(page).getWebViewClient().onRenderProcessGone(page, null);
        MainScreen.findText(web.getWindow().getDecorView(), "重新加载").performClick();
        MainScreen.run(500);
        assertTrue(page != page(web));
        assertEquals("http://127.0.0.1:18080/h5/page/citizen", shadowOf(page(web)).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(com.pribevan.xsb_news.R.id.tv_webError).getVisibility());
    }

    /**
     * The page's calls on the xsb bridge (NewsJavaScriptObjectInterface); the app answers through
     * cloudplate.trigger, loaded as a javascript: URL. Signed out, 登录 opens the login page; signed
     * in, the page gets the account id; a value the page keeps (storage 1) comes back and stays in the
     * app's preferences; its share info opens the share panel with its link; close finishes the browser.
     */
    @Test
    public void theXsbBridgeAnswersThePage() throws Exception {
        MainActivity main = MainScreen.open();
        BaseWebActivity web = openCitizenPage(main);
        WebView page = page(web);
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");

        assertEquals(trigger("is_login", "{\"is_login\":0}"), call(page, xsb, "zjrb_cp_is_login"));
        call(page, xsb, "zjrb_cp_show_login");
        assertTrue(MainScreen.next() instanceof BridgeActivity);
        MainScreen.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(MainScreen.next() instanceof LoginMainActivity);

        MineTabJobTest.signIn();
        String id = XSBCoreApplication.getInstance().getAccount().id;
        assertEquals(trigger("get_account_id", "{\"account_id\":\"" + id + "\"}"), call(page, xsb, "zjrb_cp_get_account_id"));
        String device = call(page, xsb, "zjrb_cp_get_device_info");
        assertTrue(device, device.contains("'get_device_info'") && device.contains("\"system\":\"Android\""));

        call(page, xsb, "zjrb_cp_setdata", "{\"key\":\"citizen_step\",\"value\":\"2\",\"storage\":1}");
        assertEquals(trigger("get_data", "{\"success\":\"1\",\"data\":\"2\"}"), call(page, xsb, "zjrb_cp_getdata", "{\"key\":\"citizen_step\",\"storage\":1}"));
        assertEquals("2", SPUtil.get().getString("citizen_step"));

        // the page's share info reaches the share panel: 复制链接 copies the page's link
        assertEquals(trigger("show_share", "{\"success\":\"1\"}"), call(page, xsb, "zjrb_cp_show_share",
                "{\"title\":\"市民服务台\",\"context\":\"社保、公积金、出行，一站办理\",\"image\":\"http://127.0.0.1:18080/files/sl1.png\",\"linkinfo\":\"http://127.0.0.1:18080/h5/page/citizen\"}"));
        View copy = MainScreen.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        while (!(copy.getParent() instanceof RecyclerView)) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/h5/page/citizen", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        assertEquals(trigger("close", "{\"close\":\"1\"}"), call(page, xsb, "zjrb_cp_close"));
        assertTrue(web.isFinishing());
    }

    /** signed in by SMS (the account has its phone): the page's bind call is told the phone is bound, and no bind screen opens */
    @Test
    public void aSignedInUserWithAPhoneIsToldItIsBound() throws Exception {
        WebView page = page(openCitizenPage(MainScreen.open()));
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");
        MineTabJobTest.signIn();
        assertEquals(trigger("bindmobile", "{\"is_binded\":1}"), call(page, xsb, "zjrb_cp_bindmobile"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * The page's zbccpaper upload sends the picture the user took (in shared storage's Pictures, where
     * the bridge's camera puts it) to the address the page names; a file of the app's own data folder
     * is not sent, and the page is told it failed.
     */
    @Test
    public void thePageUploadsAPickedPictureButNoAppFile() throws Exception {
        WebView page = page(openCitizenPage(MainScreen.open()));
        Object xsb = shadowOf(page).getJavascriptInterface("xsb");
        String upload = "http://127.0.0.1:18080/api/upload";
        File appFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "account.txt");
        Files.write(appFile.toPath(), "Tom's account".getBytes(StandardCharsets.UTF_8));
        assertEquals("javascript:callback_zbccpaper_js_fileUpload('FAIL', 'errorCode=-1')",
                call(page, xsb, "zbccpaper_js_fileUpload", upload, appFile.getPath(), "account.txt", ""));

        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/IMG_20240501_093000.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        call(page, xsb, "zbccpaper_js_fileUpload", upload, picture.getPath(), picture.getName(), "");
        MainScreen.until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:callback_zbccpaper_js_fileUpload('SUCCESS'"));
    }

    /** calls a bridge method as the page's script would, and returns what the app loads into the page */
    private static String call(WebView page, Object bridge, String method, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        bridge.getClass().getMethod(method, types).invoke(bridge, (Object[]) args);
        MainScreen.run(500);
        return shadowOf(page).getLastLoadedUrl();
    }

    private static String trigger(String event, String data) {
        return "javascript:(function(){cloudplate&&cloudplate.trigger&&cloudplate.trigger('" + event + "', '" + data + "', function(){});})()";
    }
}
