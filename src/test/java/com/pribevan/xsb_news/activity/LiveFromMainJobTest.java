package com.pribevan.xsb_news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_news.R;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_mine.MineTabJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.server.DataStore;
import stub.server.StubServer;

/**
 * The live detail page from the main screen: on the home tab, the 体育 channel lists the backend's live article
 * (news_live.json live room lv1, its url the live route); a click on it opens the live detail page,
 * which shows the host's feed (live_information) and the live's comments (onair_comments), its 说点什么… on the screen (on mobile data too, where
 * 继续播放 asks before the player plays), the bar's voice and 评论 entries (评论 turns to the comments), and, on the 简介 tab, the live's title over its
 * about text (the menu's about_activity, in the tab's web view); the page stays open there past the feed's 10-second poll, and
 * back on 资讯 the poll brings the host's newer item. A signed-in reader whose live
 * comment got a reply sees it counted on the notice button (live/original/notice/list, asked by
 * the live's onair_id). The home channel 直播 (news_feed.json
 * c23, nav_parameter /news/channelLive) lists the channel's lives (article/live_channel_list) under
 * their status headings; a live whose banner is pictures (lv2) shows them in the player's place, its tabs, feed and bar on the screen.
 * A live whose video banner has no videos opens all the same, its title on 简介.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's screen: on a smaller one the live's pages (its comments) get no height under its player and buttons
public class LiveFromMainJobTest {

    @Test
    public void aLiveItemOpensTheLivePageWithItsCommentsAndTitle() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "城市马拉松现场直播") != null);
        View item = MainScreen.findText(home, "城市马拉松现场直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("cmnet"); // mobile data
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
        item.performClick();

        Activity next = MainScreen.next();
        assertTrue(String.valueOf(next), next instanceof NewsDetailLiveActivity);
        View root = next.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "选手们加油！") != null);
        assertNotNull("comments shown", MainScreen.findText(root, "选手们加油！"));
        assertNotNull("host feed shown", MainScreen.findText(root, "比赛正式开始！"));
        MainScreen.until(() -> next.findViewById(R.id.ll_videoExtra).getAlpha() == 1);
        assertEquals("继续播放 asks over the player", 1f, next.findViewById(R.id.ll_videoExtra).getAlpha(), 0f);
        assertTrue("说点什么… lies on the screen", onScreen(root, next.findViewById(R.id.rtv_bottom_comment))); // the way into the comment box
        NewsDetailLiveActivity live = (NewsDetailLiveActivity) next;
        assertTrue("the voice and 评论 entries", onScreen(root, live.itl_openVoiceImg) && onScreen(root, MainScreen.findText(live.itl_comment, "评论")));
        live.itl_comment.performClick();
        assertEquals("评论", live.contentPagerAdapter.getPageTitle(((androidx.viewpager.widget.ViewPager) next.findViewById(R.id.mvp_content)).getCurrentItem()));

        MainScreen.findText(root, "简介").performClick();
        MainScreen.until(() -> next.findViewById(R.id.bwv_news_tab) != null);
        View intro = next.findViewById(R.id.bwv_news_tab);
        while (!(intro.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            intro = (View) intro.getParent();
        }
        TextView title = intro.findViewById(R.id.tv_title); // the intro page's (the host feed's rows have a tv_title too)
        assertEquals("城市马拉松现场直播", title.getText().toString());
        WebView about = (WebView) ((com.tencent.smtt.sdk.WebView) next.findViewById(R.id.bwv_news_tab)).getView();
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("全程四十二公里，一万名选手参赛。"));

        MainScreen.run(11000); // past the host feed's 10-second poll: the feed's page was dropped from the pager
        MainScreen.findText(next.findViewById(R.id.vtb_tabLayout), "资讯").performClick();
        MainScreen.until(() -> MainScreen.findText(root, "比赛正式开始！") != null);
        Map<String, Object> news = new HashMap<>();
        news.put("onair_id", "oa1");
        news.put("publish_timestamp", 1765671600);
        news.put("content", "领跑者通过半程。");
        StubServer.shared().store().add("live_information", news);
        MainScreen.until(() -> MainScreen.findText(root, "领跑者通过半程。") != null); // the shown feed's poll brings it
        assertNotNull(MainScreen.findText(root, "领跑者通过半程。"));
    }

    @Test
    public void aReplyToMyLiveCommentIsCountedOnTheNoticeButton() throws Exception {
        MainActivity main = MainScreen.open();
        MineTabJobTest.signIn();
        StubServer server = StubServer.shared();
        Map<String, Object> mine = new HashMap<>();
        mine.put("onair_id", "oa1");
        mine.put("account_id", XSBCoreApplication.getInstance().getAccount().id);
        mine.put("content", "终点在哪里？");
        mine.put("sort_number", 900);
        String asked = server.store().add("onair_comments", mine).getString("id");
        Map<String, Object> reply = new HashMap<>(mine);
        reply.put("account_id", "u1001");
        reply.put("content", "在体育中心");
        reply.put("parent_comment_id", asked);
        reply.put("sort_number", 901);
        String replied = server.store().add("onair_comments", reply).getString("id");
        try {
            View home = main.getWindow().getDecorView();
            MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
            MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
            MainScreen.until(() -> MainScreen.findText(home, "城市马拉松现场直播") != null);
            View item = MainScreen.findText(home, "城市马拉松现场直播");
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            item.performClick();
            NewsDetailLiveActivity live = (NewsDetailLiveActivity) MainScreen.next();
            MainScreen.until(() -> MainScreen.findText(live.itl_msgNotify, "1") != null);
            assertNotNull("one reply counted", MainScreen.findText(live.itl_msgNotify, "1"));
        } finally {
            server.store().remove("onair_comments", replied);
            server.store().remove("onair_comments", asked);
        }
    }

    @Test
    public void theLiveChannelListsItsLivesAndAPictureLiveShowsItsPage() throws Exception {
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "直播") != null);
        MainScreen.findText(home.findViewById(R.id.vtl_vTab), "直播").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "跨年音乐会直播") != null);
        View item = MainScreen.findText(home, "运河龙舟赛直播");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity live = MainScreen.next();
        View root = live.getWindow().getDecorView();
        MainScreen.until(() -> MainScreen.findText(root, "龙舟队已在起点就位。") != null);
        assertTrue("the pictures, tabs, feed and 说点什么… on the screen", onScreen(root, live.findViewById(R.id.vp_viewpager)) && onScreen(root, live.findViewById(R.id.vtb_tabLayout))
                && onScreen(root, MainScreen.findText(root, "龙舟队已在起点就位。")) && onScreen(root, live.findViewById(R.id.rtv_bottom_comment)));
    }

    @Test
    public void aLiveWithAnEmptyVideoBannerOpens() throws Exception {
        MainActivity main = MainScreen.open();
        DataStore store = StubServer.shared().store();
        Object template = store.find("live_rooms", "lv1").get("template");
        store.update("live_rooms", "lv1", Collections.singletonMap("template", JSON.parseObject("{\"on_ad\": 0, \"banner\": {\"type\": 2, \"attachment\": []}}")));
        try {
            View home = main.getWindow().getDecorView();
            MainScreen.until(() -> home.findViewById(R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育") != null);
            MainScreen.findText(home.findViewById(R.id.vtl_vTab), "体育").performClick();
            MainScreen.until(() -> MainScreen.findText(home, "城市马拉松现场直播") != null);
            View item = MainScreen.findText(home, "城市马拉松现场直播");
            while (!item.hasOnClickListeners()) {
                item = (View) item.getParent();
            }
            item.performClick();
            Activity live = MainScreen.next();
            View root = live.getWindow().getDecorView();
            MainScreen.until(() -> MainScreen.findText(root, "简介") != null);
            TextView intro = MainScreen.findText(root, "简介");
            assertNotNull("the page is built: its tabs", intro);
            intro.performClick();
            MainScreen.until(() -> MainScreen.findText(root, "城市马拉松现场直播") != null);
            assertNotNull("the page opens with its title", MainScreen.findText(root, "城市马拉松现场直播"));
        } finally {
            store.update("live_rooms", "lv1", Collections.singletonMap("template", template));
        }
    }

    private static boolean onScreen(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] + view.getHeight() <= root.getHeight();
    }
}
