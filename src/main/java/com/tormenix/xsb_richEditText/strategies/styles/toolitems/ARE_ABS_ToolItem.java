/*
 * Base for tool items: it holds the toolbar set by addToolbarItem, builds and caches the single
 * button view, and gives empty defaults for the toolbar callbacks. It also holds the paragraph
 * alignment logic shared by the three align items. applyAlignment widens the cursor or selection
 * to whole paragraphs and swaps AlignmentSpans, currentAlignment reads back the span at the
 * cursor, and bindAlignment ties a button to both.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.ImageView;

import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;

/**
 * 工具栏项的共用部分: 所在工具栏、按钮视图, 以及对齐方式的设置。
 */
public abstract class ARE_ABS_ToolItem implements IARE_ToolItem {

    protected ARE_ToolbarDefault mToolbar;

    protected ImageView mToolItemView;

    @Override
    public void setToolbar(ARE_ToolbarDefault toolbar) {
        mToolbar = toolbar;
    }

    @Override
    public ARE_ToolbarDefault getToolbar() {
        return mToolbar;
    }

    public AREditText getEditText() {
        // Null until a toolbar is set, or while the toolbar has no edit text; callers check for
        // it.
        return mToolbar == null ? null : mToolbar.getEditText();
    }

    @Override
    public IARE_Style getStyle() {
        return null;
    }

    /** 工具栏按钮: 40dp 见方的图标 */
    protected ImageView createButton(Context context, int iconRes, String label) {
        // Only the first call builds the view; later calls return it unchanged and ignore the new
        // icon and label. Example: density 3 gives a 120 px minimum size with 24 px padding.
        if (mToolItemView == null) {
            ImageView imageView = new ImageView(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            int padding = size / 5;
            imageView.setMinimumWidth(size);
            imageView.setMinimumHeight(size);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(iconRes);
            imageView.setContentDescription(label);
            mToolItemView = imageView;
        }
        return mToolItemView;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** 把选区所在的各段设为 alignment 对齐(ALIGN_NORMAL 即去掉对齐) */
    protected void applyAlignment(Layout.Alignment alignment) {
        AREditText editText = getEditText();
        if (editText == null) return;
        Editable editable = editText.getEditableText();
        String text = editable.toString();
        // The selection getters return -1 when there is no selection, so both ends are clamped,
        // and end is never before start.
        int selStart = Math.max(editText.getSelectionStart(), 0);
        int selEnd = Math.max(editText.getSelectionEnd(), selStart);
        // Paragraph start is one past the previous newline, or 0. Example: for text "ab\ncd\nef"
        // with the cursor at 4, start is 3 and end is 5.
        int start = text.lastIndexOf('\n', selStart - 1) + 1;
        int end = text.indexOf('\n', selEnd);
        if (end < 0) end = text.length();
        for (AlignmentSpan span : editable.getSpans(start, end, AlignmentSpan.class)) {
            // Skips spans that lie wholly before this paragraph and only touch its start, since
            // getSpans also returns spans that end exactly there.
            if (editable.getSpanStart(span) < start && editable.getSpanEnd(span) <= start) continue;
            editable.removeSpan(span);
        }
        if (alignment != Layout.Alignment.ALIGN_NORMAL) {
            // Extends past the newline because a paragraph span must end at a paragraph boundary,
            // or setSpan throws; in the example, end becomes 6.
            if (end < editable.length()) end++;
            editable.setSpan(new AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_PARAGRAPH);
        }
    }

    /** 光标所在段落的对齐方式 */
    protected Layout.Alignment currentAlignment(int selStart) {
        AREditText editText = getEditText();
        if (editText == null) return Layout.Alignment.ALIGN_NORMAL;
        Editable editable = editText.getEditableText();
        int start = editable.toString().lastIndexOf('\n', selStart - 1) + 1;
        Layout.Alignment result = Layout.Alignment.ALIGN_NORMAL;
        for (AlignmentSpan span : editable.getSpans(selStart, selStart, AlignmentSpan.class)) {
            // Same skip of the previous paragraph's span; if several spans remain, the last one
            // returned wins.
            if (editable.getSpanStart(span) < start && editable.getSpanEnd(span) <= start) continue;
            result = span.getAlignment();
        }
        return result;
    }

    protected void bindAlignment(View view, Layout.Alignment alignment) {
        view.setOnClickListener(v -> {
            applyAlignment(alignment);
            if (mToolbar != null) {
                AREditText editText = getEditText();
                // Refreshes every item, so all three align buttons update their selected look
                // together.
                mToolbar.onSelectionChanged(editText.getSelectionStart(), editText.getSelectionEnd());
            }
        });
    }
}
