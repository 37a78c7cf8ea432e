/*
 * Maps each bracketed code to a character; parse() replaces every known code in a text and leaves
 * unknown bracketed text as it is. Example: "a[xyz]b" comes back unchanged.
 */
package com.ixretro.zswl.emoji;

import android.text.SpannableString;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The comment emoji: codes like "[微笑]" and the character each stands for; parse() turns codes
 * in a text into those characters.
 */
public class EmojiManager {
    static final Map<String, String> EMOJI = new LinkedHashMap<>();

    static {
        String[][] list = {{"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE00"}, {"[害羞]", "\uD83D\uDE0A"},
                {"[爱心]", "\u2764"}, {"[点赞]", "\uD83D\uDC4D"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[哭]", "\uD83D\uDE2D"},
                {"[生气]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"}, {"[玫瑰]", "\uD83C\uDF39"}};
        for (String[] e : list) EMOJI.put(e[0], e[1]);
    }

    /**
     * One '[', then one or more characters other than brackets, then ']': in "[[x]" only "[x]"
     * matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static CharSequence parse(String text, float textSize) {
        if (text == null) return "";
        StringBuffer sb = new StringBuffer();
        Matcher m = CODE.matcher(text);
        while (m.find()) {
            String ch = EMOJI.get(m.group());
            // quoteReplacement keeps a '$' or '\' in the inserted text from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(ch == null ? m.group() : ch));
        }
        m.appendTail(sb);
        return new SpannableString(sb.toString());
    }
}
