/*
 * Video view for the detail screen that ties playback to Android audio focus. Every constructor
 * installs an IjkPlayer with DNS cache clearing enabled. Starting or resuming playback posts the
 * current URL on an event bus channel and requests music-stream focus. Losing focus pauses the
 * player, and release gives the focus up again. Entering full screen turns off the inherited
 * orientation listener.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.melnefen.torvitix.djh.R;
import com.lorvivan.base.utils.EventBusUtils;

public class OrageDetailIjkVideoView extends IjkVideoView {
    public OrageDetailIjkVideoView(@NonNull Context context) {
        super(context);
        test(context);
    }

    public OrageDetailIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        test(context);
    }

    public OrageDetailIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        test(context);
    }

    /**
     * Shared by all three constructors so each instance gets the same custom player; the option is
     * set inside the overridden setOptions hook of IjkPlayer.
     */
    private void test(final Context context) {
        setCustomMediaPlayer(new IjkPlayer(context) {
            @Override
            public void setOptions() {
                // 1 = ijkplayer format option category
                mMediaPlayer.setOption(1, "dns_cache_clear", 1L);
            }
        });
    }

    public BaseVideoController getVideoController() {
        return mVideoController;
    }

    //------------------------------暂停--------------------------------------
    @Override
    public void pause() {
        super.pause();
    }

    //------------------------------停止--------------------------------------
    @Override
    public void release() {
        super.release();
        // Focus is given up only after the superclass has released the player.
        abandonAudioFocus();
    }

    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusListener;

    /**
     * Gives focus up only when both the manager and the listener exist, then clears the manager so
     * the next request builds a new manager and listener; any exception is caught and not
     * rethrown.
     */
    private void abandonAudioFocus() {
        try {
            if (null != mAudioManager && mOnAudioFocusListener != null) {
                mAudioManager.abandonAudioFocus(mOnAudioFocusListener);
                mAudioManager = null;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * 请求音频焦点
     */
    protected void requestAudioFocus() {
        // When the video_requestAudioFocus resource is false, neither the event bus post nor the
        // focus request happens.
        if (!getResources().getBoolean(R.bool.video_requestAudioFocus)) return;
        // Built lazily on the first request, or again after abandonAudioFocus has cleared the
        // manager.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mOnAudioFocusListener = focusChange -> {
                // Only transient or permanent loss pauses playback; other focus changes, including
                // a regain, do nothing, so playback is never resumed from here.
                if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                        || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    try {
                         pause();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }

                }
            };
        }
        try {
            // Both calls share one try block, so if the post throws, the focus request is skipped.
            EventBusUtils.INSTANCE.get("VIDEO_PLAY_START",String.class).post( mCurrentUrl);
            // music stream, focus gain
            mAudioManager.requestAudioFocus(mOnAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
    @Override
    public void resume() {
        super.resume();
        requestAudioFocus();
    }
    @Override
    public void seekTo(long msec) {
        super.seekTo(msec);
    }
    @Override
    public void start() {
        super.start();
        // Start and resume both request focus, so every start or resume posts the URL again.
        requestAudioFocus();
    }

    @Override
    public void startFullScreen() {
        super.startFullScreen();
        mOrientationEventListener.disable();
    }
}
