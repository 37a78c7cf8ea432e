package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.network.ApiManager;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.attendance.utils.FollowUtils;
import com.melnefen.torvitix.djh.activity.DjhPersonalDetailActivity;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * On the main screen's 大江号 tab a tap on an article's author (南昌发布) opens the creator's
 * homepage (personal_detail_path → DjhPersonalDetailActivity), which shows the creator's name and
 * follower count from social.example's users/{id} (dj.json's dj_users) and lists the creator's
 * articles (portal.example's users/{id}/articles, the creator's dj_news, newest first). Signed in,
 * the user follows the creator there (users/{id}/follows): the backend keeps the follow, and the
 * homepage opened again counts one follower more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class DjhPersonalDetailFromMainJobTest {

    /** The view with this id reading text, under root, or null. */
    private static View byId(View root, int id, String text) {
        if (root == null) {
            return null;
        }
        if (root.getId() == id && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = byId(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void authorOpensTheCreatorsHomepage() throws Exception {
        // the channel module's hosts reach the backend through the JVM's host proxy; both clients
        // (the module's and the app's) are set up again now that the proxy is trusted
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        // the follows the app caches (a static list) are this test's own
        Field follows = FollowUtils.class.getDeclaredField("followsDataList");
        follows.setAccessible(true);
        ((List<?>) follows.get(null)).clear();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        DataStore store = StubServer.shared().store();
        String fans = store.find("dj_users", 501).getString("fans");
        MainScreen.tab(main, "大江号").performClick();
        Activity home = openAuthor(main);
        View page = home.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(page, fans) != null && MainScreen.findText(page, "赣江新区发布三年行动计划") != null
                && MainScreen.findText(page, "南昌地铁新线开通运营") != null);
        assertNotNull("the homepage shows the creator's name", MainScreen.findText(page, "南昌发布"));
        assertNotNull("the homepage shows the follower count", MainScreen.findText(page, fans));
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.fpt_articles_rv);
        assertNotNull("the homepage lists the creator's articles: " + texts(page) + " rows=" + rows.getAdapter().getItemCount()
                + " h=" + rows.getHeight() + "/" + page.findViewById(R.id.dphd_articles_viewpager).getHeight(),
                MainScreen.findText(page, "赣江新区发布三年行动计划"));
        assertNotNull("the homepage lists the creator's older article", MainScreen.findText(page, "南昌地铁新线开通运营"));

        // 关注 among the homepage's buttons (the counts' grid names 关注 too)
        View follow = MainScreen.findText(page.findViewById(R.id.dphh_user_icons_llayout), "关注");
        ((View) follow.getParent()).performClick();
        String key = XSBCoreApplication.getInstance().getAccount().id + "_501";
        MainScreen.until(() -> store.find("dj_follows", key) != null);
        assertNotNull("the backend keeps the follow", store.find("dj_follows", key));
        home.finish();
        String more = String.valueOf(Integer.parseInt(fans) + 1);
        View again = openAuthor(main).getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(again, more) != null
                && MainScreen.findText(again, "南昌地铁新线开通运营") != null);
        assertNotNull("the homepage counts the new follower", MainScreen.findText(again, more));
    }

    /** 备注 on a creator's homepage names the creator: the backend keeps the name, the header shows it. */
    @Test
    public void aRemarkNamesTheCreator() throws Exception {
        DjSocial.reachBackend();
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "大江号").performClick();
        View page = openAuthor(main).getWindow().getDecorView();
        View remark = MainScreen.findText(page.findViewById(R.id.dphh_user_icons_llayout), "备注");
        ((View) remark.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(com.lxj.xpopup.R.id.et_input)).setText("老朋友");
        dialog.findViewById(com.lxj.xpopup.R.id.tv_confirm).performClick();
        DataStore store = StubServer.shared().store();
        String key = XSBCoreApplication.getInstance().getAccount().id + "_501";
        MainScreen.until(() -> store.find("dj_remarks", key) != null && MainScreen.findText(page, "老朋友") != null);
        assertNotNull("the backend keeps the remark", store.find("dj_remarks", key));
        assertEquals("the backend keeps the name given", "老朋友", store.find("dj_remarks", key).getString("nick"));
        assertNotNull("the homepage shows the remark", MainScreen.findText(page, "老朋友"));
    }

    /** The texts shown under root (what a failed check saw). */
    private static String texts(View root) {
        if (root instanceof TextView) {
            return "[" + ((TextView) root).getText() + " w=" + root.getWidth() + "]";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            b.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return b.toString();
    }

    /** Taps the author 南昌发布 on the channel's feed: the screen it opens. */
    private static Activity openAuthor(MainActivity main) throws Exception {
        MainScreen.until(() -> byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布") != null);
        View author = byId(main.currentShowFragment.getView(), R.id.u_name_id, "南昌发布");
        assertNotNull("the feed names the article's author", author);
        author.performClick();
        Activity home = MainScreen.next();
        assertTrue(String.valueOf(home), home instanceof DjhPersonalDetailActivity);
        return home;
    }
}
