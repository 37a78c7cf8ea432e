package com.lorvivan.tvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * From the main screen: on the home tab, the 体育 channel lists the TV live item (data.json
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
    /**
     * TV live with its programme list: the 体育 channel's links to /live/tv3 (data.json f126,
     * f127) open 看电视 on its list variant: the link's stream plays (f126's tv_url; f127's activity
     * through generateTempPlayUrl) and below it today's items of the link's channel (channel_id) are
     * listed, not those of other days.
     */
    @Test
    public void aTvProgrammeLinkPlaysItsChannelAndListsTodaysItems() throws Exception {
        DataStore store = StubServer.shared().store();
        List<JSONObject> added = new ArrayList<>();
        long now = System.currentTimeMillis();
        added.add(store.add("articles", item("c3", "今日影视：午间剧场", "31", now)));
        added.add(store.add("articles", item("c3", "今日影视：晚间电影", "32", now)));
        added.add(store.add("articles", item("c23", "今日公共：百姓故事", "33", now)));
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "电视直播：看赛事") != null);
        View list = MainScreen.findText(home, "电视直播：看赛事");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) {
            list = (View) list.getParent();
        }

        Activity films = open(list, "电视节目：影视频道今日节目");
        View root = films.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "今日影视：晚间电影") != null);
        assertNotNull(MainScreen.findText(root, "今日影视：午间剧场"));
        assertNull("another day's item", MainScreen.findText(root, "视频：航拍秋日湿地"));
        assertEquals("http://127.0.0.1:18080/live/tv3.m3u8", ((VideoPlayerView) films.findViewById(R.id.fwtwl_tv_player_vpv)).getPath());
        films.finish();
        MainScreen.run(500);

        Activity common = open(list, "电视节目：公共频道今日节目");
        View commonRoot = common.getWindow().getDecorView();
        VideoPlayerView player = common.findViewById(R.id.fwtwl_tv_player_vpv);
        MainScreen.until(() -> MainScreen.findText(commonRoot, "今日公共：百姓故事") != null && player.getPath().contains("qk1002"));
        assertTrue(player.getPath(), player.getPath().contains("/live/qk1002.m3u8?expires="));
        assertNull(MainScreen.findText(commonRoot, "今日影视"));
        common.finish();
        for (JSONObject item : added) {
            store.remove("articles", item.getString("id"));
        }
        MainScreen.run(500);
    }

    /** an item of the channel published at that time */
    private static Map<String, Object> item(String channel, String title, String sort, long publishedAt) {
        Map<String, Object> item = new HashMap<>();
        item.put("channel_id", channel);
        item.put("title", title);
        item.put("list_title", title);
        item.put("sort_number", sort);
        item.put("published_at", publishedAt);
        item.put("video_duration", 1800);
        return item;
    }

    /** the activity a tap on the 体育 list's item opens, the list scrolled to it */
    private static Activity open(View list, String title) throws Exception {
        for (int i = 0; i < 20 && MainScreen.findText(list, title) == null; i++) {
            list.scrollBy(0, 200);
            MainScreen.run(200);
        }
        View item = MainScreen.findText(list, title);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof WatchTvLiveActivity);
        return next;
    }
}
