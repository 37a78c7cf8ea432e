/*
 * Shows the full text first, then after layout checks the line count; if it is over the limit, it
 * swaps in a shortened copy that ends in a clickable mark. pendingText records the latest text so
 * that a check posted for older text does nothing. Text is cut only when a positive line limit is
 * set before setMyText.
 */
package com.melnefen.torvitix.view.alltextview;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown on at most maxShowLines lines: a longer one is cut at the end of the last line
 * and followed by "...全文", whose tap goes to the OnAllSpanClickListener. setContent takes html.
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String SHOW_ALL = "...全文";
    private int maxShowLines;
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;
    private CharSequence pendingText;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int lines) {
        maxShowLines = lines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        onAllSpanClickListener = listener;
    }

    public void setContent(String html) {
        setMyText(html == null ? "" : Html.fromHtml(html));
    }

    public void setMyText(CharSequence text) {
        final CharSequence full = text == null ? "" : text;
        setText(full);
        pendingText = full;
        if (maxShowLines <= 0) {
            return;
        }
        // Posted because the layout, and so the line count, exists only once the view has been
        // laid out.
        post(() -> {
            Layout layout = getLayout();
            // Identity check: if setMyText ran again before this runnable, the texts differ and
            // this stale cut is dropped.
            if (full != pendingText || layout == null || layout.getLineCount() <= maxShowLines) {
                return;
            }
            int end = layout.getLineEnd(maxShowLines - 1);
            // Makes room for the five-character mark: with maxShowLines 3 and the third line
            // ending at 120, the text is cut at 115.
            int cut = Math.max(0, Math.min(full.length(), end - SHOW_ALL.length()));
            SpannableStringBuilder shown = new SpannableStringBuilder(full.subSequence(0, cut));
            int start = shown.length();
            shown.append(SHOW_ALL);
            // start + 3 skips the three dots, so only the two characters after them can be tapped.
            shown.setSpan(new ShowAllSpan(getContext(), onAllSpanClickListener), start + 3, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(shown);
            // Needed so that taps reach the ClickableSpan.
            setMovementMethod(LinkMovementMethod.getInstance());
        });
    }
}
