package com.tormenix.xsb_richEditText.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import cn.torvavel.news.listen.AudioPlayer;

/**
 * J32 from the main screen: a voice post (p220, with its textVoiceUrl) shows the voice button in its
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
}
