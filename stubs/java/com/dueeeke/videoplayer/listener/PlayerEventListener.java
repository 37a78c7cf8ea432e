// Stand-in for DKPlayer 2.x (com.github.dueeeke.dkplayer, not served): what a player reports to its view.
package com.dueeeke.videoplayer.listener;

public interface PlayerEventListener {
    void onError();

    void onCompletion();

    void onInfo(int what, int extra);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);
}
