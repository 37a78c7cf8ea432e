// Stand-in for DKPlayer (com.github.dueeeke.dkplayer, not served): the play and player state values.
package com.dueeeke.videoplayer.player;

/**
 * Holds only the state constants, with DKPlayer's values; in DKPlayer the class of this name is
 * itself the player view.
 */
public final class VideoView {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;
    public static final int PLAYER_TINY_SCREEN = 12;

    private VideoView() {
    }
}
