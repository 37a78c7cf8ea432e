/*
 * Robolectric tests of the TV-station app's home screen against the backend that TvBackend.start()
 * brings up before each test, on a 360dp-wide mdpi screen with a paused main looper. Most tests
 * first write the AppOption flag through agreed() so no agreement dialog appears. They then launch
 * HomeActivity through TvAppRule, wait with firstColumn() until the first column's news are in,
 * and tap rows, tabs or buttons. Started activities are never launched for real: each test takes
 * the next intent an activity fired and builds the target from it with Robolectric. Members made
 * by LiveJobTest.signIn are removed at the end of their test.
 */
package com.ixretro.zswl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ixretro.zswl.activity.Comment_Activity;
import com.ixretro.zswl.activity.HomeActivity;
import com.ixretro.zswl.activity.ImagesActivity;
import com.ixretro.zswl.activity.SearchActivity;
import com.ixretro.zswl.activity.NewsDetailActivity1;
import com.ixretro.zswl.activity.WebViewPagerActivity;
import com.ixretro.zswl.activity.mine.LoginOrRegisterActivity;
import com.ixretro.zswl.userstat.UserStat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

/**
 * The home screen of the TV-station app (from its launcher), with its columns and news from the
 * backend, the articles and the gallery they open, the 关注 and 服务 grids, the search, and the first-run
 * privacy agreement.
 */
@RunWith(TvAppRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeJobTest {
    /**
     * Runs before every test; tests that need the server's store call start() again to get its
     * reference.
     */
    @Before
    public void backend() throws Exception {
        TvBackend.start();
    }

    /**
     * Writes PrivacyAgreement as false and commits it at once; with this value set, the launch
     * skips the agreement dialog that the first-run test expects.
     */
    private static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppOption", Context.MODE_PRIVATE).edit()
                .putBoolean("PrivacyAgreement", false).commit();
    }

    @Test
    public void homeShowsTheColumnsAndTheFirstColumnsNews() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        // A one-element array lets the wait's lambda hand the found list out, since a lambda can
        // only capture effectively final locals.
        ListView[] list = new ListView[1];
        TvAppRule.runUntil(() -> {
            androidx.viewpager.widget.ViewPager pages = home.findViewById(com.ixretro.zswl.R.id.first_vp);
            // The pager's first child is taken as the first column's page; while the pager has no
            // children, the wait goes on.
            list[0] = pages == null || pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(android.R.id.list);
            // Requires both rows in the adapter and the first headline among the screen's texts.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0
                    && TvAppRule.texts(home.getWindow().getDecorView()).contains("市区新建三座口袋公园本月开放");
        });
        List<String> texts = TvAppRule.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "本地", "民生", "专题")));
        assertTrue(texts.contains("融"));
        // the first column's news, newest first: three articles and a gallery
        assertEquals(4, list[0].getAdapter().getCount() - list[0].getHeaderViewsCount());
        // indexOf gives -1 for a missing text, so a missing heating headline fails this check too.
        assertTrue(texts.indexOf("市区新建三座口袋公园本月开放") < texts.indexOf("冬季供暖设备安全检查开始"));
        // the 融 tab is the one selected at start
        assertTrue(UserStat.records().contains("event|融"));
    }

    @Test
    public void firstRunAsksForTheAgreementAndAgreeingOpensTheLogin() throws Exception {
        // Robolectric starts each test with empty preferences, and without agreed() this launch
        // brings up the agreement dialog.
        HomeActivity home = TvAppRule.launch();
        TvAppRule.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TvAppRule.texts(dialog.getWindow().getDecorView()).contains("用户协议&隐私条款"));
        // "同意" (right button)
        List<String> texts = TvAppRule.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("同意"));
        // button_right is the 同意 button checked for above.
        dialog.findViewById(com.ixretro.zswl.R.id.button_right).performClick();
        TvAppRule.runUntil(() -> true);
        // Agreeing leads straight to LoginOrRegisterActivity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), next.getComponent().getClassName());
        // agreed once: not asked again
        HomeActivity again = TvAppRule.launch();
        TvAppRule.runUntil(() -> true);
        // Null means the second home screen fired no intent at all, the login included.
        assertNull(shadowOf(again).getNextStartedActivity());
        // the screens' news come in before the test ends (a late reply would lay out a list in the next test)
        firstColumn(home);
        firstColumn(again);
    }

    /** The first column's news list of the home screen, once the backend's news are in it. */
    static ListView firstColumn(HomeActivity home) throws InterruptedException {
        // The same lookup as in the first test, but it is ready once the adapter has more than two
        // rows, header rows counted, with no headline check.
        ListView[] list = new ListView[1];
        TvAppRule.runUntil(() -> {
            androidx.viewpager.widget.ViewPager pages = home.findViewById(com.ixretro.zswl.R.id.first_vp);
            list[0] = pages == null || pages.getChildCount() == 0 ? null : pages.getChildAt(0).findViewById(android.R.id.list);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 2;
        });
        return list[0];
    }

    @Test
    public void anArticleTakesAMembersLikeAndCommentAndListsTheComment() throws Exception {
        agreed();
        StubServer server = TvBackend.start();
        JSONObject member = LiveJobTest.signIn(server, "tok-article");
        HomeActivity home = TvAppRule.launch();
        ListView[] list = {firstColumn(home)};
        // the second article of the first column opens
        int row = list[0].getHeaderViewsCount() + 1;
        // getHeaderViewsCount() + 1 is the second story. The row's view is built through the
        // adapter because performItemClick only hands that view to the click listener.
        list[0].performItemClick(list[0].getAdapter().getView(row, null, list[0]), row, row);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity1.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity1 article = Robolectric.buildActivity(NewsDetailActivity1.class, open).setup().get();
        TvAppRule.runUntil(() -> false);

        // a like is counted once
        article.findViewById(com.ixretro.zswl.R.id.rel_like).performClick();
        TvAppRule.runUntil(() -> "点赞成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((android.widget.TextView) article.findViewById(com.ixretro.zswl.R.id.tv_like_num)).getText().toString());
        article.findViewById(com.ixretro.zswl.R.id.rel_like).performClick();
        TvAppRule.runUntil(() -> false);
        // The second tap leaves a single like row for content 9002, the story opened here.
        assertEquals(1, server.store().query("tv_likes", o -> "9002".equals(o.getString("content_id"))).size());

        // a comment is stored under the member's name and listed on the article's comment page; its box opens in the
        // comment bar's place at a tap on 写评论
        assertFalse(article.findViewById(com.ixretro.zswl.R.id.myedt_xiepinglun).isShown());
        // Tapping the comment bar swaps it for the writing box: the bar hides and the box shows.
        article.findViewById(com.ixretro.zswl.R.id.myedt_pinglun).performClick();
        assertTrue(article.findViewById(com.ixretro.zswl.R.id.myedt_xiepinglun).isShown());
        assertFalse(article.findViewById(com.ixretro.zswl.R.id.myedt_pinglun).isShown());
        ((android.widget.EditText) article.findViewById(com.ixretro.zswl.R.id.myedt_xiepinglun)).setText("灯光秀很好看");
        article.findViewById(com.ixretro.zswl.R.id.myTextView_pinglun_go).performClick();
        TvAppRule.runUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The comment page's intent is taken from the article's own queue, not from home's.
        article.findViewById(com.ixretro.zswl.R.id.rel_bott).performClick();
        Intent comments = shadowOf(article).getNextStartedActivity();
        assertEquals(Comment_Activity.class.getName(), comments.getComponent().getClassName());
        Comment_Activity page = Robolectric.buildActivity(Comment_Activity.class, comments).setup().get();
        TvAppRule.runUntil(() -> TvAppRule.texts(page.getWindow().getDecorView()).contains("灯光秀很好看"));
        List<String> texts = TvAppRule.texts(page.getWindow().getDecorView());
        // The comment shows with the member's masked number as its author name.
        assertTrue(texts.toString(), texts.containsAll(List.of("灯光秀很好看", "136****0051")));
        server.store().remove("tv_members", member.getString("id"));
    }

    /** Taps the row of the list and returns the activity it started, set up. */
    private static <T extends android.app.Activity> T open(HomeActivity home, ListView list, int row, Class<T> type) {
        // row counts stories only: the header rows are added first, so row 0 is the first story.
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Takes home's next started intent, so each call must follow exactly one start; the class
        // check fails at once if another screen was opened.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(type, open).setup().get();
    }

    /** The page an article shows (its web view's address). */
    private static String loaded(android.app.Activity article) {
        android.webkit.WebView web = LiveJobTest.find(article.getWindow().getDecorView(), android.webkit.WebView.class);
        // An activity without a WebView gives an empty string. A web view that has loaded nothing
        // gives "null" through String.valueOf, so contains() never meets null.
        return web == null ? "" : String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void homeOpensTwoArticlesAndAGallery() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        ListView list = firstColumn(home);
        NewsDetailActivity1 first = open(home, list, 0, NewsDetailActivity1.class);
        // Row 0 loads article 9001 and row 2 loads article 9003; row 1 is the story with id 9002
        // that the like test checks.
        TvAppRule.runUntil(() -> loaded(first).contains("article.html?id=9001"));
        assertTrue(loaded(first), loaded(first).contains("article.html?id=9001"));
        NewsDetailActivity1 third = open(home, list, 2, NewsDetailActivity1.class);
        TvAppRule.runUntil(() -> loaded(third).contains("article.html?id=9003"));
        assertTrue(loaded(third), loaded(third).contains("article.html?id=9003"));

        // the gallery (the column's fourth row) shows its three pictures side by side, and opens with them, its id and
        // comment count
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 3, null, list);
        // Measured at exactly 360 px, the screen's width at mdpi, with free height, so the three
        // pictures get real positions without the row being on screen.
        row.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 360, row.getMeasuredHeight());
        View pic1 = row.findViewById(R.id.item1_img1), pic3 = row.findViewById(R.id.item1_img3);
        // The same parent, the same top, and the first picture ending at or before the third one
        // starts mean they sit on one line from left to right.
        assertTrue(pic1.getParent() == pic3.getParent() && pic1.getTop() == pic3.getTop() && pic1.getRight() <= pic3.getLeft());
        // on the screen the row shows the backend's pictures
        list.setSelection(list.getHeaderViewsCount() + 3);
        // The found picture is stored in a one-element array so the wait's lambda can hand it out.
        android.widget.ImageView[] shown = new android.widget.ImageView[1];
        TvAppRule.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.ImageView pic = list.getChildAt(i).findViewById(R.id.item1_img3);
                // Every visible child is scanned, so the gallery row counts wherever it ended up
                // after setSelection.
                if (pic != null && pic.isShown() && pic.getDrawable() != null) shown[0] = pic;
            }
            return shown[0] != null;
        });
        assertTrue(shown[0] != null);
        ImagesActivity gallery = open(home, list, 3, ImagesActivity.class);
        androidx.viewpager.widget.ViewPager pages = gallery.findViewById(R.id.viewPager);
        // One page per picture; the ID extra must be the story id 9006, and the comment count must
        // read 3 once padding is trimmed.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("9006", gallery.getIntent().getStringExtra("ID"));
        assertEquals("3", ((android.widget.TextView) gallery.findViewById(R.id.del_num)).getText().toString().trim());
    }

    @Test
    public void theAttentionAndServiceTabsFillTheirGrids() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        home.findViewById(R.id.tab_attention).performClick();
        android.widget.GridView[] grid = new android.widget.GridView[1];
        // The grid is assigned inside the condition, so the checks after the wait use the grid it
        // found.
        TvAppRule.runUntil(() -> (grid[0] = home.findViewById(R.id.attention_gridView)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getCount() == 2);
        assertEquals(2, grid[0].getAdapter().getCount());
        // Item 0's view is built from the adapter directly and must read 南充发布.
        assertTrue(TvAppRule.texts(grid[0].getAdapter().getView(0, null, grid[0])).contains("南充发布"));

        home.findViewById(R.id.tab_service).performClick();
        TvAppRule.runUntil(() -> (grid[0] = home.findViewById(R.id.life_gridView)) != null
                && grid[0].getAdapter() != null && grid[0].getAdapter().getCount() > 0);
        // The service tab's top grid starts with 天气.
        assertTrue(TvAppRule.texts(grid[0].getAdapter().getView(0, null, grid[0])).contains("天气"));
        // the service sections (便民服务, 政务服务), each with its links' grid
        android.widget.LinearLayout sections = home.findViewById(R.id.layout_item_list);
        // Waits for two section views, then gathers every link's texts in section order.
        TvAppRule.runUntil(() -> sections.getChildCount() == 2);
        List<String> links = new java.util.ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            android.widget.GridView section = sections.getChildAt(i).findViewById(R.id.service_item_gridview);
            for (int j = 0; j < section.getAdapter().getCount(); j++) {
                links.addAll(TvAppRule.texts(section.getAdapter().getView(j, null, section)));
            }
        }
        // An exact list: these two links in this order and no others across both sections.
        assertEquals(List.of("公交查询", "社保查询"), links);
    }

    @Test
    public void aVideoOfTheLocalColumnOpensItsDetailWhoseFullScreenAndBackWork() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        firstColumn(home);
        View decor = home.getWindow().getDecorView();
        // The 本地 tab is found by its text inside the TabPageIndicator and tapped to switch
        // columns.
        LiveJobTest.withText(LiveJobTest.find(decor, com.viewpagerindicator.TabPageIndicator.class), "本地").performClick();
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.first_vp);
        ListView[] local = new ListView[1];
        TvAppRule.runUntil(() -> {
            // The pager keeps several pages as children, and a child's index is not its column, so
            // every child's list is searched for the one with rows past its headers and the video
            // title.
            for (int i = 0; i < pages.getChildCount(); i++) {
                ListView l = pages.getChildAt(i).findViewById(android.R.id.list);
                if (l != null && l.getAdapter() != null && l.getAdapter().getCount() > l.getHeaderViewsCount()
                        && TvAppRule.texts(l).contains("嘉陵区冬季消防演练")) local[0] = l;
            }
            return local[0] != null;
        });
        // Row 0 of the local list must open VideoDetailActivity.
        com.ixretro.zswl.activity.VideoDetailActivity video = open(home, local[0], 0, com.ixretro.zswl.activity.VideoDetailActivity.class);
        // under the player: its title and plays; 全屏 turns the player to landscape, its head turns it back, 返回 leaves
        TvAppRule.runUntil(() -> TvAppRule.texts(video.getWindow().getDecorView()).contains("嘉陵区冬季消防演练"));
        // Both the title and the play count 36次播放 must show under the player.
        assertTrue(TvAppRule.texts(video.getWindow().getDecorView()).containsAll(List.of("嘉陵区冬季消防演练", "36次播放")));
        LiveJobTest.tap(video.findViewById(R.id.player_scale));
        // The switch is checked through the requested orientation the activity set.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        LiveJobTest.tap(video.findViewById(R.id.player_head));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        LiveJobTest.tap(video.findViewById(R.id.video_back));
        assertTrue(video.isFinishing());
    }

    /** Types the words into the search box and sends them as the keyboard's send key does. */
    private static void search(SearchActivity page, String words) {
        android.widget.EditText box = page.findViewById(R.id.search_et);
        box.setText(words);
        // onEditorAction with IME_ACTION_SEND calls the box's editor-action listener as a send key
        // would; the helper does not wait for results.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void searchFindsTitlesOfTheColumnsAndAnEmptyOneIsNotSent() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        firstColumn(home);
        // the 融 tab's search names its columns
        home.findViewById(R.id.hotsearch).performClick();
        // The hotsearch button must open SearchActivity.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        com.handmark.pulltorefresh.library.PullToRefreshListView results = page.findViewById(R.id.listView);

        search(page, "灯光秀");
        TvAppRule.runUntil(() -> TvAppRule.texts(results).contains("嘉陵江两岸灯光秀周末上演"));
        List<String> texts = TvAppRule.texts(results);
        assertTrue(texts.toString(), texts.contains("嘉陵江两岸灯光秀周末上演"));
        // The park story is in the first column but lacks the word, so it must not be among the
        // results.
        assertTrue(!texts.contains("市区新建三座口袋公园本月开放"));
        // a word of another column's title (民生)
        search(page, "缴费");
        TvAppRule.runUntil(() -> TvAppRule.texts(results).contains("医保年度缴费截止日提醒"));
        texts = TvAppRule.texts(results);
        assertTrue(texts.toString(), texts.contains("医保年度缴费截止日提醒"));
        // A new search replaces the earlier results instead of adding to them.
        assertTrue(!texts.contains("嘉陵江两岸灯光秀周末上演"));
        // an empty search is not sent: the last results stay, and no 暂无搜索内容
        int toasts = ShadowToast.shownToastCount();
        // A box holding only spaces counts as an empty search.
        search(page, "  ");
        TvAppRule.runUntil(() -> false);
        assertTrue(TvAppRule.texts(results).contains("医保年度缴费截止日提醒"));
        // An unchanged toast count means no 暂无搜索内容 toast or any other toast appeared.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aPullAfterASearchFromTheKeyboardRepeatsThatSearch() throws Exception {
        agreed();
        HomeActivity home = TvAppRule.launch();
        firstColumn(home);
        home.findViewById(R.id.hotsearch).performClick();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        com.handmark.pulltorefresh.library.PullToRefreshListView results = page.findViewById(R.id.listView);
        search(page, "灯光秀");
        TvAppRule.runUntil(() -> TvAppRule.texts(results).contains("嘉陵江两岸灯光秀周末上演"));
        // a pull down loads the same search again
        results.setRefreshing();
        // After the refresh ends, the results must still include the searched story, so the pull
        // ran the same search again.
        TvAppRule.runUntil(() -> !results.isRefreshing());
        assertFalse(results.isRefreshing());
        assertTrue(TvAppRule.texts(results).toString(), TvAppRule.texts(results).contains("嘉陵江两岸灯光秀周末上演"));
    }

    /** A service page (WebViewPagerActivity) opens pages through its bridge: the token goes to its own site only. */
    @Test
    public void aServicePagePushesTheTokenToItsOwnSiteOnly() throws Exception {
        // No agreed() and no home screen here: the page is started straight from an intent
        // carrying its url extra.
        StubServer server = TvBackend.start();
        JSONObject member = LiveJobTest.signIn(server, "tok-pages");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewPagerActivity.class)
                .putExtra("url", "http://portal.example/h5/weather.html");
        android.app.Activity page = Robolectric.buildActivity(WebViewPagerActivity.class, open).setup().get();
        // The member's token from signIn is added to the first page's address.
        assertTrue(loaded(page), loaded(page).contains("token=tok-pages"));
        // The bridge is fetched from the shadow web view by the name the page registered it under.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.news_webView)).getJavascriptInterface("JSInterface");
        // getMethod finds only public methods; setAccessible lets the call go through even if the
        // bridge's class itself is not public.
        java.lang.reflect.Method push = bridge.getClass().getMethod("push_webpage", String.class, String.class, int.class);
        push.setAccessible(true);
        push.invoke(bridge, "http://portal.example/h5/bus.html", "公交查询", 0);
        // A page on the first page's host opens with the token added.
        android.app.Activity own = Robolectric.buildActivity(WebViewPagerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(loaded(own), loaded(own).contains("token=tok-pages"));
        push.invoke(bridge, "http://other.example/page", "other", 0);
        android.app.Activity other = Robolectric.buildActivity(WebViewPagerActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // A page on another host still gets a query string, since its address starts with the page
        // plus ?, but the token is not in it.
        assertTrue(loaded(other), loaded(other).startsWith("http://other.example/page?"));
        assertFalse(loaded(other), loaded(other).contains("token"));
        server.store().remove("tv_members", member.getString("id"));
    }
}
