/*
 * Extends IjkVideoView with a configured Ijk player and its own audio focus handling in place of
 * the base class's. start and resume request focus, and post the current URL on the
 * VIDEO_PLAY_START event, when a resource flag allows it. A focus loss pauses the view, and
 * release abandons focus. Entering full screen also turns off the orientation listener.
 */
package com.melnefen.torvitix.djh.activity.video.control;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.melnefen.torvitix.djh.R;
import com.lorvivan.base.utils.EventBusUtils;

public class TikTokVideoView extends IjkVideoView {

    public TikTokVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Created lazily in requestAudioFocus together with the listener. abandonAudioFocus nulls only
     * the manager, so the next request builds both again.
     */
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    private void abandonAudioFocus() {
        try {
            if (mAudioManager != null && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
                mAudioManager = null;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    protected void initView() {
        setCustomMediaPlayer(new IjkPlayer(getContext()) {
            @Override
            public void setOptions() {
                mMediaPlayer.setOption(1, "dns_cache_clear", 1);
                mMediaPlayer.setOption(4, "enable-accurate-seek", 1);
            }
        });
        // Base-class focus handling is turned off because this class requests focus in start and
        // resume and abandons it in release.
        setEnableAudioFocus(false);
        super.initView();
    }

    /**
     * False when there is no player or the state is -1, 0 or 5. Any other state, such as 3,
     * returns true.
     */
    public boolean isPlayState() {
        return mMediaPlayer != null
                && mCurrentPlayState != -1
                && mCurrentPlayState != 0
                && mCurrentPlayState != 5;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void release() {
        super.release();
        // Runs after super.release. Does nothing if focus was never requested, since mAudioManager
        // is then null.
        abandonAudioFocus();
    }

    protected void requestAudioFocus() {
        // When the video_requestAudioFocus resource is false, the whole method is skipped,
        // including the event post.
        if (getResources().getBoolean(R.bool.video_requestAudioFocus)) {
            if (mAudioManager == null) {
                mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                mOnAudioFocusListener = i -> {
                    // Transient and permanent loss both pause playback. Other changes, such as
                    // regaining focus or a duck-able loss, are ignored.
                    if (i == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || i == AudioManager.AUDIOFOCUS_LOSS) {
                        try {
                            TikTokVideoView.this.pause();
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                    }
                };
            }
            try {
                // Posted on each start and resume, before the focus request. An exception from
                // either call is swallowed, so playback goes on without focus.
                EventBusUtils.INSTANCE.get("VIDEO_PLAY_START", String.class).post(mCurrentUrl);
                mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    @Override
    public void resume() {
        super.resume();
        requestAudioFocus();
    }

    @Override
    public void start() {
        super.start();
        requestAudioFocus();
    }

    @Override
    public void startFullScreen() {
        super.startFullScreen();
        // Turned off after entering full screen, so rotation events are not handled while full
        // screen.
        mOrientationEventListener.disable();
    }

    public TikTokVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
