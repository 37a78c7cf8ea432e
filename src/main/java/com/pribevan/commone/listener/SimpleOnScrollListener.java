/*
 * Holds an IRecyclerView through a weak reference built by a static factory. Both scroll callbacks
 * have empty bodies, so attaching it produces no behaviour by itself.
 */
package com.pribevan.commone.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevan.commone.i.IRecyclerView;
import com.pribevan.utils.Utils;

import java.lang.ref.WeakReference;

/**
 * RecyclerView.OnScrollListener的简单包装类,避免内存泄漏
 */

public class SimpleOnScrollListener extends RecyclerView.OnScrollListener {
    final private WeakReference<IRecyclerView> viewRef;

    private SimpleOnScrollListener(WeakReference<IRecyclerView> iRecyclerViewRef) {
        viewRef = iRecyclerViewRef;
    }

    /**
     * Instances are made only through this factory, which wraps the target in a reference.
     */
    public static SimpleOnScrollListener create(IRecyclerView iRecycler) {
        return new SimpleOnScrollListener(Utils.weakRef(iRecycler));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
