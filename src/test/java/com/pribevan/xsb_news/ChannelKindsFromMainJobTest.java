package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.dialog.SelectionDialogFragment;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.widget.underFloor.NewsUnderFloorView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.fragment.DoubleHomepageFragment;
import com.pribevan.xsb_news.fragment.NewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * The home tab's channel kinds from the main screen, each showing its list on the page its pager turned to:
 * 猜你喜欢 (nav_parameter /news/aiRecommend: article/getRecommendArticle, the recommended articles
 * only), 每日上新 (/news/24hours: News24HoursFragment, the day's articles of its channel with their titles
 * under the month's day strip, a row opening its article), 双列
 * (/news/doubleColumns: NewsDoubleColumnsFragment, the channel's videos), 城事 (its list answer carries app_nav:
 * second-level tabs, each showing its channel's list), and the bottom tab 栏目
 * (/news/titleTab: NewsTitleTabFragment) whose title strip names its inner tabs, the pager showing the default
 * tab's channel and, on a tap on another name, that tab's; the bottom tab 双首页 (new_top_nav.show 1:
 * DoubleHomepageFragment), whose pages open on the one the user picks as home the first time; 要闻's second
 * floor, open, takes the double home's bottom padding (the bottom bar's room) until it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelKindsFromMainJobTest {

    @Test
    public void theRecommendChannelListsTheRecommendedArticles() throws Exception {
        ViewPager pager = channel("猜你喜欢");
        MainScreen.until(() -> shown(pager, "老城区改造方案公布") != null);
        assertNotNull(shown(pager, "老城区改造方案公布"));
        assertNull("not recommended", shown(pager, "新能源公交线路增至四十条"));
    }

    @Test
    public void the24HoursChannelListsTheDaysNewArticlesEachOpeningItsOwn() throws Exception {
        article("d1", "今日上新：夜间公交加密", System.currentTimeMillis(), "900");
        article("d3", "今日上新：城北图书馆开馆", System.currentTimeMillis(), "899");
        article("d2", "前日旧闻：公园闭园维护", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L, "898");
        try {
            ViewPager pager = channel("每日上新");
            MainScreen.until(() -> onScreen(shown(pager, "今日上新：夜间公交加密")) && onScreen(shown(pager, "今日上新：城北图书馆开馆")));
            // each row shows its article's title (and its time) on the day's list, the loading page gone
            for (String title : new String[]{"今日上新：夜间公交加密", "今日上新：城北图书馆开馆"}) {
                assertTrue(title, onScreen(shown(pager, title)));
            }
            assertNotEquals(View.VISIBLE, page(pager).findViewById(R.id.loading).getVisibility());
            assertNull("another day's", shown(pager, "前日旧闻：公园闭园维护"));
            // the day strip names the days up to today, today's among them
            String today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) + "日";
            assertNotNull(today, MainScreen.findText(page(pager).findViewById(R.id.time_recycler), today));
            // a tap on a row opens its article
            ((View) shown(pager, "今日上新：城北图书馆开馆").getParent()).performClick();
            Activity detail = MainScreen.next();
            assertTrue(String.valueOf(detail), detail instanceof NewsDetailActivity);
            assertEquals("d3", JumpUtils.getString("id", detail.getIntent()));
            View root = detail.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(root, "今日上新：城北图书馆开馆") != null);
            assertNotNull(MainScreen.findText(root, "今日上新：城北图书馆开馆"));
        } finally {
            for (String id : new String[]{"d1", "d2", "d3"}) {
                StubServer.shared().store().remove("articles", id);
            }
        }
    }

    /** laid out with a size and at least partly inside the window */
    private static boolean onScreen(View view) {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    @Test
    public void theDoubleColumnChannelListsTheChannelsVideos() throws Exception {
        ViewPager pager = channel("双列");
        MainScreen.until(() -> shown(pager, "视频：钱塘江冬日潮涌") != null);
        assertNotNull(shown(pager, "视频：钱塘江冬日潮涌"));
        assertNull("no video", shown(pager, "视频：航拍秋日湿地"));
    }

    @Test
    public void theDoubleColumnChannelAsksForPagesOf20() throws Exception {
        java.util.List<String> sizes = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.lang.reflect.Field client = com.core.network.ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, com.core.network.ApiManager.getClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/article/video_list_more")) {
                sizes.add(chain.request().url().queryParameter("size"));
            }
            return chain.proceed(chain.request());
        }).build());
        channel("双列");
        MainScreen.until(() -> !sizes.isEmpty());
        assertEquals("20", sizes.get(0));
    }

    @Test
    public void aChannelWithSecondLevelTabsShowsTheTappedTabsList() throws Exception {
        ViewPager pager = channel("城事");
        MainScreen.until(() -> page(pager) != null && shown(page(pager).findViewById(R.id.mvp_news), "城建：滨江新桥合龙") != null);
        View page = page(pager);
        ViewPager tabs = page.findViewById(R.id.mvp_news);
        assertNotNull(shown(tabs, "城建：滨江新桥合龙"));
        assertNull("the second tab's", shown(tabs, "出行：早高峰新增公交专线"));
        MainScreen.findText(beside(tabs, R.id.mvpTitleTab), "出行").performClick();
        MainScreen.until(() -> shown(tabs, "出行：早高峰新增公交专线") != null);
        assertNotNull(shown(tabs, "出行：早高峰新增公交专线"));
    }

    @Test
    public void theTabInTabShowsItsInnerTabsAndTheTappedTabsChannel() throws Exception {
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "栏目").performClick();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> root.findViewById(R.id.newsTitleTabViewPagerNews) != null);
        ViewPager pager = root.findViewById(R.id.newsTitleTabViewPagerNews);
        MainScreen.until(() -> shown(pager, "城市晚报：地铁新线今日开通") != null);
        assertNotNull(shown(pager, "城市晚报：地铁新线今日开通"));
        // the title strip above the pager names the inner tabs, side by side
        View title = ((View) pager.getParent()).findViewById(R.id.newsTitleView_parent);
        TextView other = MainScreen.findText(title, "赛事");
        assertTrue(MainScreen.findText(title, "要闻").getWidth() > 0 && other.getWidth() > 0);
        other.performClick();
        MainScreen.until(() -> shown(pager, "城市马拉松报名开启") != null);
        assertNotNull(shown(pager, "城市马拉松报名开启"));
    }

    @Test
    public void theDoubleHomePageOpensOnThePageChosenAsHome() throws Exception {
        StubServer.shared().store().object("minus1floor_config").put("open", true); // 要闻's second floor (off again @After)
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "双首页").performClick();
        MainScreen.until(() -> doubleHome(main) != null && doubleHome(main).getChildFragmentManager().findFragmentByTag("selection") != null);
        DoubleHomepageFragment home = doubleHome(main);
        // the first visit asks which page is home: 科技首页, the second
        View choices = ((DialogFragment) home.getChildFragmentManager().findFragmentByTag("selection")).requireView();
        MainScreen.until(() -> MainScreen.findText(choices, "科技首页") != null);
        row(MainScreen.findText(choices, "科技首页"), choices.findViewById(R.id.rv_list)).performClick();
        ViewPager pages = home.requireView().findViewById(R.id.vp_home_root);
        MainScreen.until(() -> shown(pages, "本地团队发布新型芯片") != null);
        assertNotNull(shown(pages, "本地团队发布新型芯片"));
        // the title strip names both pages, the chosen one first; 要闻 turns to the home channels
        View title = beside(pages, R.id.newsTitleView_parent);
        TextView news = MainScreen.findText(title, "要闻");
        assertTrue(((View) MainScreen.findText(title, "科技").getParent()).getLeft() < ((View) news.getParent()).getLeft());
        news.performClick();
        MainScreen.until(() -> shown(pages, "城市晚报：地铁新线今日开通") != null);
        assertNotNull(shown(pages, "城市晚报：地铁新线今日开通"));
        // 要闻's own title floats under the double home's without a background: no second bar
        Fragment inner = null;
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            inner = page instanceof NewsFragment ? page : inner;
        }
        assertEquals(View.GONE, ((NewsFragment<?>) inner).getCiv_titleBg().getVisibility());
        // a long pull on 要闻's feed opens its second floor: the double home gives up the bottom bar's padding until it closes
        int padding = home.requireView().getPaddingBottom();
        int[] at = new int[2];
        shown(pages, "城市晚报：地铁新线今日开通").getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 5, 0));
        for (int i = 1; i <= 20; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 5 + i * 20, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 405, 0));
        NewsUnderFloorView floor = ((NewsFragment<?>) inner).newsUnderFloorView;
        MainScreen.until(floor::isOpened);
        assertEquals(0, home.requireView().getPaddingBottom());
        floor.findViewById(R.id.bottomToMain).performClick();
        MainScreen.until(() -> floor.getOpenStatus() == 0);
        assertEquals(padding, home.requireView().getPaddingBottom());
    }

    @Test
    public void theHomeChoiceRecreatedByARotationClosesInsteadOfStayingEmpty() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SelectionDialogFragment().show(screen.get().getSupportFragmentManager(), "selection");
        MainScreen.run(100);
        screen.recreate();
        MainScreen.run(100);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("selection"));
    }

    @After
    public void floorOff() throws Exception {
        StubServer.shared().store().object("minus1floor_config").put("open", false);
    }

    /** the view under parent that holds view */
    private static View row(View view, View parent) {
        while (view.getParent() != parent) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** the view of that id beside the pager (its pages hold views of that id of their own) */
    private static View beside(ViewPager pager, int id) {
        ViewGroup parent = (ViewGroup) pager.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    private static DoubleHomepageFragment doubleHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoubleHomepageFragment && f.getView() != null) {
                return (DoubleHomepageFragment) f;
            }
        }
        return null;
    }

    /** the home tab's channel pager, turned to the channel by a tap in the channel strip */
    private static ViewPager channel(String name) throws Exception {
        MainActivity main = MainScreen.open();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> root.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(root.findViewById(R.id.vtl_vTab), name) != null);
        MainScreen.findText(root.findViewById(R.id.vtl_vTab), name).performClick();
        return root.findViewById(R.id.mvp_news);
    }

    /** the text on the page the pager shows */
    private static TextView shown(ViewPager pager, String text) {
        View page = page(pager);
        return page == null ? null : MainScreen.findText(page, text);
    }

    /** the page the pager shows */
    private static View page(ViewPager pager) {
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    private static void article(String id, String title, long published, String sortNumber) throws Exception {
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("title", title);
        values.put("list_title", title);
        values.put("channel_id", "c26");
        values.put("sort_number", sortNumber);
        values.put("published_at", published);
        values.put("list_type", 1);
        values.put("doc_type", 1);
        values.put("url", "/news/detail?id=" + id);
        StubServer.shared().store().add("articles", values);
    }
}
