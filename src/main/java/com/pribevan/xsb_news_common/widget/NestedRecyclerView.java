/*
 * Decides in dispatchTouchEvent, before its own handling runs, whether the parent may take the
 * gesture. On down it claims the gesture. On each move it keeps the claim only while the drag is
 * mostly horizontal and the list can still scroll that way. On up or cancel it gives the claim up.
 * Every move is measured against the position recorded at down.
 */
package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a scrolling list: while a horizontal drag can still scroll this list,
 * the parent is asked not to take the touch; vertical drags go to the parent.
 */
public class NestedRecyclerView extends RecyclerView {
    /**
     * The down position in this view's coordinates; each move is compared with it, not with the
     * previous move.
     */
    private float downX, downY;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Claims the gesture at once, so the parent cannot take it before the first
                    // move shows its direction.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    // A drag to the right (dx > 0) reveals content on the left, so the check uses
                    // direction -1. Example: dx = 30 and dy = 10 with the list at its left edge
                    // gives false, and the parent may intercept.
                    parent.requestDisallowInterceptTouchEvent(horizontal && canScrollHorizontally(dx > 0 ? -1 : 1));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releases the claim at the end of the gesture, so the next gesture starts
                    // without it.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
