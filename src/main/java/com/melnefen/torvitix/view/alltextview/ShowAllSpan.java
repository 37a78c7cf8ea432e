/*
 * Click span for the show-all mark: a tap goes to the listener given at construction, and the span
 * is drawn in a colour from resources with no underline.
 */
package com.melnefen.torvitix.view.alltextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnefen.torvitix.djh.R;

/**
 * The "全文" mark after a shortened text; a tap on it goes to the listener.
 */
public class ShowAllSpan extends ClickableSpan {

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    private final Context context;
    private final OnAllSpanClickListener listener;

    public ShowAllSpan(Context context, OnAllSpanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener a tap does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The colour is resolved through the context given at construction each time the span is
        // drawn.
        ds.setColor(ContextCompat.getColor(context, R.color.freely_list_topic_click_txt_color));
        ds.setUnderlineText(false);
    }
}
