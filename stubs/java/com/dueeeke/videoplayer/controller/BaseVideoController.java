// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): the controller overlay base. It
// inflates getLayoutId(), hears the view's play/player states, and runs the progress and fade-out loops.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Formatter;
import java.util.Locale;

public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected MediaPlayerControl mMediaPlayer;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected int mCurrentPlayState;
    protected int mCurrentPlayerState;

    protected final Runnable mFadeOut = this::hide;

    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }

    public void show() {
        mShowing = true;
    }

    public void hide() {
        mShowing = false;
    }

    /** Shows the play position; returns it (ms). */
    protected int setProgress() {
        return 0;
    }

    protected void doPauseResume() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
        else mMediaPlayer.start();
    }

    protected void doStartStopFullScreen() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) mMediaPlayer.stopFullScreen();
        else mMediaPlayer.startFullScreen();
    }

    public boolean onBackPressed() {
        return false;
    }

    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }
}
