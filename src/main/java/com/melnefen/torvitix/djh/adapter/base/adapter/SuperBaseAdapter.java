package com.melnefen.torvitix.djh.adapter.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the channel module: header views first, then one row per item, whose layout
 * getItemViewLayoutId picks and convert fills. Row clicks go to an OnItemClickListener, clicks on
 * child views registered with BaseViewHolder.f to an OnRecyclerViewItemChildClickListener; both
 * get data positions (headers not counted).
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER_TYPE_BASE = -100000;

    protected Context mContext;
    public List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private OnRecyclerViewItemChildClickListener mChildClickListener;
    private OnItemClickListener<T> mItemClickListener;

    public SuperBaseAdapter(Context context) {
        this(context, null);
    }

    public SuperBaseAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
    }

    /** Layout resource of the row at position (data position) for item. */
    protected abstract int getItemViewLayoutId(int position, T item);

    protected abstract void convert(BaseViewHolder holder, T item, int position);

    /** Partial refresh of a row (notifyItemChanged with a payload); by default a full bind. */
    protected void upDateView(BaseViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected void upDateView(BaseViewHolder holder, T item, int position, @NonNull List<Object> payloads) {
        upDateView(holder, item, position);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public int getHeaderViewCount() {
        return mHeaderViews.size();
    }

    public void addHeaderView(View header) {
        if (header == null || mHeaderViews.contains(header)) return;
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    /** The header at index (0 = first); an index past the end adds it last. */
    public void addHeaderView(View header, int index) {
        if (header == null || mHeaderViews.contains(header)) return;
        mHeaderViews.add(Math.max(0, Math.min(index, mHeaderViews.size())), header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (mHeaderViews.remove(header)) notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) return;
        int start = getHeaderViewCount() + mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /** One item added after the others. */
    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(getHeaderViewCount() + mData.size() - 1);
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) return HEADER_TYPE_BASE + position;
        int dataPosition = position - mHeaderViews.size();
        return getItemViewLayoutId(dataPosition, mData.get(dataPosition));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < HEADER_TYPE_BASE + mHeaderViews.size() && viewType >= HEADER_TYPE_BASE) {
            View header = mHeaderViews.get(viewType - HEADER_TYPE_BASE);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(header);
            return new BaseViewHolder(box);
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < mHeaderViews.size()) {
            // Header holders are reused by view type; after an insert or removal the box may
            // hold another header than the one now at this position.
            ViewGroup box = (ViewGroup) holder.itemView;
            View header = mHeaderViews.get(position);
            if (box.getChildCount() != 1 || box.getChildAt(0) != header) {
                box.removeAllViews();
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                box.addView(header);
            }
            return;
        }
        int dataPosition = position - mHeaderViews.size();
        holder.mDataPosition = dataPosition;
        T item = mData.get(dataPosition);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, item, holder.mDataPosition));
        }
        convert(holder, item, dataPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty() || position < mHeaderViews.size()) {
            onBindViewHolder(holder, position);
            return;
        }
        int dataPosition = position - mHeaderViews.size();
        holder.mDataPosition = dataPosition;
        upDateView(holder, mData.get(dataPosition), dataPosition, payloads);
    }

    /** Hears clicks on the child views a row registered with BaseViewHolder.f. */
    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(SuperBaseAdapter adapter, View view, int position);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    /** The click listener BaseViewHolder.f puts on a child view. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null && holder != null) {
                mChildClickListener.onItemChildClick(SuperBaseAdapter.this, v, holder.mDataPosition);
            }
        }
    }
}
