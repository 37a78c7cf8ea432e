/*
 * Lays items out row by row through FlexboxLayoutManager and decides after each layout pass
 * whether the arrow is shown. Both setters request a new layout, so that decision is made again
 * right away.
 */
package com.pribevan.xsb_mine.widget.layoutManager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 按行排列的流式布局, 可限制行数 (0 为不限). 给了展开箭头 (setImageView) 时:
 * 限行且有放不下的项时显示箭头 (可展开), 展开后超过一行时也显示 (可收起), 否则隐藏.
 */
public class LinesFlexBoxLayoutManager extends FlexboxLayoutManager {
    private ImageView imageView;
    private int maxLines;

    public LinesFlexBoxLayoutManager(Context context) {
        super(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        requestLayout();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        // Zero or a negative value maps to NOT_SET, which removes the line limit.
        setMaxLine(maxLines <= 0 ? NOT_SET : maxLines);
        requestLayout();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (imageView == null) {
            return;
        }
        boolean overflow;
        if (maxLines > 0) {
            // With a limit, fewer laid-out children than items means some rows were cut off.
            overflow = getChildCount() < getItemCount();
        } else {
            overflow = getFlexLines().size() > 1;
        }
        imageView.setVisibility(overflow ? View.VISIBLE : View.GONE);
    }
}
