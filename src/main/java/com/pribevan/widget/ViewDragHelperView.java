package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A sheet whose content can be dragged down with the finger. When released, the listener decides:
 * true lets the content slide back to the top, false leaves it (the owner closes the sheet). A
 * list set with {@link #setViewGroup} keeps its own scrolling until it is at its top.
 */
public class ViewDragHelperView extends FrameLayout {
    public interface OnDragListener {
        /** @return true to slide the content back to its place */
        boolean onViewReleased(View releasedChild, float xvel, float yvel);
    }

    private final ViewDragHelper dragHelper;
    private OnDragListener dragListener;
    private ViewGroup viewGroup;
    private int originTop;

    public ViewDragHelperView(Context context) {
        this(context, null);
    }

    public ViewDragHelperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewDragHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                originTop = getPaddingTop() + ((LayoutParams) capturedChild.getLayoutParams()).topMargin;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(originTop, top);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return child.getLeft();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                boolean back = dragListener == null || dragListener.onViewReleased(releasedChild, xvel, yvel);
                if (back) {
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), originTop);
                    invalidate();
                }
            }
        });
    }

    public ViewDragHelperView setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
        return this;
    }

    /** The scrolling list inside the sheet; a drag starts only while it is scrolled to its top. */
    public ViewDragHelperView setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        return this;
    }

    private boolean listAtTop() {
        return viewGroup == null || !viewGroup.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!listAtTop()) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
