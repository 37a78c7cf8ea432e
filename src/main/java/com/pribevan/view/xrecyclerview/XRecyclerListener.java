package com.pribevan.view.xrecyclerview;

/**
 * A refresh/load-more listener in the newer naming: onRefresh for a pull down, onLoadMore at the
 * end of the list, onNetReload for the owner's "reload after a network error" button.
 */
public interface XRecyclerListener extends XRecyclerView.XRecyclerViewListener {
    void onRefresh();

    void onLoadMore();

    void onNetReload();

    @Override
    default void onFlash() {
        onRefresh();
    }

    @Override
    default void loadMore() {
        onLoadMore();
    }
}
