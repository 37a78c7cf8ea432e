/*
 * Row holder that caches findViewById results per id in a SparseArray, so binding a recycled row
 * again skips the tree search; setText goes through the cache and returns the holder for chaining.
 */
package com.pribevan.multitype;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of {@link MultiTypeAdapter}; caches the child views looked up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // Misses are not cached, so an absent id is searched again on every call.
            if (view != null)
                views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView textView = getView(id);
        if (textView != null)
            textView.setText(text);
        return this;
    }
}
