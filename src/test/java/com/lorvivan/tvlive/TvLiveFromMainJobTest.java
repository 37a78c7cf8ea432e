package com.lorvivan.tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorvivan.tvlive.ui.BroadcastLiveActivity;
import com.lorvivan.tvlive.ui.WatchTvLiveActivity;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import cn.torvavel.news.listen.AudioPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J16 from the main screen: on the home tab, the 体育 channel lists the TV live item (data.json
 * f123, its url the route /live/tv); a click on it opens 看电视, whose grid lists the backend's TV
 * channels (live.json tv_live_channels of type 0), not its radio ones, and plays the address the
 * backend generates for a channel's live activity (generateTempPlayUrl). Below it the radio item
 * (f125, the route /live/broadcast) opens 听广播: the backend's radio channels (type 1), the first
 * played by the shared audio player at its link (the radio code asks no generated address).
 */
@RunWith(RobolectricTestRunner.class)
public class TvLiveFromMainJobTest {

    @Test
    public void theTvLiveItemOpensTheTvChannelsAndPlaysOne() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "电视直播：看赛事") != null);
        View item = MainScreen.findText(home, "电视直播：看赛事");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof WatchTvLiveActivity);
        View root = next.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "影视频道") != null);
        assertNotNull(MainScreen.findText(root, "看电视"));
        assertNotNull(MainScreen.findText(root, "新闻综合频道"));
        assertNotNull(MainScreen.findText(root, "公共频道"));
        assertNull("no radio channel", MainScreen.findText(root, "交通广播"));

        // the first channel plays the address the backend generates for its live activity; a tap on another plays its own
        VideoPlayerView player = next.findViewById(R.id.video_play_view);
        MainScreen.until(() -> player.getPath() != null);
        assertTrue(player.getPath(), player.getPath().contains("/live/qk1001.m3u8?expires="));
        View other = MainScreen.findText(root, "公共频道");
        while (!other.hasOnClickListeners()) {
            other = (View) other.getParent();
        }
        other.performClick();
        MainScreen.until(() -> player.getPath().contains("qk1002"));
        assertTrue(player.getPath(), player.getPath().contains("/live/qk1002.m3u8?expires="));
    }

    @Test
    public void theRadioLiveItemOpensTheRadioChannelsAndPlaysOne() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "电视直播：看赛事") != null);
        View list = MainScreen.findText(home, "电视直播：看赛事");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }
        for (int i = 0; i < 20 && MainScreen.findText(home, "广播直播：听新闻") == null; i++) {
            list.scrollBy(0, 200);
            MainScreen.run(200);
        }
        View item = MainScreen.findText(home, "广播直播：听新闻");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof BroadcastLiveActivity);
        View root = next.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "交通广播") != null);
        assertNotNull(MainScreen.findText(root, "听广播"));
        assertNotNull(MainScreen.findText(root, "新闻广播"));
        assertNull("no TV channel", MainScreen.findText(root, "新闻综合频道"));
        AudioPlayer player = AudioPlayer.getInstance();
        MainScreen.until(() -> player.getCurrentAudioUrl() != null);
        assertEquals("http://127.0.0.1:18080/live/fm1.m3u8", player.getCurrentAudioUrl());
        View other = MainScreen.findText(root, "交通广播");
        while (!other.hasOnClickListeners()) {
            other = (View) other.getParent();
        }
        other.performClick();
        MainScreen.until(() -> player.getCurrentAudioUrl().contains("fm2"));
        assertEquals("http://127.0.0.1:18080/live/fm2.m3u8", player.getCurrentAudioUrl());
        player.release();
        next.finish();
        MainScreen.run(500);
    }
}
