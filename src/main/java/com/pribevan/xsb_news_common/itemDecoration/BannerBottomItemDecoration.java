package com.pribevan.xsb_news_common.itemDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the thumbnails of the banner's bottom strip: every item but the first gets the
 * space on its left, so four items leave three gaps.
 */
public class BannerBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BannerBottomItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? space : 0, 0, 0, 0);
    }
}
