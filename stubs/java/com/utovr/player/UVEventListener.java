// Stand-in for the UtoVR player SDK (vendor jar, not served): player events.
package com.utovr.player;

public interface UVEventListener {
    void onError(Exception e, int value);

    /**
     * 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended
     */
    void onStateChanged(int playbackState);

    void onVideoSizeChanged(int width, int height);
}
