package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.zswl.TvBackend;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news_common.FeedItemsFromMainJobTest;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsLooperVerticalWenJiViewHolder;
import com.pribevan.xsb_news_common.utils.WJHelper;
import com.pribevan.xsb_news_common.widget.BoundaryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * From the main screen: the home channel 文记 (nav_parameter /news/wj) shows the data column:
 * its counts row sums every city's suggestions and views (wj_datalist: 128 + 86, 5632 + 3120), its
 * expert row lists the first page of experts (zklist page 1), its looper (w07) opens a title's
 * article and its video row (w08) a video in the channel's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the rows it reads are below the screen, not laid out
public class WenJiFromMainJobTest {

    @Test
    public void theDataColumnChannelShowsItsCountsAndExperts() throws Exception {
        TvBackend.start(); // the column's own host reaches the backend through the test proxy
        com.pribevan.xsb_news_common.utils.WJHelper.Companion.getInstance().updateCidData(0, 0); // WenJiJobTest leaves a county chosen
        MainActivity main = MainScreen.open();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> root.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记") != null);
        MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "8752") != null && MainScreen.findText(root, "张教授") != null);
        assertNotNull(MainScreen.findText(root, "214"));
        assertNotNull(MainScreen.findText(root, "8752"));
        assertNotNull(MainScreen.findText(root, "张教授"));

        // the column's looper (list_type 112 in the column: two titles a page); a title opens its article
        View first = MainScreen.findText(root, "张教授");
        while (!(first instanceof XRecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView list = (RecyclerView) first;
        View looper = FeedItemsFromMainJobTest.row(list, "文记快讯1：建言征集启动");
        assertTrue(list.getChildViewHolder(looper) instanceof NewsLooperVerticalWenJiViewHolder);
        assertNotNull(MainScreen.findText(looper, "文记快讯2：专家走进社区"));
        MainScreen.findText(looper, "文记快讯1：建言征集启动").performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsDetailActivity && "f102".equals(JumpUtils.getString("id", page.getIntent())));
        page.finish();
        MainScreen.run(600);

        // the column's videos (WJAPI's video list: its creator's videos, newest first, in the
        // channel module's video row); a video opens the channel's player on it
        View videoRow = FeedItemsFromMainJobTest.row(list, "文记视频");
        MainScreen.until(() -> !videos(videoRow).isEmpty());
        videos(videoRow).get(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity", play.getComponent().getClassName());
        assertEquals(2202, play.getIntExtra("id", 0));
    }

    /** the column opened anew after the app was left: a city chosen asks once for its calls, not again for the closed column */
    @Test
    public void aColumnOpenedAgainAsksOnceForTheChosenCitysCalls() throws Exception {
        TvBackend.start();
        WJHelper.Companion.getInstance().updateCidData(0, 0);
        for (int i = 0; i < 2; i++) {
            MainActivity main = MainScreen.open();
            View root = main.getWindow().getDecorView();
            MainScreen.until(() -> root.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记") != null);
            MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记").performClick();
            MainScreen.until(() -> MainScreen.findText(root, "张教授") != null);
            View first = MainScreen.findText(root, "张教授");
            while (!(first instanceof XRecyclerView)) {
                first = (View) first.getParent();
            }
            assertNotNull(FeedItemsFromMainJobTest.row((RecyclerView) first, "城市公园改造意见征集"));
            if (i == 0) {
                main.finish(); // the app is left, then started anew
            }
        }
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.lang.reflect.Field client = com.core.network.ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, com.core.network.ApiManager.getClient().newBuilder().addInterceptor(chain -> {
            asked.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build());
        try {
            WJHelper.Companion.getInstance().updateCidData(1, 0);
            MainScreen.run(1000);
        } finally {
            WJHelper.Companion.getInstance().updateCidData(0, 0);
        }
        assertEquals(1, asked.stream().filter(path -> path.endsWith("/zzzj/cid/1")).count());
    }

    /** the videos laid out in the row's video list (the rows that start with their cover) */
    private static List<View> videos(View row) {
        RecyclerView list = row.findViewById(com.melnefen.torvitix.djh.R.id.sprecycle);
        List<View> videos = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0
                    && ((ViewGroup) item).getChildAt(0) instanceof com.melnefen.torvitix.view.roundimage.RoundedImageView) {
                videos.add(item);
            }
        }
        return videos;
    }

    /**
     * Below them, no city chosen: the suggestions (见言, the first two, each from its call), the calls for
     * suggestions (正在征集, each with its span) and how many talk (群众热议: every city's rynum, 40 + 25) of the whole
     * map. A tap on 杭州市 on the map shows its tabs (the city and its counties); the tab 西湖区
     * narrows the lists to that county's (jydata_area/aid/101, zzzjarea/aid/101).
     */
    @Test
    public void theMapNarrowsTheColumnsListsToTheChosenCounty() throws Exception {
        TvBackend.start();
        WJHelper.Companion.getInstance().updateCidData(0, 0);
        MainActivity main = MainScreen.open();
        View root = main.getWindow().getDecorView();
        MainScreen.until(() -> root.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记") != null);
        MainScreen.findText(root.findViewById(R.id.vtl_vTab), "文记").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "张教授") != null);
        View first = MainScreen.findText(root, "张教授");
        while (!(first instanceof XRecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView list = (RecyclerView) first;
        try {
            assertNotNull(FeedItemsFromMainJobTest.row(list, "建议增加社区养老服务点"));
            assertNotNull(FeedItemsFromMainJobTest.row(list, "优化早高峰公交线路"));
            assertNotNull(FeedItemsFromMainJobTest.row(list, "城市公园改造意见征集"));
            assertNotNull(FeedItemsFromMainJobTest.row(list, "65人正在热聊"));
            // a suggestion names the call it answers, a call is dated by its span
            assertNotNull(MainScreen.findText(FeedItemsFromMainJobTest.row(list, "建议增加社区养老服务点"), "来自征集：“十五五”规划建言征集"));
            assertNotNull(MainScreen.findText(FeedItemsFromMainJobTest.row(list, "城市公园改造意见征集"), "2026-11-28-2027-01-15"));

            BoundaryView map = null;
            list.scrollToPosition(0);
            for (int i = 0; i < 40 && (map == null || !map.isShown() || map.getHeight() == 0); i++) {
                list.scrollBy(0, list.getHeight() / 3);
                MainScreen.run(200);
                map = list.findViewById(com.pribevan.xsb_news_common.R.id.niwm_map_bv);
            }
            // a tap on the left half of the map: 杭州市
            long now = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 4f, map.getHeight() / 2f, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 4f, map.getHeight() / 2f, 0));
            View tabs = ((View) map.getParent().getParent()).findViewById(com.pribevan.xsb_news_common.R.id.niwm_tabs_tl);
            MainScreen.until(() -> MainScreen.findText(tabs, "西湖区") != null);
            assertNotNull(MainScreen.findText(tabs, "杭州市"));
            assertNotNull(MainScreen.findText(tabs, "余杭区"));
            View county = MainScreen.findText(tabs, "西湖区");
            while (county.getParent().getParent() != tabs) { // up to its tab's view
                county = (View) county.getParent();
            }
            county.performClick();
            MainScreen.run(1000);
            assertEquals(101, WJHelper.Companion.getInstance().getAid());
            assertNotNull(FeedItemsFromMainJobTest.row(list, "建议增加社区养老服务点"));
            assertNull(FeedItemsFromMainJobTest.row(list, "优化早高峰公交线路"));
            assertNotNull(FeedItemsFromMainJobTest.row(list, "十五五"));
            assertNull(FeedItemsFromMainJobTest.row(list, "城市公园改造意见征集"));
        } finally {
            WJHelper.Companion.getInstance().updateCidData(0, 0);
        }
    }
}
