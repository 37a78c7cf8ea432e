package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_main.MainActivity;
import com.pribevan.xsb_main.MainScreen;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.models.ForumDetailData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.torvavel.news.listen.AudioPlayer;
import cn.torvavel.news.listen.SideFloatHelper;

/**
 * From the main screen: a voice post (p220, with its textVoiceUrl) shows the voice button in its
 * detail's title bar; a tap plays the post's voice in the app's player.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumVoicePostFromMainJobTest {

    @Test
    public void aVoicePostPlaysFromItsDetail() throws Exception {
        MainActivity main = MainScreen.open();
        JumpUtils.activityJump(main, "/forum/detail?id=p220");
        Activity detail = MainScreen.next();
        assertTrue(String.valueOf(detail), detail instanceof ForumDetailActivity);
        View voice = detail.findViewById(R.id.ivTitleVoice);
        MainScreen.until(() -> voice.getVisibility() == View.VISIBLE);
        AudioPlayer player = AudioPlayer.getInstance();
        try {
            voice.performClick();
            MainScreen.until(() -> player.getBeanAt(player.getCurrentIndex()) != null);
            ForumDetailData playing = player.getBeanAt(player.getCurrentIndex());
            assertEquals("听，钱塘江的潮声", playing.getList_title());
            assertEquals("http://127.0.0.1:18080/files/f102_audio.wav", player.getCurrentAudioUrl());
        } finally {
            player.release();
        }
    }

    /**
     * While a voice post plays, the player's float opens the post's voice page (route
     * are_router_forum_voice_detail, ForumDetailData.getRouterUrl), which shows the post's title,
     * pauses and plays, and a drag of its time bar seeks the audio.
     */
    @Test
    public void theVoicePageOpensFromThePlayerPlaysAndSeeks() throws Exception {
        MainActivity main = MainScreen.open();
        JumpUtils.activityJump(main, "/forum/detail?id=p220");
        Activity detail = MainScreen.next();
        View voice = detail.findViewById(R.id.ivTitleVoice);
        MainScreen.until(() -> voice.getVisibility() == View.VISIBLE);
        AudioPlayer player = AudioPlayer.getInstance();
        try {
            voice.performClick();
            // the floating player shows on the screen the app resumed first
            MainScreen.until(() -> player.getBeanAt(player.getCurrentIndex()) != null && player.isPlaying()
                    && SideFloatHelper.activities.peek().findViewById(R.id.iv_icon) != null);
            View icon = SideFloatHelper.activities.peek().findViewById(R.id.iv_icon);
            for (int i = 0; i < 3 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                icon.performClick(); // a float that hid itself aside first comes out on a tap
                MainScreen.run(1000);
            }
            Activity page = MainScreen.next();
            assertTrue(String.valueOf(page), page instanceof ForumVoiceDetailActivity);
            MainScreen.until(() -> MainScreen.findText(page.getWindow().getDecorView(), "听，钱塘江的潮声") != null);
            assertEquals("听，钱塘江的潮声", ((android.widget.TextView) page.findViewById(R.id.rtv_title)).getText().toString());

            page.findViewById(R.id.img_playBtn).performClick();
            MainScreen.until(() -> !player.isPlaying());
            assertTrue("paused", !player.isPlaying());
            page.findViewById(R.id.img_playBtn).performClick();
            MainScreen.until(player::isPlaying);
            assertTrue("playing again", player.isPlaying());

            com.google.android.exoplayer2.ui.DefaultTimeBar bar = page.findViewById(R.id.vr_bottom_time_bar);
            MainScreen.until(() -> player.getDuration() > 0);
            long target = player.getDuration() / 2;
            bar.setPosition(target);
            java.lang.reflect.Field listeners = com.google.android.exoplayer2.ui.DefaultTimeBar.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            for (Object l : (Iterable<?>) listeners.get(bar)) {
                ((com.google.android.exoplayer2.ui.TimeBar.OnScrubListener) l).onScrubStop(bar, target, false);
            }
            MainScreen.run(500);
            assertTrue(player.getCurrentPosition() + " after a seek to " + target, player.getCurrentPosition() >= target);
        } finally {
            player.release();
        }
    }

    /**
     * A pause asked for after the player was released (a video page pausing the audio) leaves it
     * released: the saved playlist is not rebuilt and nothing plays.
     */
    @Test
    public void aPauseAfterReleaseStartsNothing() throws Exception {
        MainActivity main = MainScreen.open();
        JumpUtils.activityJump(main, "/forum/detail?id=p220");
        Activity detail = MainScreen.next();
        View voice = detail.findViewById(R.id.ivTitleVoice);
        MainScreen.until(() -> voice.getVisibility() == View.VISIBLE);
        AudioPlayer player = AudioPlayer.getInstance();
        try {
            voice.performClick();
            MainScreen.until(player::isPlaying);
            player.release();
            player.pauseAndUpdateFloat();
            MainScreen.run(500);
            assertNull(player.getPlayer());
            assertFalse(player.isPlaying());
        } finally {
            player.release();
        }
    }
}
