/*
 * Controls the IjkVideoView with id video_content. It turns scale names into the view's aspect
 * codes and forwards start, pause, stop and position. Every call tolerates a layout without that
 * view. Errors reach PlayerStateListener.onError through the handler installed in the constructor,
 * while start() calls onLoading and onPlay directly.
 */
package com.ixretro.zswl.media;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixretro.zswl.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Drives the activity's video view (id video_content): live or on-demand mode, scale type
 * ("fitParent", "fillParent", "wrapContent", "fitXY", "16:9", "4:3") and player state
 * callbacks (loading, play, complete, error).
 */
public class PlayerManager {
    public interface PlayerStateListener {
        void onComplete();

        void onError();

        void onLoading();

        void onPlay();
    }

    public static final String SCALETYPE_FITPARENT = "fitParent";
    public static final String SCALETYPE_FILLPARENT = "fillParent";
    public static final String SCALETYPE_WRAPCONTENT = "wrapContent";
    public static final String SCALETYPE_FITXY = "fitXY";
    public static final String SCALETYPE_16_9 = "16:9";
    public static final String SCALETYPE_4_3 = "4:3";

    private final IjkVideoView videoView;
    private boolean live;
    private String scaleType = SCALETYPE_FITPARENT;
    private PlayerStateListener listener;

    public PlayerManager(Activity activity) {
        // Must be built after setContentView, because before that findViewById returns null. With
        // a null view, every method here does nothing or returns 0.
        videoView = activity.findViewById(R.id.video_content);
        if (videoView != null) {
            videoView.setOnErrorListener((mp, what, extra) -> {
                // The listener field is read when the error arrives, so a listener set after
                // construction still receives it.
                if (listener != null) listener.onError();
                // Returning true reports the error as handled to the player.
                return true;
            });
        }
    }

    public void live(boolean live) {
        this.live = live;
    }

    public boolean isLive() {
        return live;
    }

    public void setScaleType(String type) {
        scaleType = type;
        if (videoView == null) return;
        int ratio;
        // The name is stored even when the view is missing. It maps to codes 1 to 5 (for example
        // "16:9" gives 4), while "fitParent" and any unknown name give 0. A null name throws
        // NullPointerException in the string switch.
        switch (type) {
            case SCALETYPE_FILLPARENT: ratio = 1; break;
            case SCALETYPE_WRAPCONTENT: ratio = 2; break;
            case SCALETYPE_FITXY: ratio = 3; break;
            case SCALETYPE_16_9: ratio = 4; break;
            case SCALETYPE_4_3: ratio = 5; break;
            default: ratio = 0;
        }
        videoView.setAspectRatio(ratio);
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setPlayerStateListener(PlayerStateListener l) {
        listener = l;
    }

    public void start() {
        if (videoView == null) return;
        if (listener != null) listener.onLoading();
        videoView.start();
        // IjkVideoView reports playing right after start() whenever it has a source. The listener
        // therefore sees onLoading, then onPlay, and later onError once the view's posted task
        // runs.
        if (videoView.isPlaying() && listener != null) listener.onPlay();
    }

    public void pause() {
        if (videoView != null) videoView.pause();
    }

    public void stop() {
        if (videoView != null) videoView.stopPlayback();
    }

    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }
}
