/*
 * Holds a fixed table of emoji codes and the emoji each one shows, laid out as the code and emoji
 * pairs that FaceManager.load reads.
 */
package com.ralmeria.chat_layout.emoji;

/**
 * The chat's built-in emoji: each entry is the code a message carries ("[微笑]") and the emoji
 * it shows.
 */
public final class DefaultEmojiList {
    /**
     * Each row needs two entries, code first and emoji second, because load reads index 0 and
     * index 1. Row order becomes the emoji panel order through the LinkedHashMap, and each code
     * here fits FaceManager.f.
     */
    public static final String[][] a = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE00"}, {"[偷笑]", "\uD83E\uDD2D"},
            {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"}, {"[得意]", "\uD83D\uDE0E"},
            {"[害羞]", "\uD83D\uDE33"}, {"[调皮]", "\uD83D\uDE1C"}, {"[流泪]", "\uD83D\uDE22"},
            {"[大哭]", "\uD83D\uDE2D"}, {"[发怒]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"},
            {"[疑问]", "\uD83E\uDD14"}, {"[睡]", "\uD83D\uDE34"}, {"[晕]", "\uD83D\uDE35"},
            {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"},
            {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"}, {"[抱拳]", "\uD83D\uDE4F"},
            {"[鼓掌]", "\uD83D\uDC4F"}, {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"},
            {"[玫瑰]", "\uD83C\uDF39"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[礼物]", "\uD83C\uDF81"},
            {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"}, {"[咖啡]", "\u2615"},
    };

    private DefaultEmojiList() {
    }
}
