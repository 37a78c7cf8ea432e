/*
 * Turns a RecyclerView into a carousel that advances one item width plus decoration spacing every
 * three seconds and snaps back to item boundaries after free scrolling. start() posts a
 * self-rescheduling AutoPollTask, and stop() or any touch-down cancels it. Touch-up restarts the
 * task once an earlier start() has set canRun. A scroll listener shares the isAutoScroll and
 * isUserControl flags with the poll task and the realignment code. It uses them to decide when an
 * idle list needs realigning and when a slow fling should be halted.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * Created once per constructor and reused for every post and removeCallbacks, so stop()
     * cancels the exact instance that is pending.
     */
    private AutoPollTask autoPollTask;

    /**
     * Set by the poll task before it scrolls and cleared by the idle callback, so an idle reached
     * through auto-scrolling queues no realignment.
     */
    private boolean isAutoScroll;

    /**
     * Set by smoothScrollToPosition so that its own settling is neither halted nor realigned
     * again; cleared on any state change whose current state is not settling.
     */
    private boolean isUserControl = false;
    /**
     * Delay in milliseconds between automatic advances, and also before the first advance after
     * start().
     */
    private static final long TIME_AUTO_POLL = 3000;
    private boolean running; // 标示当前是否有handler任务在运行
    private boolean canRun; // 标示当前是否可以运行

    public AutoScrollRecyclerView(@NonNull Context context) {
        super(context);
        autoPollTask = new AutoPollTask(this);
        scroll();
    }
    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        autoPollTask = new AutoPollTask(this);
        scroll();
    }
     /**
      * Posted 100 ms after an unflagged idle, so alignment runs once the list has come to rest.
      */
     Runnable runnable = new Runnable() {
        @Override
        public void run() {
            smoothScrollToPosition();
        }
    };

    private void scroll() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //未滚动状态时对齐Item
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The realignment check reads isUserControl before the block below clears it, so
                // the idle that ends a realignment scroll does not queue another one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //需要校准的情况为：非自动滚动且非用户操作时；
                    if (!isAutoScroll && !isUserControl) {
                        postDelayed(runnable,100);
                    }
                    isAutoScroll = false;
                }
                //不在惯性滚动时清除用户操作标志位
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                    isUserControl = false;
                }
            }

            //滚动回调
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //惯性滚动且水平偏移很小时停止滚动（非用户操作、非自动滚动）
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING && !isUserControl && !isAutoScroll && dx >= -3 && dx <= 3) {
                    // A fling whose per-frame horizontal step has dropped to 3 pixels or less (dx
                    // = 2, for example) is stopped at once, so the idle state and the 100 ms
                    // realignment follow without a long crawl.
                    recyclerView.stopScroll();
                }
            }
        });
    }

    int meWidth;
    /**
     * 滚动一个item的宽度加上间距
     */
    private void scrollTo() {
        // Decoration index 0 must be a SpacesItemLeftDecoration, and with no decoration nothing
        // scrolls. meWidth keeps its last value when no child is attached. The step is width plus
        // gap, e.g. 300 + 20 = 320 pixels.
        if (getItemDecorationCount() > 0) {
            if (getChildAt(0) != null) {
                meWidth = getChildAt(0).getMeasuredWidth();
            }
            SpacesItemLeftDecoration itemDecorationAt = (SpacesItemLeftDecoration) getItemDecorationAt(0);
            int space = itemDecorationAt.getSpace();
            smoothScrollBy(meWidth + space, 0);
        }
    }

    //如果未滚动到单个Item完全显示，对齐Item位置
    private void smoothScrollToPosition() {
        // Flags this scroll so the listener neither halts its settling nor realigns after it.
        isUserControl = true;
        //获取当前滚动到的第一个Item
        View child = getChildAt(0);
        if (child != null) {
            //获取Item的右（后）边距
            int right = child.getRight();
            //获取Item的测量宽度
            int meWidth = child.getMeasuredWidth();
            // A first child whose right edge equals its measured width starts exactly at the left
            // edge, so no alignment is needed.
            if (right != meWidth) {//右边距不等于测量宽度，说明item没有完整停留在视图左边
                // With width 300, right = 200 is at least 150, so the list scrolls by -(300 - 200)
                // = -100 and the item is fully shown again. With right = 100 it scrolls forward by
                // 100 plus the decoration space, moving past this item.
                if (right >= meWidth / 2) {//显示了一半以上，回滚到该Item起点
                    smoothScrollBy(-(meWidth - right), 0);
                } else {
                    if (getItemDecorationCount() > 0) {
                        SpacesItemLeftDecoration itemDecorationAt = (SpacesItemLeftDecoration) getItemDecorationAt(0);
                        int space = itemDecorationAt.getSpace();
                        smoothScrollBy(right + space, 0);
                    }
                }
            }
        }
    }

    /**
     * Each run checks running and canRun, advances one step and re-posts itself after
     * TIME_AUTO_POLL, so clearing running or removing the callback ends the loop.
     */
    class AutoPollTask implements Runnable {
        private final WeakReference<AutoScrollRecyclerView> mReference;
        /**
         * Set after the extra step taken when the last item first becomes attached; the following
         * run jumps to position 0 and resets it.
         */
        private boolean loopEnd;

        public AutoPollTask(AutoScrollRecyclerView autoScrollRecyclerView) {
            mReference = new WeakReference<>(autoScrollRecyclerView);
        }

        @Override
        public void run() {
            AutoScrollRecyclerView autoScrollRecyclerView = mReference.get();
            if (autoScrollRecyclerView != null && autoScrollRecyclerView.running && autoScrollRecyclerView.canRun) {
                isAutoScroll = true;
                int count = getAdapter().getItemCount();
                int lastVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int lastVisibleItemPosition1 = count - 1;
                View viewByPosition = getLayoutManager().findViewByPosition(lastVisibleItemPosition1);
                // Once the last item's view is laid out, one more step is taken before wrapping.
                // With count 5: position 4 attached gives one step; on the next run
                // findLastVisibleItemPosition returns 4, 4 + 1 >= 5, and the list jumps to 0.
                if (viewByPosition != null && !loopEnd) {
                    scrollTo();
                    loopEnd = true;
                    postDelayed(autoScrollRecyclerView.autoPollTask, TIME_AUTO_POLL);
                    return;
                }
                //已经滚动到最后
                if (lastVisibleItemPosition + 1 >= count) {
                    autoScrollRecyclerView.scrollToPosition(0);
                    // An instant jump reports no idle state, so the flag is cleared here.
                    isAutoScroll = false;
                    loopEnd = false;
                } else {
                    scrollTo();
                }
                postDelayed(autoScrollRecyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touch-down pauses auto-scroll, and release resumes it with a full three-second delay.
        // canRun stays true after the first start(), so even a list stopped through stop()
        // restarts on the next release.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }

        return super.onTouchEvent(e);
    }

    public void start() {
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        // A repeated start() first cancels the pending task, so only one poll chain is queued at a
        // time.
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
