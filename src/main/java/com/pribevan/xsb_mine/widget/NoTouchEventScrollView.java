/*
 * A ScrollView that gives up single-finger touches landing above a chosen child view. Such an
 * event is intercepted from the children and then declined by onTouchEvent, so it neither scrolls
 * the view nor reaches any child.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 个人中心的ScrollView
 * 单指落点在子View上方时拦截事件，且不处理滚动
 */
public class NoTouchEventScrollView extends ScrollView {
    private View mChildView;

    public NoTouchEventScrollView(Context context) {
        super(context);
        init();
    }

    public NoTouchEventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoTouchEventScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // During the constructor, children from XML inflation are not yet added. setChildView
        // therefore supplies the view that both touch methods read the Y position of.
        mChildView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //单指且落点在子View上方时拦截
        return ev.getPointerCount() == 1 && ev.getY() < mChildView.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //单指且落点在子View上方时不处理
        if (ev.getPointerCount() == 1) {
            if (ev.getY() < mChildView.getY()) {
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setChildView(View childView) {
        this.mChildView = childView;
    }
}
