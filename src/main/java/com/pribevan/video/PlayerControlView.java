/*
 * Draws and drives the playback controls over a video. It listens to an ExoPlayer Player and
 * refreshes the position, duration and buffered marks, reposting itself every second while the
 * player is playing. A tap toggles the control bar, and show schedules a delayed hide. During a
 * seek-bar drag the shared scrubbing flag suspends both that hide and the progress updates. While
 * the bar is hidden, a thin bottom progress bar takes its place. setPlayer must be called before
 * any progress appears, and detaching from the window cancels the pending callbacks.
 */
package com.pribevan.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The controller of {@link VideoPlayerView}, after ExoPlayer's PlayerControlView: position,
 * seek bar and duration in the bottom bar, the mute and replay buttons, and the thin bottom
 * progress shown while the bar is hidden. A tap shows the bar, which hides again after the
 * timeout.
 */
public class PlayerControlView extends FrameLayout {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    /**
     * seek bar drags
     */
    public interface TimeBarUpdateListener {
        void onScrubStart(VideoPlayerView playerView, long position);

        void onScrubMove(VideoPlayerView playerView, long position);

        void onScrubStop(VideoPlayerView playerView, long position, boolean canceled);
    }

    /**
     * progress of the playback, about once a second, and the end of a drag
     */
    public interface onUpDateProgressListener {
        void upDateProgress(VideoPlayerView playerView, long position, long duration);

        void onScrubStop(VideoPlayerView playerView, long position);
    }

    /**
     * Milliseconds the bar stays visible after show or after a drag ends.
     */
    private static final int DEFAULT_SHOW_TIMEOUT_MS = 5000;

    private final View fl_controlView;
    private final View ll_control;
    private final TextView positionView;
    private final TextView durationView;
    private final VideoTimeBar timeBar;
    private final VideoTimeBar exo_bottom_progress;
    private final ImageView exo_replay;
    private final ImageView civ_noVoice;
    private final StringBuilder formatBuilder = new StringBuilder();
    /**
     * Every Util.getStringForTime call reuses formatBuilder and formatter instead of creating new
     * ones for each update.
     */
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * A copy-on-write list, so a listener can add or remove listeners while it is being notified.
     */
    private final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();

    private Player player;
    /**
     * Seeks go through this dispatcher; setControlDispatcher(null) restores the default one.
     */
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private VideoPlayerView playView;
    private VideoPlayerView.OnControlClickListener controlClickListener;
    private TimeBarUpdateListener timeBarUpdateListener;
    private onUpDateProgressListener upDateProgressListener;
    private boolean neverShowControl;
    private boolean bottomProgressEnable = true;
    /**
     * True while the seek bar is being dragged. While it is set, updateProgress leaves the
     * position alone and hideAfterTimeout posts no hide.
     */
    private boolean scrubbing;
    /**
     * C.TIME_UNSET means there is no cap; otherwise the shown duration and position are cut to
     * this value.
     */
    private long maxDuration = C.TIME_UNSET;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;

    /**
     * Kept as fields so removeCallbacks receives the same Runnable that was posted; a new method
     * reference on each call would not match.
     */
    private final Runnable updateProgressAction = this::updateProgress;
    private final Runnable hideAction = this::hide;

    private final Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // When playback ends, the repost is cancelled and the replay button is shown. The
            // updateProgress call below does not repost, because an ended player is not playing.
            if (state == Player.STATE_ENDED) {
                complete();
            } else if (state == Player.STATE_READY) {
                exo_replay.setVisibility(GONE);
            }
            updateProgress();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateProgress();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            updateProgress();
        }
    };

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.video_player_control_view, this);
        fl_controlView = findViewById(R.id.fl_controlView);
        ll_control = findViewById(R.id.ll_control);
        positionView = findViewById(R.id.exo_position);
        durationView = findViewById(R.id.exo_duration);
        timeBar = findViewById(R.id.exo_progress);
        exo_bottom_progress = findViewById(R.id.exo_bottom_progress);
        exo_replay = findViewById(R.id.exo_replay);
        civ_noVoice = findViewById(R.id.civ_noVoice);
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long position) {
                scrubbing = true;
                // Cancels any pending hide so the bar stays visible during the drag.
                removeCallbacks(hideAction);
                if (timeBarUpdateListener != null) {
                    timeBarUpdateListener.onScrubStart(playView, position);
                }
            }

            @Override
            public void onScrubMove(TimeBar bar, long position) {
                // Only the position text follows the drag; the actual seek happens in onScrubStop.
                positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
                if (timeBarUpdateListener != null) {
                    timeBarUpdateListener.onScrubMove(playView, position);
                }
            }

            @Override
            public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                // scrubbing is cleared before hideAfterTimeout, which would otherwise skip
                // scheduling the hide.
                scrubbing = false;
                if (!canceled && player != null) {
                    // A canceled drag does not seek, and a completed one seeks within the current
                    // window.
                    controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), position);
                }
                if (timeBarUpdateListener != null) {
                    timeBarUpdateListener.onScrubStop(playView, position, canceled);
                }
                if (upDateProgressListener != null) {
                    upDateProgressListener.onScrubStop(playView, position);
                }
                hideAfterTimeout();
            }
        });
        setOnTouchListener((v, event) -> {
            // The bar toggles when the finger lifts; DOWN and MOVE events are consumed without any
            // effect.
            if (event.getAction() == MotionEvent.ACTION_UP && !neverShowControl) {
                if (isVisible()) {
                    hide();
                } else {
                    show();
                }
            }
            // Returning false when the bar never shows lets the touch pass on instead of being
            // consumed here.
            return !neverShowControl;
        });
        // The view starts hidden. playView is still null at this point and no listeners are
        // registered, so only the two bars change.
        hide();
    }

    public void setPlayer(@Nullable Player player) {
        // Setting the same player again does nothing, so the listener is not re-added and progress
        // is not restarted.
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(eventListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(eventListener);
        }
        // Refreshes the display at once. With a null player this only cancels the pending update
        // and leaves the last values on screen.
        updateProgress();
    }

    public void setControlDispatcher(@Nullable ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public void setPlayView(VideoPlayerView playView) {
        this.playView = playView;
    }

    public void setControlClickListener(VideoPlayerView.OnControlClickListener listener) {
        this.controlClickListener = listener;
    }

    public void setTimeBarUpdateListener(TimeBarUpdateListener listener) {
        this.timeBarUpdateListener = listener;
    }

    public void setOnUpDateProgressListener(onUpDateProgressListener listener) {
        this.upDateProgressListener = listener;
    }

    public void addVisibilityListener(VisibilityListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        visibilityListeners.add(listener);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        // Replaces every listener added so far; passing null leaves none.
        visibilityListeners.clear();
        if (listener != null) {
            visibilityListeners.add(listener);
        }
    }

    /**
     * The bar never shows (splash, feed previews); taps pass through.
     */
    public void setNeverShowControl(boolean neverShowControl) {
        this.neverShowControl = neverShowControl;
        // Turning this off does not show the bar; it appears only on the next tap or show call.
        if (neverShowControl) {
            hide();
        }
    }

    /**
     * Longest time shown, for a preview cut of the video (C.TIME_UNSET: the whole video).
     */
    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        // For example, with a cap of 15000 on a 60000 ms video at position 20000, updateProgress
        // shows 15000 as both the duration and the position.
        updateProgress();
    }

    public void setShowTimeoutMs(int showTimeoutMs) {
        // The new value applies the next time a hide is scheduled; a hide already posted keeps its
        // old delay.
        this.showTimeoutMs = showTimeoutMs;
    }

    public void setBottomProgressEnable(boolean enable) {
        this.bottomProgressEnable = enable;
        // Takes effect at once: the thin bar shows only when it is enabled and the control bar is
        // hidden.
        exo_bottom_progress.setVisibility(enable && !isVisible() ? VISIBLE : GONE);
    }

    public void setBottomProgressHeight(int height) {
        ViewGroup.LayoutParams params = exo_bottom_progress.getLayoutParams();
        params.height = height;
        exo_bottom_progress.setLayoutParams(params);
    }

    public boolean isVisible() {
        // Checks only the control bar, not this view's own visibility.
        return fl_controlView.getVisibility() == VISIBLE;
    }

    public void show() {
        if (neverShowControl) {
            return;
        }
        setVisibilityAbsolute(VISIBLE);
        // Each show restarts the hide timeout.
        hideAfterTimeout();
    }

    public void hide() {
        // The pending hide is dropped so that an old timer cannot fire after a later show.
        removeCallbacks(hideAction);
        setVisibilityAbsolute(GONE);
    }

    /**
     * Shows or hides the bar at once; the thin bottom progress takes its place while it is hidden.
     */
    public void setVisibilityAbsolute(int visibility) {
        // Unlike show, this neither checks neverShowControl nor schedules a hide.
        fl_controlView.setVisibility(visibility);
        // INVISIBLE counts as hidden here, so the thin bar appears for it just as for GONE.
        exo_bottom_progress.setVisibility(bottomProgressEnable && visibility != VISIBLE ? VISIBLE : GONE);
        if (playView != null) {
            playView.controlViewVisibility(visibility);
        }
        for (VisibilityListener listener : visibilityListeners) {
            listener.onVisibilityChange(visibility);
        }
    }

    private void hideAfterTimeout() {
        removeCallbacks(hideAction);
        // At most one hide is pending at a time. A timeout of 0 or less keeps the bar up until a
        // tap or a hide call.
        if (showTimeoutMs > 0 && !scrubbing) {
            postDelayed(hideAction, showTimeoutMs);
        }
    }

    /**
     * The first frame is on screen: the player's shutter goes.
     */
    public void onRenderedFirstFrame() {
        // Only a direct VideoSimplePlayerView parent is notified.
        if (getParent() instanceof VideoSimplePlayerView) {
            ((VideoSimplePlayerView) getParent()).onRenderedFirstFrame();
        }
        exo_replay.setVisibility(GONE);
    }

    /**
     * Playback has ended: the replay button shows.
     */
    public void complete() {
        // Stops the once-a-second loop; a later updateProgress call restarts it if the player is
        // playing.
        removeCallbacks(updateProgressAction);
        exo_replay.setVisibility(VISIBLE);
    }

    private void updateProgress() {
        // Dropping the pending run first keeps at most one update queued, however often this
        // method is called.
        removeCallbacks(updateProgressAction);
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        // The cap also applies while the player does not yet know its duration.
        if (maxDuration != C.TIME_UNSET && (duration == C.TIME_UNSET || duration > maxDuration)) {
            duration = maxDuration;
        }
        // When the duration is unknown, the position is not clamped.
        long position = Math.min(player.getContentPosition(), duration == C.TIME_UNSET ? Long.MAX_VALUE : duration);
        long buffered = player.getContentBufferedPosition();
        // The duration text and bars are set only once a duration is known; until then they keep
        // their previous values.
        if (duration != C.TIME_UNSET) {
            durationView.setText(Util.getStringForTime(formatBuilder, formatter, duration));
            timeBar.setDuration(duration);
            exo_bottom_progress.setDuration(duration);
        }
        // During a drag, the drag controls the position text and the seek bar.
        if (!scrubbing) {
            positionView.setText(Util.getStringForTime(formatBuilder, formatter, position));
            timeBar.setPosition(position);
            timeBar.setBufferedPosition(buffered);
            exo_bottom_progress.setPosition(position);
            exo_bottom_progress.setBufferedPosition(buffered);
        }
        // The listener receives updates only when the duration is known or capped.
        if (upDateProgressListener != null && duration != C.TIME_UNSET) {
            upDateProgressListener.upDateProgress(playView, position, duration);
        }
        if (player.isPlaying()) {
            // A paused player is not polled; onIsPlayingChanged restarts the loop when playback
            // resumes.
            postDelayed(updateProgressAction, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Neither callback restarts when the view is attached again. Progress resumes with the
        // next updateProgress call, for example from a player event.
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideAction);
    }

    public View getFl_controlView() {
        return fl_controlView;
    }

    public View getLl_control() {
        return ll_control;
    }

    public TextView getPositionView() {
        return positionView;
    }

    public TextView getDurationView() {
        return durationView;
    }

    public VideoTimeBar getTimeBar() {
        return timeBar;
    }

    public VideoTimeBar getExo_bottom_progress() {
        return exo_bottom_progress;
    }

    /** The speed button (exo_speed) of the VideoPlayerView holding this control view, or null. */
    @Nullable
    public View getExo_Speed() {
        // Walks up the ancestors to the nearest VideoPlayerView and searches its whole view tree.
        // Returns null when there is no such ancestor or it has no speed button.
        for (android.view.ViewParent p = getParent(); p != null; p = p.getParent())
            if (p instanceof VideoPlayerView) return ((View) p).findViewById(R.id.exo_speed);
        return null;
    }

    public ImageView getExo_replay() {
        return exo_replay;
    }

    public ImageView getCiv_noVoice() {
        return civ_noVoice;
    }
}
