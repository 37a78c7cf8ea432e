/*
 * Robolectric tests of the home tab's 短剧 channel, run against the stub server's DataStore. The
 * first test pages through dramas and checks 追剧 signed out and then signed in. Its follow record
 * is added and removed in the store, and it checks the detail screen's episodes, the episode
 * picker, and the watch history on the Mine tab. The second test appends 137 episodes to drama
 * 7001 to reach 140 and swipes past the 128th. The helpers page, clickable and onScreen climb from
 * a found text to the view that matters or check its position. Store entries a test adds are
 * removed in finally blocks, so later tests see the original data.
 */
package com.lorvivan.short_drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.lorvivan.short_drama.dialog.ShortDramaSelectMoreDialogFragment;
import com.lorvivan.short_drama.ui.ShortDramaDetailActivity;
import com.lorvivan.short_drama.ui.ShortDramaDetailViewModel;
import com.lorvivan.short_drama.ui.ShortDramaHistoryActivity;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * From the main screen: on the home tab, the 短剧 channel (news_feed.json c7, the app's
 * config_channel_id_short_drama_list) pages through the backend's dramas (data.json articles of c7);
 * 追剧 signed out opens the login page; a signed-in 追剧 on a drama is kept by the server and taken back by a second tap; 免费观看更多 opens
 * the drama's detail (both on the screen, below the player), which plays its episodes (news_detail.json subject group 701) and offers the
 * episode picker for all three; picking 3 there plays the third episode, and the Mine tab's 观看历史
 * (mine.json's route to ShortDramaHistoryActivity) lists the drama as watched to episode 3.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortDramaFromMainJobTest {

    @Test
    public void theDramaChannelListsDramasKeepsAFollowAndADramaShowsItsEpisodes() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        // The tab strip and its 短剧 entry appear only after the home feed loads its channels, so
        // the test waits before clicking.
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "短剧") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "短剧").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "归乡之路") != null && MainScreen.findText(home, "星河旅人") != null);
        assertNotNull("the backend's second drama", MainScreen.findText(home, "星河旅人"));
        // page climbs from the title to the pager page holding that drama's buttons. Later
        // searches stay inside that page, not another drama's.
        View drama = page(MainScreen.findText(home, "归乡之路"));

        // 追剧 signed out opens the login page, as every isLogin(true) prompt does
        clickable(MainScreen.findText(drama, "追剧")).performClick();
        // A signed-out tap starts BridgeActivity, which starts the login page. next returns them
        // in that order.
        assertTrue(MainScreen.next() instanceof com.pribevan.xsb.loginregister.activity.BridgeActivity);
        assertTrue(MainScreen.next() instanceof com.pribevan.xsb.loginregister.activity.LoginMainActivity);

        // 追剧 signed in: as MineTabJobTest signs in (SMS code from the backend)
        com.pribevan.xsb_mine.MineTabJobTest.signIn();
        stub.server.DataStore store = StubServer.shared().store();
        // The follow record's key is the account id and the drama id 7001 joined by a colon, as
        // the server stores it in short_play_likes.
        String like = XSBCoreApplication.getInstance().getAccount().id + ":7001";

        // The first signed-in tap adds the record and changes the label to "已追剧". The second tap
        // on the same button removes both.
        clickable(MainScreen.findText(drama, "追剧")).performClick();
        MainScreen.until(() -> store.find("short_play_likes", like) != null);
        MainScreen.until(() -> MainScreen.findText(drama, "已追剧") != null);
        assertNotNull("the follow is kept", store.find("short_play_likes", like));
        assertNotNull(MainScreen.findText(drama, "已追剧"));
        clickable(MainScreen.findText(drama, "追剧")).performClick();
        MainScreen.until(() -> store.find("short_play_likes", like) == null && MainScreen.findText(drama, "已追剧") == null);
        assertNull("the follow is taken back", store.find("short_play_likes", like));

        // The button must lie inside the window's height, since it sits below the player.
        assertTrue("免费观看更多 lies on the screen", onScreen(MainScreen.findText(drama, "免费观看更多")));
        clickable(MainScreen.findText(drama, "免费观看更多")).performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof ShortDramaDetailActivity);
        View root = next.getWindow().getDecorView();
        // Episodes 1 and 3 both appear, which shows the detail loaded subject group 701's three
        // articles.
        MainScreen.until(() -> MainScreen.findText(root, "归乡之路 第1集：返程") != null && MainScreen.findText(root, "归乡之路 第3集：和解") != null);
        assertNotNull("the last episode's page", MainScreen.findText(root, "归乡之路 第3集：和解"));
        assertNotNull("the picker names all episodes", MainScreen.findText(root, "选集·全3集·免费观看"));
        assertTrue("the picker lies on the screen", onScreen(MainScreen.findText(root, "选集·全3集·免费观看")));
        assertNotNull(MainScreen.findText(root, "第1集"));

        // The picker is a dialog fragment tagged with its class name. The wait includes the "3"
        // cell in its pager, because the next step taps that cell.
        clickable(MainScreen.findText(root, "选集·全3集·免费观看")).performClick();
        FragmentManager fm = ((ShortDramaDetailActivity) next).getSupportFragmentManager();
        String tag = ShortDramaSelectMoreDialogFragment.class.getName();
        MainScreen.until(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null
                && MainScreen.findText(fm.findFragmentByTag(tag).getView().findViewById(R.id.view_pager), "3") != null);
        View picker = fm.findFragmentByTag(tag).getView();
        assertNotNull(MainScreen.findText(picker, "共3集"));
        // Picking 3 makes the server record history for the same account:7001 key, with
        // current_size 3 and the third episode's id 7103.
        clickable(MainScreen.findText(picker.findViewById(R.id.view_pager), "3")).performClick();
        String watched = XSBCoreApplication.getInstance().getAccount().id + ":7001";
        MainScreen.until(() -> store.find("short_play_history", watched) != null
                && store.find("short_play_history", watched).getIntValue("current_size") == 3);
        assertEquals("7103", store.find("short_play_history", watched).getString("channel_id"));
        // The view model's fragment map is zero-based, so key 2 is the third episode's page. Its
        // player must hold drama_7001_3.mp4.
        Fragment third = new ViewModelProvider((ShortDramaDetailActivity) next).get(ShortDramaDetailViewModel.class).getFragmentWeakMap().get(2);
        VideoPlayerView player = third.getView().findViewById(R.id.video_play_view);
        MainScreen.until(() -> player.getPlayer() != null && player.getPlayer().getCurrentMediaItem() != null);
        assertEquals("http://127.0.0.1:18080/files/drama_7001_3.mp4", player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        // The detail activity is finished so the Mine tab's 观看历史 entry opens from the main screen.
        // The history record is removed even if the check fails.
        next.finish();
        try {
            View history = com.pribevan.xsb_mine.MineFavouriteJobTest.tapEntry(main, "观看历史", ShortDramaHistoryActivity.class);
            MainScreen.until(() -> MainScreen.findText(history, "看到第3集") != null);
            assertNotNull(MainScreen.findText(history, "归乡之路"));
        } finally {
            store.remove("short_play_history", watched);
        }
    }

    /** A drama of 140 episodes: swiped on to the 131st, past the 128th, that episode plays, memory collected meanwhile or not. */
    @Test
    public void anEpisodePastThe128thPlaysWhenSwipedTo() throws Exception {
        MainActivity main = MainScreen.open();
        stub.server.DataStore store = StubServer.shared().store();
        // The new ids are appended to group 701's article_ids array, as fetched from the store,
        // after its three original episodes.
        JSONArray episodes = store.find("subject_groups", 701).getJSONArray("article_ids");
        // Here i runs from 0 to 136: the ids are 79100 to 79236, the titles are 第4集 to 第140集, and
        // sort_number falls from 0 to -136. All of these episodes reuse episode 1's video file.
        for (int i = 0; i < 137; i++) {
            store.add("articles", new JSONObject().fluentPut("id", "79" + (100 + i)).fluentPut("forumId", "79" + (100 + i))
                    .fluentPut("doc_title", "归乡之路 第" + (i + 4) + "集").fluentPut("sort_number", String.valueOf(-i))
                    .fluentPut("video_url", "http://127.0.0.1:18080/files/drama_7001_1.mp4"));
            episodes.add("79" + (100 + i));
        }
        try {
            View home = main.getWindow().getDecorView();
            MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "短剧") != null);
            MainScreen.findText(home.findViewById(R.id.vtl_vTab), "短剧").performClick();
            MainScreen.until(() -> MainScreen.findText(home, "归乡之路") != null);
            clickable(MainScreen.findText(page(MainScreen.findText(home, "归乡之路")), "免费观看更多")).performClick();
            ShortDramaDetailActivity detail = (ShortDramaDetailActivity) MainScreen.next();
            ShortDramaDetailViewModel model = new ViewModelProvider(detail).get(ShortDramaDetailViewModel.class);
            // Three original episodes plus 137 added ones make 140 entries in the detail's list.
            MainScreen.until(() -> model.getDataList().size() == 140);
            ViewPager2 pager = detail.findViewById(R.id.view_pager);
            // The jump to index 129 (the 130th episode) is instant, without a scroll. After a
            // second of run time and a gc, the pager scrolls on to index 130, the 131st episode.
            pager.setCurrentItem(129, false);
            MainScreen.run(1000);
            System.gc();
            pager.setCurrentItem(130);
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which here is the
            // episode's forumId.
            Fragment episode = detail.getSupportFragmentManager().findFragmentByTag("f" + model.getDataList().get(130).forumId);
            VideoPlayerView player = episode.requireView().findViewById(R.id.video_play_view);
            MainScreen.until(() -> player.getPlayer() != null);
            assertNotNull("the episode plays", player.getPlayer());
        } finally {
            // The added articles and their ids in group 701 are removed even when the test fails,
            // so the drama has three episodes again.
            for (int i = 0; i < 137; i++) {
                store.remove("articles", "79" + (100 + i));
                episodes.remove("79" + (100 + i));
            }
        }
    }

    /** the pager page of the drama whose title is shown: the title's parent that holds its buttons */
    static View page(View title) {
        // The climb stops at the first ancestor containing "免费观看更多". A title with no such ancestor
        // ends in a cast failure at the root.
        while (MainScreen.findText(title, "免费观看更多") == null) {
            title = (View) title.getParent();
        }
        return title;
    }

    /** view lies within its screen (under the player, not below the screen's bottom) */
    static boolean onScreen(View view) {
        // The top of the view must be at or below the window's top, and its bottom within the root
        // view's height. For example, a view at y 600 that is 80 high in a 640-high root is off
        // screen.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] >= 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /**
     * The loop climbs from a found text to the nearest ancestor with a click listener, which is
     * the view a user's tap would reach.
     */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
