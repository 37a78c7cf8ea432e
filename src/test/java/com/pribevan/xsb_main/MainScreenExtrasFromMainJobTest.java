/*
 * Checks extras of the main screen under Robolectric against the shared stub backend, whose store
 * some tests change for their run only. The update tests add a version record with id v2 to
 * app_versions, and the @After hook removes it again. Every test begins with MainScreen.open().
 * Tests then step the app through MainScreen.until, run and next, and assert on dialogs, fragments
 * found by tag, download requests and launcher component states.
 */
package com.pribevan.xsb_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.mvp.widget.HomeFloatView;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * From the main screen: a version newer than the installed one (app_version/detail) shows the
 * update dialog before the home pop-up (with an equal version MainScreenJobTest sees the pop-up
 * at once), which its close button closes; the home title's sidebar button (main.json's header_nav_config, id 124) opens the
 * sidebar; its 立即升级 downloads the version's apk; the mine tab shows the buoy of buoy/list (main.json's buoys); the launcher icon is
 * the alias whose icon window (icon1_time..icon5_time) holds today.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasFromMainJobTest {

    /**
     * Runs after every test, including those that never add v2, so the next test sees only the
     * seeded versions.
     */
    @After
    public void dropNewerVersion() throws Exception {
        StubServer.shared().store().remove("app_versions", "v2");
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogBeforeThePopUp() throws Exception {
        // version_code 2 is what marks this record as newer; pkg_url points at the stub backend's
        // local download path.
        StubServer.shared().store().add("app_versions", JSON.parseObject("{\"id\":\"v2\",\"device_type\":0,\"tenant_id\":\"1\","
                + "\"version\":\"1.1.0\",\"version_code\":2,\"pkg_url\":\"http://127.0.0.1:18080/download/xsb-1.1.0.apk\","
                + "\"force_upgraded\":false,\"publish_time\":1764547200000}"));
        MainActivity main = MainScreen.open();
        // Both conditions are required: an XSBDialog that is also showing, not just any latest
        // dialog.
        MainScreen.until(() -> ShadowDialog.getLatestDialog() instanceof XSBDialog && ShadowDialog.getLatestDialog().isShowing());
        XSBDialog update = (XSBDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即升级", update.getRightButton().getText().toString());
        // No "dialog" fragment yet proves the home pop-up is held back while the update dialog is
        // up.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));

        update.getLeftButton().performClick();   // 暂不升级: the home pop-up comes next
        // The pop-up fragment appears only after the update dialog is dismissed.
        MainScreen.until(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertFalse(update.isShowing());
        assertNotNull(MainScreen.findText(main.getSupportFragmentManager().findFragmentByTag("dialog").getView(), "今日要闻"));
        MainScreen.run(500);   // its close button shows its picture and closes it
        android.widget.ImageView close = main.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.img_close);
        // All three checks together mean the close image is laid out with a height and has its
        // picture, not merely present in the layout.
        assertTrue(close.isShown() && close.getHeight() > 0 && close.getDrawable() != null);
        close.performClick();
        MainScreen.run(500);
        // A null lookup means the close click removed the pop-up fragment from the manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** 立即升级 (on the phone's mobile network, once 确定 allows it) downloads the backend's apk and follows the download */
    @Test
    public void upgradingNowDownloadsTheBackendsApk() throws Exception {
        // The same string goes into the record and into the assertion, so the request URI must
        // equal pkg_url exactly.
        String apk = "http://127.0.0.1:18080/download/xsb-1.1.0.apk";
        StubServer.shared().store().add("app_versions", JSON.parseObject("{\"id\":\"v2\",\"device_type\":0,\"tenant_id\":\"1\","
                + "\"version\":\"1.1.0\",\"version_code\":2,\"pkg_url\":\"" + apk + "\",\"force_upgraded\":false,\"publish_time\":1764547200000}"));
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> ShadowDialog.getLatestDialog() instanceof XSBDialog && ShadowDialog.getLatestDialog().isShowing());
        ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        // The confirmation is picked from every shown dialog by its message text;
        // findFirst().get() throws if none matches, which fails the test.
        XSBDialog mobile = (XSBDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof XSBDialog
                && MainScreen.findText(d.getWindow().getDecorView(), "当前为非WIFI环境确认下载吗？") != null).findFirst().get();
        mobile.getRightButton().performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request: a duplicate download would make this 1 fail.
        assertEquals(1, downloads.getRequestCount());
        assertEquals(apk, shadowOf(downloads.getRequest(0)).getUri().toString());
        XSBApplication app = (XSBApplication) main.getApplication();
        // The test only requires the status to move off -1; which status it reaches is not
        // checked.
        MainScreen.until(() -> app.currentUpdateDownStatus != -1);   // the app follows the download's status
        assertTrue(app.currentUpdateDownStatus != -1);
    }

    @Test
    public void theSidebarButtonOfTheHomeTitleOpensTheSidebar() throws Exception {
        MainActivity main = MainScreen.open();
        // The click goes to the parent of imgSidebar, so that view must exist before its parent
        // can be taken.
        MainScreen.until(() -> main.findViewById(R.id.imgSidebar) != null);
        ((View) main.findViewById(R.id.imgSidebar).getParent()).performClick();
        MainScreen.run(500);

        // The sidebar is a DialogFragment tagged homeSidebar; its entries live in the dialog's
        // window, not in the activity's views.
        DialogFragment sidebar = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("homeSidebar");
        assertNotNull(sidebar);
        View items = sidebar.getDialog().getWindow().getDecorView();
        // The entries load after the sidebar shows, so the test waits for 商务合作 before checking
        // 便民服务 at once.
        MainScreen.until(() -> MainScreen.findText(items, "商务合作") != null);
        assertNotNull(MainScreen.findText(items, "便民服务"));
    }

    @Test
    public void theMineTabShowsItsBuoyWhoseTapOpensItsPage() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "我的").performClick();
        // Gives the tab switch time to take effect before currentShowFragment is read.
        MainScreen.run(500);
        HomeFloatView buoy = main.currentShowFragment.getView().findViewById(R.id.hfl_floatView);
        // Ready means an adapter with at least one page and an inflated item image to click.
        MainScreen.until(() -> buoy.vp_top.getAdapter() != null && buoy.vp_top.getAdapter().getCount() > 0 && buoy.vp_top.findViewById(R.id.img_item) != null);
        assertEquals(View.VISIBLE, buoy.getVisibility());
        assertEquals(View.VISIBLE, buoy.vp_top.getVisibility());

        buoy.vp_top.findViewById(R.id.img_item).performClick();
        // The tap must start NewsDetailActivity for article f101.
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsDetailActivity);
        assertEquals("f101", JumpUtils.getString("id", page.getIntent()));
    }

    @Test
    public void theLauncherIconIsTheAliasOfToday() throws Exception {
        MainActivity main = MainScreen.open();   // the main screen switches the icon
        // Index i of aliases pairs with index i of windows; entry 0 of windows is never read,
        // because the search starts at 1.
        String[] aliases = {"Default", "One", "Two", "Three", "Four", "Five"};
        int[] windows = {0, R.string.icon1_time, R.string.icon2_time, R.string.icon3_time, R.string.icon4_time, R.string.icon5_time};
        int today = 0;
        long now = System.currentTimeMillis();
        // Each window string is split on ':' into start and end millis; today becomes the first i
        // whose window strictly holds now, and stays 0 (Default) if none does. If only icon2_time
        // holds now, i=1 gives 0 and i=2 gives 2, which ends the loop.
        for (int i = 1; i < windows.length && today == 0; i++) {
            String[] window = main.getString(windows[i]).split(":");
            today = now > Long.parseLong(window[0]) && now < Long.parseLong(window[1]) ? i : 0;
        }
        PackageManager pm = main.getPackageManager();
        for (int i = 0; i < aliases.length; i++) {
            int state = pm.getComponentEnabledSetting(new ComponentName(main, MainAliasActivity.class.getName() + "." + "MainAliasActivity" + aliases[i]));
            // The DEFAULT state counts as enabled only for index 0; every other alias must be
            // explicitly ENABLED.
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && i == 0);
            // Exactly one alias, today's, may be enabled.
            assertEquals(aliases[i], i == today, enabled);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(main.getPackageName());
        List<String> icons = new ArrayList<>();
        // MATCH_DISABLED_COMPONENTS lists disabled aliases too, so every launcher entry is checked
        // to target SplashActivity.
        for (ResolveInfo info : pm.queryIntentActivities(launcher, PackageManager.MATCH_DISABLED_COMPONENTS)) {
            assertEquals(SplashActivity.class.getName(), info.activityInfo.targetActivity);
            icons.add(info.activityInfo.name);
        }
        assertTrue(icons.toString(), icons.contains(MainAliasActivity.class.getName() + ".MainAliasActivity" + aliases[today]));
    }
}
