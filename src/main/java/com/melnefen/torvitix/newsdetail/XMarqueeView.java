/*
 * A ViewFlipper whose children are rebuilt from an adapter. setAdapter links the adapter back so
 * that its setData can call rebuild. rebuild recreates one view per item and starts flipping
 * between them with the platform fade animations.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * Rows (topic articles, comments) that scroll up one after the other, every three seconds, from
 * an XMarqueeViewAdapter. One row shows no movement.
 */
public class XMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    @SuppressWarnings("rawtypes")
    private XMarqueeViewAdapter adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    @SuppressWarnings("rawtypes")
    public XMarqueeViewAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(XMarqueeViewAdapter adapter) {
        this.adapter = adapter;
        // A null adapter is not attached, but rebuild still clears the old views.
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    void rebuild() {
        // Every rebuild starts over: flipping stops, the old rows are dropped and new ones are
        // made, with no reuse.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        // With three rows, each shows for 3000 ms in turn. A single row stays still because
        // flipping never starts.
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }
}
