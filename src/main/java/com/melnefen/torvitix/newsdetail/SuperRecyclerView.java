package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The channel module's list with pull-to-refresh and load-more: when the list is scrolled to its
 * last item and load-more is on, the LoadingListener is asked for the next page once, until
 * completeLoadMore() (or setNoMore) answers. A fling tells the scrollSpeed listener its speed.
 * The list's first row is the refresh header's place (empty here): the adapter's rows follow it, so
 * the callers tell the adapter of a change at its own position + 1, which reaches the list as it is.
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
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /** The adapter given to setAdapter (not the wrapper that adds the place). */
    @Override
    public Adapter getAdapter() {
        Adapter adapter = super.getAdapter();
        return adapter instanceof WrapAdapter ? ((WrapAdapter) adapter).adapter : adapter;
    }

    /** The refresh header's place, then the adapter's rows; the adapter's notifications pass unchanged. */
    private static class WrapAdapter extends Adapter<ViewHolder> {
        private static final int PLACE_TYPE = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> adapter;
        private final AdapterDataObserver observer;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? PLACE_TYPE : adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != PLACE_TYPE) return adapter.onCreateViewHolder(parent, viewType);
            View place = new View(parent.getContext());
            place.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new ViewHolder(place) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) adapter.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull java.util.List<Object> payloads) {
            if (position > 0) adapter.onBindViewHolder(holder, position - 1, payloads);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadMoreEnabled || loadingMore || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = super.getAdapter();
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
