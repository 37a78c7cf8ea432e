package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The channel module's list with pull-to-refresh and load-more: when the list is scrolled to its
 * last item and load-more is on, the LoadingListener is asked for the next page once, until
 * completeLoadMore() (or setNoMore) answers. A fling tells the scrollSpeed listener its speed.
 */
public class SuperRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface scrollSpeed {
        void speed(float velocity);
    }

    private LoadingListener loadingListener;
    private scrollSpeed scrollSpeed;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMore;
    private int loadingMoreProgressStyle;

    public SuperRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SuperRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setScrollSpeed(scrollSpeed listener) {
        scrollSpeed = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    /** No more pages (true) or again more to load (false). */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    /** Marks a page as being loaded, so the end of the list asks for no other one meanwhile. */
    public void loadVisable() {
        loadingMore = true;
    }

    public void completeLoadMore() {
        loadingMore = false;
    }

    /** Asks the listener to reload from the first page. */
    public void refresh() {
        if (refreshEnabled && loadingListener != null) {
            noMore = false;
            loadingListener.onRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadMoreEnabled || loadingMore || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(manager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (scrollSpeed != null) {
            scrollSpeed.speed(velocityY);
        }
        return super.fling(velocityX, velocityY);
    }
}
