package com.melnefen.torvitix.newsdetail;

import android.content.Context;

import com.dueeeke.videoplayer.listener.PlayerEventListener;
import com.dueeeke.videoplayer.player.IjkPlayer;

/**
 * The player of an article's audio (no video view): the player's events go to the listener
 * bound with bindVideoView, and the playback speed is kept for what it plays.
 */
public class Mp3IjkPlayer extends IjkPlayer {
    private float speed = 1.0f;

    public Mp3IjkPlayer(Context context) {
        super(context);
    }

    public void bindVideoView(PlayerEventListener listener) {
        setPlayerEventListener(listener);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
