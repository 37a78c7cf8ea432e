package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.community.activity.CommunityVideoHorizontalListActivity;
import com.pribevan.community.adapter.BaseVideoPagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.view.MultipleViewPager;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoViewPagerActivity;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's rows of several items and its video items, from the main screen:
 * the 看点 channel (news_feed.json c12, data.json r01..r06) holds a three-page banner, a vertical
 * looper (list_type 112), a video, a four-cell grid (110, show_type 1) and a video wall (220). Each
 * row shows its items in its own holder; a tap on an item opens the page its url routes to (the
 * video: the vertical video pager on its own article, which plays the article's video; a video of
 * the wall: the video pager on that video).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedItemRowsFromMainJobTest {
    /** the text an item shows, the row's holder, the page a tap opens and the id it opens with */
    private static final Object[][] ITEMS = {
            {"轮播页1：湖滨夜景", NewsBannerViewPager2ThreePageViewHolder.class, NewsDetailActivity.class, "f101"},
            {"快讯1：地铁早班提前", NewsLooperVerticalViewHolder.class, NewsDetailActivity.class, "f102"},
            {"竖视频：雪后西湖", NewsVideoSinglePicViewHolder.class, NewsDetailVerticalVideoViewPagerActivity.class, "r05"},
    };

    private static final String VIDEO = "http://127.0.0.1:18080/files/f140_video.mp4";

    @Test
    public void eachRowShowsItsItemsAndATapOpensTheItemsPage() throws Exception {
        VideoPlayerViewManager.getInstance().videoCard = null; // the card of an earlier test's screen
        VideoPlayerViewManager.getInstance().playerView = null;
        MainActivity main = MainScreen.open();
        // a signed-in reader: the video page counts a watch for the account (its task)
        MineTabJobTest.signIn();
        RecyclerView list = channel(main);
        List<String> wrong = new ArrayList<>();
        for (Object[] item : ITEMS) {
            String text = (String) item[0];
            View row = row(list, text);
            if (row == null) {
                wrong.add(text + " not shown");
                continue;
            }
            if (list.getChildViewHolder(row).getClass() != item[1]) {
                wrong.add(text + " in " + list.getChildViewHolder(row).getClass().getSimpleName());
            }
            View tapped = MainScreen.findText(row, text);
            // a banner page's title lies over its picture, which takes the tap
            View picture = ((View) tapped.getParent()).findViewById(R.id.img_banner);
            tapped = picture != null ? picture : tapped;
            while (!tapped.hasOnClickListeners() && tapped != row) {
                tapped = (View) tapped.getParent();
            }
            tapped.performClick();
            Activity page = MainScreen.next();
            if (page == null || page.getClass() != item[2] || (item[3] != null && !item[3].equals(JumpUtils.getString("id", page.getIntent())))) {
                wrong.add(text + " opened " + page + (page == null ? "" : " " + page.getIntent().getData()));
            }
            if (page instanceof NewsDetailVerticalVideoViewPagerActivity) {
                // the pager's first page plays the article's video
                for (int i = 0; i < 20 && !playing(page); i++) {
                    MainScreen.run(500);
                }
                if (!playing(page)) {
                    wrong.add(text + " does not play");
                }
            }
            if (page != null) {
                MainScreen.run(1000);
                page.finish();
            }
            MainScreen.run(600);
        }
        VideoPlayerViewManager.getInstance().videoCard = null;
        VideoPlayerViewManager.getInstance().playerView = null;
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    /** the 四格 row (r02, list_type 110, show_type 1): its title and a grid of its cells; a cell opens its article */
    @Test
    public void theFourCellRowShowsItsCellsAndACellOpensItsPage() throws Exception {
        RecyclerView list = channel(MainScreen.open());
        View row = row(list, "四格1：公交查询");
        assertTrue(row != null && list.getChildViewHolder(row) instanceof NewsFourItemViewHolder);
        assertTrue(shows(row, "四格：便民入口") && shows(row, "四格1：公交查询") && shows(row, "四格2：天气预报"));
        open(MainScreen.findText(row, "四格2：天气预报"), row).performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof NewsDetailActivity && "f103".equals(JumpUtils.getString("id", page.getIntent())));
        page.finish();
    }

    /** the video wall (r04, list_type 220): its title and its videos' covers; a cover opens the video pager on that video, playing */
    @Test
    public void theVideoWallShowsItsVideosAndATapPlaysThatVideo() throws Exception {
        RecyclerView list = channel(MainScreen.open());
        View row = row(list, "视频墙1：运河夜航");
        assertTrue(row != null && list.getChildViewHolder(row) instanceof NewsVideoHorizontalLayoutViewHolder);
        assertTrue(shows(row, "视频墙：城市掠影") && shows(row, "视频墙1：运河夜航") && shows(row, "视频墙2：钱江新城灯光"));
        View cover = ((View) MainScreen.findText(row, "视频墙2：钱江新城灯光").getParent()).findViewById(R.id.civ_horizontal);
        assertTrue(cover.getHeight() > 50);
        open(cover, row).performClick();
        Activity page = MainScreen.next();
        assertTrue(String.valueOf(page), page instanceof CommunityVideoHorizontalListActivity);
        MultipleViewPager pager = page.findViewById(com.pribevan.xsb_news.R.id.vp_video);
        VideoPlayerView player = ((BaseVideoPagerAdapter) pager.getAdapter()).getVideoPlayer(1);
        MainScreen.until(() -> player.getPlayer() != null);
        assertTrue(pager.getCurrentItem() == 1 && VIDEO.equals(player.getPath()) && player.getPlayer() != null);
        page.finish();
        MainScreen.run(600);
    }

    /** on mobile data a video of the wall asks first; its 继续播放 plays the video */
    @Test
    public void onMobileDataTheWallsVideoPlaysAfterContinue() throws Exception {
        RecyclerView list = channel(MainScreen.open());
        View row = row(list, "视频墙1：运河夜航");
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("cmnet"); // mobile data
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
        open(((View) MainScreen.findText(row, "视频墙2：钱江新城灯光").getParent()).findViewById(R.id.civ_horizontal), row).performClick();
        Activity page = MainScreen.next();
        MultipleViewPager pager = page.findViewById(com.pribevan.xsb_news.R.id.vp_video);
        VideoPlayerView player = ((BaseVideoPagerAdapter) pager.getAdapter()).getVideoPlayer(1);
        TextView ask = player.findViewById(R.id.rtv_msg);
        MainScreen.until(() -> "当前为非WiFi网络，继续播放将消耗流量".contentEquals(ask.getText()));
        assertTrue("the wall's video asks on mobile data", ask.isShown() && !player.isPlaying());
        player.findViewById(R.id.rtv_continue).performClick();
        MainScreen.until(player::isPlaying);
        assertTrue("继续播放 plays the video", player.isPlaying() && VIDEO.equals(player.getPath()));
        page.finish();
        MainScreen.run(600);
    }

    /** the text shown in view, with a size */
    private static boolean shows(View view, String text) {
        View shown = MainScreen.findText(view, text);
        return shown != null && shown.getWidth() > 0 && shown.getHeight() > 0;
    }

    /** the 看点 channel's list, opened from its tab */
    private static RecyclerView channel(MainActivity main) throws Exception {
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "看点") != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "看点").performClick();
        MainScreen.until(() -> shown(home) != null);
        View first = shown(home);
        while (!(first instanceof XRecyclerView)) {
            first = (View) first.getParent();
        }
        return (RecyclerView) first;
    }

    /** the view under row that takes a tap on shown */
    private static View open(View shown, View row) {
        while (!shown.hasOnClickListeners() && shown != row) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /** the first of the channel's items on screen */
    private static View shown(View home) {
        for (Object[] item : ITEMS) {
            if (MainScreen.findText(home, (String) item[0]) != null) {
                return MainScreen.findText(home, (String) item[0]);
            }
        }
        return null;
    }

    private static boolean playing(Activity page) {
        VideoPlayerView player = page.findViewById(com.pribevan.xsb_news.R.id.vp_video);
        return player != null && player.getPlayer() != null && VIDEO.equals(player.getPath());
    }

    /** the row of the list showing the text, scrolled to by pixels */
    private static View row(RecyclerView list, String text) throws Exception {
        list.scrollToPosition(0);
        MainScreen.run(100);
        for (int i = 0; i < 40; i++) {
            TextView shown = MainScreen.findText(list, text);
            if (shown != null) {
                View row = shown;
                while (row.getParent() != list) {
                    row = (View) row.getParent();
                }
                return row;
            }
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            MainScreen.run(200);
        }
        return null;
    }
}
