// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): player view state callbacks.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
