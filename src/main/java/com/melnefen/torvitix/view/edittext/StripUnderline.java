/*
 * Replaces every URLSpan in a TextView's text with a URLSpanNoUnderline over the same range and
 * URL, so links keep their target but draw in that class's color without underline.
 */
package com.melnefen.torvitix.view.edittext;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * 对html做处理
 */

public class StripUnderline {
    public static void stripUnderline(TextView view) {
        // The cast needs the view to hold Spannable text; plain String text throws
        // ClassCastException.
        Spannable spannable = (Spannable) view.getText();
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(),
                URLSpan.class);
        for (URLSpan span : urlSpans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(
                    span.getURL());
            spannable.setSpan(noUnderline, start, end, 0);
        }
        view.setText(spannable);
    }
}
