package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.activity.NewsDetailVideoActivity;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * J8 (watch video news): on the home tab the user turns to the 视频 channel and taps the video
 * article the backend lists there (f140, url /news/NewsDetailVideoActivity?id=f140). The video
 * detail opens with the title and body article/detail answers; a tap on the cover hands the
 * article's video_url to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsFromMainJobTest {

    @Test
    public void aVideoItemOpensItsVideoDetailAndPlaysItsVideo() throws Exception {
        String title = "视频：钱塘江冬日潮涌";
        String videoUrl = StubServer.shared().store().find("articles", "f140").getString("video_url");
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频").performClick();
        MainScreen.until(() -> MainScreen.findText(home, title) != null);
        View item = MainScreen.findText(home, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailVideoActivity);
        View root = detail.getWindow().getDecorView();
        MainScreen.until(() -> detail.findViewById(R.id.civ_videoImg) != null && MainScreen.findText(root, title) != null);
        assertNotNull(MainScreen.findText(root, title));
        WebView body = detail.findViewById(R.id.bwv_news_detail);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("钱塘江迎来一年中少见的冬潮"));

        // the cover starts the player with the article's video
        detail.findViewById(R.id.civ_videoImg).performClick();
        VideoPlayerViewManager manager = VideoPlayerViewManager.getInstance();
        MainScreen.until(() -> manager.playerView != null && manager.playerView.getPlayer() != null);
        assertEquals(videoUrl, manager.playerView.getPath());
        assertEquals(videoUrl, manager.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        detail.finish();
        MainScreen.run(500);
    }
}
