package com.melnefen.torvitix.newsdetail;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item divider of the channel lists, with the width and height of its lines.
 */
public abstract class MDivider extends RecyclerView.ItemDecoration {
    public abstract int getWidth();

    public abstract int getHeight();
}
