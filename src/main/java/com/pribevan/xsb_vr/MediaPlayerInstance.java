/*
 * A single process-wide instance holds resume positions keyed by video address and the one play
 * view currently attached. attachPlayView detaches the previous view before recording the new one;
 * resetPlayer detaches and forgets it, while onPlayerReleased only forgets it.
 */
package com.pribevan.xsb_vr;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 全景播放共享的状态：按视频地址记住的播放位置，和当前挂在界面上的播放视图（同一时间只挂一个，
 * 换到新页面时把旧页面上的移走）
 */
public class MediaPlayerInstance {
    private static final MediaPlayerInstance INSTANCE = new MediaPlayerInstance();
    /**
     * Positions stay for the life of the process until cleared per path.
     */
    private final Map<String, Long> positions = new HashMap<>();
    private ViewGroup rootView;
    private View playView;

    public static MediaPlayerInstance getInstance() {
        return INSTANCE;
    }

    public long getPosition(String path) {
        Long position = path == null ? null : positions.get(path);
        // A null path or an address never saved starts playback at 0.
        return position == null ? 0 : position;
    }

    public void savePosition(String path, long position) {
        if (path != null) positions.put(path, position);
    }

    public void clearPosition(String path) {
        if (path != null) positions.remove(path);
    }

    /**
     * 记下当前的播放视图；之前挂在别处的播放视图从它的父布局上移走
     */
    public void attachPlayView(ViewGroup rootView, View playView) {
        // Attaching the same view again skips removal, so it is not pulled out of its own parent.
        if (this.playView != null && this.playView != playView && this.playView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.playView.getParent()).removeView(this.playView);
        }
        this.rootView = rootView;
        this.playView = playView;
    }

    /**
     * 新播放器创建前，移走上一个播放视图
     */
    public void resetPlayer() {
        if (playView != null && playView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playView.getParent()).removeView(playView);
        }
        rootView = null;
        playView = null;
    }

    public void onPlayerReleased() {
        rootView = null;
        playView = null;
    }
}
