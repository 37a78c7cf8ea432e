/*
 * Holds a source URI, a play state and a position inside a FrameLayout. start() marks the view as
 * playing. On a later turn of the main loop it switches to STATE_ERROR and calls the error
 * listener. seekTo and getCurrentPosition only store and return a number, and stopPlayback and
 * setVideoURI reset that number to 0. PlayerManager installs the error listener and passes the
 * error on.
 */
package com.ixretro.zswl.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video view of the ijkplayer decoder. ijkplayer's decoder is native code that a JVM here cannot
 * load, so this view keeps the source, state and position and, when asked to play, reports
 * MEDIA_ERROR_UNSUPPORTED to the error listener (the screens then show their error text).
 */
public class IjkVideoView extends FrameLayout {
    /**
     * The state only ever takes these four values, so getState returns -1, 0, 3 or 4.
     */
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PLAYING = 3, STATE_PAUSED = 4;

    private Uri uri;
    private int state = STATE_IDLE;
    private int position;
    private int aspectRatio;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    /**
     * Posting to the main looper makes the error callback run after start() returns. A caller that
     * checks isPlaying() right after start() therefore still sees true.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source rewinds to 0 and returns to idle. This also drops an error still pending
        // from an earlier start(), because the posted task checks for STATE_PLAYING.
        position = 0;
        state = STATE_IDLE;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public Uri getVideoURI() {
        return uri;
    }

    public void start() {
        // Without a source, start() changes nothing and posts nothing.
        if (uri == null) return;
        state = STATE_PLAYING;
        handler.post(() -> {
            // If pause(), stopPlayback() or setVideoURI run before this task, the state is no
            // longer PLAYING and no error is reported.
            if (state != STATE_PLAYING) return;
            state = STATE_ERROR;
            // The player argument is null, so a listener must not use it.
            if (onErrorListener != null) onErrorListener.onError(null, IMediaPlayer.MEDIA_ERROR_UNSUPPORTED, 0);
        });
    }

    public void pause() {
        // Only a playing view becomes paused. From idle or error the call does nothing.
        if (state == STATE_PLAYING) state = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getState() {
        return state;
    }

    public void seekTo(int ms) {
        position = ms;
    }

    public int getCurrentPosition() {
        return position;
    }

    /**
     * Duration is always reported as 0.
     */
    public int getDuration() {
        return 0;
    }

    public void stopPlayback() {
        state = STATE_IDLE;
        position = 0;
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
        // release(false) keeps the URI, so start() can run again. release(true) clears it, after
        // which start() returns at once.
        if (clearTargetState) uri = null;
    }

    public void stopBackgroundPlay() {
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setHudView(TableLayout hud) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }
}
