// Stand-in for the UtoVR player SDK (vendor jar, not served): loading information.
package com.utovr.player;

public interface UVInfoListener {
    void onLoadCompleted();

    void onLoadStarted();

    void onBandwidthSample(int elapsedMs, long totalBytes, long bitrateEstimate);
}
