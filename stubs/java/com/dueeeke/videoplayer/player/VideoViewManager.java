// Stand-in for DKPlayer 2.x's VideoViewManager (com.github.dueeeke.dkplayer, not served): holds the player
// view that plays now, so a screen can release it. b()/a()/e() are the names the shrunk app code calls.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewManager sInstance;
    private BaseIjkVideoView mPlayer;

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) sInstance = new VideoViewManager();
        return sInstance;
    }

    public static VideoViewManager b() {
        return instance();
    }

    public void setCurrentVideoPlayer(BaseIjkVideoView player) {
        mPlayer = player;
    }

    public void e(BaseIjkVideoView player) {
        setCurrentVideoPlayer(player);
    }

    public BaseIjkVideoView getCurrentVideoPlayer() {
        return mPlayer;
    }

    public BaseIjkVideoView a() {
        return getCurrentVideoPlayer();
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
