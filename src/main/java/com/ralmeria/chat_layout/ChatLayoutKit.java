package com.ralmeria.chat_layout;

import com.ralmeria.chat_layout.emoji.FaceManager;

/**
 * Starts the chat kit: e(emoji, folder) gives FaceManager the emoji set (code and emoji pairs;
 * folder names where the set's pictures would be, unused with text emoji).
 */
public final class ChatLayoutKit {
    private static String emojiFolder;

    private ChatLayoutKit() {
    }

    public static void e(String[][] emoji, String folder) {
        emojiFolder = folder;
        FaceManager.load(emoji);
    }

    public static String getEmojiFolder() {
        return emojiFolder;
    }
}
