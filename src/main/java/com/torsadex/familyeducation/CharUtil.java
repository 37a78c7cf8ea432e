/*
 * Turns HTML from course, teacher and question data into text a TextView can show, and tidies that
 * text. parseText passes the HTML to Html.fromHtml. When a TextView is given, it also passes a
 * MyImageGetter bound to that view, so inline images load into it. The one-line wrappers each
 * route either to parseText or to the trimming overload of formatText. Trimming copies a range of
 * the parsed CharSequence into a SpannableStringBuilder, so styling survives. formatOptionKey maps
 * numeric option keys to letters.
 */
package com.torsadex.familyeducation;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.torsadex.familyeducation.htmlUtils.MyImageGetter;

/**
 * 课程、教师、题目的富文本：parseText 把HTML（含图片）转成可显示的文字，formatText 去掉首尾空白和换行，
 * formatOptionKey 把选项键（0、1…或a、b…）显示成 A、B…
 */
public class CharUtil {

    public static CharSequence parseText(String html, TextView textView) {
        // Null or empty HTML gives an empty string, so callers can set the result on a view
        // without checking it first.
        if (TextUtils.isEmpty(html)) return "";
        // Without a TextView no image getter is passed, so img tags are not loaded into any view.
        Html.ImageGetter imageGetter = textView == null ? null : new MyImageGetter(textView);
        // From API 24 the overload with flags is needed; FROM_HTML_MODE_LEGACY keeps the block
        // spacing of the older call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        }
        return Html.fromHtml(html, imageGetter, null);
    }

    public static CharSequence formatRichText(String html, TextView textView) {
        return parseText(html, textView);
    }

    public static CharSequence b(String html, TextView textView) {
        return parseText(html, textView);
    }

    public static CharSequence formatText(String html, TextView textView) {
        return formatText(parseText(html, textView));
    }

    /**
     * Leading and trailing whitespace (also the line breaks Html adds after paragraphs) removed.
     */
    public static CharSequence formatText(CharSequence text) {
        // Null becomes empty instead of throwing.
        if (text == null) return "";
        // Two indexes walk inward: for "\n\nHi \n" start stops at 2 and end at 4, giving "Hi";
        // all-whitespace text gives start == end and an empty builder.
        int start = 0, end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        return new SpannableStringBuilder(text, start, end);
    }

    public static CharSequence e(CharSequence text) {
        return formatText(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return formatText(text);
    }

    public static CharSequence cleanText(CharSequence text) {
        return formatText(text);
    }

    /**
     * "0" → "A", "1" → "B" …; a letter key is shown upper case; anything else as it is.
     */
    public static String formatOptionKey(String key) {
        if (TextUtils.isEmpty(key)) return "";
        if (TextUtils.isDigitsOnly(key)) {
            int index = Integer.parseInt(key);
            // Only 0 to 25 map to letters: "2" gives 'A' + 2 = "C", while "26" is returned
            // unchanged.
            if (index >= 0 && index < 26) return String.valueOf((char) ('A' + index));
            return key;
        }
        // A letter key such as "b" becomes "B", using the default locale.
        return key.toUpperCase();
    }
}
