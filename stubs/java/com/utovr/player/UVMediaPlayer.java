// Stand-in for the UtoVR player SDK (vendor jar, not served): the panorama video player.
// It renders nothing; it keeps the player's state (source, playing, position, gyro / dual screen)
// and reports it to the listeners as the SDK does: createEnv once the view is ready, state
// changes (2 preparing, 4 ready, 5 ended) and progress once a second while playing.
package com.utovr.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.utovr.ma;

public class UVMediaPlayer {
    public static final int STATE_PREPARING = 2;
    public static final int STATE_READY = 4;
    public static final int STATE_ENDED = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RelativeLayout playView;
    private final UVPlayerCallBack callBack;
    private UVEventListener listener;
    private UVInfoListener infoListener;
    private ma toolVisibleListener;
    private RelativeLayout toolbar;
    private boolean toolbarShow = true;
    private UVMediaType sourceType;
    private String source;
    private boolean playing;
    private boolean released;
    private boolean gyroEnabled;
    private boolean dualScreenEnabled;
    private long position;
    /**
     * This stub never sets duration, so getDuration gives 0 and the ended state never fires,
     * unlike the SDK, which reports the media's length.
     */
    private long duration;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!playing || released) return;
            // In this stub position grows one second per tick, not from decoded media as in the
            // SDK.
            position += 1000;
            if (duration > 0 && position >= duration) {
                position = duration;
                playing = false;
                if (callBack != null) callBack.updateProgress(position);
                if (listener != null) listener.onStateChanged(STATE_ENDED);
                return;
            }
            if (callBack != null) callBack.updateProgress(position);
            handler.postDelayed(this, 1000);
        }
    };

    public UVMediaPlayer(Activity activity, RelativeLayout playView) {
        this(activity, playView, activity instanceof UVPlayerCallBack ? (UVPlayerCallBack) activity : null, 0, 0, 0);
    }

    public UVMediaPlayer(Activity activity, RelativeLayout playView, UVPlayerCallBack callBack) {
        this(activity, playView, callBack, 0, 0, 0);
    }

    public UVMediaPlayer(Activity activity, RelativeLayout playView, UVPlayerCallBack callBack, int fov, int pitch, int yaw) {
        this.playView = playView;
        this.callBack = callBack;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && UVMediaPlayer.this.callBack != null) UVMediaPlayer.this.callBack.createEnv();
            }
        });
    }

    public void initPlayer() {
        released = false;
    }

    public void setListener(UVEventListener listener) {
        this.listener = listener;
    }

    public void setInfoListener(UVInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setToolVisibleListener(ma toolVisibleListener) {
        this.toolVisibleListener = toolVisibleListener;
    }

    public void setToolbar(RelativeLayout toolbar, View backView, View fullScreenView) {
        this.toolbar = toolbar;
    }

    public void setToolbarShow(boolean show) {
        toolbarShow = show;
        if (toolbar != null) toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (toolVisibleListener != null) toolVisibleListener.a(show ? View.VISIBLE : View.GONE);
    }

    public void cancelHideToolbar() {
        if (toolbar != null && toolbarShow) toolbar.setVisibility(View.VISIBLE);
    }

    public void setSource(UVMediaType type, String path) {
        sourceType = type;
        source = path;
        position = 0;
        if (listener != null) listener.onStateChanged(STATE_PREPARING);
        if (infoListener != null) infoListener.onLoadStarted();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (source == null || source.isEmpty()) {
                    if (listener != null) listener.onError(new IllegalArgumentException("no source"), -1);
                    return;
                }
                if (infoListener != null) infoListener.onLoadCompleted();
                if (listener != null) listener.onStateChanged(STATE_READY);
                play();
            }
        });
    }

    public void play() {
        if (released || source == null || playing) return;
        playing = true;
        handler.removeCallbacks(progress);
        handler.postDelayed(progress, 1000);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(progress);
    }

    public void stop() {
        pause();
        position = 0;
    }

    public void replay() {
        if (source != null) setSource(sourceType, source);
    }

    public void retry() {
        replay();
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
    }

    public void onResume(Activity activity) {
    }

    public void onPause() {
        pause();
    }

    public void release() {
        pause();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position;
    }

    /**
     * In this stub the buffered position equals the play position, whereas a streaming player
     * reports how far it has loaded.
     */
    public long getBufferedPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isGyroEnabled() {
        return gyroEnabled;
    }

    public void setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public boolean isDualScreenEnabled() {
        return dualScreenEnabled;
    }

    public void setDualScreenEnabled(boolean enabled) {
        dualScreenEnabled = enabled;
    }
}
