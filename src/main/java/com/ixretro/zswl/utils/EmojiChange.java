package com.ixretro.zswl.utils;

/**
 * Detects emoji (characters outside the basic text ranges) in comment text.
 */
public class EmojiChange {
    public static boolean containsEmoji(String source) {
        if (source == null) return false;
        for (int i = 0; i < source.length(); i++) {
            if (!isNotEmoji(source.charAt(i))) return true;
        }
        return false;
    }

    private static boolean isNotEmoji(char c) {
        return c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD);
    }
}
