package com.pribevan.xsb_core_net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lorvivan.base.pugin.PluginManager;
import com.lorvivan.base.pugin.imp.DJChannelPlugin;
import com.lorvivan.base.pugin.imp.ListenNewsPlugin;
import com.lorvivan.base.pugin.imp.MVPPlugin;
import com.lorvivan.base.pugin.imp.MainPlugin;
import com.lorvivan.base.pugin.imp.MinePlugin;
import com.lorvivan.base.pugin.imp.SwitchPlugin;
import com.lorvivan.base.pugin.imp.TencentAdPlugin;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The foundation's request path as the main screen uses it: an error code of the backend reaches the
 * screen's error page; while the backend is down, the tabs and the feed come from the cache the
 * first start filled (the feed's stale title stays: nothing came from the network); the plugins
 * the program registers are handed out once it has started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the fifth row it reads is below the screen, not laid out
public class FoundationFromMainJobTest {
    private static final String TITLE = "本周末全市将迎来降温";

    private static MainActivity openHome() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.until(() -> MainScreen.findText(main.getWindow().getDecorView(), TITLE) != null);
        return main;
    }

    @Test
    public void anArticleTheBackendNoLongerHasShowsTheErrorPage() throws Exception {
        MainActivity main = openHome();
        DataStore store = StubServer.shared().store();
        JSONObject article = store.find("articles", "f102");
        JSONObject detail = store.find("article_details", "f102");
        store.remove("articles", "f102");
        store.remove("article_details", "f102");
        try {
            View item = MainScreen.findText(main.getWindow().getDecorView(), TITLE);
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            item.performClick();
            View page = MainScreen.next().getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(page, "糟糕！页面被外星人劫走了") != null);
            assertNotNull(MainScreen.findText(page, "糟糕！页面被外星人劫走了"));
            assertNotNull(MainScreen.findText(page, "重新加载"));
        } finally {
            store.add("articles", article);
            store.add("article_details", detail);
        }
    }

    @Test
    public void theHomeFeedComesFromTheCacheWhileTheBackendIsDown() throws Exception {
        openHome();
        MainScreen.run(1000); // the answers are written to the cache on threads of their own
        DataStore store = StubServer.shared().store();
        store.update("articles", "f102", java.util.Collections.singletonMap("title", "降温预报已更新"));
        StubServer.shared().down(true);
        try {
            MainActivity main = MainScreen.open();
            View screen = main.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(screen, TITLE) != null);
            MainScreen.run(2000);
            assertNotNull(MainScreen.findText(screen, TITLE));
            assertNull(MainScreen.findText(screen, "降温预报已更新"));
        } finally {
            StubServer.shared().down(false);
            store.update("articles", "f102", java.util.Collections.singletonMap("title", TITLE));
        }
    }

    @Test
    public void eachPluginIsHandedOutOnceTheProgramHasStarted() throws Exception {
        MainScreen.open();
        assertTrue(PluginManager.getPlugin(ListenNewsPlugin.class) instanceof com.lorvivan.listen_news.ListenNewsPluginImpl);
        assertTrue(PluginManager.getPlugin(MVPPlugin.class) instanceof com.pribevan.mvp.MVPPluginImpl);
        assertTrue(PluginManager.getPlugin(SwitchPlugin.class) instanceof com.pribevan.xsb.loginregister.SwitchPluginImpl);
        assertTrue(PluginManager.getPlugin(MinePlugin.class) instanceof com.pribevan.xsb_mine.MinePluginImpl);
        assertTrue(PluginManager.getPlugin(DJChannelPlugin.class) instanceof com.melnefen.torvitix.djh.DJChannelPluginImpl);
        assertTrue(PluginManager.getPlugin(MainPlugin.class) instanceof com.pribevan.xsb_main.MainPluginImpl);
        assertTrue(PluginManager.getPlugin(TencentAdPlugin.class) instanceof com.pribevan.xsb_splash.tencent.TencentAdPluginImpl);
    }
}
