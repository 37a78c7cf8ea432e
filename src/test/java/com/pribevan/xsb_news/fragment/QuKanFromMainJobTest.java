package com.pribevan.xsb_news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.alibaba.fastjson.JSONObject;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsQuKanChannelActivity;
import com.pribevan.xsb_news.bean.QuKanUrl_Group;
import com.pribevan.xsb_news.adapter.QukanPagerAdapter;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.SideFloatHelper;
import stub.server.StubServer;

/**
 * QuKan from the main screen: the reader adds the channel 趣看 (news_feed.json c25, nav_parameter
 * /news/qukan?channelId=qk1) in the home tab's channel editor and turns to it: it shows the QuKan
 * channel qk1 (quklive/channel/info): its player takes
 * the channel's live stream, and its tabs are 互动聊天 (comment_flag 1) and 节目单. The guide
 * opens on the channel's latest day (12-14) with its programme; a tap on 12-13 lists that day's
 * two programmes (quklive/channel/item/list), and a tap on 午间新闻 plays its replay address
 * (quklive/channel/item/play_url) in the channel's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-mdpi") // a tall phone's screen: below the 16:9 player and the tabs, above the tab bar, the guide shows both programmes of a day
public class QuKanFromMainJobTest {

    @Test
    public void theChannelGuideListsADaysProgrammesAndATapPlaysOne() throws Exception {
        VideoPlayerViewManager.getInstance().videoCard = null; // the card of an earlier test's screen
        VideoPlayerViewManager.getInstance().playerView = null;
        MainActivity main = MainScreen.open();
        try {
            watch(main);
        } finally { // the channel kept added would be a page of every later test's home tab
            for (JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
                StubServer.shared().store().remove("nav_orders", order.get("id"));
            }
        }
    }

    /**
     * The channel as a radio (nav_parameter type=2) plays its stream as audio; a tap on the floating
     * player's icon opens the channel's own page (route news_channelQuKanPath ?channelId=qk1&type=2).
     */
    @Test
    public void theFloatingPlayerOfARadioChannelOpensTheChannelsPage() throws Exception {
        JSONObject nav = StubServer.shared().store().find("channels", "c28");
        String parameter = nav.getString("nav_parameter");
        nav.put("nav_parameter", parameter + "&type=2");
        AudioPlayer player = AudioPlayer.getInstance();
        try {
            MainActivity main = MainScreen.open();
            openChannel(main);
            View[] icon = new View[1];
            MainScreen.until(() -> player.getBeanAt(player.getCurrentIndex()) instanceof QuKanUrl_Group
                    && (icon[0] = SideFloatHelper.activities.peek().findViewById(cn.torvavel.news.listen.R.id.iv_icon)) != null);
            for (int i = 0; i < 3 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                icon[0].performClick(); // a first tap brings a shrunk float back out
                MainScreen.run(1000);
            }
            Activity page = MainScreen.next();
            assertTrue(String.valueOf(page), page instanceof NewsQuKanChannelActivity);
            assertEquals("qk1", ((NewsQuKanChannelActivity) page).forumId);
            NewsQuKanTabFragment[] qk = new NewsQuKanTabFragment[1];
            MainScreen.until(() -> (qk[0] = find(((NewsQuKanChannelActivity) page).getSupportFragmentManager())) != null && qk[0].quKanUrl_group != null);
            assertEquals(2, qk[0].getArguments().getInt("args_type"));
            MainScreen.until(() -> "综合频道".equals(((NewsQuKanChannelActivity) page).titleView.getTitle()));
        } finally {
            player.release();
            nav.put("nav_parameter", parameter);
            for (JSONObject order : StubServer.shared().store().query("nav_orders", o -> true)) {
                StubServer.shared().store().remove("nav_orders", order.get("id"));
            }
        }
    }

    /** adds 趣看 in the home tab's channel editor and turns to it */
    private static NewsQuKanTabFragment openChannel(MainActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "推荐") != null);
        home.findViewById(R.id.imb_editTab).performClick();
        MainScreen.run(500);
        Dialog editor = ShadowDialog.getLatestDialog();
        View tabs = editor.findViewById(R.id.rlv_tabs);
        MainScreen.until(() -> MainScreen.findText(tabs, "趣看") != null);
        clickable(MainScreen.findText(tabs, "趣看")).performClick();
        MainScreen.run(500);
        editor.dismiss();
        MainScreen.until(() -> strip(home) != null && MainScreen.findText(strip(home), "趣看") != null);
        MainScreen.findText(strip(home), "趣看").performClick();
        NewsQuKanTabFragment[] qk = new NewsQuKanTabFragment[1];
        MainScreen.until(() -> (qk[0] = find(main.getSupportFragmentManager())) != null && qk[0].viewPager.getAdapter() != null);
        return qk[0];
    }

    private static void watch(MainActivity main) throws Exception {
        NewsQuKanTabFragment channel = openChannel(main);
        assertEquals("http://127.0.0.1:18080/files/qk1.m3u8", channel.videoView.getPath()); // the live stream
        assertNotNull(MainScreen.findText(channel.tabLayout, "互动聊天"));

        View tab = MainScreen.findText(channel.tabLayout, "节目单");
        while (!(tab instanceof TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Fragment page = ((QukanPagerAdapter) channel.viewPager.getAdapter()).getChannelFragment();
        MainScreen.until(() -> channel.viewPager.getCurrentItem() == 1 && page.getView() != null && MainScreen.findText(page.getView(), "07:00") != null);
        View guide = page.getView().findViewById(R.id.xrv_content);
        RecyclerView days = page.getView().findViewById(R.id.rv_date);
        assertNotNull(MainScreen.findText(guide, "早间新闻")); // 12-14's
        assertNull(MainScreen.findText(guide, "午间新闻"));

        days.scrollToPosition(0);
        MainScreen.run(300);
        clickable(MainScreen.findText(days, "12-13")).performClick();
        MainScreen.until(() -> MainScreen.findText(guide, "午间新闻") != null);
        assertNotNull(MainScreen.findText(guide, "早间新闻"));
        assertNotNull(MainScreen.findText(guide, "12:00"));

        clickable(MainScreen.findText(guide, "午间新闻")).performClick();
        MainScreen.until(() -> "http://127.0.0.1:18080/files/qp2.m3u8".equals(channel.videoView.getPath()));
        assertEquals("http://127.0.0.1:18080/files/qp2.m3u8", channel.videoView.getPath());
        assertTrue(channel.currentPlay != null && "qp2".equals(channel.currentPlay.id));
        channel.videoView.release();
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
    }

    private static NewsQuKanTabFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof NewsQuKanTabFragment && f.getView() != null) {
                return (NewsQuKanTabFragment) f;
            }
            NewsQuKanTabFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** the home tab's channel strip (the QuKan page holds a view of that id too, further up the tree) */
    private static View strip(View view) {
        if (view.getId() == R.id.vtl_vTab && MainScreen.findText(view, "推荐") != null) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = strip(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
