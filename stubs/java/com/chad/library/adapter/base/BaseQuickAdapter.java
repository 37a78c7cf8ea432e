// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only, not served):
// a RecyclerView adapter over a list with one item layout, item/child click listeners, an optional
// footer and load-more on reaching the last item.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only the data and at most one footer are counted here, unlike the library, which adds a
 * load-more row after them that shows loading, failure and the end of the list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    private static final int FOOTER_VIEW = 0x00000333;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable, loading;
    private View footer;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }
    public BaseQuickAdapter(List<T> data) { this(0, data); }
    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return mData; }
    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        notifyDataSetChanged();
    }
    public void replaceData(Collection<? extends T> data) { if (data != mData) { mData.clear(); mData.addAll(data); } notifyDataSetChanged(); }
    public void addData(T data) { mData.add(data); notifyDataSetChanged(); }
    public void addData(int position, T data) { mData.add(position, data); notifyDataSetChanged(); }
    public void addData(Collection<? extends T> data) { mData.addAll(data); loading = false; notifyDataSetChanged(); }
    public void remove(int position) { mData.remove(position); notifyDataSetChanged(); }

    public void setOnItemClickListener(OnItemClickListener l) { onItemClickListener = l; }
    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }
    public void setOnItemChildClickListener(OnItemChildClickListener l) { onItemChildClickListener = l; }
    public OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    /**
     * The RecyclerView argument is ignored in this stub, while the library keeps it as the list
     * the adapter drives.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener l, RecyclerView recyclerView) { loadMoreListener = l; loadMoreEnable = true; }
    public void setOnLoadMoreListener(RequestLoadMoreListener l) { setOnLoadMoreListener(l, null); }
    public void setEnableLoadMore(boolean enable) { loadMoreEnable = enable; }
    public boolean isLoadMoreEnable() { return loadMoreEnable; }
    public void loadMoreComplete() { loading = false; }
    /**
     * A failed load only clears the busy flag here, unlike the library, which shows a failure row
     * that retries when tapped.
     */
    public void loadMoreFail() { loading = false; }
    public void loadMoreEnd() { loading = false; loadMoreEnable = false; }
    /**
     * gone is ignored in this stub, while the library uses it to hide the end-of-list row.
     */
    public void loadMoreEnd(boolean gone) { loadMoreEnd(); }

    public int setFooterView(View view) { footer = view; notifyDataSetChanged(); return 0; }
    public void removeAllFooterView() { footer = null; notifyDataSetChanged(); }
    public int getHeaderLayoutCount() { return 0; }
    public int getFooterLayoutCount() { return footer == null ? 0 : 1; }

    @Override public int getItemCount() { return mData.size() + getFooterLayoutCount(); }
    @Override public int getItemViewType(int position) { return position >= mData.size() ? FOOTER_VIEW : getDefItemViewType(position); }
    protected int getDefItemViewType(int position) { return 0; }

    @SuppressWarnings("unchecked")
    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == FOOTER_VIEW) {
            if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
            return (K) new BaseViewHolder(footer);
        }
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        return holder;
    }
    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override public void onBindViewHolder(final K holder, int position) {
        if (getItemViewType(position) == FOOTER_VIEW) return;
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, v, p);
            });
        }
        convert(holder, mData.get(position));
        if (loadMoreEnable && !loading && loadMoreListener != null && position == mData.size() - 1) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }
}
