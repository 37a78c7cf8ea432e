package com.melnefen.torvitix.newsdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Function:懒加载fragment
 * loadData runs once the page has its view and is shown to the user: in a pager that hands out
 * visibility hints when it becomes the current page, elsewhere when it is resumed. It runs once,
 * unless isNeedReload (or isReload) asks for it again on each showing.
 */
public abstract class LazyLoadFragment<T> extends BaseFragment<T> {
    private boolean isPrepared;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view starts over: its data comes again when it is shown.
        isPrepared = false;
        isFirst = false;
    }

    private void lazyLoad() {
        if (!isPrepared || !getUserVisibleHint()) {
            return;
        }
        if (isFirst && !isNeedReload() && !isReload) {
            return;
        }
        isFirst = true;
        loadData();
    }

    /**
     * 是否每次可见都重新加载
     */
    protected boolean isNeedReload() {
        return false;
    }

    /**
     * 加载数据
     */
    protected abstract void loadData();
}
