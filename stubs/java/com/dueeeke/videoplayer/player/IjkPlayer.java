// Stand-in for DKPlayer 2.x's IjkPlayer (com.github.dueeeke.dkplayer, not served; ijkplayer decodes in
// native code): holds an IjkMediaPlayer for its options; prepareAsync reports "prepared" on the main
// looper, start/pause/seek keep the state. Nothing is decoded.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Unlike DKPlayer's IjkPlayer, which hands each call to its IjkMediaPlayer, no call here but
 * getDuration reaches it, so the position moves only by seekTo, never by playing, and buffering
 * always reads 0.
 */
public class IjkPlayer extends AbstractPlayer {
    protected IjkMediaPlayer mMediaPlayer;
    protected Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private boolean mPlaying;
    private boolean mLooping;
    private long mPosition;

    public IjkPlayer(Context context) {
        mAppContext = context == null ? null : context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        mPath = path;
    }

    @Override
    public void prepareAsync() {
        mHandler.post(() -> {
            if (mPlayerEventListener == null) return;
            if (mPath == null || mPath.isEmpty()) mPlayerEventListener.onError();
            else mPlayerEventListener.onPrepared();
        });
    }

    @Override
    public void start() {
        mPlaying = true;
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public void stop() {
        mPlaying = false;
        mPosition = 0;
    }

    @Override
    public void reset() {
        stop();
        mPath = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void seekTo(long time) {
        mPosition = time;
    }

    @Override
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        reset();
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void setLooping(boolean isLooping) {
        mLooping = isLooping;
    }

    @Override
    public void setVolume(float v1, float v2) {
    }
}
