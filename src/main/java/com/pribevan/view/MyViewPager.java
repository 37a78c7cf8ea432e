/*
 * Pages a ViewPager forward on a timer, wrapping from the last page back to the first. Looping is
 * switched on by the isLooper XML attribute or setCanLoop. It starts when the view is attached and
 * stops when it is detached. A touch pauses it until the finger lifts or the gesture is cancelled.
 * A Handler runs LooperCallBack, which posts itself again every time milliseconds and advances
 * currentPos. The setCurrentItem overrides and the page listener keep currentPos in step with the
 * page actually shown. isLoop prevents a second start while a loop is already running.
 */
package com.pribevan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/*
 * 使用时注意
 * 循环播放的数据源只有两条及以上才能循环，一条时，是不行的
 */

public class MyViewPager extends ViewPager {
    /**
     * Holds the only strong reference to the Handler, which keeps the WeakReference below from
     * being cleared while the view is alive.
     */
    Handler handler;
    private boolean isLoop;
    private LooperCallBack looperCallBack;
    private WeakReference<Handler> handlerWeakReference;
    /**
     * Index the callback advances from. setCurrentItem, setCurrentPos and onPageSelected (the last
     * only while looping) keep it in step with the page shown.
     */
    int currentPos;
    /**
     * Delay in milliseconds between automatic page changes. The XML time attribute overrides it.
     */
    private int time = 3000;
    /**
     * Read from the adapter only when a loop starts, so a change in page count takes effect at the
     * next start.
     */
    int adapterCount;
    private boolean isCanLoop;


    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager);
        isCanLoop = typedArray.getBoolean(R.styleable.MyViewPager_isLooper, false);
        time = typedArray.getInt(R.styleable.MyViewPager_time, time);
        typedArray.recycle();
        // Tracks page selections so a swipe made during looping moves the loop's starting point.
        addOnPageChangeListener(new OnPageChangeListenerWarp());

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        }catch (Exception e){
            return false;
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event of a gesture and any move stop the loop, and lifting or cancelling
        // restarts it. Because both calls check isLoop, repeated move events do nothing extra.
        if (isCanLoop) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                startLoop();
            } else
                stopLoop();
        }
        try {
            return super.onTouchEvent(ev);
        }catch (Exception e){
            return false;
        }

    }

    public void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }


    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        currentPos = item;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        currentPos = item;
    }

    public void setCurrentPos(int pos) {
        currentPos = pos;
    }

    public void startLoop() {
        startLoopNow(time);
    }

    /**
     * Starts only with an adapter of two or more pages, with looping enabled and no loop already
     * running. The first start creates the Handler on the calling thread and the callback. Later
     * starts reuse them, removing any pending post before posting again.
     */
    public void startLoopNow(int time) {
        if (getAdapter() == null || !isCanLoop) {
            return;
        }
        adapterCount = getAdapter().getCount();
        if (adapterCount == 0 || adapterCount == 1) {
            return;
        }
        if (isLoop) {
            return;
        }
        isLoop = true;
        addOnPageChangeListener(null);
        if (handlerWeakReference != null) {
            handlerWeakReference.get().removeCallbacks(looperCallBack);
        }
        if (handlerWeakReference == null) {
            handlerWeakReference = new WeakReference<>(handler = new Handler());
            looperCallBack = new LooperCallBack();
            handlerWeakReference.get().postDelayed(looperCallBack, time);
        } else {
            handlerWeakReference.get().postDelayed(looperCallBack, time);
        }
    }

    public class LooperCallBack implements Runnable {
        @Override
        public void run() {
            // Schedules the next tick before changing the page, so the loop repeats every time
            // milliseconds until stopLoop removes the callback.
            handlerWeakReference.get().postDelayed(looperCallBack, time);
            //到达最后一页之后回到第一页
            currentPos++;
            // With 3 pages, currentPos goes 2 → 3 and is reset to 0. A count of Integer.MAX_VALUE
            // is never wrapped, so the index just keeps growing.
            if (adapterCount != Integer.MAX_VALUE && currentPos == adapterCount) {
                currentPos = 0;
            }
            setCurrentItem(currentPos, true);
        }
    }

    public void stopLoop() {
        // Returns early only when no loop is running, so a loop started before isCanLoop was
        // turned off is still stopped here.
        if (!isLoop) {
            return;
        }
        isLoop = false;
        if (handlerWeakReference != null) {
            handlerWeakReference.get().removeCallbacks(looperCallBack);
        }
    }

    public class OnPageChangeListenerWarp implements OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only while looping. Otherwise currentPos comes from setCurrentItem or setCurrentPos.
            if (isLoop)
                currentPos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
