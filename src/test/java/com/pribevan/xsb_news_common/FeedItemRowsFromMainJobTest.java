package com.pribevan.xsb_news_common;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.view.xrecyclerview.XRecyclerView;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.pribevan.xsb_mine.MineTabJobTest;
import com.pribevan.xsb_news.activity.NewsDetailActivity;
import com.pribevan.xsb_news.activity.NewsDetailVerticalVideoViewPagerActivity;
import com.pribevan.xsb_news_common.adapter.newsbeanadapter.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Part 06's job for the feed's rows of several items and its video items, from the main screen:
 * the 看点 channel (news_feed.json c12, data.json r01..r06) holds a three-page banner, a vertical
 * looper (list_type 112) and a video. Each row shows its items in its own holder; a tap on an item
 * opens the page its url routes to (the video: the vertical video pager on its own article, which
 * plays the article's video).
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
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "看点") != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "看点").performClick();
        MainScreen.until(() -> shown(home) != null);
        View first = shown(home);
        while (!(first instanceof XRecyclerView)) {
            first = (View) first.getParent();
        }
        RecyclerView list = (RecyclerView) first;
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
