package com.pribevan.xsb.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.mvp.utils.SPUtil;
import com.pribevan.web.BaseWebActivity;
import com.pribevan.xsb.settings.activity.FontSettingActivity;
import com.pribevan.xsb.settings.activity.SettingActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stub.server.StubServer;

/**
 * The Mine tab's settings icon opens the settings screen; its font row opens the font screen,
 * where picking 大号 stores font_size 2, and back on settings the font row reads 系统字体 大号; its
 * about row opens the about screen with the backend's copyright line (about/copyright_info), and
 * its user agreement row the tenant's agreement (tenant/config), its licence row the licence web page.
 * With a double home as the first tab, 首页位置 picks the page the double home opens on.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void theMineTabsSettingsChangeTheFontSize() throws Exception {
        Activity settings = settings();
        View screen = settings.getWindow().getDecorView();
        assertNotNull(MainScreen.findText(screen, "系统字体 中号"));

        ((View) MainScreen.findText(screen, "字体设置").getParent()).performClick();
        Activity font = MainScreen.next();
        assertTrue(font instanceof FontSettingActivity);
        ((View) MainScreen.findText(font.getWindow().getDecorView(), "大号").getParent()).performClick();
        try {
            assertEquals(2, SPUtil.get().getInt("font_size", -1));
            font.finish();
            shadowOf(settings).receiveResult(font.getIntent(), Activity.RESULT_CANCELED, null);
            assertNotNull(MainScreen.findText(screen, "系统字体 大号"));

            ((View) MainScreen.findText(screen, "关于我们").getParent()).performClick();
            View about = MainScreen.next().getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(about, "Pribevan News") != null);
            assertNotNull(MainScreen.findText(about, "用户协议"));
            assertNotNull(MainScreen.findText(about, "Copyright © 2026 Pribevan News"));

            ((View) MainScreen.findText(about, "用户协议").getParent()).performClick();
            ShadowWebView page = shadowOf((WebView) MainScreen.next().findViewById(R.id.mWebView));
            MainScreen.until(() -> page.getLastLoadDataWithBaseURL() != null);
            assertTrue(page.getLastLoadDataWithBaseURL().data.contains("新闻客户端用户协议"));

            ((View) MainScreen.findText(about, "相关许可证").getParent()).performClick();
            assertTrue(((BaseWebActivity) MainScreen.next()).getWebUrl().startsWith("https://app.xsb/webFunction/licence?"));
        } finally {
            SPUtil.get().remove("font_size");
        }
    }

    /** the first tab a double home: 首页位置 lists new_top_nav's pages, the stored home checked, and a tap stores another */
    @Test
    public void theHomePositionRowStoresThePageTheDoubleHomeOpensOn() throws Exception {
        JSONObject doubleHome = StubServer.shared().store().find("app_nav", "t11");
        doubleHome.put("sort", 0);
        String key = "double_home" + XSBCoreApplication.getInstance().getTENANT_ID();
        MainScreen.forgetStatics(); // SPUtil's instance is bound to this test's preferences from here on
        SPUtil.get().put(key, 0);
        try {
            ((View) MainScreen.findText(settings().getWindow().getDecorView(), "首页位置").getParent()).performClick();
            View screen = MainScreen.next().getWindow().getDecorView();
            assertNotNull(MainScreen.findText(screen, "首页位置"));
            assertEquals(View.VISIBLE, check(screen, "要闻").getVisibility());
            assertEquals(View.INVISIBLE, check(screen, "科技").getVisibility());
            ((View) MainScreen.findText(screen, "科技").getParent()).performClick();
            MainScreen.run(500);
            assertEquals(1, SPUtil.get().getInt(key));
            assertEquals(View.VISIBLE, check(screen, "科技").getVisibility());
            assertEquals(View.INVISIBLE, check(screen, "要闻").getVisibility());
        } finally {
            doubleHome.put("sort", 11);
            SPUtil.get().remove(key);
        }
    }

    private static View check(View screen, String page) {
        return ((View) MainScreen.findText(screen, page).getParent()).findViewById(com.pribevan.xsb_news.R.id.iv_check);
    }

    /** the settings screen, from the Mine tab's settings icon */
    private static Activity settings() throws Exception {
        MainActivity main = MainScreen.open();
        // the settings screen reads the home config the main screen keeps once the backend answers
        MainScreen.until(() -> !android.text.TextUtils.isEmpty(com.pribevan.mvp.utils.SPUtil.get().getString("homeConfigJson")));
        MainScreen.tab(main, "我的").performClick();
        MainScreen.run(1000);
        MineFragment mine = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        mine.getView().findViewById(com.pribevan.mvp.R.id.imb_right_one).performClick();
        Activity settings = MainScreen.next();
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }
}
