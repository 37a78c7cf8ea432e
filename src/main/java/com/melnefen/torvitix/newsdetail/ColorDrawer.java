/*
 * Implements MDrawer by filling one anti-aliased rectangle per edge in a single colour, placed
 * from the item view's left, top, right and bottom. The caller supplies the view and the canvas
 * for each edge it wants drawn.
 */
package com.melnefen.torvitix.newsdetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Divider lines of one colour: vertical lines width wide, horizontal ones height tall, drawn just
 * outside the item's edges.
 */
public class ColorDrawer implements MDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    public ColorDrawer(int color, int width, int height) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.width = width;
        this.height = height;
    }

    @Override
    public void drawLeft(View view, Canvas c) {
        // Vertical lines reach height past the top and bottom so they cover the corners where the
        // horizontal lines end; an item from 100 to 200 with height 2 gets a line from 98 to 202.
        c.drawRect(view.getLeft() - width, view.getTop() - height, view.getLeft(), view.getBottom() + height, paint);
    }

    @Override
    public void drawTop(View view, Canvas c) {
        c.drawRect(view.getLeft(), view.getTop() - height, view.getRight(), view.getTop(), paint);
    }

    @Override
    public void drawRight(View view, Canvas c) {
        c.drawRect(view.getRight(), view.getTop() - height, view.getRight() + width, view.getBottom() + height, paint);
    }

    @Override
    public void drawBottom(View view, Canvas c) {
        c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + height, paint);
    }

    /**
     * Like drawBottom but inset from both ends; an item spanning 0 to 300 with 16 on each side
     * gets a line from 16 to 284.
     */
    @Override
    public void drawBottom(int paddingLeft, int paddingRight, View view, Canvas c) {
        c.drawRect(view.getLeft() + paddingLeft, view.getBottom(), view.getRight() - paddingRight, view.getBottom() + height, paint);
    }
}
