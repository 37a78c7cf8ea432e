package com.pribevan.xsb_mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.newsdetail.HeadLineNewsDetailActivty;
import com.melnefen.torvitix.view.ButtonClickUtils;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.activity.MineFavouriteActivity;
import com.pribevan.xsb_mine.activity.MineReadHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * My favourites and reading history from the Mine tab: signed in, with an article the backend
 * holds among the account's favourites (or read articles), the Mine tab's "我的收藏" ("阅读历史")
 * entry opens the screen whose list (favorite/collect_list, article/history) shows its title. For the
 * DJ tenant (whose main screen has the 大江号 tab), a 大江号 article collected on its detail page is kept
 * on the device and listed on the favourites screen's 大江号 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFavouriteJobTest {

    @Test
    public void theFavouritesEntryListsTheAccountsFavourite() throws Exception {
        View page = openEntry("favorites", "3", "我的收藏", MineFavouriteActivity.class);
        assertNotNull(listed(page, "社区图书馆延长开放时间"));
    }

    @Test
    public void theHistoryEntryListsTheArticleTheAccountRead() throws Exception {
        View page = openEntry("read_history", "4", "阅读历史", MineReadHistoryActivity.class);
        assertNotNull(listed(page, "市民运动会报名开启"));
    }

    /** 我的收藏's 清空, confirmed, empties the list and the backend's favourites of the account */
    @Test
    public void theFavouritesScreenClearsTheList() throws Exception {
        View page = openEntry("favorites", "3", "我的收藏", MineFavouriteActivity.class);
        listed(page, "社区图书馆延长开放时间");
        clear(page, "favorites");
        assertNotNull(MainScreen.findText(page, "暂无收藏"));
        assertNull(MainScreen.findText(page, "社区图书馆延长开放时间"));
    }

    /** 阅读历史's 清空, confirmed, empties the list and the backend's reading history of the account */
    @Test
    public void theHistoryScreenClearsTheList() throws Exception {
        View page = openEntry("read_history", "4", "阅读历史", MineReadHistoryActivity.class);
        listed(page, "市民运动会报名开启");
        clear(page, "read_history");
        assertNotNull(MainScreen.findText(page, "历史睡了，时间醒着"));
        assertNull(MainScreen.findText(page, "市民运动会报名开启"));
    }

    /** taps the title's 清空 and confirms; the backend then holds none of the account's items */
    private static void clear(View page, String collection) throws Exception {
        MainScreen.findText(page, "清空").performClick();
        MainScreen.run(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.pribevan.view.R.id.tv_right).performClick(); // 确认 (the question holds the word too)
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        stub.server.DataStore store = StubServer.shared().store();
        MainScreen.until(() -> store.query(collection, o -> accountId.equals(o.getString("account_id"))).isEmpty()
                && MainScreen.findText(page, "清空") == null);
        assertTrue(store.query(collection, o -> accountId.equals(o.getString("account_id"))).isEmpty());
    }

    private boolean collected;

    /** the device's 大江号 favourites (a static database) forget the article collected below */
    @After
    public void forgetCollectedArticle() {
        if (collected) com.melnefen.torvitix.DjhApplication.openLiteOrm().delete(com.litesuits.orm.db.assit.WhereBuilder
                .g(com.melnefen.torvitix.djh.collection.LocationCollection.class).A("Id=?", 2001));
    }

    @Test
    public void theDjhTabListsTheChannelArticleCollectedOnItsDetail() throws Exception {
        String title = "赣江新区发布三年行动计划";
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        java.lang.reflect.Field last = ButtonClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        MainScreen.tab(main, "大江号").performClick();
        View screen = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(screen, title) != null);
        View item = MainScreen.findText(screen, title);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof HeadLineNewsDetailActivty);
        MainScreen.until(() -> detail.findViewById(com.melnefen.torvitix.djh.R.id.app_include_webview_id).getTag() != null);
        collected = true;
        detail.findViewById(com.melnefen.torvitix.djh.R.id.comment_sc_id).performClick();
        detail.finish();
        MainScreen.run(300);

        View page = tapEntry(main, "我的收藏", MineFavouriteActivity.class);
        clickable(MainScreen.findText(page, "大江号")).performClick();
        assertNotNull(listed(page, title));
    }

    /** the list's first item scrolled into view (below the pull-to-refresh header), as a user scrolls */
    private static TextView listed(View page, String title) throws Exception {
        MainScreen.until(() -> {
            scrollToFirstItem(page);
            return MainScreen.findText(page, title) != null;
        });
        return MainScreen.findText(page, title);
    }

    private static void scrollToFirstItem(View view) {
        if (view instanceof XRecyclerView && view.isShown()) {
            ((XRecyclerView) view).scrollToPosition(1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToFirstItem(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** signed in, the backend holding the article in the account's collection; taps the Mine tab's entry */
    private static View openEntry(String collection, String articleId, String entry, Class<?> screen) throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        String accountId = XSBCoreApplication.getInstance().getAccount().id;
        Map<String, Object> item = new HashMap<>();
        item.put("id", accountId + ":" + articleId);
        item.put("account_id", accountId);
        item.put("article_id", articleId);
        item.put("sort_number", 100);
        StubServer.shared().store().add(collection, item);
        return tapEntry(main, entry, screen);
    }

    /** taps the Mine tab's entry; the screen it opens */
    public static View tapEntry(MainActivity main, String entry, Class<?> screen) throws Exception {
        MainScreen.tab(main, "我的").performClick();
        MainScreen.until(() -> main.findViewById(R.id.mine_rv_content) != null
                && ((RecyclerView) main.findViewById(R.id.mine_rv_content)).getAdapter() != null);
        RecyclerView entries = main.findViewById(R.id.mine_rv_content);
        // the entries' list shows a few at a time: scroll to the entry as a user does
        for (int i = 0; MainScreen.findText(entries, entry) == null && i < entries.getAdapter().getItemCount(); i++) {
            entries.scrollToPosition(i);
            MainScreen.run(200);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickable(MainScreen.findText(entries, entry)).performClick();
        MainScreen.run(500);
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), screen.isInstance(page));
        return page.getWindow().getDecorView();
    }

    /** the view that takes the tap: the text or its nearest clickable parent */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
