/*
 * A NestedScrollView that reports scroll deltas while a finger is down and reports idle after
 * touches stop. dispatchTouchEvent tracks whether a gesture is active and, on each touch-up,
 * schedules message 1 on the main-looper handler. onScrollChanged forwards deltas only during a
 * gesture. The handler calls onScrollIdle only if no new gesture has begun and the view is still
 * attached, and detaching drops any pending message.
 */
package com.pribevan.xsb_mine.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 在NestedScrollView的基础上添加了滚动监听，用时需要调用 {@link #setOnScrollStatusListener} 设置一个监听 <br>
 *
 * 手指按下时回调滚动距离；手指抬起800ms后，若仍未按下，回调 onScrollIdle <br>
 */
public class ScrollDragView extends NestedScrollView {
    private OnScrollStatusListener onScrollStatusListener;
    //手指是否按在控件上
    boolean isMotionEventDown;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; it is checked when the delayed
     * idle message arrives.
     */
    boolean isAttach;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If a new press starts within the 800ms, isMotionEventDown is true and the pending
            // message is ignored; the next touch-up schedules a fresh one.
            if (msg.what == 1 && onScrollStatusListener != null && isAttach && !isMotionEventDown) {
                onScrollStatusListener.onScrollIdle();
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked ACTION_DOWN comes only with the first finger, so extra pointers do not
        // restart the gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isMotionEventDown = true;
        }
        // ACTION_CANCEL ends the gesture the same way as ACTION_UP.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isMotionEventDown = false;
            // Each touch-up replaces any pending message with code 1, so only one idle callback
            // fires 800ms after the last touch-up.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 800);
        }
        return super.dispatchTouchEvent(ev);
    }

    public ScrollDragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttach = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttach = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling that continues after the finger lifts, such as a fling, is not reported
        // because isMotionEventDown is already false.
        if (onScrollStatusListener != null && isMotionEventDown) {
            // Each delta is new minus old; for example, t moving from 100 to 130 gives dy = 30,
            // and scrolling back up gives a negative dy.
            onScrollStatusListener.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setChangeView(View rootView) {
    }


    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }

    public interface OnScrollStatusListener {
        /**
         * 滚动发生时的监听
         *
         * @param dx x轴上的差值
         * @param dy y轴上的差值
         */
        void onScrolled(int dx, int dy);

        void onScrollIdle();
    }
}
