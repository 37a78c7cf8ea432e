/*
 * Shows a text clipped to three lines with a link to open it, and a link to close it again once
 * open. Each change of text or state first lifts the line limit and posts updateState, so the
 * whole text is laid out before its line count is read. updateState then picks the line limit and
 * which of the dots, the more link and the close link show. The expanded flag is the only state,
 * and setText resets it to collapsed.
 */
package com.pribevan.view.collapsedtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pribevan.view.RoundTextView;
import com.pribevan.view.databinding.XsbViewLayoutCollapsedTextBinding;

/**
 * A text that shows at most {@link #COLLAPSED_LINES} lines; when it runs longer, "..." and the
 * "展开" link show below it, and tapping the link opens the whole text ("收起" closes it again).
 */
public class MyCollapsedTextLayout extends LinearLayout {
    public static final int COLLAPSED_LINES = 3;
    private final XsbViewLayoutCollapsedTextBinding binding;
    /**
     * False after every setText; updateState reads it only after a layout pass.
     */
    private boolean expanded;

    public MyCollapsedTextLayout(Context context) {
        this(context, null);
    }

    public MyCollapsedTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCollapsedTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = XsbViewLayoutCollapsedTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvMoreText.setOnClickListener(v -> setExpanded(true));
        binding.tvCollapsed.setOnClickListener(v -> setExpanded(false));
    }

    public RoundTextView getTv_collapsed_text() {
        return binding.tvViewLayoutCollapsedText;
    }

    public void setText(CharSequence text) {
        expanded = false;
        binding.tvViewLayoutCollapsedText.setText(text);
        // The limit must be lifted before measuring: with three lines already set, getLineCount
        // could never exceed three and the links would never appear.
        binding.tvViewLayoutCollapsedText.setMaxLines(Integer.MAX_VALUE);
        binding.tvViewLayoutCollapsedText.post(this::updateState);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        binding.tvViewLayoutCollapsedText.setMaxLines(Integer.MAX_VALUE);
        binding.tvViewLayoutCollapsedText.post(this::updateState);
    }

    /** Measures the full text, then shows the links that fit its length and the current state. */
    void updateState() {
        RoundTextView text = binding.tvViewLayoutCollapsedText;
        // For example, a collapsed five-line text gives longText true, so three lines show with
        // the dots and the more link. A two-line text shows whole with no links in either state.
        boolean longText = text.getLineCount() > COLLAPSED_LINES;
        text.setMaxLines(longText && !expanded ? COLLAPSED_LINES : Integer.MAX_VALUE);
        binding.llMore.setVisibility(longText && !expanded ? View.VISIBLE : View.GONE);
        binding.tvPoint.setVisibility(longText && !expanded ? View.VISIBLE : View.GONE);
        binding.tvMoreText.setVisibility(longText && !expanded ? View.VISIBLE : View.GONE);
        binding.tvCollapsed.setVisibility(longText && expanded ? View.VISIBLE : View.GONE);
    }
}
