package com.melnefen.torvitix.newsdetail;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space before every item of a sideways list but the first.
 */
public class SpacesItemLeftDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemLeftDecoration(int space) {
        this.space = space;
    }

    public int getSpace() {
        return space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
