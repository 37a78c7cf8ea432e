// Stand-in for ByRecyclerView (com.github.youlookwhat:ByRecyclerView, not served): a RecyclerView with
// header views, item/child click listeners, a refresh listener and load-more at the end of the list.
// No pull gesture or footer view: setRefreshing(true) runs the refresh, reaching the last item asks for more.
package me.jingbin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ByRecyclerView extends RecyclerView {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        boolean onLongClick(View v, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    private Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnItemChildClickListener mItemChildClickListener;
    private BaseRefreshHeader mRefreshHeader;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadMoreEnd;
    private View mStateView;
    private boolean mStateViewEnabled;

    public ByRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ByRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        if (!mLoadMoreEnabled || mLoadMoreListener == null || mLoadingMore || mLoadMoreEnd) return;
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || mInnerAdapter == null || mInnerAdapter.getItemCount() == 0) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= lm.getItemCount() - 1 && canScrollVertically(-1)) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mInnerAdapter = adapter;
        applyAdapter();
    }

    @SuppressWarnings("unchecked")
    private void applyAdapter() {
        boolean showState = mStateViewEnabled && mStateView != null && mInnerAdapter != null && mInnerAdapter.getItemCount() == 0;
        if (mInnerAdapter == null || (mHeaderViews.isEmpty() && !showState)) {
            super.setAdapter(mInnerAdapter);
        } else {
            super.setAdapter(new ConcatAdapter(new HeaderAdapter(showState), mInnerAdapter));
        }
    }

    /** The adapter the caller set (headers are not part of it). */
    @Nullable
    @Override
    public Adapter getAdapter() {
        return mInnerAdapter;
    }

    /**
     * Where holder's row sits in the adapter the caller set (headers and the state view not counted),
     * the position the click listeners report; NO_POSITION when it has none.
     */
    public int getItemPosition(ViewHolder holder) {
        int position = holder.getAbsoluteAdapterPosition();
        Adapter shown = super.getAdapter();
        if (position == NO_POSITION || shown == null || holder.getBindingAdapter() != mInnerAdapter) return NO_POSITION;
        return shown.findRelativeAdapterPositionIn(mInnerAdapter, holder, position);
    }

    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        applyAdapter();
    }

    public void removeHeaderView(View header) {
        mHeaderViews.remove(header);
        applyAdapter();
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        applyAdapter();
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    /**
     * Only stored: the header view is never shown here, unlike the library, which puts it above
     * the list for pull-to-refresh.
     */
    public void setRefreshHeaderView(BaseRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public BaseRefreshHeader getRefreshHeaderView() {
        return mRefreshHeader;
    }

    /** A view shown in place of the items while the adapter holds none (e.g. a loading view). */
    public void setStateView(int layoutId) {
        setStateView(android.view.LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setStateView(View stateView) {
        mStateView = stateView;
        mStateViewEnabled = true;
        applyAdapter();
    }

    public boolean isStateViewEnabled() {
        return mStateViewEnabled;
    }

    public void setStateViewEnabled(boolean enabled) {
        setStateViewEnabled(enabled, true);
    }

    public void setStateViewEnabled(boolean enabled, boolean refresh) {
        mStateViewEnabled = enabled;
        if (refresh) applyAdapter();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * delayMillis is ignored; the library waits that long before calling onLoadMore.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, long delayMillis) {
        mLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mItemChildClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mItemLongClickListener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mItemChildClickListener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) mLoadingMore = false;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    /** true runs the refresh listener (as an automatic refresh); false ends the refresh. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && mRefreshEnabled && mRefreshListener != null) {
            mRefreshing = true;
            mLoadMoreEnd = false;
            if (mRefreshHeader != null) mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            mRefreshListener.onRefresh();
        } else {
            mRefreshing = false;
            if (mRefreshHeader != null) mRefreshHeader.refreshComplete();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        mLoadMoreEnd = false;
    }

    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    public void loadMoreFail() {
        mLoadingMore = false;
    }

    /** The header views, then the state view while the items are empty. */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final boolean mShowState;

        HeaderAdapter(boolean showState) {
            mShowState = showState;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View header = viewType < mHeaderViews.size() ? mHeaderViews.get(viewType) : mStateView;
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(header);
            return new ViewHolder(box) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + (mShowState ? 1 : 0);
        }
    }
}
