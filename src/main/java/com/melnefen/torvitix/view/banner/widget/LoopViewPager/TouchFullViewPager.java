/*
 * A ViewPager whose paging can be switched on and off with setIsTouch. While isTouch is false it
 * reports that it cannot scroll horizontally, and it neither intercepts nor consumes touch events.
 * Those events then reach other views instead.
 */
package com.melnefen.torvitix.view.banner.widget.LoopViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TouchFullViewPager extends ViewPager {
    public void setIsTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    private boolean isTouch = true;

    public TouchFullViewPager(Context context) {
        super(context);
    }

    public TouchFullViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return isTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled the ViewPager's own gesture handling does not
        // run at all.
        return isTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isTouch && super.onTouchEvent(ev);
    }
}
