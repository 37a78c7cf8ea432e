// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): the player view. It drives an
// AbstractPlayer (IjkPlayer unless set) through prepare/play/pause/complete, tells its controller and the
// state listeners each state, and keeps the full-screen flag (the view stays where it is).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.listener.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the player through the same play states as DKPlayer's view, but requests no audio focus
 * and makes no mobile-network check first, so setEnableAudioFocus and IS_PLAY_ON_MOBILE_NETWORK
 * change nothing here.
 */
public class BaseIjkVideoView extends FrameLayout implements MediaPlayerControl, PlayerEventListener {
    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;
    public static final int STATE_ERROR = VideoView.STATE_ERROR;
    public static final int STATE_IDLE = VideoView.STATE_IDLE;
    public static final int STATE_PREPARING = VideoView.STATE_PREPARING;
    public static final int STATE_PREPARED = VideoView.STATE_PREPARED;
    public static final int STATE_PLAYING = VideoView.STATE_PLAYING;
    public static final int STATE_PAUSED = VideoView.STATE_PAUSED;
    public static final int STATE_PLAYBACK_COMPLETED = VideoView.STATE_PLAYBACK_COMPLETED;
    public static final int STATE_BUFFERING = VideoView.STATE_BUFFERING;
    public static final int STATE_BUFFERED = VideoView.STATE_BUFFERED;

    protected AbstractPlayer mMediaPlayer;
    protected BaseVideoController mVideoController;
    protected String mCurrentUrl;
    protected int mCurrentPlayState = VideoView.STATE_IDLE;
    protected int mCurrentPlayerState = VideoView.PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mIsLooping;
    protected boolean mEnableAudioFocus = true;
    protected boolean mAutoRotate;
    protected int[] mVideoSize = {0, 0};
    protected long mCurrentPosition;
    protected OrientationEventListener mOrientationEventListener;
    /** Holds what the view shows (DKPlayer puts its render view here); filled to the view's size. */
    protected FrameLayout mPlayerContainer;
    /** Where play positions are kept; null keeps none. */
    protected ProgressManager mProgressManager;
    protected List<OnVideoViewStateChangeListener> mOnVideoViewStateChangeListeners;
    private AbstractPlayer mCustomMediaPlayer;

    public BaseIjkVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // DKPlayer's listener turns the Activity with the device when auto-rotate is on; this one
        // is empty and is never enabled, so setAutoRotate has no effect.
        mOrientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        };
        initView();
    }

    protected void initView() {
    }

    public void setCustomMediaPlayer(AbstractPlayer player) {
        mCustomMediaPlayer = player;
    }

    public void setEnableAudioFocus(boolean enable) {
        mEnableAudioFocus = enable;
    }

    public void setAutoRotate(boolean autoRotate) {
        mAutoRotate = autoRotate;
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setProgressManager(@Nullable ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public boolean isLooping() {
        return mIsLooping;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) mMediaPlayer.setLooping(looping);
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) ((ViewGroup) controller.getParent()).removeView(controller);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (mOnVideoViewStateChangeListeners == null) mOnVideoViewStateChangeListeners = new ArrayList<>();
        mOnVideoViewStateChangeListeners.add(listener);
    }

    public void removeOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        if (mOnVideoViewStateChangeListeners != null) mOnVideoViewStateChangeListeners.remove(listener);
    }

    @Override
    public void start() {
        if (mCurrentPlayState == VideoView.STATE_IDLE || mCurrentPlayState == VideoView.STATE_ERROR
                || mCurrentPlayState == VideoView.STATE_PLAYBACK_COMPLETED) {
            if (mProgressManager != null && mCurrentPlayState == VideoView.STATE_IDLE) {
                mCurrentPosition = mProgressManager.getSavedProgress(mCurrentUrl);
            }
            startPrepare();
        } else if (mCurrentPlayState == VideoView.STATE_PAUSED || mCurrentPlayState == VideoView.STATE_PREPARED) {
            mMediaPlayer.start();
            setPlayState(VideoView.STATE_PLAYING);
        }
    }

    private void startPrepare() {
        if (mMediaPlayer == null) {
            mMediaPlayer = mCustomMediaPlayer != null ? mCustomMediaPlayer : new IjkPlayer(getContext());
            mMediaPlayer.setPlayerEventListener(this);
            mMediaPlayer.initPlayer();
            mMediaPlayer.setLooping(mIsLooping);
        }
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(mCurrentUrl, null);
        mMediaPlayer.prepareAsync();
        setPlayState(VideoView.STATE_PREPARING);
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            mMediaPlayer.pause();
            setPlayState(VideoView.STATE_PAUSED);
        }
    }

    public void resume() {
        if (mMediaPlayer != null && isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(VideoView.STATE_PLAYING);
        }
    }

    /**
     * DKPlayer saves the current position to its ProgressManager when playback is released;
     * nothing in this stub calls saveProgress, so start only reads back positions that other code
     * stored.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentPosition = 0;
        setPlayState(VideoView.STATE_IDLE);
    }

    public void stopPlayback() {
        release();
    }

    protected boolean isInPlaybackState() {
        return mCurrentPlayState != VideoView.STATE_ERROR && mCurrentPlayState != VideoView.STATE_IDLE
                && mCurrentPlayState != VideoView.STATE_PREPARING && mCurrentPlayState != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) mCurrentPosition = 0;
        startPrepare();
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) mMediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void startFullScreen() {
        // DKPlayer moves the player container into the Activity's decor view and turns to
        // landscape here; this stub changes only the flag and the player state.
        if (mIsFullScreen) return;
        mIsFullScreen = true;
        setPlayerState(VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        if (!mIsFullScreen) return;
        mIsFullScreen = false;
        setPlayerState(VideoView.PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public int[] getVideoSize() {
        return mVideoSize;
    }

    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) mVideoController.setPlayState(playState);
        if (mOnVideoViewStateChangeListeners != null) {
            for (OnVideoViewStateChangeListener l : new ArrayList<>(mOnVideoViewStateChangeListeners)) l.onPlayStateChanged(playState);
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) mVideoController.setPlayerState(playerState);
        if (mOnVideoViewStateChangeListeners != null) {
            for (OnVideoViewStateChangeListener l : new ArrayList<>(mOnVideoViewStateChangeListeners)) l.onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(VideoView.STATE_PREPARED);
        if (mCurrentPosition > 0) mMediaPlayer.seekTo(mCurrentPosition);
        mMediaPlayer.start();
        setPlayState(VideoView.STATE_PLAYING);
    }

    @Override
    public void onError() {
        setPlayState(VideoView.STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setPlayState(VideoView.STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoSize[0] = width;
        mVideoSize[1] = height;
    }
}
