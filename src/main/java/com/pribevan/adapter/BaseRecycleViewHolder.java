/*
 * Wraps an item view together with its view type and a per-holder cache of child views keyed by
 * id. The setters look up views through getView and return this for chaining.
 */
package com.pribevan.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of {@link BaseRecyclerAdapter}: keeps its item view type and caches the child
 * views looked up by id.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    public int viewType;

    public BaseRecycleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // Only views that are found get cached, so a missing id is searched again on every call
        // and returns null.
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null)
                views.put(id, view);
        }
        // This cast is unchecked, so a wrong target type fails at the caller's assignment, not
        // here.
        return (T) view;
    }

    public BaseRecycleViewHolder setText(int id, CharSequence text) {
        // The id must name a TextView or nothing; any other view type throws ClassCastException
        // here, and a null result is skipped.
        TextView textView = getView(id);
        if (textView != null)
            textView.setText(text);
        return this;
    }

    public BaseRecycleViewHolder setImageRes(int id, int resId) {
        View view = getView(id);
        if (view instanceof android.widget.ImageView) {
            ((android.widget.ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public int getViewType() {
        return viewType;
    }
}
