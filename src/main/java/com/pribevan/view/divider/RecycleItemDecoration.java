/*
 * Reserves gaps between RecyclerView items and paints divider lines into them, with separate
 * handling for grids, horizontal lists and vertical lists chosen by layout manager type.
 * getItemOffsets runs for each child before drawing, stores the child's adapter position in its
 * view tag and, for grids, caches spanCount and lastSpanGroup in fields. onDraw then reads those
 * tags and fields, so drawing relies on offsets having been computed for every visible child
 * first. A single Paint built in the constructor from size, color and dash lengths is shared by
 * all draw paths.
 */
package com.pribevan.view.divider;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Serves both as the gap width in getItemOffsets and as the paint stroke width, so each line
     * fills its gap; defaults to 1px.
     */
    private int dividerSize = 1; //分割线size，px

    private int spanCount; //列数
    /**
     * Span group index of the last adapter item, recomputed in getItemOffsets and compared against
     * each child's group while drawing.
     */
    private int lastSpanGroup; //最后一个group，由此判断是否为最后一列
    Paint paint;
    /**
     * Default has zero alpha, so lines are invisible unless a color is passed to a constructor.
     */
    private int dividerColor = 0x00000000; //分割线颜色
    private float dashOn = 0f, dashOff = 0f; //虚线中线段和空白的长度
    /**
     * Only read by drawHorizontalDividers, so they affect vertical lists alone.
     */
    private boolean drawFirst = false, drawLast = true; //是否绘制最开始和最末尾的分割线

    /**
     * Used for horizontal lists: draws a line across the padded height at the right edge of each
     * visible child, reading its position from the tag set in getItemOffsets.
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        final int childCount = parent.getChildCount();
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = (int) child.getTag();
            // The last item gets no line; the line after item i lands in the left gap that
            // getItemOffsets reserves on item i+1.
            if(position != manager.getItemCount() - 1) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                c.drawLine(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = (int) child.getTag();
            // With the default drawFirst false, no line is drawn below item 0; with drawLast true,
            // a line is drawn below the last item as well.
            if((position == 0 && !drawFirst) || (position == parent.getAdapter().getItemCount() - 1 && !drawLast)) continue;
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawLine(left, top, right, bottom, paint);
        }
    }

    /**
     * column holds the span group index and row the span index within that group. Items in the
     * last group, when there is more than one group, get a line at their right edge; other items
     * with a non-zero span index get one at their left edge; every group but the last gets a line
     * below each item.
     */
    private void drawGridDividers(Canvas canvas, RecyclerView parent) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();  //转换开始位置到1px，减去gridLayout设置的margin值
            int position = (int) child.getTag();
            // Example with spanCount 3 and span size 1 for every item: position 7 gives group 2
            // and span index 1.
            int column = lookup.getSpanGroupIndex(position, spanCount); //当前列位置
            int row = lookup.getSpanIndex(position, spanCount); //当前行位置
            //判断是否为最后一个，处理绘制右竖线和底横线。
            if(column == lastSpanGroup && column != 0) {
                if(row < spanCount) {
                    final int left = child.getRight();
                    final int right = left + dividerSize - params.rightMargin;
                    canvas.drawLine(left, child.getTop() - params.topMargin, right, child.getBottom() + params.bottomMargin, paint);
                }
            }else if(row < spanCount && row != 0) {
                // Places the line inside the outRect.left gap that getItemOffsets gives items
                // whose span index is not 0.
                final int left = child.getLeft() - dividerSize - params.leftMargin;
                final int right = left + dividerSize;
                canvas.drawLine(left, child.getTop() - params.topMargin, right, child.getBottom() + params.bottomMargin, paint);
            }
            //处理剩余条目底部绘制
            if(column < lastSpanGroup) {
                final int left = child.getLeft() + params.leftMargin;
                final int right = left + child.getMeasuredWidth() + params.rightMargin;
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                canvas.drawLine(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Reads the current field values, so each constructor assigns its fields before calling it; no
     * setter rebuilds the paint afterwards.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(dividerColor);
        paint.setStrokeWidth(dividerSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setPathEffect(new DashPathEffect(new float[] {dashOn, dashOff}, 0));
    }

    /**
     * Has no effect on grids or horizontal lists.
     */
    public void setDrawEdges(boolean drawFirst, boolean drawLast) {
        this.drawFirst = drawFirst;
        this.drawLast = drawLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Read back by the draw methods, which unbox it to an int.
        view.setTag(position); //保存条目下标，用于高度计算
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if(lm instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            // Both cached fields are rewritten for every item offset, so they follow changes in
            // span count or item count.
            spanCount = manager.getSpanCount();
            lastSpanGroup = lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount);
            int column = lookup.getSpanGroupIndex(position, spanCount);
            // Span size of the item; a full-width item (span size equal to spanCount) gets no side
            // gap.
            int columnCount = lookup.getSpanSize(position);
            //处理最后一个，绘制出右竖线
            if(column == lastSpanGroup && column != 0) {
                if(columnCount < spanCount)
                    outRect.right = dividerSize;
            }else if(columnCount < spanCount && columnCount != 0){
                //处理中间，绘制左竖线
                if(lookup.getSpanIndex(position, spanCount) != 0)
                    outRect.left = dividerSize;
            }
            //处理中间和最后，绘制顶横线
            if(column != 0) outRect.top = dividerSize; //需要处理，存在条目数量不是整行情况，只在横向设置空隙，竖向设置虚线
        }else if(lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            // The first item gets no gap; each later item gets one on the left in a horizontal
            // list or on top in a vertical one.
            if(position != 0) { //不为第一个
                if(llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    outRect.left = dividerSize;
                }else {
                    outRect.top = dividerSize;
                }
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Checked before LinearLayoutManager because GridLayoutManager extends it.
        if(lm instanceof GridLayoutManager) {
            drawGridDividers(c, parent);
        }else if(lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            // A horizontal list needs vertical lines between items, a vertical list horizontal
            // ones.
            if(llm.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                drawVerticalDividers(c, parent);
            }else {
                drawHorizontalDividers(c, parent);
            }
        }
    }

    public RecycleItemDecoration() {
        initPaint();
    }

    public RecycleItemDecoration(int dividerSize) {
        this.dividerSize = dividerSize;
        initPaint();
    }

    public RecycleItemDecoration(int dividerSize, int dividerColor) {
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        initPaint();
    }

    /**
     * dashOn and dashOff are the lengths of each dash and each blank, passed to DashPathEffect as
     * its interval pair.
     */
    public RecycleItemDecoration(int dividerSize, int dividerColor, float dashOn, float dashOff) {
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.dashOn = dashOn;
        this.dashOff = dashOff;
        initPaint();
    }
}
