/*
 * Base for on/off character styles. A subclass supplies createSpan and isChecked, and applyStyle
 * uses them on a range. createSpan is called once just to learn the span class and again for every
 * piece it sets, so it must return a new span each time.
 */
package com.tormenix.xsb_richEditText.strategies.styles;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.ImageView;

/**
 * 开关式的字符样式(加粗、斜体、下划线): 选中时给选区或新输入的文字加 span, 取消时把选区内该种 span 拆开去掉。
 */
public abstract class ARE_ABS_Style<E> implements IARE_Style {

    protected Context mContext;

    public ARE_ABS_Style(Context context) {
        mContext = context;
    }

    public abstract void bindClick(ImageView imageView);

    public abstract E createSpan();

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        // Out-of-range, reversed or empty ranges change nothing.
        if (editable == null || start < 0 || end > editable.length() || start >= end) {
            return;
        }
        // getSpans also returns subclasses, so the exact-class checks below skip them, for example
        // an AreItalicSpan when the style's own span is a plain StyleSpan.
        Class<?> spanClass = createSpan().getClass();
        if (isChecked()) {
            // 与前后同类 span 相连时并成一段
            int newStart = start, newEnd = end;
            // Looks one character past each end so that neighbours join: a span on 0-3 and the
            // style applied to 3-6 become one span on 0-6.
            for (Object span : editable.getSpans(Math.max(start - 1, 0), Math.min(end + 1, editable.length()), spanClass)) {
                if (span.getClass() != spanClass) continue;
                newStart = Math.min(newStart, editable.getSpanStart(span));
                newEnd = Math.max(newEnd, editable.getSpanEnd(span));
                editable.removeSpan(span);
            }
            // Inclusive at the end, so text typed right after the range keeps the style.
            editable.setSpan(createSpan(), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            for (Object span : editable.getSpans(start, end, spanClass)) {
                if (span.getClass() != spanClass) continue;
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                editable.removeSpan(span);
                // Unchecking 2-4 inside a span on 0-6 leaves spans on 0-2 and 4-6.
                if (spanStart < start) {
                    editable.setSpan(createSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (spanEnd > end) {
                    editable.setSpan(createSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
    }
}
