/*
 * Lays out up to nine square image cells in a grid sized from the view's width. setAdapter
 * rebuilds the children: it reads the picture list, picks the columns and rows, and creates one
 * ImageView per picture through the adapter. It also wires each tap back to the adapter and asks
 * the adapter to load the thumbnail. onMeasure then derives one cell size for all children, and
 * onLayout puts child i at row i / columns, column i % columns. columns, rows and cellSize are
 * shared between these steps, so the grid has to be measured again after each setAdapter.
 */
package com.melnefen.torvitix.view.gridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Up to nine pictures in a grid: one picture takes two thirds of the width, four go in two
 * columns, any other number in three. A tap on a picture goes to the adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int gridSpacing;
    private NineGridViewAdapter adapter;
    private List<ImageInfo> images;
    private int columns;
    private int rows;
    private int cellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap between cells is 3dp, converted to pixels once and used both between columns and
        // between rows.
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public NineGridViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        images = adapter == null ? null : adapter.getImageInfo();
        if (images == null || images.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(images.size(), MAX_COUNT);
        // One picture gets one column, two or four pictures get two columns (four makes a 2x2
        // block), and 3 or 5 to 9 pictures get three columns.
        columns = count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
        // Ceiling division: 5 pictures in 3 columns give (5 + 2) / 3 = 2 rows.
        rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter field at tap time and passes the full list, so index
                    // points into all the pictures, including any past the ninth.
                    NineGridView.this.adapter.onImageItemClick(getContext(), NineGridView.this, index, images);
                }
            });
            addView(imageView);
            adapter.onDisplayImage(getContext(), imageView, images.get(i).thumbnailUrl);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (images != null && !images.isEmpty() && columns > 0) {
            int content = width - getPaddingLeft() - getPaddingRight();
            // Example with 300px of content and 9px spacing: one column gives 200, and three
            // columns give (300 - 18) / 3 = 94.
            cellSize = columns == 1 ? content * 2 / 3 : (content - gridSpacing * (columns - 1)) / 3;
            // Two columns also divide by three, so their cells are the same size as in three
            // columns and the right third stays empty.
            if (columns == 2) {
                cellSize = (content - gridSpacing * 2) / 3;
            }
            // The height spec is ignored, and with no pictures the height stays 0.
            height = cellSize * rows + gridSpacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + gridSpacing);
            int top = getPaddingTop() + row * (cellSize + gridSpacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    /** Loads a grid picture (Glide). */
    static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
