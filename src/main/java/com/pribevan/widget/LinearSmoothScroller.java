/*
 * RecyclerView smooth scroller whose duration comes from a preset pixel distance rather than the
 * real scroll length, and which reports completion to an optional listener. The static factories
 * set a target position; the shorter overloads default to position 0 with 1700 px or the screen
 * width as the timing distance. The context and the listener are held weakly.
 */
package com.pribevan.widget;

import android.content.Context;

import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.Utils;

import java.lang.ref.WeakReference;

public class LinearSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    private int height;
    /**
     * Weak, so the scroller does not keep the listener alive; it may hold null when no listener
     * was given.
     */
    private WeakReference<ScrollerListener> wrfListener;

    public interface ScrollerListener {
        void onStop();
    }

    private LinearSmoothScroller(WeakReference<Context> weakReference, WeakReference<ScrollerListener> wrfListener, int height) {
        // The context is taken out of the weak reference at once, so it must still be reachable
        // when the scroller is built.
        super(weakReference.get());
        this.height = height;
        this.wrfListener = wrfListener;
    }

    /**
     * 获取一个滚动到指定position的scroller
     */
    public static LinearSmoothScroller getScroller(Context context, int height, int vPosition, ScrollerListener listener) {
        LinearSmoothScroller android8RecyclerLinearSmoothScroller = new LinearSmoothScroller(Utils.weakRef(context), Utils.weakRef(listener), height);
        android8RecyclerLinearSmoothScroller.setTargetPosition(vPosition);//滚动到的位置 0 即滚动到顶部
        return android8RecyclerLinearSmoothScroller;
    }

    public static LinearSmoothScroller getScroller(Context context, ScrollerListener linearSmoothScroller) {
        return getScroller(context, 1700, 0, linearSmoothScroller);
    }

    public static LinearSmoothScroller getScroller(Context context) {
        return getScroller(context, DensityUtil.getScreenWidth(context), 0, null);
    }

    /***
     * 滚动耗时固定按height距离计算，忽略实际滚动距离
     * @param dx 滚动距离（未使用）
     */
    @Override
    protected int calculateTimeForScrolling(int dx) {
        // Each scroll step is timed as if it covered height pixels, so scrolls of very different
        // lengths take about the same time.
        return super.calculateTimeForScrolling(height);
    }

    @Override
    protected void onStop() {
        // Notifies only when a listener was given and has not been collected.
        if (wrfListener.get() != null) wrfListener.get().onStop();
    }
}
