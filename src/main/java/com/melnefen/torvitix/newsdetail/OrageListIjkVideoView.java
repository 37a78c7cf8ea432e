/*
 * Video view for list items that saves playback progress under a caller-supplied URL and follows
 * the app's theme-skin switching. Every constructor installs an IjkPlayer with DNS cache clearing
 * enabled. The player container is white in normal mode and black in full screen. While in full
 * screen the host activity window is also kept awake. Release and stop both store the current
 * position before the superclass call runs.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;

public class OrageListIjkVideoView extends IjkVideoView implements ISwitchThemeSkinObserver {
    public OrageListIjkVideoView(@NonNull Context context) {
        super(context);
        test(context);
    }

    public OrageListIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        test(context);
    }

    public OrageListIjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        test(context);
    }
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
    /**
     * Key for saved progress, used instead of the playing URL; it stays null until setDefaultUrl
     * is called.
     */
    private String defaultUrl;
    public void setDefaultUrl(String url) {
        defaultUrl=url;
    }
    @Override
    protected void initView() {
        super.initView();
        // Applies the normal white background once the inherited views exist.
        onThemeSkinSwitchRunOnUiThread();
    };
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    @Override
    public void onThemeSkinSwitch() {
        // Skin changes are delegated to ThemeSkinHelper, which receives this view.
        ThemeSkinHelper.applyThemeSkin(this);
    }
    @Override
    public void onThemeSkinSwitchRunOnUiThread() {
        mPlayerContainer.setBackgroundColor(Color.WHITE);
    }
    @Override
    public void release() {
        if (mProgressManager != null) {
            // Saving before super.release records the position as it was when release was called.
            mProgressManager.saveProgress(defaultUrl, mCurrentPosition);
        }
        super.release();
    }

    @Override
    public void seekTo(long msec) {
        super.seekTo(msec);
    }
    @Override
    public void startFullScreen() {
        super.startFullScreen();
        ((AppBaseActivity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        // Stops the inherited orientation listener after entering full screen.
        mOrientationEventListener.disable();
    }
    @Override
    public void stopFullScreen() {
        super.stopFullScreen();
        ((AppBaseActivity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // After the keep-awake flag is cleared, the white background is restored through the same
        // method used for skin switching.
        onThemeSkinSwitchRunOnUiThread();
    }

    @Override
    public void stopPlayback() {
        // Same save as in release, so progress is stored whichever of the two ends playback.
        if (mProgressManager != null) {
            mProgressManager.saveProgress(defaultUrl, mCurrentPosition);
        }
        super.stopPlayback();
    }
}
