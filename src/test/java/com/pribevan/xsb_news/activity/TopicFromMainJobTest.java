package com.pribevan.xsb_news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Special topics from the main screen: the 体育 channel lists the backend's topic s1 (url
 * /news/topic/new?id=s1). Its page shows the topic's title, its groups (出行, 健康) as chips and
 * the groups' first articles under their titles (article/detail's subject_groups). A tap on the
 * 出行 title row opens the group pages, on 出行, which list all of the group's articles
 * (article/subject_group_list), the one beyond the detail's preview too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one a group page's lower rows are below it, not laid out
public class TopicFromMainJobTest {

    @Test
    public void aTopicShowsItsGroupsAndAGroupPageListsAllItsArticles() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "专题：冬季城市生活指南") != null);
        View item = MainScreen.findText(home, "专题：冬季城市生活指南");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity topic = MainScreen.next();
        assertTrue(String.valueOf(topic), topic instanceof NewsDetailTopic_NewActivity);
        RecyclerView list = topic.findViewById(R.id.xrv_newsList);
        MainScreen.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertEquals("专题：冬季城市生活指南", ((TextView) topic.findViewById(R.id.rtv_topic_title)).getText().toString());
        View groups = topic.findViewById(R.id.rcv_group);
        assertNotNull(MainScreen.findText(groups, "出行"));
        assertNotNull(MainScreen.findText(groups, "健康"));
        assertTrue(shows(list, "新能源公交线路增至四十条"));
        assertTrue(shows(list, "健康义诊走进社区"));
        assertFalse(shows(list, "高铁站改扩建工程启动")); // 出行's fifth, beyond the preview

        list.scrollToPosition(0);
        MainScreen.run(300);
        View title = topic.findViewById(R.id.ll_groupTitle);
        assertEquals("出行", ((TextView) title.findViewById(R.id.tv_groupName)).getText().toString());
        View header = MainScreen.findText(list, "出行");
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        Activity more = MainScreen.next();
        assertTrue(String.valueOf(more), more instanceof NewsDetailTopic_NewMoreActivity);
        ViewPager pager = more.findViewById(R.id.mvp_news);
        MainScreen.until(() -> MainScreen.findText(pager, "城市晚报：地铁新线今日开通") != null);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(MainScreen.findText(more.findViewById(R.id.vtl_vTab), "健康"));
        View groupList = MainScreen.findText(pager, "城市晚报：地铁新线今日开通");
        while (!(groupList instanceof RecyclerView)) {
            groupList = (View) groupList.getParent();
        }
        assertTrue(shows((RecyclerView) groupList, "高铁站改扩建工程启动"));
        more.finish();
        topic.finish();
        MainScreen.run(500);
    }

    /**
     * scrolls the list down half a screen at a time until a row shows the text (by pixels: an
     * XRecyclerView's getAdapter() and its layout manager's item count leave out its header and
     * footer rows, so scrolling to positions below that count never reaches its last item)
     */
    static boolean shows(RecyclerView list, String text) throws Exception {
        list.scrollToPosition(0);
        MainScreen.run(50);
        for (int i = 0; i < 50; i++) {
            if (MainScreen.findText(list, text) != null) {
                return true;
            }
            if (!list.canScrollVertically(1)) {
                return false;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            MainScreen.run(50);
        }
        return false;
    }
}
