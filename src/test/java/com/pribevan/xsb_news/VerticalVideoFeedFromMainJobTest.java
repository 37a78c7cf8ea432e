package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoViewPagerActivity;
import com.pribevan.xsb_news.fragment.NewsDetailVerticalVideoViewPagerFragment;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vertical video feed: on the 看点 channel the user taps the short video r05 (list_type 108),
 * which opens the vertical video pager on it; the pager asks article/video_list_more for the
 * channel's videos after r05 and gets r06. Swiping up to the next page plays r06's video and
 * pauses r05's. A signed-out viewer watches r05 too: the page's watch task is the account's only.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalVideoFeedFromMainJobTest {

    @Test
    public void swipingToTheNextPagePlaysTheNextVideoTheBackendLists() throws Exception {
        VideoPlayerViewManager.getInstance().videoCard = null; // the card of an earlier test's screen
        VideoPlayerViewManager.getInstance().playerView = null;
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn(); // a signed-in viewer: watching counts as the account's task
        NewsDetailVerticalVideoViewPagerFragment pager = openShortVideo(main);
        Activity page = pager.requireActivity();
        MainScreen.until(() -> pager.vvp_video.getAdapter() != null && pager.vvp_video.getAdapter().getItemCount() == 2 && playing(pager, 0) != null);
        assertEquals(2, pager.vvp_video.getAdapter().getItemCount());
        assertEquals("http://127.0.0.1:18080/files/f140_video.mp4", playing(pager, 0));

        pager.vvp_video.setCurrentItem(1); // the swipe up
        MainScreen.until(() -> playing(pager, 1) != null);
        assertEquals("http://127.0.0.1:18080/files/r06_video.mp4", playing(pager, 1));
        assertFalse(player(pager, 0).getPlayer().getPlayWhenReady()); // the first page is paused
        View next = pager.getChildFragmentManager().findFragmentByTag("f1").getView();
        MainScreen.until(() -> MainScreen.findText(next, "竖小视频：街角咖啡馆") != null);
        assertNotNull(MainScreen.findText(next, "竖小视频：街角咖啡馆"));
        page.finish();
        MainScreen.run(500);
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
    }

    /** the watch task is done as the account: a signed-out viewer watches on past its 5 s */
    @Test
    public void aSignedOutViewerWatchesTheShortVideo() throws Exception {
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
        MainActivity main = MainScreen.open();
        assertFalse(XSBCoreApplication.getInstance().isLogin());
        NewsDetailVerticalVideoViewPagerFragment pager = openShortVideo(main);
        MainScreen.until(() -> playing(pager, 0) != null);
        MainScreen.run(6000); // past the 5 s after which a signed-in viewer's task is sent
        assertEquals("http://127.0.0.1:18080/files/f140_video.mp4", playing(pager, 0));
        pager.requireActivity().finish();
        MainScreen.run(500);
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
    }

    /** on the 看点 channel the user scrolls down to the short video r05 and taps it: the vertical video pager opens */
    private static NewsDetailVerticalVideoViewPagerFragment openShortVideo(MainActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "看点") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "看点").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "轮播页1") != null);
        View list = MainScreen.findText(home, "轮播页1");
        while (!(list instanceof XRecyclerView)) {
            list = (View) list.getParent();
        }
        for (int i = 0; i < 20 && MainScreen.findText(list, "竖视频：雪后西湖") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2); // the user scrolls down to the short video
            MainScreen.run(200);
        }
        Activity page = VideoNewsFromMainJobTest.open(home, "竖视频：雪后西湖");
        assertTrue(String.valueOf(page), page instanceof NewsDetailVerticalVideoViewPagerActivity);
        return (NewsDetailVerticalVideoViewPagerFragment)
                ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_VerticalContent);
    }

    private static VideoPlayerView player(NewsDetailVerticalVideoViewPagerFragment pager, int position) {
        Fragment page = pager.getChildFragmentManager().findFragmentByTag("f" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.vp_video);
    }

    /** the video the page at position has handed its player (a short clip may have ended already), or null */
    private static String playing(NewsDetailVerticalVideoViewPagerFragment pager, int position) {
        VideoPlayerView player = player(pager, position);
        return player != null && player.getPlayer() != null ? player.getPath() : null;
    }
}
