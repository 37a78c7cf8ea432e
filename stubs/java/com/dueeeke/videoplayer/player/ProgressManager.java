// Stand-in for DKPlayer 2.x's ProgressManager (com.github.dueeeke.dkplayer, not served): where a player
// view keeps and finds the play position of a url, so a video goes on where it was left.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
