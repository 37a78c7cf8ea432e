/*
 * Adds spacing around each cell of a RecyclerView grid and paints a colored strip under and to the
 * right of every visible child. getItemOffsets reserves the space: it splits the gaps between
 * columns so every cell gives up the same total width. onDraw paints into that space through
 * drawDividers, using the paint set up in the constructor. The row and column helpers read the
 * span count from a GridLayoutManager or StaggeredGridLayoutManager, and their meaning of row and
 * column follows the staggered layout's orientation.
 */
package com.pribevan.xsb_news.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * @info 特殊 ItemDecoration
 */
public class GridDividerItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {

    //分割线大小
    private int dividerSize;

    //分割线画笔
    private android.graphics.Paint dividerPaint;

    /**
     * dividerSize serves as both the reserved offset and the painted strip thickness, so the two
     * stay the same size.
     */
    public GridDividerItemDecoration(int size, @ColorInt int color) {
        dividerSize = size;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    //绘制
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        //获得可见范围内的条目数
        int childCount = parent.getChildCount();
        //遍历可见范围内的条目
        for (int i = 0; i < childCount; i++) {
            //获取条目
            View child = parent.getChildAt(i);
            // The cast assumes every child was laid out by a RecyclerView, which always gives its
            // children RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //计算绘制条目底部的分割线大小和范围
            int dividerLeft = child.getLeft();
            // The strip starts below the bottom margin, so it sits in the offset area that
            // getItemOffsets reserved rather than over the margin.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerRight = child.getRight();
            int dividerBottom = dividerTop + dividerSize;

            //绘制条目下方的分割线
            if (dividerPaint != null) {
                canvas.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }

            //计算绘制条目右边的分割线的大小和范围
            dividerLeft = child.getRight() + params.rightMargin;
            dividerTop = child.getTop();
            // Extending the right strip by dividerSize below the child fills the corner where it
            // meets the next row's bottom strip, leaving no unpainted square.
            dividerBottom = child.getBottom() + dividerSize;
            dividerRight = dividerLeft + dividerSize;
            //绘制条目右边的分割线
            if (dividerPaint != null) {
                canvas.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, dividerPaint);
            }
        }
    }

    //判断是否为最后一列
    private boolean isLastColumn(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // Zero-based positions: with spanCount 3, positions 2, 5 and 8 end a row.
            if ((itemPosition + 1) % spanCount == 0){
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0)
                {
                    return true;
                }
            } else {
                // In a horizontal staggered layout, items run down columns, so the count is
                // rounded down to a multiple of spanCount. With 7 items and span 3 it becomes 6,
                // and positions 6 and up form the last, partial column.
                childCount = childCount - childCount % spanCount;
                if (itemPosition >= childCount) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断是是否为最后一行
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Number of rows is the item count divided by spanCount, rounded up. With 7 items and
            // span 3 that gives 3 rows, and position 6 has 6/3+1 = 3, so it is in the last row.
            int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (lines == pos / spanCount + 1) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            } else {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //判断是否为第一行
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;

            // For grids this holds only for positions below spanCount.
            if ((pos / spanCount + 1) == 1) {    //如果首行，则需要绘制顶部
                return true;
            }

            return false;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos < spanCount) {
                    return true;
                }
            } else {
                // In a horizontal staggered layout, the position test is the same modulo check
                // used for the last column of a vertical layout.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //获得列数
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager gives -1, and callers divide and take modulo by this value.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //获得条目位置
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        //计算列数
        int spanCount = getSpanCount(parent);
        //条目数量
        int childCount = parent.getAdapter().getItemCount();
        isLastRow(parent, itemPosition, spanCount, childCount);

        int column = itemPosition % spanCount;

        //每个条目分到的左右间距之和，按列均分
        int eachWidth = (spanCount - 1) * dividerSize / spanCount;
        int dl = dividerSize - eachWidth;
        int left = column * dl;
        int right = eachWidth - left;
        int top = 0;

        //得到条目位于哪一行
        if (isFirstRow(parent, itemPosition, spanCount, childCount)) {
            // Only first-row cells get a top offset, using the same per-cell share (20 in the
            // example above).
            top = dividerSize * (spanCount - 1) / spanCount;
        }

        // Every cell reserves dividerSize below itself, and this is the band drawDividers paints.
        int bottom = dividerSize;

        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Drawing in onDraw rather than onDrawOver puts the strips beneath the item views, so they
        // show only in the reserved gaps.
        drawDividers(c, parent);
    }
}
