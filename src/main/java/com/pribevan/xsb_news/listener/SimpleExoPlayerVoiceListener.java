package com.pribevan.xsb_news.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * The events a voice player's view needs, taken from the player's and its analytics' listeners:
 * a playback error with its message, the end of the audio, and each change between playing and
 * paused.
 */
public abstract class SimpleExoPlayerVoiceListener implements Player.Listener, AnalyticsListener {

    public abstract void error(AnalyticsListener.EventTime eventTime, String message);

    public abstract void playEnd();

    public abstract void playOrPause(boolean isPlaying);

    @Override
    public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        error(eventTime, error.getMessage());
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            playEnd();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        playOrPause(isPlaying);
    }
}
