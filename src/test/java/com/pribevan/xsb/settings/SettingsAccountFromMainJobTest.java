/*
 * Drives settings, reached through the Mine tab, against the shared stub server in two Robolectric
 * tests. openSettings waits for the stored home config and taps the Mine tab's settings icon; it
 * is public so other tests can reuse it. subtitle reads a settings row's second text. The cache
 * test writes a file and an MMKV setting first, then checks that the file is gone and the setting
 * survives; it then follows the elder-mode flag from entry to exit. The logout test keeps the
 * session id so it can check the backend's session, and then uses an article's favourite button to
 * reach the login gate. Finally blocks reset the stored flags these steps leave behind.
 */
package com.pribevan.xsb.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.mvp.utils.SPUtil_MMKV;
import com.pribevan.view.dialog.XSBDialog;
import com.pribevan.xsb.loginregister.LoginGateFromMainJobTest;
import com.pribevan.xsb.settings.activity.OldManUseWebViewActivity;
import com.pribevan.xsb.settings.activity.SettingActivity;
import com.pribevan.xsb.settings.utils.FileUtil;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_mine.fragment.MineFragment;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * From the Mine tab's settings: 清理缓存, confirmed, deletes the cached files but keeps the stored
 * settings (files/mmkv), and the row then shows only their size; 关怀模式 opens the elder-care
 * home (the backend's /h5/elder with old=1), closes settings and keeps the flag the splash reads to
 * start there, until 退出 clears it and returns to the main screen. Signed in, 退出登录 signs out
 * (zbtxz/log_out: the session is anonymous again), and 收藏 on an article asks for login again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class SettingsAccountFromMainJobTest {

    @Test
    public void clearingTheCacheAndTheElderMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = MainScreen.open();
        // The file goes into the app's files directory, which cache clearing must empty; 64 * 1024
        // = 65536 bytes, so the size the row shows changes visibly once the file is deleted.
        File cached = new File(app.getFilesDir(), "cover_cache.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        // This setting is kept in MMKV under files/mmkv; it is read back after clearing to show
        // that folder survives.
        SettingConfigUtils.setNonWifiAutoPlay(true);
        Activity settings = openSettings(main);
        View screen = settings.getWindow().getDecorView();
        // findText returns the title's TextView; its parent is the clickable row whose second text
        // is the size.
        View cacheRow = (View) MainScreen.findText(screen, "清理缓存").getParent();
        // The size is filled in after the screen opens; until then subtitle may be empty, and
        // endsWith("B") is false, so the wait goes on.
        MainScreen.until(() -> subtitle(cacheRow).endsWith("B"));
        String before = subtitle(cacheRow);
        cacheRow.performClick();
        ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        // A change in the subtitle is the sign that clearing has finished, so it is awaited
        // instead of waiting a fixed time.
        MainScreen.until(() -> !subtitle(cacheRow).equals(before));
        assertFalse(cached.exists());
        assertNotEquals(before, subtitle(cacheRow));
        File settingsDir = new File(app.getFilesDir(), "mmkv");
        assertTrue(settingsDir.isDirectory());
        // After clearing, only the mmkv folder is still counted, so the row shows exactly that
        // folder's size in FileUtil's readable form.
        assertEquals(FileUtil.toReadableSize(FileUtil.getFolderSize(settingsDir)), subtitle(cacheRow));
        // Dropping MMKV's in-memory values makes the next read come from the files, so the
        // assertion shows what a new start would see.
        MMKV.defaultMMKV().clearMemoryCache(); // read back from files/mmkv, as the next start reads it
        assertTrue(SettingConfigUtils.isNonWifiAutoPlay());

        ((View) MainScreen.findText(screen, "关怀模式").getParent()).performClick();
        Activity elder = MainScreen.next();
        assertTrue(String.valueOf(elder), elder instanceof OldManUseWebViewActivity);
        // The inner try lets the finally block reset "old" and the autoplay setting even when an
        // elder-mode check fails.
        try {
            assertTrue(settings.isFinishing());
            // 1 is the flag stored on entry; -1 is only the default returned when the key is
            // absent, as checked after exit.
            assertEquals(1, SPUtil_MMKV.get().getInt("old", -1));
            String url = ((OldManUseWebViewActivity) elder).mViewBinding.webView.getUrl();
            assertTrue(url, url.contains("/h5/elder?") && url.contains("old=1"));

            elder.findViewById(R.id.rtvExit).performClick();
            MainScreen.run(500);
            ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
            assertEquals(-1, SPUtil_MMKV.get().getInt("old", -1));
            // getNextStartedActivity takes the intent that exit started; resolving it through the
            // package manager gives the class it opens.
            Intent back = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
            // Waiting here lets the elder screen's finish take effect before it is checked.
            MainScreen.run(1000);
            assertTrue(elder.isFinishing());
        } finally {
            // The key is removed rather than set, so later tests start with it absent, as this one
            // did.
            SPUtil_MMKV.get().remove("old");
            SettingConfigUtils.setNonWifiAutoPlay(false);
        }
    }

    @Test
    public void afterLogoutAFavouriteAsksForLoginAgain() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        // The id is read while signed in because logging out gives the app a different session;
        // this old id is then looked up in the store.
        String session = XSBCoreApplication.getInstance().getSessionId().id;
        Activity settings = openSettings(main);
        View logout = settings.findViewById(R.id.btn_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        ((XSBDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        MainScreen.until(settings::isFinishing);
        assertFalse(XSBCoreApplication.getInstance().isLogin());
        // The session record stays in the store and only loses its account_id, which makes it
        // anonymous.
        assertNull(StubServer.shared().store().find("sessions", session).getString("account_id"));
        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "退出登录成功"));

        // Clears the activity starts recorded during settings and logout, so only those that come
        // after it remain.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainScreen.tab(main, "首页").performClick();
        NewsDetailActivity detail = LoginGateFromMainJobTest.openArticle(main);
        detail.findViewById(com.pribevan.xsb_news.R.id.itl_collection).performClick();
        Activity login = MainScreen.next();
        // Signed out, the favourite tap starts the login bridge instead of saving.
        assertTrue(String.valueOf(login), login instanceof com.pribevan.xsb.loginregister.activity.BridgeActivity);
    }

    /** the Mine tab's settings icon, once the main screen keeps the home config settings reads */
    public static Activity openSettings(MainActivity main) throws Exception {
        // Settings reads the home config the main screen stores once the backend answers, so the
        // icon is tapped only after it is there.
        MainScreen.until(() -> !android.text.TextUtils.isEmpty(com.pribevan.mvp.utils.SPUtil.get().getString("homeConfigJson")));
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        // Every fragment is checked, and the settings icon is clicked in each MineFragment that is
        // found.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
            }
        }
        Activity settings = MainScreen.next();
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        return settings;
    }

    /** the row's second text (its subtitle) */
    private static String subtitle(View row) {
        ViewGroup group = (ViewGroup) row;
        // texts counts the TextViews seen so far; texts++ == 1 compares before adding, so it
        // matches the second one: for children [title TextView, ImageView, size TextView] the
        // title moves texts from 0 to 1, and the size compares 1 and is returned.
        for (int i = 0, texts = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && texts++ == 1) {
                return ((TextView) group.getChildAt(i)).getText().toString();
            }
        }
        // A row with fewer than two TextViews gives an empty string, which equals no size and ends
        // in no unit.
        return "";
    }
}
