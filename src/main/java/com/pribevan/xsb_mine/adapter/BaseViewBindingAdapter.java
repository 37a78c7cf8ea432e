/*
 * Base adapter for view-binding rows: subclasses create holders and fill each binding in bindItem,
 * while this class keeps the list, counts items and dispatches clicks. setData swaps the list
 * reference and refreshes all rows, and a null list shows none. The click listener is attached
 * during binding, so a listener set after rows are bound reaches them only once they are rebound.
 */
package com.pribevan.xsb_mine.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribevan.listener.OnItemClickListener;

import java.util.List;

abstract class BaseViewBindingAdapter<VB extends ViewBinding, DATA> extends RecyclerView.Adapter<BaseBindingViewHolder<VB>> {
    private List<DATA> data;
    protected RecyclerView recyclerView;
    protected OnItemClickListener<DATA> itemClickListener;

    @Override
    @NonNull
    public abstract BaseBindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<VB> holder, int position) {
        final DATA item = getItem(position);
        bindItem(holder.binding, item, position);
        if (itemClickListener != null) {
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured at bind time, while getAdapterPosition is read at click
                    // time and can be NO_POSITION (-1) if the row is being removed.
                    itemClickListener.onItemClick(v, item, holder.getAdapterPosition());
                }
            });
        }
    }

    public abstract void bindItem(VB binding, DATA item, int position);

    protected DATA getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Stored so subclasses can reach the RecyclerView this adapter is attached to.
        this.recyclerView = recyclerView;
    }

    public void setData(List<DATA> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DATA> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
