// Stand-in for the UtoVR player SDK (vendor jar, not served): the player's environment and progress callback.
package com.utovr.player;

public interface UVPlayerCallBack {
    /**
     * The player's surface is ready: set listeners and the source here.
     */
    void createEnv();

    /**
     * Playback position in milliseconds, about every second while playing.
     */
    void updateProgress(long position);
}
