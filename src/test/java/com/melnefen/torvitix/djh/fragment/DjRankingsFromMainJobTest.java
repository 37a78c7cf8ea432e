/*
 * Walks from the main screen's 大江号 tab through its two ranking entries, a video further down the
 * feed and the 话题 sub-channel, against the stub backend, with the same tenant, backend and client
 * setup as DjChannelJobTest, whose feedTitle finder it reuses. The page view is captured once and
 * searched again after the other activities have opened. The player helper searches an activity's
 * view tree for the video view, so the test can check that playback began. The Config qualifier
 * fixes a 360×640 dp mdpi screen, the size the feed's scroll steps are measured against.
 */
package com.melnefen.torvitix.djh.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.network.ApiManager;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.melnefen.torvitix.djh.R;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The rest of the 大江号 page: its 人气榜 entry lists the creators (ranking/winner: dj.json's
 * dj_users, most fans first), its 政务号 entry the government accounts
 * (sblog/7/20-1: the zwh creators) and no other; a video of the feed (江西问政's, type 73) opens
 * the channel's player, which finds it in the feed's list and the videos' search (sblog/news/selfies/search)
 * and plays it; the 话题 sub-channel lists the topics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DjRankingsFromMainJobTest {

    /**
     * Depth-first search returning the first BaseIjkVideoView in the tree, or null while the
     * player activity has not added one yet.
     */
    private static BaseIjkVideoView player(View root) {
        if (root instanceof BaseIjkVideoView) {
            return (BaseIjkVideoView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            BaseIjkVideoView found = player(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void rankingsListTheirCreatorsAndAFeedVideoPlays() throws Exception {
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // Clearing ApiManager's static client by reflection makes the init call below start from
        // no client.
        client.set(null, null);
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        MainScreen.tab(main, "大江号").performClick();
        MainScreen.until(() -> main.currentShowFragment.getView() != null
                && DjChannelJobTest.feedTitle(main.currentShowFragment.getView(), "赣江新区发布三年行动计划") != null);
        View page = main.currentShowFragment.getView();

        page.findViewById(R.id.rqhbg).performClick();
        Activity popular = MainScreen.next();
        MainScreen.until(() -> MainScreen.findText(popular.getWindow().getDecorView(), "江西问政") != null);
        assertNotNull("人气榜 lists the creators", MainScreen.findText(popular.getWindow().getDecorView(), "南昌发布"));
        me.jingbin.library.ByRecyclerView ranking = popular.findViewById(R.id.list);
        // Puts the ranking list into its refreshing state and then waits for it to leave that
        // state, which shows a refresh against the backend completes.
        ranking.setRefreshing(true); // pulled down
        MainScreen.until(() -> !ranking.isRefreshing());
        assertFalse("the refresh ends", ranking.isRefreshing());

        page.findViewById(R.id.zwhbg).performClick();
        Activity government = MainScreen.next();
        View list = government.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(list, "南昌发布") != null);
        assertNotNull(MainScreen.findText(list, "上饶发布"));
        assertNotNull(MainScreen.findText(list, "吉安发布"));
        // A creator that is not a government account must be absent, which shows the 政务号 list is
        // filtered rather than listing every creator.
        assertNull("政务号 only", MainScreen.findText(list, "九江融媒"));

        // a video further down the feed: scrolled to, tapped, it plays
        View article = DjChannelJobTest.feedTitle(page, "赣江新区发布三年行动计划");
        while (!(article.getParent() instanceof RecyclerView)) {
            article = (View) article.getParent();
        }
        RecyclerView feed = (RecyclerView) article.getParent();
        // Each pass scrolls the feed down by a third of its height and then looks for the video's
        // title, so rows further down get laid out; a feed 600 px high moves 200 px per pass, with
        // integer division.
        MainScreen.until(() -> {
            feed.scrollBy(0, feed.getHeight() / 3);
            return DjChannelJobTest.feedTitle(feed, "问政现场：老旧小区加装电梯怎么办") != null;
        });
        View video = DjChannelJobTest.feedTitle(feed, "问政现场：老旧小区加装电梯怎么办");
        // Unlike the earlier climbs, this stops only at the feed's own child, so a RecyclerView
        // nested inside the row is passed over.
        while (video.getParent() != feed) {
            video = (View) video.getParent();
        }
        video.performClick();
        Activity screen = MainScreen.next();
        assertTrue(String.valueOf(screen), screen instanceof com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity);
        // The player must actually report isPlaying, not merely exist; the intent's id of 2101
        // ties the playing video to the tapped row.
        MainScreen.until(() -> player(screen.getWindow().getDecorView()) != null && player(screen.getWindow().getDecorView()).isPlaying());
        assertTrue("the video plays", player(screen.getWindow().getDecorView()).isPlaying());
        assertTrue(screen.getIntent().getIntExtra("id", 0) == 2101);

        // and the 话题 sub-channel lists the topics (sblog/topicals, newest first)
        MainScreen.findText(page.findViewById(R.id.tablayout), "话题").performClick();
        MainScreen.until(() -> MainScreen.findText(page, "赣菜大赛") != null);
        assertNotNull("话题 lists the topics", MainScreen.findText(page, "赣菜大赛"));
    }
}
