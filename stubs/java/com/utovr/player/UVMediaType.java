// Stand-in for the UtoVR player SDK (vendor jar, not served): source types of UVMediaPlayer.
package com.utovr.player;

public enum UVMediaType {
    UVMEDIA_TYPE_MP4,
    UVMEDIA_TYPE_M3U8
}
