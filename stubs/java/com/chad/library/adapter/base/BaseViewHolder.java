// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (not served): view lookups and
// setters by id, and child-view clicks routed to the adapter's OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) { super(view); }

    void setAdapter(BaseQuickAdapter adapter) { this.adapter = adapter; }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) { v = itemView.findViewById(viewId); views.put(viewId, v); }
        return (T) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) { ((TextView) getView(viewId)).setText(value); return this; }
    public BaseViewHolder setText(int viewId, int strId) { ((TextView) getView(viewId)).setText(strId); return this; }
    public BaseViewHolder setVisible(int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE); return this; }
    public BaseViewHolder setGone(int viewId, boolean visible) { getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE); return this; }
    public BaseViewHolder setAlpha(int viewId, float value) { getView(viewId).setAlpha(value); return this; }
    public BaseViewHolder setImageResource(int viewId, int imageResId) { ((android.widget.ImageView) getView(viewId)).setImageResource(imageResId); return this; }
    public BaseViewHolder setTextColor(int viewId, int color) { ((TextView) getView(viewId)).setTextColor(color); return this; }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (adapter != null && adapter.getOnItemChildClickListener() != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getAdapterPosition());
        });
        return this;
    }
}
