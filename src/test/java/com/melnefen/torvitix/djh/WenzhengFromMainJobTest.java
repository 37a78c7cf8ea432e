package com.melnefen.torvitix.djh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixretro.zswl.TvBackend;
import com.melnefen.torvitix.attendance.http.NetInitConfig;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the main screen: the home channel 问政 (nav_parameter /news/wenzheng, the route
 * NewsTabFragmentFactory hands to the channel module's NewsTabsWenzhengFragment) shows its columns'
 * tabs (wzapi/citylist: 南昌市), the area warnings (frontend_all_jjcs) and the daily briefs
 * (get_lorvivan_messlist of the 问政日报 channel, newest first), the question pagers of the first
 * column (wzzb, wzhy with the replies, newmessagelist) as high as their rows, and the video row
 * (users/1008566/articles/1: the 问政 creator's videos); a brief opens its page, a video the player.
 * A brief is dated as it was published (published_at, in milliseconds), not decades ago.
 */
@RunWith(RobolectricTestRunner.class)
public class WenzhengFromMainJobTest {

    /** The first item of the video row (a cover, wz_video_list_item_layout), or null. */
    private static View videoItem(RecyclerView row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0
                    && ((ViewGroup) item).getChildAt(0) instanceof com.melnefen.torvitix.view.roundimage.RoundedImageView) {
                return item;
            }
        }
        return null;
    }

    /** The row (the list's child) that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether a text under root reads like the date text (e.g. 3小时前) matching regex. */
    private static boolean reads(View root, String regex) {
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString().matches(regex);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (reads(((ViewGroup) root).getChildAt(i), regex)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theWenzhengChannelListsItsBriefsAndOneOpens() throws Exception {
        // the channel module's network answers in the DJ app (tenant 312) only; the questions API's
        // host reaches the backend through the JVM's host proxy, the module's client is set up again
        // now that the proxy is trusted
        XSBCoreApplication.getInstance().setTENANT_ID("312");
        TvBackend.start();
        NetInitConfig.Companion.getInstance().init(XSBCoreApplication.getInstance(), new HeaderInterceptor());
        MainActivity main = MainScreen.open();
        View home = main.getWindow().getDecorView();
        MainScreen.until(() -> home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab) != null
                && MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "问政") != null);
        MainScreen.findText(home.findViewById(com.pribevan.xsb_news.R.id.vtl_vTab), "问政").performClick();
        MainScreen.until(() -> MainScreen.findText(home, "问政日报：校门口新设临时停车区") != null
                && MainScreen.findText(home, "南昌市") != null && MainScreen.findText(home, "青山湖区") != null);
        View brief = MainScreen.findText(home, "问政日报：校门口新设临时停车区");
        assertNotNull("the briefs list", brief);
        assertTrue("the brief is dated as published (2026-12-09), not decades ago", reads(row(brief), "\\d+(小时|天|个月)前|半年前|\\d年前"));

        // the question pagers of the first column (南昌市): a question being handled, a replied one
        // with its reply, a comment; each pager is as high as its rows, the rows shown
        String[] rows = {"河道垃圾清理", "加装电梯补贴申请已开放", "希望早日解决"};
        MainScreen.until(() -> java.util.Arrays.stream(rows).allMatch(t -> MainScreen.findText(home, t) != null
                && MainScreen.findText(home, t).getHeight() > 0));
        for (String text : rows) {
            View row = MainScreen.findText(home, text);
            assertNotNull(text, row);
            assertTrue(text + " is shown", row.getHeight() > 0);
            while (!(row instanceof ViewPager)) {
                row = (View) row.getParent();
            }
            assertTrue(text + "'s pager has room", row.getHeight() > 0);
        }
        // the video row: the 问政 creator's videos (users/1008566/articles/1), newest first
        RecyclerView videos = home.findViewById(com.melnefen.torvitix.djh.R.id.sprecycle);
        MainScreen.until(() -> videoItem(videos) != null);
        View video = videoItem(videos);
        assertNotNull("the video row", video);

        while (!(brief.getParent() instanceof RecyclerView)) {
            brief = (View) brief.getParent();
        }
        brief.performClick();
        Activity page = MainScreen.next();
        assertNotNull("a brief opens", page);
        assertTrue(String.valueOf(page.getIntent().getData()), String.valueOf(page.getIntent().getData()).contains("id=9102"));

        // its first video (the newest) opens the channel's player on it
        video.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.melnefen.torvitix.djh.activity.video.DjhChannelVideoPlayerActivity", play.getComponent().getClassName());
        assertEquals(2102, play.getIntExtra("id", 0));
    }
}
