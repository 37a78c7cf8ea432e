/*
 * A LinearLayoutManager that snaps one item per page with a PagerSnapHelper and reports page
 * events to an OnViewPagerListener. Each scroll call records the last scroll step in scrollDelta.
 * When a child detaches, the sign of that step decides whether the release is reported as the next
 * or the previous page. A child attaching as the only child triggers onInitComplete. When
 * scrolling stops with exactly one child laid out, the listener gets onPageSelected and is told
 * whether that page is the last item.
 */
package com.pribevan.view.xrecyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private PagerSnapHelper snapHelper;
    private OnViewPagerListener pageListener;
    /**
     * Last dx or dy passed to a scroll call; zero or positive is treated as forward.
     */
    private int scrollDelta;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        init();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init();
    }

    private void init() {
        snapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper is attached here, so snapping and findSnapView work only once the
        // RecyclerView is in a window.
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps a repeated attach from registering the same listener twice.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    private RecyclerView.OnChildAttachStateChangeListener attachStateListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    if(pageListener!=null){
                        // Fires each time a child attaches while it is the only child, such as the
                        // first item after an empty layout.
                        if(getChildCount() == 1){
                            pageListener.onInitComplete();
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // A delta of 0, as before any scroll has happened, counts as next.
                    if(scrollDelta >= 0){
                        if(pageListener!=null){
                            pageListener.onPageRelease(true, getPosition(view));
                        }
                    }else{
                        if(pageListener!=null){
                            pageListener.onPageRelease(false, getPosition(view));
                        }
                    }
                }
    };

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapView = snapHelper.findSnapView(this);
                int position = getPosition(snapView);
                // Requiring exactly one child means the callback fires only when a single page is
                // laid out.
                if (pageListener != null && getChildCount() == 1) {
                    // Example: with 5 items, settling on position 4 reports isBottom as true.
                    pageListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING://1
                position = getPosition(snapHelper.findSnapView(this));
                break;
            case RecyclerView.SCROLL_STATE_SETTLING://2
                position = getPosition(snapHelper.findSnapView(this));
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before the scroll runs, so detach callbacks fired during this scroll already see
        // its direction.
        scrollDelta = dx;
        return  super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return  super.scrollVerticallyBy(dy, recycler, state);
    }
}
