package com.pribevan.xsb_news_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Container of the floating picture shown over the news list (the under-floor float view). It
 * can be dragged vertically within its parent, never above the bottom of the top-distance view;
 * a tap still reaches its click listener.
 */
public class FloatLayoutView extends FrameLayout {
    private boolean needDisableRefreshLayout;
    private View topDistanceView;
    private float downY;
    private float startTranslationY;
    private boolean dragging;

    public FloatLayoutView(Context context) {
        super(context);
    }

    public FloatLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** While dragging, the parents (the refresh layout and the list) may not take the touch. */
    public void setNeedDisableRefreshLayout(boolean needDisableRefreshLayout) {
        this.needDisableRefreshLayout = needDisableRefreshLayout;
    }

    /** The view whose bottom the float view may not be dragged above (null: the parent's top). */
    public void setTopDistanceView(@Nullable View topDistanceView) {
        this.topDistanceView = topDistanceView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        boolean handled = handleDrag(ev);
        // The end of a drag is no tap: the click listener sees a cancel.
        if (wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) ev.setAction(MotionEvent.ACTION_CANCEL);
        return super.onTouchEvent(ev) || handled;
    }

    private boolean handleDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslationY = getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (!dragging && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (needDisableRefreshLayout && getParent() != null)
                        getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) setTranslationY(clamp(startTranslationY + dy));
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    private float clamp(float translationY) {
        if (!(getParent() instanceof View)) return translationY;
        int minTop = 0;
        if (topDistanceView != null) {
            int[] top = new int[2];
            int[] parentTop = new int[2];
            topDistanceView.getLocationOnScreen(top);
            ((View) getParent()).getLocationOnScreen(parentTop);
            minTop = Math.max(0, top[1] + topDistanceView.getHeight() - parentTop[1]);
        }
        int maxTop = ((View) getParent()).getHeight() - getHeight();
        float newTop = getTop() + translationY;
        newTop = Math.max(minTop, Math.min(Math.max(minTop, maxTop), newTop));
        return newTop - getTop();
    }
}
