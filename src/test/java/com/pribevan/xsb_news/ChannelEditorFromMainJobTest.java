package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.view.tablayout.ViewPagerTabLayout;
import com.pribevan.xsb_news.adapter.editnewstab.EditNewsTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The channel editor from the home tab (imb_editTab): taps on 科技 and 趣看 among the other channels
 * add them, 编辑 then a tap on 视频 removes it, and 体育 dragged to the front leads; closed, the home
 * tab's strip shows that order, a tap on 科技 shows its list and one on 趣看 its page, and the backend
 * keeps the order (app_nav/update_by_user): the home tab opened again shows it too. With another
 * channel shown, a tap on 推荐 brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorFromMainJobTest {

    @Test
    public void theEditorAddsRemovesAndReordersAndTheOrderIsKept() throws Exception {
        forgetOrders(); // an order another test kept (NewsFeedJobTest) would hide 体育
        try {
            edit();
        } finally {
            forgetOrders();
        }
    }

    private static void forgetOrders() throws Exception {
        for (com.alibaba.fastjson.JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
            StubServer.shared().store().remove("nav_orders", order.get("id"));
        }
    }

    @Test
    public void aTapOnTheFirstChannelBringsItBack() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> strip(home) != null && MainScreen.findText(strip(home), "体育") != null);
        ViewPager pager = home.findViewById(R.id.mvp_news);
        MainScreen.findText(strip(home), "体育").performClick();
        MainScreen.run(500);
        assertEquals("体育", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().trim());
        MainScreen.findText(strip(home), "推荐").performClick();
        MainScreen.run(500);
        assertEquals(0, pager.getCurrentItem());
    }

    private static void edit() throws Exception {
        Map<String, Object> article = new HashMap<>();
        article.put("id", "k1");
        article.put("title", "科技：城市大脑接入公交调度");
        article.put("list_title", "科技：城市大脑接入公交调度");
        article.put("channel_id", "c5");
        article.put("list_type", 1);
        article.put("doc_type", 1);
        article.put("url", "/news/detail?id=k1");
        StubServer.shared().store().add("articles", article);
        try {
            edit(article.get("title").toString());
        } finally {
            StubServer.shared().store().remove("articles", "k1");
        }
    }

    private static void edit(String scienceArticle) throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> strip(home) != null && MainScreen.findText(strip(home), "体育") != null);
        home.findViewById(R.id.imb_editTab).performClick();
        MainScreen.run(500);
        Dialog editor = ShadowDialog.getLatestDialog();
        RecyclerView tabs = editor.findViewById(R.id.rlv_tabs);
        MainScreen.until(() -> MainScreen.findText(tabs, "科技") != null);

        cell(tabs, "科技").performClick();
        MainScreen.run(500);
        cell(tabs, "趣看").performClick();
        MainScreen.run(500);
        editor.findViewById(R.id.id_edit_mode).performClick();
        MainScreen.run(500);
        cell(tabs, "视频").performClick();
        MainScreen.run(500);
        // the drag ItemTouchHelper hands to the adapter: 体育 to the first place
        View sport = cell(tabs, "体育");
        ((EditNewsTabAdapter) tabs.getAdapter()).onItemMove(tabs.getChildAdapterPosition(sport), 1);
        editor.dismiss();
        MainScreen.run(2000);

        assertOrder(home);
        ViewPager pager = home.findViewById(R.id.mvp_news);
        MainScreen.findText(strip(home), "科技").performClick();
        MainScreen.until(() -> MainScreen.findText(pager, scienceArticle) != null);
        MainScreen.findText(strip(home), "趣看").performClick();
        MainScreen.run(500);
        assertEquals("趣看", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString().trim());
        MainActivity again = MainScreen.open();
        View shown = again.getWindow().getDecorView();
        MainScreen.until(() -> strip(shown) != null && MainScreen.findText(strip(shown), "科技") != null);
        assertOrder(shown);
    }

    /** 体育 leads, 科技 and then 趣看 are added, 视频 is gone */
    private static void assertOrder(View home) {
        View strip = strip(home);
        assertTrue(strip.isShown());
        assertNull(MainScreen.findText(strip, "视频"));
        assertTrue(left(MainScreen.findText(strip, "体育")) < left(MainScreen.findText(strip, "推荐")));
        assertTrue(left(MainScreen.findText(strip, "科技")) < left(MainScreen.findText(strip, "趣看")));
    }

    /** the home tab's channel strip, the one naming 推荐 (a channel page such as 趣看 holds a strip of its own) */
    private static ViewPagerTabLayout strip(View view) {
        if (view instanceof ViewPagerTabLayout) {
            return MainScreen.findText(view, "推荐") != null ? (ViewPagerTabLayout) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPagerTabLayout found = strip(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** the editor's cell showing the channel */
    private static View cell(RecyclerView tabs, String name) {
        View view = MainScreen.findText(tabs, name);
        assertNotNull(name, view);
        while (view.getParent() != tabs) {
            view = (View) view.getParent();
        }
        assertEquals(R.id.fl_other, view.getId());
        return view;
    }
}
