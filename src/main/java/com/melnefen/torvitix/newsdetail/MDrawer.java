package com.melnefen.torvitix.newsdetail;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a divider line along one side of an item view.
 */
public interface MDrawer {
    void drawLeft(View view, Canvas c);

    void drawTop(View view, Canvas c);

    void drawRight(View view, Canvas c);

    void drawBottom(View view, Canvas c);

    /** The bottom line, indented from the item's left and right edges. */
    void drawBottom(int paddingLeft, int paddingRight, View view, Canvas c);
}
