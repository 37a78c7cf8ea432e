package com.pribevan.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

/**
 * The picture part of {@link VideoPlayerView}: the video surface, the shutter shown until the
 * first frame, the buffering indicator, the play button, the overlay (title, back, full screen)
 * and the controller ({@link PlayerControlView}), after ExoPlayer's PlayerView.
 */
public class VideoSimplePlayerView extends FrameLayout {

    public interface OnBufferingViewVisibilityListener {
        void onBufferingViewVisibilityChanged(VideoSimplePlayerView videoPlayerView, boolean isVisibility);
    }

    public ImageView civ_play;
    private final TextureView textureView;
    private final View shutterView;
    private final View bufferingView;
    private final FrameLayout overlayFrameLayout;
    private final FrameLayout fl_lineProgress;
    private final LineProgressBar exo_lineProgress;
    private PlayerControlView controller;
    private Player player;
    private PlaybackPreparer playbackPreparer;
    private boolean keepContentOnPlayerReset;
    private int resizeMode;
    private OnBufferingViewVisibilityListener onBufferingViewVisibilityListener;

    private final Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            updateBuffering();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updateBuffering();
        }
    };

    public VideoSimplePlayerView(Context context) {
        this(context, null);
    }

    public VideoSimplePlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_simple_player_view, this);
        textureView = findViewById(R.id.exo_content_texture);
        shutterView = findViewById(R.id.exo_shutter);
        bufferingView = findViewById(R.id.exo_buffering);
        civ_play = findViewById(R.id.civ_play);
        overlayFrameLayout = findViewById(R.id.exo_overlay);
        fl_lineProgress = findViewById(R.id.fl_lineProgress);
        exo_lineProgress = findViewById(R.id.exo_lineProgress);
        controller = findViewById(R.id.exo_controller);
    }

    /**
     * Shows the player's video on this view; null detaches the current player.
     */
    public void setPlayer(@Nullable Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(eventListener);
            this.player.clearVideoTextureView(textureView);
        }
        this.player = player;
        if (!keepContentOnPlayerReset || player == null) {
            shutterView.setVisibility(VISIBLE);
        }
        if (player != null) {
            player.setVideoTextureView(textureView);
            player.addListener(eventListener);
        }
        if (controller != null) {
            controller.setPlayer(player);
        }
        updateBuffering();
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Hides the shutter once the first frame is drawn.
     */
    public void onRenderedFirstFrame() {
        shutterView.setVisibility(GONE);
    }

    private void updateBuffering() {
        boolean buffering = player != null && player.getPlaybackState() == Player.STATE_BUFFERING && player.getPlayWhenReady();
        int visibility = buffering ? VISIBLE : GONE;
        if (bufferingView.getVisibility() != visibility) {
            bufferingView.setVisibility(visibility);
            if (onBufferingViewVisibilityListener != null) {
                onBufferingViewVisibilityListener.onBufferingViewVisibilityChanged(this, buffering);
            }
        }
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        this.keepContentOnPlayerReset = keepContentOnPlayerReset;
    }

    /**
     * AspectRatioFrameLayout resize mode of the picture (0 fit).
     */
    public void setResizeModeRaw(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setControlView(PlayerControlView controlView) {
        this.controller = controlView;
        if (controlView != null) {
            controlView.setPlayer(player);
        }
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        if (controller != null) {
            controller.setControlDispatcher(controlDispatcher);
        }
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
        this.playbackPreparer = playbackPreparer;
    }

    public PlaybackPreparer getPlaybackPreparer() {
        return playbackPreparer;
    }

    public void hideController() {
        if (controller != null) {
            controller.hide();
        }
    }

    /**
     * @param hideAfterTimeout true: the bar hides again after the timeout; false: it stays
     */
    public void showController(boolean hideAfterTimeout) {
        if (controller != null) {
            controller.setShowTimeoutMs(hideAfterTimeout ? 5000 : 0);
            controller.show();
        }
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    public View getBufferingView() {
        return bufferingView;
    }

    public LineProgressBar getExo_lineProgress() {
        return exo_lineProgress;
    }

    public void setOnBufferingViewVisibilityListener(OnBufferingViewVisibilityListener listener) {
        this.onBufferingViewVisibilityListener = listener;
    }

    /**
     * Shows the thin progress line at the bottom (when the controller has no bottom bar).
     */
    public void isShowFl_lineProgress(boolean show) {
        fl_lineProgress.setVisibility(show ? VISIBLE : GONE);
    }
}
