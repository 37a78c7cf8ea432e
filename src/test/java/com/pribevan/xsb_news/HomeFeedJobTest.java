package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home tab shows the backend's channels (news_feed.json "channels") and the first
 * channel's banners and articles (data.json "articles" of c1, highest sort_number first); a click on the
 * 本地 channel shows the articles of c2 on the page the channel pager turned to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class HomeFeedJobTest {

    @Test
    public void homeShowsChannelsAndTheirNews() throws Exception {
        MainActivity main = MainScreen.open();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "城市晚报：地铁新线今日开通") != null);
        assertNotNull(MainScreen.findText(root, "城市晚报：地铁新线今日开通"));
        assertNotNull(MainScreen.findText(root, "本周末全市将迎来降温"));
        // the channel's banners (news_feed.json "banners" b1, b2): the first one's title, the next page's
        // (the banners turn by themselves every 3 s, so the page shown may already be the second)
        TextView bannerTitle = root.findViewById(R.id.tv_bannerTitle);
        ViewPager banners = root.findViewById(R.id.vp_pager);
        String[] titles = {"地铁新线开通", "赏花季"};
        int shown = java.util.Arrays.asList(titles).indexOf(bannerTitle.getText().toString());
        assertNotEquals(-1, shown);
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        assertEquals(titles[1 - shown], bannerTitle.getText().toString());

        View channels = root.findViewById(R.id.vtl_vTab);
        for (String channel : new String[]{"推荐", "本地", "视频", "24小时"}) {
            assertNotNull("channel " + channel, MainScreen.findText(channels, channel));
        }
        MainScreen.findText(channels, "本地").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "西湖区新建三所幼儿园") != null);
        TextView item = MainScreen.findText(root, "西湖区新建三所幼儿园");
        assertNotNull(item);
        View page = item;
        while (!(page.getParent() instanceof ViewPager) || ((View) page.getParent()).getId() != R.id.mvp_news) {
            page = (View) page.getParent();
        }
        ViewPager pager = (ViewPager) page.getParent();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pager.getScrollX(), page.getLeft());
    }
}
