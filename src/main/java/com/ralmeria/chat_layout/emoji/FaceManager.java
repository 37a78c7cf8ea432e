package com.ralmeria.chat_layout.emoji;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows emoji codes of a text ("[微笑]") as their emoji. f is the pattern of a code; the codes
 * known are the ones the kit was started with (ChatLayoutKit), unknown ones stay as written.
 */
public final class FaceManager {
    public static final Pattern f = Pattern.compile("\\[[^\\[\\]\\s]{1,8}\\]");
    static final Map<String, String> EMOJI = new LinkedHashMap<>();

    private FaceManager() {
    }

    public static void load(String[][] emoji) {
        EMOJI.clear();
        if (emoji != null) {
            for (String[] pair : emoji) {
                EMOJI.put(pair[0], pair[1]);
            }
        }
    }

    /** The known codes in order, for the emoji panel. */
    public static Map<String, String> getEmoji() {
        return EMOJI;
    }

    public static void c(TextView textView, Pattern pattern, String text) {
        d(textView, pattern, text, 1.0);
    }

    /** Sets the text with its codes turned into emoji, each drawn at scale times the text size. */
    public static void d(TextView textView, Pattern pattern, String text, double scale) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher matcher = pattern.matcher(text);
        int last = 0;
        while (matcher.find()) {
            String emoji = EMOJI.get(matcher.group());
            if (emoji == null) {
                continue;
            }
            out.append(text, last, matcher.start());
            int start = out.length();
            out.append(emoji);
            if (scale != 1.0) {
                out.setSpan(new RelativeSizeSpan((float) scale), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = matcher.end();
        }
        out.append(text, last, text.length());
        textView.setText(out);
    }
}
