package com.pribevan.xsb_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_news.activity.NewsDetailVideoActivity;
import com.pribevan.xsb_news.activity.NewsDetailVideoAlbumActivity;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * Watching video news: on the home tab the user turns to the 视频 channel and taps the video
 * article the backend lists there (f140, url /news/NewsDetailVideoActivity?id=f140). The video
 * detail opens with the title and body article/detail answers; a tap on the cover hands the
 * article's video_url to the player. Back on the channel, the video album (f141) opens on its
 * first episode, whose play the backend records (article/video/play); its strip lists both
 * episodes, and a tap on the second plays that one (recorded too). Its 更多 slides in the grid of
 * all its episodes, where a tap on the first closes the grid and plays that one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoNewsFromMainJobTest {

    @Test
    public void aVideoItemOpensItsVideoDetailAndPlaysItsVideo() throws Exception {
        String title = "视频：钱塘江冬日潮涌";
        DataStore store = StubServer.shared().store();
        String videoUrl = store.find("articles", "f140").getString("video_url");
        VideoPlayerViewManager manager = VideoPlayerViewManager.getInstance();
        manager.videoCard = null; // the card of an earlier test's screen
        manager.playerView = null;
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "视频").performClick();
        Activity detail = open(home, title);
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailVideoActivity);
        View root = detail.getWindow().getDecorView();
        MainScreen.until(() -> detail.findViewById(R.id.civ_videoImg) != null && MainScreen.findText(root, title) != null);
        assertNotNull(MainScreen.findText(root, title));
        WebView body = detail.findViewById(R.id.bwv_news_detail);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("钱塘江迎来一年中少见的冬潮"));

        // on Wi-Fi, the cover starts the player with the article's video
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        detail.findViewById(R.id.civ_videoImg).performClick();
        MainScreen.until(() -> manager.playerView != null && manager.playerView.getPlayer() != null);
        assertEquals(videoUrl, manager.playerView.getPath());
        assertEquals(videoUrl, manager.playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        detail.finish();
        MainScreen.run(500);

        // the video album plays its first episode, and the backend counts the play
        Activity album = open(home, "视频合集：运河边的老手艺");
        assertTrue(String.valueOf(album), album instanceof NewsDetailVideoAlbumActivity);
        MainScreen.until(() -> MainScreen.findText(album.getWindow().getDecorView(), "视频合集：运河边的老手艺") != null);
        assertNotNull(MainScreen.findText(album.getWindow().getDecorView(), "视频合集：运河边的老手艺"));
        MainScreen.until(() -> !store.query("video_plays", p -> "f141".equals(p.getString("article_id"))).isEmpty());
        List<JSONObject> plays = store.query("video_plays", p -> "f141".equals(p.getString("article_id")));
        for (JSONObject play : plays) {
            store.remove("video_plays", play.getString("id"));
        }
        assertEquals("v1411", plays.get(0).getString("video_id"));

        // the strip lists the album's videos; a tap on the second plays it, and the backend counts that play
        RecyclerView strip = album.findViewById(R.id.rcl_videoAlbum);
        strip.scrollToPosition(1);
        MainScreen.until(() -> MainScreen.findText(strip, "第2集：铜雕") != null);
        MainScreen.findText(strip, "第2集：铜雕").performClick();
        MainScreen.until(() -> !store.query("video_plays", p -> "v1412".equals(p.getString("video_id"))).isEmpty()
                && manager.playerView != null && manager.playerView.isPlaying());
        assertTrue(manager.playerView.isPlaying());
        for (JSONObject play : store.query("video_plays", p -> "f141".equals(p.getString("article_id")))) {
            store.remove("video_plays", play.getString("id"));
            assertEquals("v1412", play.getString("video_id"));
        }

        // 更多 slides in the grid of all the album's videos; a tap on the first closes it and plays that one
        album.findViewById(R.id.img_moreAlbum).performClick();
        ViewGroup.MarginLayoutParams panel = (ViewGroup.MarginLayoutParams) album.findViewById(R.id.ll_videoAlbum).getLayoutParams();
        RecyclerView grid = album.findViewById(R.id.xrv_VideoAlbumGrid);
        MainScreen.until(() -> panel.leftMargin == 0 && MainScreen.findText(grid, "第1集：竹编") != null);
        MainScreen.findText(grid, "第1集：竹编").performClick();
        MainScreen.until(() -> !store.query("video_plays", p -> "v1411".equals(p.getString("video_id"))).isEmpty() && panel.leftMargin > 0);
        assertTrue(panel.leftMargin > 0); // the grid is closed
        assertFalse(store.query("video_plays", p -> "v1411".equals(p.getString("video_id"))).isEmpty());
        for (JSONObject play : store.query("video_plays", p -> "f141".equals(p.getString("article_id")))) {
            store.remove("video_plays", play.getString("id"));
            assertEquals("v1411", play.getString("video_id"));
        }
        album.finish();
        MainScreen.run(500);
        manager.videoCard = null;
        manager.playerView = null;
    }

    static Activity open(View home, String title) throws Exception {
        MainScreen.until(() -> MainScreen.findText(home, title) != null);
        View item = MainScreen.findText(home, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        return MainScreen.next();
    }
}
