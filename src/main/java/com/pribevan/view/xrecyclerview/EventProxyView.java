/*
 * A view laid over a target region that forwards each touch event it receives to a registered
 * ViewGroup, when one is set, and decides for each move whether the gesture is horizontal or
 * vertical. For horizontal movement it keeps the gesture by asking its parent not to intercept and
 * telling the XRecyclerView to stop intercepting. For vertical movement, up and cancel, it hands
 * control back. setxRecyclerView can also keep a target view's top margin in step with the
 * XRecyclerView header height.
 */
package com.pribevan.view.xrecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 用于处理滑动事件拦截，将它覆盖到指定要处理事件的view上
 */
public class EventProxyView extends View {
    /**
     * Last touch position; it is updated on each move, so offsets are measured between consecutive
     * events, not from the down point.
     */
    float downX = -1;
    float downY;
    ViewGroup view;

    public EventProxyView(Context context) {
        this(context, null);
    }

    public EventProxyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event reaches view before this view processes it, and the result of that dispatch is
        // ignored.
        if(view!=null) {
            view.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a registered view, every event falls through to the default View handling.
        if(view!=null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    if(xRecyclerView!=null){
                        xRecyclerView.setIntercept(false);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Claiming the down event is needed to receive the move and up events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // Example: a move from (100,200) to (110,204) gives offsetX 10 and offsetY 4,
                    // so it is treated as horizontal.
                    float offsetX =moveX- downX;
                    float offsetY =moveY- downY;
                    downX =moveX;
                    downY =moveY;
                    // A change since the last event counts as horizontal only when it is larger
                    // horizontally than vertically.
                    if (Math.abs(offsetX) > Math.abs(offsetY)) {//横向滑动
                        if(xRecyclerView!=null){
                            xRecyclerView.setIntercept(false);
                        }
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    } else {//纵向滑动
                        // Equal horizontal and vertical change lands here, so a zero move counts
                        // as vertical and releases the gesture to the parent.
                        if(xRecyclerView!=null){
                            xRecyclerView.setIntercept(true);
                        }
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.onTouchEvent(event);
                    }
                case MotionEvent.ACTION_CANCEL://3 异常
                case MotionEvent.ACTION_UP://1 正常 || 异常可能也有(如：scrollView事件拦截导致)
                    // Both end paths restore interception, so the next gesture starts from the
                    // default state.
                    if(xRecyclerView!=null){
                        xRecyclerView.setIntercept(true);
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
    public void setView(ViewGroup view){
        this.view = view;
    }
    XRecyclerView xRecyclerView;
    public void setxRecyclerView(XRecyclerView  xRecyclerView, View target, boolean synchronizeHeight) {
        this.xRecyclerView=xRecyclerView;
        // The height listener is installed only when all three conditions hold; passing null or
        // false does not install or remove a listener here.
        if(xRecyclerView!=null&&synchronizeHeight&&target!=null){
            xRecyclerView.setOnHeaderHeightChangeListener(new XRecyclerView.OnHeaderHeightChangeListener(){
                @Override
                public void heightChange(float height) {
                    ViewGroup.LayoutParams linearParams = target.getLayoutParams();
                    // Only margin-capable layout params are updated, otherwise the height change
                    // is ignored; the height is truncated to int.
                    if (linearParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) linearParams).topMargin = (int) height;
                        target.requestLayout();
                    }
                }
            });
        }
    }
}
