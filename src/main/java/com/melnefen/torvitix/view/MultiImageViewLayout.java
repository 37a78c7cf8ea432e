/*
 * Builds a grid of pictures from nested LinearLayouts: setList clears the old views and adds one
 * horizontal row for each row needed, each with three cells of equal weight, and loads each
 * picture with Glide. The flags, sizes and padding are read only while setList builds the rows, so
 * they must be set before it. The click listener is read at tap time instead.
 */
package com.melnefen.torvitix.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a list item, three to a row: in one-row mode a single row of oneRowHeight,
 * otherwise up to maxRowCount rows of square cells. Pictures may have rounded corners; with
 * notClick a tap goes to the item, not to the picture.
 */
public class MultiImageViewLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    /**
     * Holds the caller's own list, not a copy; click positions index into it.
     */
    private List<String> list = new ArrayList<>();
    private boolean round;
    private boolean oneRow;
    private boolean notClick;
    private int oneRowHeight;
    private int pxImagePadding;
    private int maxRowCount = 3;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageViewLayout(Context context) {
        this(context, null);
    }

    public MultiImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Gap between cells and between rows, 2dp by default; setPxImagePadding replaces it with a
        // value in pixels.
        pxImagePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public boolean isRound() {
        return round;
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    public boolean isOneRow() {
        return oneRow;
    }

    public void setOneRow(boolean oneRow) {
        this.oneRow = oneRow;
    }

    public void setIsOneRow(boolean oneRow) {
        setOneRow(oneRow);
    }

    public boolean getNotClick() {
        return notClick;
    }

    public void setNotClick(boolean notClick) {
        this.notClick = notClick;
    }

    public void setOneRowHeight(int height) {
        oneRowHeight = height;
    }

    public void setPxImagePadding(int padding) {
        pxImagePadding = padding;
    }

    public int getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list == null ? new ArrayList<String>() : list;
        removeAllViews();
        // An empty or null list hides the whole view instead of leaving an empty box.
        if (this.list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Rows round up and are capped: 5 pictures give (5+2)/3 = 2 rows; 10 give 4, capped to 3
        // by default, so only the first 9 are shown.
        int rows = oneRow ? 1 : Math.min(maxRowCount, (this.list.size() + COLUMNS - 1) / COLUMNS);
        int shown = Math.min(this.list.size(), rows * COLUMNS);
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            // A fixed row height applies only in one-row mode with oneRowHeight above zero;
            // otherwise rows wrap their square cells.
            LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, oneRow && oneRowHeight > 0 ? oneRowHeight : LayoutParams.WRAP_CONTENT);
            if (r > 0) {
                rowLp.topMargin = pxImagePadding;
            }
            addView(row, rowLp);
            for (int c = 0; c < COLUMNS; c++) {
                final int index = r * COLUMNS + c;
                View cell;
                if (index < shown) {
                    cell = image(index);
                } else {
                    // Blank spacer cells fill out the last row so each picture keeps a third of
                    // the width.
                    cell = new View(getContext());
                }
                // Width 0 with weight 1 splits the row evenly among its three cells.
                LayoutParams lp = new LayoutParams(0, oneRow && oneRowHeight > 0 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, 1);
                if (c > 0) {
                    lp.leftMargin = pxImagePadding;
                }
                row.addView(cell, lp);
            }
        }
    }

    private ImageView image(final int index) {
        ImageView image = new SquareWhenFree(getContext(), oneRow && oneRowHeight > 0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (round) {
            // Corners are 4dp; the outline follows the current size of the cell, and clipToOutline
            // cuts the picture to it.
            final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            image.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            image.setClipToOutline(true);
        }
        if (notClick) {
            image.setClickable(false);
        } else {
            // index is captured for each cell, so the listener gets the picture's position in the
            // list.
            image.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index);
                }
            });
        }
        Glide.with(getContext()).load(list.get(index)).into(image);
        return image;
    }

    /** A cell as tall as it is wide, unless the row gives it a height. */
    private static class SquareWhenFree extends ImageView {
        private final boolean fixedHeight;

        SquareWhenFree(Context context, boolean fixedHeight) {
            super(context);
            this.fixedHeight = fixedHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the measured height equal the width,
            // which gives a square cell.
            super.onMeasure(widthMeasureSpec, fixedHeight ? heightMeasureSpec : widthMeasureSpec);
        }
    }
}
