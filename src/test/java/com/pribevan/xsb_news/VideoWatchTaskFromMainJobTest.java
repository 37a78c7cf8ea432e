package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import androidx.fragment.app.FragmentActivity;
import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Member tasks from the main screen: a signed-in viewer opens the 看点 channel's vertical video
 * and watches it; 5 s on, the page reports the watch task (task/sync_do_task, type 44), which the
 * backend keeps as the member task 观看视频 (+2 points, +5 experience) and the app shows as a toast.
 * The task counts once a day (its frequency): the next video watched adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWatchTaskFromMainJobTest {
    private DataStore store;
    private String accountId;
    private Object state;
    private List<JSONObject> logs = Collections.emptyList();

    @After
    public void putBackMemberData() {
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
        if (accountId == null) return;
        store.object("member_states").put(accountId, state);
        store.query("member_point_log", watched()).forEach(o -> store.remove("member_point_log", o.getString("id")));
        logs.forEach(o -> store.add("member_point_log", o));
    }

    @Test
    public void watchingAVerticalVideoDoesTheDailyTaskOnce() throws Exception {
        VideoPlayerViewManager.getInstance().videoCard = null; // the card of an earlier test's screen
        VideoPlayerViewManager.getInstance().playerView = null;
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn(); // 120 points
        long signedIn = System.currentTimeMillis();
        store = StubServer.shared().store();
        accountId = XSBCoreApplication.getInstance().getAccount().id;
        state = store.object("member_states").get(accountId);
        if (state != null) state = ((JSONObject) state).clone();
        logs = store.query("member_point_log", watched()); // an earlier test's watch would use up today's task
        logs.forEach(o -> store.remove("member_point_log", o.getString("id")));

        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "看点") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "看点").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "轮播页1") != null);
        View list = MainScreen.findText(home, "轮播页1");
        while (!(list instanceof XRecyclerView)) {
            list = (View) list.getParent();
        }
        for (int i = 0; i < 20 && MainScreen.findText(list, "竖视频：雪后西湖") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            MainScreen.run(200);
        }
        Activity page = VideoNewsFromMainJobTest.open(home, "竖视频：雪后西湖");
        MainScreen.until(() -> !store.query("member_point_log", watched()).isEmpty()
                && ShadowToast.getLatestToast() != null && MainScreen.findText(ShadowToast.getLatestToast().getView(), "完成看视频") != null);
        assertEquals(1, store.query("member_point_log", watched()).size());
        assertEquals(2, store.query("member_point_log", watched()).get(0).getIntValue("in_out_point"));
        assertEquals(120 + pointsSince(signedIn), store.find("accounts", accountId).getIntValue("total_integral")); // the opened detail's read counts too
        assertNotNull(MainScreen.findText(ShadowToast.getLatestToast().getView(), "经验+5 积分+2"));

        // the next video, watched as long: today's task is done, nothing more is added
        NewsDetailVerticalVideoViewPagerFragment pager = (NewsDetailVerticalVideoViewPagerFragment)
                ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_VerticalContent);
        MainScreen.until(() -> pager.vvp_video.getAdapter() != null && pager.vvp_video.getAdapter().getItemCount() == 2);
        pager.vvp_video.setCurrentItem(1);
        MainScreen.run(8000);
        assertEquals(1, store.query("member_point_log", watched()).size());
        assertEquals(120 + pointsSince(signedIn), store.find("accounts", accountId).getIntValue("total_integral"));
        page.finish();
        MainScreen.run(500);
    }

    /** the points the account's tasks added since then */
    private int pointsSince(long time) {
        return store.query("member_point_log", o -> accountId.equals(o.getString("account_id")) && o.getLongValue("occur_time") >= time)
                .stream().mapToInt(o -> o.getIntValue("in_out_point")).sum();
    }

    private Predicate<JSONObject> watched() {
        return o -> accountId.equals(o.getString("account_id")) && "观看视频".equals(o.getString("task_name"));
    }
}
