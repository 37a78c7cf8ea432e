// Stand-in for ByRecyclerView (com.github.youlookwhat:ByRecyclerView, not served): the list adapter base.
// It holds the data, binds each holder with its bean, and wires item clicks to the ByRecyclerView listeners.
package me.jingbin.library.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

public abstract class BaseByRecyclerViewAdapter<T, K extends BaseByViewHolder<T>> extends RecyclerView.Adapter<K> {
    private List<T> data;
    private ByRecyclerView mRecyclerView;

    public BaseByRecyclerViewAdapter() {
        this(null);
    }

    public BaseByRecyclerViewAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof ByRecyclerView) mRecyclerView = (ByRecyclerView) recyclerView;
    }

    public ByRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.mByRecyclerView = mRecyclerView;
        bindClicks(holder);
        holder.onBaseBindViewHolder(getItemData(position), position);
    }

    private void bindClicks(K holder) {
        if (mRecyclerView == null) return;
        final View itemView = holder.itemView;
        if (mRecyclerView.getOnItemClickListener() != null) {
            itemView.setOnClickListener(v -> {
                int pos = mRecyclerView.getItemPosition(holder);
                if (pos != RecyclerView.NO_POSITION && mRecyclerView.getOnItemClickListener() != null) {
                    mRecyclerView.getOnItemClickListener().onClick(v, pos);
                }
            });
        }
        if (mRecyclerView.getOnItemLongClickListener() != null) {
            itemView.setOnLongClickListener(v -> {
                int pos = mRecyclerView.getItemPosition(holder);
                return pos != RecyclerView.NO_POSITION && mRecyclerView.getOnItemLongClickListener() != null
                        && mRecyclerView.getOnItemLongClickListener().onLongClick(v, pos);
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public T getItemData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void removeData(T item) {
        removeData(data.indexOf(item));
    }

    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
