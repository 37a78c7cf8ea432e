package com.pribevan.video;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * A video prepared ahead of showing (VideoCacheUtils.createVideoPair): its url, the player that
 * already buffers it and its media source, bound to a VideoPlayerView later.
 */
public class VideoPair {
    public final String url;
    public final SimpleExoPlayer player;
    public final MediaSource mediaSource;

    public VideoPair(String url, SimpleExoPlayer player, MediaSource mediaSource) {
        this.url = url;
        this.player = player;
        this.mediaSource = mediaSource;
    }
}
