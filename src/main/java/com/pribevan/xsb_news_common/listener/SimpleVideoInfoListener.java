/*
 * Each callback is empty, so a subclass overrides only the events it needs, and every other event,
 * player errors included, is dropped without effect.
 */
package com.pribevan.xsb_news_common.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.pribevan.video.VideoPlayerView;

/**
 * VideoInfoListener with empty methods: subclasses override the events they need.
 */
public class SimpleVideoInfoListener implements VideoPlayerView.VideoInfoListener {
    @Override
    public void onPlayStateChange(int playState, VideoPlayerView player) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error, VideoPlayerView player) {
    }

    @Override
    public void onRenderedFirstFrame(VideoPlayerView player) {
    }
}
