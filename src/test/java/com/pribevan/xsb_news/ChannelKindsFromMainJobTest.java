package com.pribevan.xsb_news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stub.server.StubServer;

/**
 * J4's channel kinds from the main screen, each showing its list on the page its pager turned to:
 * 猜你喜欢 (nav_parameter /news/aiRecommend: article/getRecommendArticle, the recommended articles
 * only), 每日上新 (/news/24hours: News24HoursFragment, the day's articles of its channel), 双列
 * (/news/doubleColumns: NewsDoubleColumnsFragment, the channel's videos), and the bottom tab 栏目
 * (/news/titleTab: NewsTitleTabFragment) whose title strip names its inner tabs, the pager showing the default
 * tab's channel and, on a tap on another name, that tab's.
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
    public void the24HoursChannelListsTheDaysArticles() throws Exception {
        article("d1", "今日上新：夜间公交加密", System.currentTimeMillis());
        article("d2", "前日旧闻：公园闭园维护", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        try {
            ViewPager pager = channel("每日上新");
            MainScreen.until(() -> shown(pager, "今日上新：夜间公交加密") != null);
            assertNotNull(shown(pager, "今日上新：夜间公交加密"));
            assertNull("another day's", shown(pager, "前日旧闻：公园闭园维护"));
        } finally {
            StubServer.shared().store().remove("articles", "d1");
            StubServer.shared().store().remove("articles", "d2");
        }
    }

    @Test
    public void theDoubleColumnChannelListsTheChannelsVideos() throws Exception {
        ViewPager pager = channel("双列");
        MainScreen.until(() -> shown(pager, "视频：钱塘江冬日潮涌") != null);
        assertNotNull(shown(pager, "视频：钱塘江冬日潮涌"));
        assertNull("no video", shown(pager, "视频：航拍秋日湿地"));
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
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return MainScreen.findText(page, text);
            }
        }
        return null;
    }

    private static void article(String id, String title, long published) throws Exception {
        Map<String, Object> values = new HashMap<>();
        values.put("id", id);
        values.put("title", title);
        values.put("list_title", title);
        values.put("channel_id", "c26");
        values.put("sort_number", "900");
        values.put("published_at", published);
        values.put("list_type", 1);
        values.put("doc_type", 1);
        values.put("url", "/news/detail?id=" + id);
        StubServer.shared().store().add("articles", values);
    }
}
