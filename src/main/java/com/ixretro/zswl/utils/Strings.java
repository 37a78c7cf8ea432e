package com.ixretro.zswl.utils;

/**
 * Text helpers for the player: a position in milliseconds as mm:ss or hh:mm:ss.
 */
public class Strings {
    public static String millisToString(long millis) {
        return TimeUtils.formatTime(millis);
    }
}
