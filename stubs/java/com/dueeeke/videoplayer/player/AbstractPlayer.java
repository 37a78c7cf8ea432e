// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): the player engine contract.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.listener.PlayerEventListener;

import java.util.Map;

/**
 * Unlike DKPlayer's player contract, there is no setSurface or setDisplay here, so nothing hands
 * this engine a surface to render to.
 */
public abstract class AbstractPlayer {
    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    public abstract void setOptions();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setLooping(boolean isLooping);

    public abstract void setVolume(float v1, float v2);

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        mPlayerEventListener = playerEventListener;
    }
}
